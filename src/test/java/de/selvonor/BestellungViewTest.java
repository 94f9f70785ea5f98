/*
 * Works one listed order row, starting from a single folder b1 and a fresh main window: its
 * labels, combo box, check box, remark field and icon buttons, reading bestellinfo back through
 * lines. Fixture calls listeners directly, while dispatch sends a real MouseEvent through the
 * component, and edit posts the click so its dialog can be answered from this thread.
 */
package de.selvonor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BestellungViewTest extends Fixture {

	private BestellungWindow w;

	@BeforeEach
	void listOneOrder() throws Exception {
		order("b1", "B-100", "Max", "Mustermann", "10.12.2026", "Kaffee", 0, false, "max@example.org");
		w = window();
	}

	private static void dispatch(Component c, int id) {
		// Going through dispatchEvent lets every registered listener see the event as Swing
		// delivers it, with a click count of 1.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false));
	}

	/** Clicks label as a user does and answers its edit dialog with text. */
	private static void edit(JLabel label, String text) throws Exception {
		// Posted with invokeLater, so if the dialog blocks its caller until answered, it is the
		// event thread that waits and this thread can still look for it.
		SwingUtilities.invokeLater(() -> dispatch(label, MouseEvent.MOUSE_CLICKED));
		JDialog dialog = null;
		// Polls up to 250 times 20 ms, about five seconds, for the newest visible dialog.
		for (int wait = 0; dialog == null && wait < 250; wait++) {
			Thread.sleep(20);
			dialog = shown(JDialog.class);
		}
		JDialog answered = dialog;
		SwingUtilities.invokeAndWait(() -> {
			find(answered, JTextField.class, f -> true).setText(text);
			find(answered, JButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		// An empty task waits until the events queued by OK have run, so the assertions see the
		// saved value.
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	void labelEditSavesANumberAndRefusesOtherText() throws Exception {
		JLabel stueck = row("B-100")[3];
		edit(stueck, "5");
		// The label shows the umlaut while the file stores Stueckzahl.
		assertEquals("Stückzahl: 5", stueck.getText());
		assertTrue(lines("b1").contains("Stueckzahl: 5"), lines("b1").toString());

		edit(stueck, "abc");
		// Text that is not a number, and an empty answer, leave the label as it was.
		assertEquals("Stückzahl: 5", stueck.getText());
		edit(stueck, "");
		assertEquals("Stückzahl: 5", stueck.getText());
		find(panel("B-100"), JComboBox.class, b -> b.getItemCount() == 4).setSelectedIndex(2);
		// Saving the status afterwards keeps the edited count rather than an older one.
		assertTrue(lines("b1").containsAll(List.of("Stueckzahl: 5", "Bestellstatus: 2")), lines("b1").toString());
	}

	@Test
	void haendlerSavesTheRowsCurrentValues() throws Exception {
		// Changed on the label only; after the Haendler click it must still read Moritz, not the
		// value from the file.
		row("B-100")[1].setText("Vorname: Moritz");
		JComboBox<?> status = find(panel("B-100"), JComboBox.class, b -> b.getItemCount() == 4);
		status.setSelectedIndex(2);
		find(panel("B-100"), JCheckBox.class, b -> "Haendler".equals(b.getText())).doClick();

		assertTrue(lines("b1").containsAll(List.of("Bestellstatus: 2", "Haendler: true")), lines("b1").toString());
		assertEquals("Vorname: Moritz", row("B-100")[1].getText());
		// Index 2 of the status box is Verschickt, and the box keeps it after saving.
		assertEquals("Verschickt", find(panel("B-100"), JComboBox.class, b -> b.getItemCount() == 4).getSelectedItem());
	}

	@Test
	void bemerkungSavesTheRowsCurrentValues() throws Exception {
		row("B-100")[6].setText("Firma: Neue Firma GmbH");
		pick(panel("B-100"), 2026, 11, 9);
		// The remark field is found by its text /, the remark the fixture writes.
		JTextField bemerkung = find(panel("B-100"), JTextField.class, f -> "/".equals(f.getText()));
		bemerkung.setText("Kunde hat bezahlt.");
		keyReleased(bemerkung);

		assertTrue(lines("b1").containsAll(List.of("Datum: 09.12.2026", "Bemerkung: Kunde hat bezahlt.")),
				lines("b1").toString());

		// the remark menu, which opens where the mouse enters the info icon beside the field
		row("B-100")[7].setText("Strasse: Ring 5");
		// Visible so the popup has a showing component to open on.
		w.setVisible(true);
		dispatch(find(panel("B-100"), JButton.class, b -> "Mehr Infos".equals(b.getText())), MouseEvent.MOUSE_CLICKED);
		dispatch(find(bemerkung.getParent(), JLabel.class, l -> l.getIcon() != null), MouseEvent.MOUSE_ENTERED);
		JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		find(menu, JMenuItem.class, i -> "Bestellung versendet.".equals(i.getText())).doClick();
		assertTrue(lines("b1").containsAll(List.of("Datum: 09.12.2026", "Bemerkung: Bestellung versendet.")),
				lines("b1").toString());
		// A new window reads the files again, so the three labels below show what the remark save
		// wrote.
		window();
		assertEquals("Firma: Neue Firma GmbH", row("B-100")[6].getText());
		assertEquals("Strasse: Ring 5", row("B-100")[7].getText());
		assertEquals("09.12.2026", row("B-100")[10].getText());
	}

	@Test
	void deleteRemovesTheOrderFolder() throws Exception {
		for (MouseListener l : button("B-100", "delete.png").getMouseListeners()) {
			// Only the program's own listener has deleteOrder; Swing's button listeners are
			// skipped by package name.
			if (l.getClass().getName().startsWith("de.selvonor")) {
				Method delete = l.getClass().getDeclaredMethod("deleteOrder", String.class);
				delete.setAccessible(true);
				delete.invoke(l, "b1");
			}
		}
		assertFalse(new File(HOME, "b1").exists());
		assertNull(row("B-100"));
	}

	@Test
	void loadRechnungCopiesTheChosenFile() throws Exception {
		new File(HOME, "b1/rechnung.pdf").delete();
		File chosen = new File(HOME, "scan.png");
		byte[] bytes = new byte[3000];
		// A nonzero last byte makes a copy that loses or zeroes the tail fail the comparison.
		bytes[2999] = 7;
		Files.write(chosen.toPath(), bytes);
		// The target is named rechnung.pdf whatever the chosen file is called.
		new BestellungView().loadRechnung(BestellungWindow.BESTELLUNGFILE + "/b1/", chosen);
		assertArrayEquals(bytes, Files.readAllBytes(new File(HOME, "b1/rechnung.pdf").toPath()));
	}

	@Test
	void copyButtonPutsTheAddressOnTheClipboard() throws Exception {
		button("B-100", "copy.png").doClick();
		// Firma, full name, street and PLZ with city, one per line, from the order's bestellinfo.
		assertEquals("Musterhandel\nMax Mustermann\nHauptstr. 1\n12345 Berlin",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void mailLinkOfARowHoldsTheBareAddress() {
		assertEquals("Kontakt: max@example.org", row("B-100")[11].getText());
		// getEmail is given the label text with its Kontakt: prefix and must leave only the
		// address in the link.
		assertEquals("mailto:max@example.org?subject=Musterhandel&BODY=Sehr%20geehrte%20Frau/Herr%20Mustermann",
				new Mail().getEmail(row("B-100")[11].getText(), "Musterhandel",
						"Sehr geehrte Frau/Herr Mustermann".replace(" ", "%20"), "Mustermann"));
	}
}
