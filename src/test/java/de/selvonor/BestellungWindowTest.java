/*
 * Tests the main window over three orders: b1 dated this month, b2 last month as a Haendler with
 * status 2, and b3 in June of last year with status 3 and no contact. Searches hide row panels and
 * are checked with visible, while date filters rebuild the shared order list and are checked with
 * listed. Further tests cover the status filter, mail selection, the PDF of all orders, the sender
 * address and the share path.
 */
package de.selvonor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;

import de.calbero.PDF;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BestellungWindowTest extends Fixture {

	private BestellungWindow w;

	@BeforeEach
	void listThreeOrders() throws Exception {
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, hence month + 1 in the dd.MM.yyyy date.
		order("b1", "B-100", "Max", "Mustermann", String.format("15.%02d.%d", month + 1, year), "Kaffee", 0, false,
				"max@example.org");
		// last month, which in January is December of the year before
		cal.add(Calendar.MONTH, -1);
		order("b2", "B-200", "Erika", "Musterfrau", String.format("15.%02d.%d", cal.get(Calendar.MONTH) + 1,
				cal.get(Calendar.YEAR)), "Tee", 2, true, "erika@example.org");
		order("b3", "B-300", "Hans", "Meier", "15.06." + (year - 1), "Kaffee", 3, false, "/");
		// A folder without bestellinfo, which must not appear in the list.
		new File(HOME, "leer").mkdir();
		Files.writeString(new File(HOME, "artikelvorlage").toPath(), "Kaffee\nTee\n");
		w = window();
	}

	private static Set<String> listed() {
		Set<String> numbers = new TreeSet<>();
		for (JLabel[] labels : new BestellungView().getOrderList().keySet()) {
			// Each key's first label holds the order number behind the Bestellnummer: prefix.
			numbers.add(labels[0].getText().replace("Bestellnummer: ", ""));
		}
		return numbers;
	}

	private static Set<String> visible() {
		Set<String> numbers = listed();
		// Searches hide panels rather than removing rows, so visibility decides.
		numbers.removeIf(n -> !panel(n).isVisible());
		return numbers;
	}

	@Test
	void startWritesMyAddressAndListsEachOrderFolder() throws Exception {
		// With no address saved yet, starting writes these six placeholder lines.
		assertEquals("Firma: Firmenname\nVorname: Name\nNachname: Nachname\nStrasse: Strassenname\nPLZ: Postleitzahl\n"
				+ "Stadt: Stadt\n", read(new File(HOME, "meineadresse")));
		assertEquals(Set.of("B-100", "B-200", "B-300"), listed());
	}

	@Test
	void searchByNumberAndNames() throws Exception {
		JTextField field = get(w, "searchField");
		// The search box starts on the order number, and B-2 matches B-200 only.
		field.setText("B-2");
		w.search();
		assertEquals(Set.of("B-200"), visible());
		BestellungWindow.searchBox.setSelectedItem("Vorname");
		field.setText("Hans");
		w.search();
		assertEquals(Set.of("B-300"), visible());
		BestellungWindow.searchBox.setSelectedItem("Nachname");
		// Muster is part of both Mustermann and Musterfrau.
		field.setText("Muster");
		w.search();
		assertEquals(Set.of("B-100", "B-200"), visible());
	}

	@Test
	void suggestionsShowBelowTheFieldAndSearch() throws Exception {
		// Visible so the suggestion popup can be shown below the field.
		w.setVisible(true);
		JTextField field = get(w, "searchField");
		field.setText("B-2");
		keyReleased(field);
		JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		assertEquals(1, popup.getComponentCount());
		JMenuItem item = (JMenuItem) popup.getComponent(0);
		assertEquals("Bestellnummer: B-200", item.getText());
		item.doClick();
		// Choosing the suggestion puts the bare number in the field and runs the search.
		assertEquals("B-200", field.getText());
		assertEquals(Set.of("B-200"), visible());
	}

	@Test
	void dateAndArticleFilters() {
		JComboBox<?> box = BestellungWindow.searchBox;
		box.setSelectedItem("Diesen Monat");
		assertEquals(Set.of("B-100"), listed());
		box.setSelectedItem("Letzten Monat");
		assertEquals(Set.of("B-200"), listed());
		box.setSelectedItem("Dieses Jahr");
		// In January last month lies in the year before, so only B-100 is from this year; B-300
		// never is.
		assertEquals(Calendar.getInstance().get(Calendar.MONTH) == 0 ? Set.of("B-100") : Set.of("B-100", "B-200"),
				listed());
		box.setSelectedItem("Alle wieder anzeigen");
		assertEquals(Set.of("B-100", "B-200", "B-300"), listed());
		box.setSelectedItem("Kaffee");
		// The article filter hides panels, hence visible: both Kaffee orders remain.
		assertEquals(Set.of("B-100", "B-300"), visible());
	}

	@Test
	void statusAndHaendlerFilterStandOnceAfterReloads() throws Exception {
		BestellungWindow.reloadSearchBox();
		// Reloading twice must not add the status entries again: the box keeps six items.
		BestellungWindow.reloadSearchBox();
		JComboBox<?> status = get(BestellungWindow.class, "statusFilterBox");
		assertEquals(6, status.getItemCount());
		status.setSelectedItem("Abgeschlossen");
		// Abgeschlossen selects status 3, Haendler the flagged order, and / shows all.
		assertEquals(Set.of("B-300"), visible());
		status.setSelectedItem("Haendler");
		assertEquals(Set.of("B-200"), visible());
		status.setSelectedItem("/");
		assertEquals(Set.of("B-100", "B-200", "B-300"), visible());
	}

	@Test
	void mailListsAllContactsAndSelectionSkipsTheMissingOne() throws Exception {
		Map<String, String> mails = get(BestellungWindow.class, "mailList");
		// Contacts map to first and last name, with / kept as Hans's contact.
		assertEquals(Map.of("max@example.org", "Max Mustermann", "erika@example.org", "Erika Musterfrau", "/",
				"Hans Meier"), mails);
		mousePressed((JMenuItem) get(w, "chooseItem"));
		JCheckBox hans = find(panel("B-300"), JCheckBox.class, c -> true);
		JCheckBox max = find(panel("B-100"), JCheckBox.class, c -> true);
		// Choosing recipients disables the check box of the order whose contact is /.
		assertFalse(hans.isEnabled());
		assertTrue(max.isEnabled() && max.isVisible());
		// checkList maps each check box to its row's contact label text.
		assertEquals("Kontakt: max@example.org", BestellungView.checkList.get(max));
		assertEquals("mailto:erika@example.org?subject=Musterfirma&BODY=Sehr%20geehrte%20Frau/Herr%20Erika%20Musterfrau,%20",
				new Mail().getEmail("erika@example.org", "Musterfirma",
						"Sehr%20geehrte%20Frau/Herr%20Erika%20Musterfrau,%20", mails.get("erika@example.org")));
	}

	@Test
	void pdfOfAllOrders() throws Exception {
		try {
			((JMenuItem) get(w, "createItem")).doClick();
		} catch (UnsupportedOperationException noDesktop) {
			// the PDF is written before it is handed to the desktop
		}
		String text = pdfText(new File("AlleBestellungen.pdf"));
		// Three orders of 3 × 4.75 = 14.25 each add up to 42.75.
		for (String part : new String[] { "Alle Bestellungen", "Erika Musterfrau Tee 14.25 €", "Gesamtbetrag: 42.75 €" }) {
			assertTrue(text.contains(part), part + " in " + text);
		}
		// Writing into a folder that does not exist throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> new PDF().createAllPdf(new File(HOME, "fehlt/alle.pdf").getPath()));
	}

	@Test
	void myAddressIsSavedAndHeadsTheInvoice() throws Exception {
		BestellungWindow.adressBtn.doClick();
		JFrame frame = shown(JFrame.class);
		String[] adresse = { "Kaffeehaus GmbH", "Eva", "Huber", "Ring 5", "80331", "Muenchen" };
		for (int i = 0; i < 6; i++) {
			final int n = i;
			// The six text fields are told apart by their place in the parent, 0 to 5, in the
			// order of adresse.
			find(frame.getContentPane(), JTextField.class, f -> f.getParent().getComponentZOrder(f) == n).setText(adresse[i]);
		}
		find(frame.getContentPane(), JButton.class, b -> "Abspeichern".equals(b.getText())).doClick();

		assertArrayEquals(adresse, BestellungWindow.getMyAdress());
		// Saving also wrote b1's invoice, which the fixture never created, headed by the new
		// address.
		String invoice = pdfText(new File(HOME, "b1/rechnung.pdf"));
		for (String part : new String[] { "Kaffeehaus GmbH", "Eva Huber", "Ring 5", "80331 Muenchen" }) {
			assertTrue(invoice.contains(part), part + " in " + invoice);
		}

		// An emptied address file is refilled with the placeholders at the next click, still six
		// entries.
		Files.writeString(new File(HOME, "meineadresse").toPath(), "");
		BestellungWindow.adressBtn.doClick();
		assertEquals("Firma: Firmenname", read(new File(HOME, "meineadresse")).split("\n")[0]);
		assertEquals(6, BestellungWindow.getMyAdress().length);
	}

	@Test
	void backupSharePathIsStoredAndReadBack() {
		// No share path is stored at first, so the getter gives null.
		assertNull(w.getSharePath());
		w.setSharePath("/opt/ShareFiles/ShareFiles.jar");
		assertEquals("/opt/ShareFiles/ShareFiles.jar", w.getSharePath());
	}
}
