package de.selvonor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BestellungViewTest extends Fixture {

	@BeforeEach
	void listOneOrder() throws Exception {
		order("b1", "B-100", "Max", "Mustermann", "10.12.2026", "Kaffee", 0, false, "max@example.org");
		window();
	}

	@Test
	void haendlerSavesTheRowsCurrentValues() throws Exception {
		row("B-100")[1].setText("Vorname: Moritz");
		JComboBox<?> status = find(panel("B-100"), JComboBox.class, b -> b.getItemCount() == 4);
		status.setSelectedIndex(2);
		find(panel("B-100"), JCheckBox.class, b -> "Haendler".equals(b.getText())).doClick();

		assertTrue(lines("b1").containsAll(List.of("Bestellstatus: 2", "Haendler: true")), lines("b1").toString());
		assertEquals("Vorname: Moritz", row("B-100")[1].getText());
		assertEquals("Verschickt", find(panel("B-100"), JComboBox.class, b -> b.getItemCount() == 4).getSelectedItem());
	}

	@Test
	void bemerkungSavesTheRowsCurrentValues() throws Exception {
		row("B-100")[6].setText("Firma: Neue Firma GmbH");
		pick(panel("B-100"), 2026, 11, 9);
		JTextField bemerkung = find(panel("B-100"), JTextField.class, f -> "/".equals(f.getText()));
		bemerkung.setText("Kunde hat bezahlt.");
		keyReleased(bemerkung);

		assertTrue(lines("b1").containsAll(List.of("Datum: 09.12.2026", "Bemerkung: Kunde hat bezahlt.")),
				lines("b1").toString());
		window();
		assertEquals("Firma: Neue Firma GmbH", row("B-100")[6].getText());
		assertEquals("09.12.2026", row("B-100")[10].getText());
	}

	@Test
	void deleteRemovesTheOrderFolder() throws Exception {
		for (MouseListener l : button("B-100", "delete.png").getMouseListeners()) {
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
		bytes[2999] = 7;
		Files.write(chosen.toPath(), bytes);
		new BestellungView().loadRechnung(BestellungWindow.BESTELLUNGFILE + "/b1/", chosen);
		assertArrayEquals(bytes, Files.readAllBytes(new File(HOME, "b1/rechnung.pdf").toPath()));
	}

	@Test
	void copyButtonPutsTheAddressOnTheClipboard() throws Exception {
		button("B-100", "copy.png").doClick();
		assertEquals("Musterhandel\nMax Mustermann\nHauptstr. 1\n12345 Berlin",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	void mailLinkOfARowHoldsTheBareAddress() {
		assertEquals("Kontakt: max@example.org", row("B-100")[11].getText());
		assertEquals("mailto:max@example.org?subject=Musterhandel&BODY=Sehr%20geehrte%20Frau/Herr%20Mustermann",
				new Mail().getEmail(row("B-100")[11].getText(), "Musterhandel",
						"Sehr geehrte Frau/Herr Mustermann".replace(" ", "%20"), "Mustermann"));
	}
}
