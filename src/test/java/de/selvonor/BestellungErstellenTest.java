/*
 * Fills the order form through reflection, picks a date and clicks create, then checks the order
 * folder's bestellinfo, the invoice PDF and the listed row under HOME. Edits start from a listed
 * row's edit button, so those tests build the main window first. The last test opens, closes and
 * reopens the calculator from the form.
 */
package de.selvonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class BestellungErstellenTest extends Fixture {

	/**
	 * New order folders under HOME start with bestellung; requireNonNull turns a missing HOME into
	 * a plain failure.
	 */
	private static File[] newOrders() {
		return Objects.requireNonNull(HOME.listFiles(f -> f.getName().startsWith("bestellung")));
	}

	private static BestellungErstellen form() throws ReflectiveOperationException {
		BestellungErstellen be = new BestellungErstellen();
		be.openWindow(new JPanel());
		type(be, "bestellungField", "B-100");
		type(be, "vornameField", "Max");
		type(be, "nachnameField", "Mustermann");
		type(be, "stueckField", "3");
		// Typed with a comma; the saved bestellinfo is expected to hold 4.75 with a point.
		type(be, "preisField", "4,75");
		type(be, "artikelField", "Kaffee");
		type(be, "kontaktField", "max@example.org");
		return be;
	}

	@Test
	void createOrderWritesBestellinfoAndInvoice() throws Exception {
		window();
		BestellungErstellen be = form();
		// Month 11 is December, since the picker model counts months from zero: the file then
		// reads 17.12.2026.
		pick(be.getContentPane(), 2026, 11, 17);
		((JButton) get(be, "createOrderButton")).doClick();

		File[] orders = newOrders();
		assertEquals(1, orders.length);
		String info = read(new File(orders[0], "bestellinfo"));
		assertTrue(info.startsWith("Bestellnummer: B-100\nVorname: Max\nNachname: Mustermann\nStueckzahl: 3\n"
				+ "Preis: 4.75\nBestellstatus: 0\nDatum: 17.12.2026\nArtikelname: Kaffee\n"), info);
		String invoice = pdfText(new File(orders[0], "rechnung.pdf"));
		// Firmenname and Name Nachname are the default sender address; 3 pieces at 4.75 give the
		// line total and grand total of 14.25.
		for (String part : new String[] { "Kundenname: Max Mustermann", "Rechnungsnummer: B-100", "Firmenname",
				"Name Nachname", "Rechnungsdatum: 17.12.2026", "Kaffee 3 4.75 €14.25 €", "Gesamtbetrag: 14.25 €" }) {
			assertTrue(invoice.contains(part), part + " in " + invoice);
		}
		assertEquals("Vorname: Max", row("B-100")[1].getText());
	}

	@Test
	void blankFieldOrNoDateSavesNothingAndStoresTheTemplateOnce() throws Exception {
		window();
		BestellungErstellen be = form();
		JButton ok = get(be, "createOrderButton");
		ok.doClick();
		assertEquals(0, newOrders().length);

		pick(be.getContentPane(), 2026, 11, 17);
		type(be, "nachnameField", "  ");
		ok.doClick();
		assertEquals(0, newOrders().length);

		type(be, "nachnameField", "Mustermann");
		ok.doClick();
		assertEquals(1, newOrders().length);
		// Three clicks, one saved order: the article reaches the template file a single time.
		assertEquals("Kaffee\n", read(new File(HOME, "artikelvorlage")));
	}

	@Test
	void editRewritesOrderAndRemovesInvoice() throws Exception {
		// The article holds a colon of its own, so its value must survive the Key: value split.
		order("b1", "B-100", "Max", "Mustermann", "10.12.2026", "Tee: Gruen", 0, false, "max@example.org");
		window();
		// The edit takes the date from the row's own picker, here 9 December, not the 10th stored
		// in the file.
		pick(panel("B-100"), 2026, 11, 9);
		JButton edit = button("B-100", "edit.png");
		edit.doClick();
		BestellungErstellen be = shown(BestellungErstellen.class);
		// The edit form shows the price with a point and euro sign, so it is typed again with a
		// comma.
		assertEquals("4.75 €", ((JTextField) get(be, "preisField")).getText());
		assertEquals("Tee: Gruen", ((JTextField) get(be, "artikelField")).getText());
		type(be, "nachnameField", "Musterfrau");
		type(be, "stueckField", "2");
		type(be, "preisField", "4,75");
		((JButton) get(be, "createOrderButton")).doClick();

		List<String> info = lines("b1");
		assertTrue(info.containsAll(List.of("Nachname: Musterfrau", "Stueckzahl: 2", "Datum: 09.12.2026",
				"Artikelname: Tee: Gruen")), info.toString());
		String invoice = pdfText(new File(HOME, "b1/rechnung.pdf"));
		assertTrue(invoice.contains("Kundenname: Max Musterfrau") && invoice.contains("Gesamtbetrag: 9.50 €"), invoice);

		// an empty quantity changes nothing and keeps the window open
		button("B-100", "edit.png").doClick();
		be = shown(BestellungErstellen.class);
		type(be, "stueckField", "");
		// The exception escapes doClick; the files are then compared with those read after the
		// first edit.
		assertThrows(NumberFormatException.class, ((JButton) get(be, "createOrderButton"))::doClick);
		assertTrue(be.isDisplayable());
		assertEquals(info, lines("b1"));
		assertEquals(invoice, pdfText(new File(HOME, "b1/rechnung.pdf")));
		be.dispose();

		edit = button("B-100", "edit.png");
		edit.doClick();
		((JButton) get(shown(BestellungErstellen.class), "delRechnung")).doClick();
		assertFalse(new File(HOME, "b1/rechnung.pdf").exists());
	}

	private static void press(RechnerWindow rw, String key) {
		mousePressed(find(rw.getContentPane(), JLabel.class, l -> key.equals(l.getText())));
	}

	private static String calculate(RechnerWindow rw, String... keys) throws ReflectiveOperationException {
		for (String key : keys) {
			press(rw, key);
		}
		return ((JTextField) get(rw, "showField")).getText();
	}

	@Test
	void calculatorActsOncePerKeyAfterReopening() throws Exception {
		BestellungErstellen be = new BestellungErstellen();
		JButton rechner = get(be, "rechnerButton");
		rechner.doClick();
		RechnerWindow rw = get(be, "rw");
		assertEquals("15.0", calculate(rw, "7", "+", "8", "="));
		// The same button closes the open calculator; the next press opens a new one, fetched
		// again from rw.
		rechner.doClick();
		assertFalse(rw.isDisplayable());
		rechner.doClick();
		rw = get(be, "rw");
		assertEquals("7", calculate(rw, "7"));
		// Each key acts once after reopening: the display holds 7, and 7 − 3 gives 4.0.
		assertEquals("4.0", calculate(rw, "-", "3", "="));
		assertEquals("", calculate(rw, "CE"));
		assertEquals("12.0", calculate(rw, "6", "X", "2", "="));
		assertEquals("", calculate(rw, "CE"));
		// 5 / 2 gives 2.5, so division is not integer division; CE clears the display to empty
		// text between sums.
		assertEquals("2.5", calculate(rw, "5", "/", "2", "="));
	}
}
