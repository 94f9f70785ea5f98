/*
 * Shows the orders kept under the user's home directory in a Swing window and lets the user
 * filter, total, mail and print them. Each order is a folder whose bestellinfo file holds "Key:
 * value" lines. The loadBestellungen variants parse every folder, apply an optional article or
 * date filter and hand each order to addBestellung, which sums pieces and prices and adds the
 * panel built by BestellungView to orderPanel. The search and filter handlers then only switch
 * those panels' visibility, reading the shown values back from the label arrays in
 * BestellungView's order map and recomputing the totals from them. Static components (searchBox,
 * statusFilterBox, reloadOrder) let static code such as update refresh the window built last,
 * while the address template, the share path and the mail list live in files and a static map
 * beside the order folders.
 */
package de.selvonor;

import de.calbero.PDF;

import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;

import org.eclipse.swt.program.Program;

public class BestellungWindow extends JFrame {
	
	/**
	 * Prefix of the piece total label; the search code also removes it plus ": " from label[3]
	 * before Integer.valueOf, so the count labels built by BestellungView have to start with the
	 * same text for the totals to parse.
	 */
	public static String stueckZahlString = "Stückzahl";
	/**
	 * Currency suffix appended to the price total and removed from price texts before
	 * Double.valueOf, both when parsing bestellinfo lines and when reading label[4] back during a
	 * search.
	 */
	public static String euroString = "€";
	/**
	 * Taken from orderPanel's background right after initComponents in the constructor; being
	 * static, it is overwritten by every new window and shared with any class that reads it.
	 */
	public static Color defaultBackground;
	
	
	private static final long serialVersionUID = 1L;

	/**
	 * Root folder of all data, computed once at class load from the home directory reported by
	 * JFileChooser's file system view. Each subfolder is one order; the meineadresse and sharepath
	 * files sit directly in it too, and the loaders pass over them because a plain file has no
	 * bestellinfo inside, so opening one throws FileNotFoundException.
	 */
	public static final String BESTELLUNGFILE = new JFileChooser().getFileSystemView().getHomeDirectory() + "/Bestellungen";

	/**
	 * Maps a contact value to "Vorname Nachname" as parsed for its order. Every loader clears and
	 * refills it, so it reflects only the last load; a contact shared by several orders keeps the
	 * name from the folder read last, because HashMap.put replaces the earlier entry.
	 */
	private static HashMap<String, String> mailList = new HashMap<String, String>();

	/**
	 * Running totals shown in stueckLabel and gesamtLabel. Every loader and filter handler first
	 * sets both to zero and then adds only the orders it keeps (through addBestellung or its own
	 * loop), so a new filter path has to reset them as well or it adds to the previous sums.
	 */
	private int gesamtStueck = 0;
	private double gesamtPreis = 0;

	/**
	 * True while mail selection mode is on, meaning the per-order checkboxes and mailSendButton
	 * are visible; chooseItemMousePressed toggles it, while reloadOrder and mailSend switch it
	 * back off.
	 */
	private boolean chooseBool = false;

	private BestellungView bestellungView;

	/**
	 * View flag forwarded to every BestellungView.addBestellung call; ansichtBoxStateChanged sets
	 * it before triggering the reload so the rebuilt panels receive the new value.
	 */
	private boolean anders = false;
	
	/**
	 * initComponents must run first, because orderPanel, artikelMenu and the other fields are null until
	 * it does. bestellungView must exist before loadBestellungen, which fills it.
	 */
	public BestellungWindow() {
		initComponents();
		defaultBackground = orderPanel.getBackground();
		bestellungView = new BestellungView();
		pdfMenu.setIcon(new ImageIcon(getClass().getResource("/icons/pdf-file.png")));
		adressBtn.setIcon(new ImageIcon(getClass().getResource("/icons/address.png")));
		createItem.setIcon(new ImageIcon(getClass().getResource("/icons/pdf.png")));
		adressBtn.setBorder(null);
		adressBtn.setContentAreaFilled(false);
		adressBtn.setFocusPainted(false);
		// Creates the orders folder when absent; mkdir simply returns false when it already
		// exists, so this runs on every start without harm to existing data.
		File file = new File(BESTELLUNGFILE);
		file.mkdir();
		File f = new File(BestellungWindow.BESTELLUNGFILE + "/meineadresse");
		// Seeds the address template with placeholder lines in the fixed order Firma, Vorname,
		// Nachname, Strasse, PLZ, Stadt, which is the order getMyAdress returns them in and
		// adressBtn reads them by index 0 to 5.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			try {
				FileWriter fw = new FileWriter(f);
				BufferedWriter bw = new BufferedWriter(fw);
				PrintWriter pw = new PrintWriter(bw);
				pw.println("Firma: Firmenname");
				pw.println("Vorname: Name");
				pw.println("Nachname: Nachname");
				pw.println("Strasse: Strassenname");
				pw.println("PLZ: Postleitzahl");
				pw.println("Stadt: Stadt");
				// Closing the PrintWriter first flushes its buffer through the BufferedWriter into
				// the file; the two closes after it act on streams that are already closed and
				// change nothing.
				pw.close();
				bw.close();
				fw.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		// searchBox and statusFilterBox were just recreated by initComponents, so their items are
		// filled here before the first load puts the order panels into orderPanel.
		reloadSearchBox();
		loadBestellungen();
		// Replaces the designer's artikelMenu items with a single entry that opens the template editor.
		artikelMenu.removeAll();
		JMenuItem mEdit = new JMenuItem("Vorlagen bearbeiten",
				new ImageIcon(getClass().getResource("/icons/product.png")));
		mEdit.setFont(new Font("Dialog", Font.PLAIN, 14));
		artikelMenu.add(mEdit);
		mEdit.addActionListener(e -> {
			VorlagenEditWINDOW ve = new VorlagenEditWINDOW();
			ve.open();
		});
		// Hides every selection checkbox the first load created, so the window opens outside mail
		// selection mode, in line with chooseBool starting as false.
		if (!ansichtBox.isSelected()) {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
			}
		} else {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
			}
		}
	}

	/**
	 * Returns the six address values from meineadresse by line position, index 0 Firma to 5 Stadt.
	 * Every known prefix is stripped from each line, so "PLZ: 12345" gives "12345" whichever line
	 * it is on. When the file is missing it is created empty and all six entries stay null; a file
	 * with fewer lines leaves the remaining entries null. adressBtn relies on such a null raising
	 * NullPointerException to rewrite the placeholder template.
	 */
	public static String[] getMyAdress() {
		String[] adresse = new String[6];
		File f = new File(BestellungWindow.BESTELLUNGFILE + "/meineadresse");
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
			}
		} else {
			try {
				FileReader fr = new FileReader(f);
				BufferedReader br = new BufferedReader(fr);
				String txt = null;
				int c = 0;
				while ((txt = br.readLine()) != null) {
					adresse[c] = txt.replace("Firma: ", "").replace("Vorname: ", "").replace("Nachname: ", "")
							.replace("Strasse: ", "").replace("PLZ: ", "").replace("Stadt: ", "");
					c++;
				}
				br.close();
				fr.close();
			} catch (FileNotFoundException e) {

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return adresse;
	}

	/**
	 * Clears and refills searchBox, and fills statusFilterBox only while it is empty. The article names
	 * are appended after index 6, which the search code treats as an article filter.
	 */
	public static void reloadSearchBox() {
		// Indices 0 to 2 filter by text against label[0] to label[2], 3 to 5 reload by date and 6
		// reloads everything; search, searchBox and the key and mouse handlers test these exact
		// positions, so inserting or reordering items here changes what each choice does.
		BestellungWindow.searchBox.removeAllItems();
		BestellungWindow.searchBox.addItem("Bestellnummer");
		BestellungWindow.searchBox.addItem("Vorname");
		BestellungWindow.searchBox.addItem("Nachname");
		BestellungWindow.searchBox.addItem("Diesen Monat");
		BestellungWindow.searchBox.addItem("Letzten Monat");
		BestellungWindow.searchBox.addItem("Dieses Jahr");
		BestellungWindow.searchBox.addItem("Alle wieder anzeigen");
		// statusFilterBox keeps its items across refills and gets its fixed list only the first
		// time; index 0 "/" means no status filter and index 5 selects the dealer filter in
		// statusFilterBoxItemStateChanged.
		if (statusFilterBox.getItemCount() == 0) {
			statusFilterBox.addItem("/");
			statusFilterBox.addItem("Offen");
			statusFilterBox.addItem("In Bearbeitung");
			statusFilterBox.addItem("Verschickt");
			statusFilterBox.addItem("Abgeschlossen");
			statusFilterBox.addItem("Haendler");
		}
		// A new VorlagenEditWINDOW instance supplies the template article names; they follow index
		// 6 and are compared ignoring case with label[5] by the search code.
		ArrayList<String> rList = new VorlagenEditWINDOW().loadArtikelname();
		for (String allR : rList) {
			BestellungWindow.searchBox.addItem(allR);
		}

	}

	/**
	 * Static entry point for other windows: rebuilds the search choices and fires reloadOrder's
	 * action, which clears the search text and reloads all orders. Both steps act on the static
	 * components, so they reach whichever BestellungWindow was constructed last.
	 */
	public static void update() {
		reloadSearchBox();
		reloadOrder.doClick();
	}

	/**
	 * Rebuilds orderPanel with only the orders whose Artikelname equals artikelname2 ignoring
	 * case; an order without that line carries "/" as its name. Parsing, including the mailList
	 * entry, happens for every folder before the filter, so contacts of orders that are not shown
	 * still end up in mailList.
	 */
	public void loadBestellungen(String artikelname2) {
		mailList.clear();
		File f = new File(BESTELLUNGFILE);
		f.mkdir();
		bestellungView.getOrderList().clear();
		File[] bFiles = new File(BESTELLUNGFILE).listFiles();
		orderPanel.removeAll();
		gesamtPreis = 0;
		gesamtStueck = 0;
		for (File bestellOrdner : bFiles) {
			String bName = bestellOrdner.getName();

			// A folder whose bestellinfo cannot be opened throws FileNotFoundException and is
			// passed over by the empty catch below, so a broken or foreign entry does not stop the
			// listing of the others.
			File bFile = new File(bestellOrdner.getAbsolutePath() + "/bestellinfo");
			try {
				FileReader fileReader = new FileReader(bFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				String text = null;
				// Defaults: "/" marks a missing text field, and the mail code treats any contact
				// or name containing "/" as absent; the numbers stay 0 and datum stays null when
				// their line is missing.
				String bestellnummer = "/";
				String vorname = "/";
				String nachname = "/";
				String datum = null;
				int stueckzahl = 0;
				double preis = 0;
				int bestellstatus = 0;
				String artikelName = "/";
				String strasse = "/";
				String plz = "/";
				String stadt = "/";
				String firma = "/";
				boolean haendler = false;
				String lot = "/";
				String bemerkung = "/";
				String kontakt = "/";
				// Each line is tested against the key prefixes in this order and the first match
				// wins; a line with an unknown key is ignored, and a repeated key overwrites the
				// earlier value.
				while ((text = bufferedReader.readLine()) != null) {
					if (text.startsWith("Bestellnummer")) {
						bestellnummer = text.replace("Bestellnummer: ", "");
					} else if (text.startsWith("Vorname")) {
						vorname = text.replace("Vorname: ", "");
						// An empty value after the prefix becomes "/" so the view and the mail
						// code see the placeholder instead of a blank.
						if (vorname.length() != 0 && vorname != null) {
						} else {
							vorname = "/";
						}
					} else if (text.startsWith("Nachname")) {
						nachname = text.replace("Nachname: ", "");
						if (nachname.length() != 0 && nachname != null) {
						} else {
							nachname = "/";
						}
					} else if (text.startsWith("Stueckzahl")) {
						// An unparsable count leaves stueckzahl at 0 instead of dropping the
						// order.
						try {
							stueckzahl = Integer.valueOf(text.replace("Stueckzahl: ", ""));
						} catch (NumberFormatException e) {

						}
					} else if (text.startsWith("Preis")) {
						try {
							// Accepts a decimal comma and a euro sign: "Preis: 12,50€" loses its
							// prefix, becomes "12.50€", then "12.50", and parses to 12.5; an
							// unparsable value leaves preis at 0.
							preis = Double.valueOf(text.replace("Preis: ", "").replace(",", ".")
									.replace(BestellungWindow.euroString, ""));
						} catch (NumberFormatException e) {

						}
					} else if (text.startsWith("Bestellstatus")) {
						bestellstatus = Integer.valueOf(text.replace("Bestellstatus: ", ""));
					} else if (text.startsWith("Datum")) {
						datum = text.replace("Datum: ", "");
					} else if (text.startsWith("Artikelname")) {
						artikelName = text.replace("Artikelname: ", "");
						if (artikelName.length() != 0 && artikelName != null) {
						} else {
							artikelName = "/";
						}
					} else if (text.startsWith("Strasse") || text.startsWith("Stra\u00ef\u00bf\u00bde")) {
						strasse = text.replace("Strasse: ", "").replace("Stra\u00ef\u00bf\u00bde: ", "");
						if (strasse.length() != 0 && strasse != null) {
						} else {
							strasse = "/";
						}
					} else if (text.startsWith("Stadt")) {
						stadt = text.replace("Stadt: ", "");
						if (stadt.length() != 0 && stadt != null) {
						} else {
							stadt = "/";
						}
					} else if (text.startsWith("Firma")) {
						firma = text.replace("Firma: ", "");
						if (firma.length() != 0 && firma != null) {
						} else {
							firma = "/";
						}
					} else if (text.startsWith("PLZ")) {
						plz = text.replace("PLZ: ", "");
						if (plz.length() != 0 && plz != null) {
						} else {
							plz = "/";
						}
					} else if (text.startsWith("Kontakt")) {
						// The name stored for this contact is built from vorname and nachname as
						// read so far, so only Vorname and Nachname lines that come before the
						// Kontakt line reach mailList.
						kontakt = text.replace("Kontakt: ", "");
						if (kontakt.length() != 0 && kontakt != null) {
							mailList.put(kontakt, vorname + " " + nachname);
						} else {
							kontakt = "/";
						}
					} else if (text.startsWith("Bemerkung")) {
						bemerkung = text.replace("Bemerkung: ", "");
						if (bemerkung.length() != 0 && bemerkung != null) {

						} else {
							bemerkung = "/";
						}
					} else if (text.startsWith("LOT")) {
						lot = text.replace("LOT: ", "");
						if (lot.length() != 0 && lot != null) {

						} else {
							lot = "/";
						}
					} else if (text.startsWith("Haendler")) {
						// Boolean.valueOf gives true only for the text "true" in any letter case;
						// every other value, including an empty one, means false.
						haendler = Boolean.valueOf(text.replace("Haendler: ", ""));
					}
				}
				bufferedReader.close();
				fileReader.close();
				// Only matching orders reach addBestellung, so the piece and price totals cover
				// just this article.
				if (artikelname2.equalsIgnoreCase(artikelName)) {
					String[] daten = new String[] { firma, strasse, plz, stadt };
					addBestellung(bestellnummer, vorname, nachname, stueckzahl, preis, bestellstatus, bName, datum,
							artikelName, daten, kontakt, bemerkung, lot, haendler);
				}

			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
		stueckLabel.setText(stueckZahlString + ": " + gesamtStueck);
		gesamtLabel.setText("Gesamt: " + round(gesamtPreis) + euroString + " ");
	}

	/**
	 * Same parse as the article variant but without a filter: every folder with a bestellinfo
	 * becomes a panel, and the totals and mailList cover all orders. reloadOrder, mailSend and the
	 * "Alle wieder anzeigen" choice use it to restore the full list.
	 */
	public void loadBestellungen() {
		mailList.clear();
		File f = new File(BESTELLUNGFILE);
		f.mkdir();
		bestellungView.getOrderList().clear();
		File[] bFiles = new File(BESTELLUNGFILE).listFiles();
		orderPanel.removeAll();
		gesamtPreis = 0;
		gesamtStueck = 0;
		for (File bestellOrdner : bFiles) {
			String bName = bestellOrdner.getName();

			File bFile = new File(bestellOrdner.getAbsolutePath() + "/bestellinfo");
			try {
				FileReader fileReader = new FileReader(bFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				String text = null;
				String bestellnummer = "/";
				String vorname = "/";
				String nachname = "/";
				String datum = null;
				int stueckzahl = 0;
				double preis = 0;
				int bestellstatus = 0;
				String artikelName = "/";
				String strasse = "/";
				String plz = "/";
				String stadt = "/";
				String firma = "/";
				String kontakt = "/";
				String bemerkung = "/";
				boolean haendler = false;
				String lot = "/";
				while ((text = bufferedReader.readLine()) != null) {
					if (text.startsWith("Bestellnummer")) {
						bestellnummer = text.replace("Bestellnummer: ", "");
					} else if (text.startsWith("Vorname")) {
						vorname = text.replace("Vorname: ", "");
						if (vorname.length() != 0 && vorname != null) {
						} else {
							vorname = "/";
						}
					} else if (text.startsWith("Nachname")) {
						nachname = text.replace("Nachname: ", "");
						if (nachname.length() != 0 && nachname != null) {
						} else {
							nachname = "/";
						}
					} else if (text.startsWith("Stueckzahl")) {
						try {
							stueckzahl = Integer.valueOf(text.replace("Stueckzahl: ", ""));
						} catch (NumberFormatException e) {

						}
					} else if (text.startsWith("Preis")) {
						try {
							preis = Double.valueOf(text.replace("Preis: ", "").replace(",", ".")
									.replace(BestellungWindow.euroString, ""));
						} catch (NumberFormatException e) {

						}
					} else if (text.startsWith("Bestellstatus")) {
						bestellstatus = Integer.valueOf(text.replace("Bestellstatus: ", ""));
					} else if (text.startsWith("Datum")) {
						datum = text.replace("Datum: ", "");
					} else if (text.startsWith("Artikelname")) {
						artikelName = text.replace("Artikelname: ", "");
						if (artikelName.length() != 0 && artikelName != null) {
						} else {
							artikelName = "/";
						}
					} else if (text.startsWith("Strasse") || text.startsWith("Stra\u00ef\u00bf\u00bde")) {
						strasse = text.replace("Strasse: ", "").replace("Stra\u00ef\u00bf\u00bde: ", "");
						if (strasse.length() != 0 && strasse != null) {
						} else {
							strasse = "/";
						}
					} else if (text.startsWith("Stadt")) {
						stadt = text.replace("Stadt: ", "");
						if (stadt.length() != 0 && stadt != null) {
						} else {
							stadt = "/";
						}
					} else if (text.startsWith("Firma")) {
						firma = text.replace("Firma: ", "");
						if (firma.length() != 0 && firma != null) {
						} else {
							firma = "/";
						}
					} else if (text.startsWith("PLZ")) {
						plz = text.replace("PLZ: ", "");
						if (plz.length() != 0 && plz != null) {
						} else {
							plz = "/";
						}
					} else if (text.startsWith("Kontakt")) {
						kontakt = text.replace("Kontakt: ", "");
						if (kontakt.length() != 0 && kontakt != null) {
							mailList.put(kontakt, vorname + " " + nachname);
						} else {
							kontakt = "/";
						}
					} else if (text.startsWith("Bemerkung")) {
						bemerkung = text.replace("Bemerkung: ", "");
						if (bemerkung.length() != 0 && bemerkung != null) {

						} else {
							bemerkung = "/";
						}
					} else if (text.startsWith("LOT")) {
						lot = text.replace("LOT: ", "");
						if (lot.length() != 0 && lot != null) {

						} else {
							lot = "/";
						}
					} else if (text.startsWith("Haendler")) {
						haendler = Boolean.valueOf(text.replace("Haendler: ", ""));
					}
				}
				bufferedReader.close();
				fileReader.close();
				String[] daten = new String[] { firma, strasse, plz, stadt };
				addBestellung(bestellnummer, vorname, nachname, stueckzahl, preis, bestellstatus, bName, datum,
						artikelName, daten, kontakt, bemerkung, lot, haendler);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
		stueckLabel.setText(stueckZahlString + ": " + gesamtStueck);
		gesamtLabel.setText("Gesamt: " + round(gesamtPreis) + " " + euroString);
	}

	/**
	 * Rounds to three decimals to hide floating-point noise in summed prices: 12.34567 × 1000 =
	 * 12345.67, Math.round gives 12346, and dividing by 1000 gives 12.346. Exact halves round up,
	 * as Math.round does.
	 */
	public double round(double x) {
		return Math.round(x * 1000.0) / 1000.0;
	}

	/**
	 * Loads only orders from a given month and year, or with monthB true from a whole year, in
	 * which case the month argument is not compared. Unlike the other loaders it keeps empty text
	 * fields as empty strings instead of "/", parses count and price without falling back to 0,
	 * and puts a contact into mailList only when it is non-empty.
	 */
	public void loadBestellungen(int month, int year, boolean monthB) {
		mailList.clear();
		File f = new File(BESTELLUNGFILE);
		f.mkdir();
		bestellungView.getOrderList().clear();
		File[] bFiles = new File(BESTELLUNGFILE).listFiles();
		orderPanel.removeAll();
		gesamtPreis = 0;
		gesamtStueck = 0;
		for (File bestellOrdner : bFiles) {
			String bName = bestellOrdner.getName();
			File bFile = new File(bestellOrdner.getAbsolutePath() + "/bestellinfo");
			try {
				FileReader fileReader = new FileReader(bFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				String text = null;
				String bestellnummer = "/";
				String vorname = "/";
				String nachname = "/";
				String datum = null;
				int stueckzahl = 0;
				double preis = 0;
				int bestellstatus = 0;
				String artikelName = "/";
				String strasse = "/";
				String plz = "/";
				String stadt = "/";
				String firma = "/";
				String lot = "/";
				String kontakt = "/";
				String bemerkung = "/";
				boolean haendler = false;
				while ((text = bufferedReader.readLine()) != null) {
					if (text.startsWith("Bestellnummer")) {
						bestellnummer = text.replace("Bestellnummer: ", "");
					} else if (text.startsWith("Vorname")) {
						vorname = text.replace("Vorname: ", "");
					} else if (text.startsWith("Nachname")) {
						nachname = text.replace("Nachname: ", "");
					} else if (text.startsWith("Stueckzahl")) {
						stueckzahl = Integer.valueOf(text.replace(BestellungWindow.stueckZahlString + ": ", "")
								.replace("Stueckzahl: ", ""));
					} else if (text.startsWith("Preis")) {
						// The euro sign is removed first, so "12,50 €" becomes "12.50 " with a
						// trailing space; Double.valueOf trims surrounding whitespace, so it still
						// parses to 12.5.
						preis = Double.valueOf(text.replace("Preis: ", "").replace(",", ".")
								.replace(BestellungWindow.euroString, "").replace(" " + BestellungWindow.euroString, ""));
					} else if (text.startsWith("Bestellstatus")) {
						bestellstatus = Integer.valueOf(text.replace("Bestellstatus: ", ""));
					} else if (text.startsWith("Datum")) {
						datum = text.replace("Datum: ", "");
					} else if (text.startsWith("Artikelname")) {
						artikelName = text.replace("Artikelname: ", "");
					} else if (text.startsWith("Strasse") || text.startsWith("Stra\u00ef\u00bf\u00bde")) {
						strasse = text.replace("Strasse: ", "").replace("Stra\u00ef\u00bf\u00bde: ", "");
					} else if (text.startsWith("Stadt")) {
						stadt = text.replace("Stadt: ", "");
					} else if (text.startsWith("Firma")) {
						firma = text.replace("Firma: ", "");
					} else if (text.startsWith("PLZ")) {
						plz = text.replace("PLZ: ", "");
					} else if (text.startsWith("Kontakt")) {
						kontakt = text.replace("Kontakt: ", "");
						if (kontakt != null && kontakt.length() != 0) {
							mailList.put(kontakt, vorname + " " + nachname);
						}
					} else if (text.startsWith("Bemerkung")) {
						bemerkung = text.replace("Bemerkung: ", "");
					} else if (text.startsWith("LOT")) {
						lot = text.replace("LOT: ", "");
					} else if (text.startsWith("Haendler")) {
						haendler = Boolean.valueOf(text.replace("Haendler: ", ""));
					}
				}
				bufferedReader.close();
				fileReader.close();
				// Datum is day.month.year; the dots become "#" before split because split takes a
				// regular expression in which "." matches any character. For "07.03.YYYY" index 1
				// gives month 3 through Integer.valueOf("03") and index 2 the year, both compared
				// with the numbers search passes in.
				String[] datumS = datum.replace(".", "#").split("#");
				int bestellMonat = Integer.valueOf(datumS[1]);
				int bestellJahr = Integer.valueOf(datumS[2]);
				String[] daten = new String[] { firma, strasse, plz, stadt };
				// Month mode: month and year must both match, with the month counted from 1 as it
				// is written in Datum.
				if (!monthB) {
					if (month == bestellMonat && year == bestellJahr) {
						// Steht für Monat
						addBestellung(bestellnummer, vorname, nachname, stueckzahl, preis, bestellstatus, bName, datum,
								artikelName, daten, kontakt, bemerkung, lot, haendler);
					}
					// Steht für Jahr
				} else {
					if (year == bestellJahr) {
						addBestellung(bestellnummer, vorname, nachname, stueckzahl, preis, bestellstatus, bName, datum,
								artikelName, daten, kontakt, bemerkung, lot, haendler);
					}
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
		stueckLabel.setText(stueckZahlString + ": " + gesamtStueck);
		gesamtLabel.setText("Gesamt: " + round(gesamtPreis) + " " + euroString);
	}

	/**
	 * Adds one order to the totals and to orderPanel; the panel comes from BestellungView, which
	 * also keeps the label, checkbox and status maps that the search, status and mail code read.
	 * The single dateLabel and the current anders flag are passed to every panel, and updateUI
	 * refreshes the scroll pane's UI delegate after the addition.
	 */
	public void addBestellung(String bestellungsNummer, String vorname, String nachname, int stueck, double preis,
			int bestellstatus, String bestellName, String datum, String artikelName, String[] daten, String kontakt,
			String bemerkung, String lot, boolean haendler) {
		gesamtStueck += stueck;
		gesamtPreis += preis;
		orderPanel.add(bestellungView.addBestellung(bestellungsNummer, vorname, nachname, stueck, preis, bestellstatus,
				bestellName, datum, artikelName, daten, dateLabel, kontakt, bemerkung, lot, anders, haendler));
		scrollOrder.updateUI();
	}

	/**
	 * The look and feel is set before the window is built so every component created in
	 * initComponents uses it; if the class cannot be loaded the exception is printed and the
	 * default look stays.
	 */
	public static void main(String[] args) {

		try {
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		BestellungWindow bw = new BestellungWindow();
		bw.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		bw.setTitle("Bestellungen");
		bw.setVisible(true);
	}

	/**
	 * Öffnet ein neues Fenster zum Erstellen von Bestellungen
	 */
	private void addOrder(ActionEvent e) {
		BestellungErstellen be = new BestellungErstellen();
		be.openWindow(orderPanel);
	}

	private void removeOrder(ActionEvent e) {
	}

	/**
	 * Offers completions below the search field: it collects the text of column num from every
	 * order, hidden ones included, lets the TreeSet remove duplicates and sort them, and lists
	 * those containing the typed text ignoring case. Choosing one puts it into the field with the
	 * key prefixes removed and runs search. Focus is returned to the field so typing can go on
	 * while the popup is open.
	 */
	public void searchPreview(int num) {
		JPopupMenu pMenu = new JPopupMenu();
		Map<JLabel[], JPanel> labels = null;
		if (!ansichtBox.isSelected()) {
			labels = bestellungView.getOrderList();
		} else {
			labels = bestellungView.getOrderList();
		}
		TreeSet<String> tList = new TreeSet<String>();
		for (JLabel[] label : labels.keySet()) {
			tList.add(label[num].getText());
		}
		for (String text : tList) {
			if (text.toLowerCase().contains(searchField.getText().toLowerCase())) {
				JMenuItem item = new JMenuItem(text);
				pMenu.add(item);
				item.addActionListener(e -> {
					searchField.setText(
							text.replace("Bestellnummer: ", "").replace("Vorname: ", "").replace("Nachname: ", ""));
					this.search();
				});
			}
		}
		pMenu.show(searchField, 0, searchField.getHeight());
		searchField.grabFocus();
	}

	/**
	 * Filters on every key release: for searchBox index 0 to 2 an order stays visible when the
	 * label at that index contains the typed text, compared case-sensitively unlike the popup, and
	 * only visible orders count toward the totals. searchPreview is called inside the loop, so the
	 * popup is rebuilt once per order and the one built last remains on screen.
	 */
	private void searchFieldKeyReleased(KeyEvent e) {
		Set<JLabel[]> labels = bestellungView.getOrderList().keySet();
		if (ansichtBox.isSelected()) {
			labels = bestellungView.getOrderList().keySet();
		}
		gesamtStueck = 0;
		gesamtPreis = 0;
		for (JLabel[] label : labels) {
			if (searchBox.getSelectedIndex() == 0) {
				if (label[0].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					// Totals are read back from the label texts: with stueckZahlString
					// "Stückzahl", "Stückzahl: 3" reduces to "3", and a price label "Preis: 12.5€"
					// reduces to "12.5". Text that does not reduce to a number makes valueOf
					// throw.
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
				this.searchPreview(0);
			}
			if (searchBox.getSelectedIndex() == 1) {
				if (label[1].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
				this.searchPreview(1);
			}
			if (searchBox.getSelectedIndex() == 2) {
				if (label[2].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
				this.searchPreview(2);
			}
		}
		stueckLabel.setText(stueckZahlString + ": " + gesamtStueck);
		gesamtLabel.setText("Gesamt: " + round(gesamtPreis) + " " + euroString);
	}

	/**
	 * Full refresh: clears the search text, reloads every order and leaves mail selection mode by
	 * resetting chooseBool and hiding the new checkboxes and mailSendButton. Other code triggers
	 * it with reloadOrder.doClick().
	 */
	private void reloadOrder(ActionEvent e) {
		searchField.setText("");
		orderPanel.removeAll();
		loadBestellungen();
		scrollOrder.updateUI();
		chooseBool = false;
		if (!ansichtBox.isSelected()) {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
			}
		} else {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
			}
		}
		mailSendButton.setVisible(false);
	}

	/**
	 * Re-applies the current searchBox choice: indices 3 to 6 reload from disk with a date range
	 * or in full, indices 0 to 2 filter by text as the key handler does, and article names beyond
	 * index 6 show only orders whose label[5], minus "Artikelname: ", equals the selected name
	 * ignoring case. The totals are recomputed from the shown orders and the panel is refreshed
	 * and repainted.
	 */
	public void search() {
		gesamtStueck = 0;
		gesamtPreis = 0;
		Set<JLabel[]> labels = null;
		if (!ansichtBox.isSelected()) {
			labels = bestellungView.getOrderList().keySet();
		} else {
			labels = bestellungView.getOrderList().keySet();
		}
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		if (searchBox.getSelectedIndex() == 3) {
			// Calendar.MONTH counts from 0, so in March it is 2. Adding 1 gives 3, which is the
			// month number written in Datum, so "Diesen Monat" passes month + 1 and "Letzten
			// Monat" passes the raw value, or in January December of the year before.
			loadBestellungen(month + 1, year, false);
		}

		if (searchBox.getSelectedIndex() == 4) {
			loadBestellungen(month == 0 ? 12 : month, month == 0 ? year - 1 : year, false);
		}
		// "Dieses Jahr": with monthB true the loader compares only the year, so the month passed
		// here has no effect.
		if (searchBox.getSelectedIndex() == 5) {
			loadBestellungen(month, year, true);
		}
		if (searchBox.getSelectedIndex() == 6) {
			loadBestellungen();
		}
		for (JLabel[] label : labels) {
			if (searchBox.getSelectedIndex() == 0) {
				if (label[0].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
			}
			if (searchBox.getSelectedIndex() == 1) {
				if (label[1].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
			}
			if (searchBox.getSelectedIndex() == 2) {
				if (label[2].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
			}
			// Positions above 6 are the article names that reloadSearchBox appends after the fixed
			// entries.
			if (searchBox.getSelectedIndex() > 6) {
				if (label[5].getText().replace("Artikelname: ", "")
						.equalsIgnoreCase(searchBox.getSelectedItem().toString())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(false);
					} else {
						bestellungView.getOrderList().get(label).setVisible(false);
					}
				}
			}
		}
		stueckLabel.setText(BestellungWindow.stueckZahlString + ": " + gesamtStueck);
		gesamtLabel.setText("Gesamt: " + this.round(gesamtPreis) + " " + BestellungWindow.euroString);
		orderPanel.updateUI();
		orderPanel.repaint();
	}

	/**
	 * Runs on every combo box action and repeats what search does, then sets statusFilterBox back
	 * to "/" and hides every selection checkbox. If a status other than "/" was selected, that
	 * reset fires statusFilterBoxItemStateChanged, which shows every status panel again.
	 */
	private void searchBox(ActionEvent e) {
		gesamtStueck = 0;
		gesamtPreis = 0;
		Set<JLabel[]> labels = bestellungView.getOrderList().keySet();
		if (!ansichtBox.isSelected()) {
			labels = bestellungView.getOrderList().keySet();
		} else {
			labels = bestellungView.getOrderList().keySet();
		}
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		if (searchBox.getSelectedIndex() == 3) {
			loadBestellungen(month + 1, year, false);
		}

		if (searchBox.getSelectedIndex() == 4) {
			loadBestellungen(month == 0 ? 12 : month, month == 0 ? year - 1 : year, false);
		}
		if (searchBox.getSelectedIndex() == 5) {
			loadBestellungen(month, year, true);
		}
		if (searchBox.getSelectedIndex() == 6) {
			loadBestellungen();
		}
		for (JLabel[] label : labels) {
			if (searchBox.getSelectedIndex() == 0) {
				if (label[0].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
			}
			if (searchBox.getSelectedIndex() == 1) {
				if (label[1].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
			}
			if (searchBox.getSelectedIndex() == 2) {
				if (label[2].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
			}
			if (searchBox.getSelectedIndex() > 6) {
				if (label[5].getText().replace("Artikelname: ", "")
						.equalsIgnoreCase(searchBox.getSelectedItem().toString())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
			}
			// Runs once per order inside the loop; only a call that actually changes the selection
			// fires the item listener, later calls on index 0 do nothing.
			statusFilterBox.setSelectedIndex(0);
		}
		stueckLabel.setText(BestellungWindow.stueckZahlString + ": " + gesamtStueck);
		gesamtLabel.setText("Gesamt: " + this.round(gesamtPreis) + " " + BestellungWindow.euroString);
		orderPanel.updateUI();
		orderPanel.repaint();
		if (!ansichtBox.isSelected()) {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
			}
		} else {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
			}
		}
	}

	private void vorlagen(ActionEvent e) {
	}

	private void vorlagenMenuMouseEntered(MouseEvent e) {
	}

	/**
	 * A click on the field re-applies the text filter for index 0 to 2 and opens the completion
	 * popup. The sums are recomputed into gesamtStueck and gesamtPreis, but the labels keep their
	 * previous text until another method writes them.
	 */
	private void searchFieldMouseClicked(MouseEvent e) {
		Set<JLabel[]> labels = bestellungView.getOrderList().keySet();
		if (!ansichtBox.isSelected()) {
			labels = bestellungView.getOrderList().keySet();
		} else {
			labels = bestellungView.getOrderList().keySet();
		}
		gesamtStueck = 0;
		gesamtPreis = 0;
		for (JLabel[] label : labels) {
			if (searchBox.getSelectedIndex() == 0) {
				if (label[0].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
				this.searchPreview(0);
			}
			if (searchBox.getSelectedIndex() == 1) {
				if (label[1].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
				this.searchPreview(1);
			}
			if (searchBox.getSelectedIndex() == 2) {
				if (label[2].getText().contains(searchField.getText())) {
					if (!ansichtBox.isSelected()) {
						bestellungView.getOrderList().get(label).setVisible(true);
					} else {
						bestellungView.getOrderList().get(label).setVisible(true);
					}
					gesamtStueck += Integer
							.valueOf(label[3].getText()
									.replace(BestellungWindow.stueckZahlString + ": ", ""));
					gesamtPreis += Double.valueOf(
							label[4].getText().replace("Preis: ",
							"").replace(BestellungWindow.euroString, ""));
				} else if (!ansichtBox.isSelected()) {
					bestellungView.getOrderList().get(label).setVisible(false);
				} else {
					bestellungView.getOrderList().get(label).setVisible(false);
				}
				this.searchPreview(2);
			}
		}
	}

	private void allItemMouseClicked(MouseEvent e) {
	}

	/**
	 * Opens one draft per mailList contact in the desktop mail client, asking once for the subject
	 * and the body text. Contacts containing "/" are passed over; a name containing "/" (a missing
	 * first or last name) gets the generic greeting, any other name "Sehr geehrte Frau/Herr"
	 * followed by the name. A cancelled dialog returns null, which becomes the default subject or
	 * an empty body text.
	 */
	private void allItemMousePressed(MouseEvent e) {
		String betreff = JOptionPane.showInputDialog(null, "Welchen Betreff sollen alle Emails beinhalten?");
		String text1 = JOptionPane.showInputDialog(null,
				"Text der nach der Begr\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdung bei allen Emails eingef\u00ef\u00bf\u00bdgt werden soll");
		String mailcon = "";
		for (String mails : mailList.keySet()) {
			if (!mails.contains("/")) {
				try {
					String text = "";
					if (mailList.get(mails).contains("/")) {
						text = "Sehr geehrte Damen und Herren";
					} else {
						text = ("Sehr geehrte Frau/Herr " + mailList.get(mails));
					}
					if (betreff == null) {
						betreff = "Musterfirma";
					}
					if (text1 == null) {
						text1 = "";
					}
					// Spaces become %20 and newlines <br> here so the string can be parsed as a
					// URI; a greeting for the name "A B" is passed on as
					// "Sehr%20geehrte%20Frau/Herr%20A%20B,%20" followed by the encoded body. Any
					// other character URI rejects raises URISyntaxException, which is printed and
					// only that contact is left out.
					Desktop.getDesktop().mail(new URI(new Mail().getEmail(mails, betreff,
							text.replace("\n", "<br>").replace(" ", "%20") + ",%20" + text1.replace(" ", "%20"),
							mailList.get(mails))));
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	private void chooseItemMouseClicked(MouseEvent e) {
	}

	/**
	 * Toggles mail selection mode. Switching on shows every order's checkbox and mailSendButton
	 * and disables boxes whose contact value contains "/", so orders without a contact cannot be
	 * ticked; switching off hides and unticks all boxes.
	 */
	private void chooseItemMousePressed(MouseEvent e) {
		if (!chooseBool) {
			mailSendButton.setVisible(true);
			chooseBool = true;
			if (!ansichtBox.isSelected()) {
				for (JCheckBox check : bestellungView.checkList.keySet()) {
					if (bestellungView.checkList.get(check).contains("/")) {
						check.setEnabled(false);
					}
					check.setVisible(true);
					check.repaint();
					check.updateUI();
				}
			} else {
				for (JCheckBox check : bestellungView.checkList.keySet()) {
					if (bestellungView.checkList.get(check).contains("/")) {
						check.setEnabled(false);
					}
					check.setVisible(true);
					check.repaint();
					check.updateUI();
				}
			}
		} else {
			mailSendButton.setVisible(false);
			chooseBool = false;
			if (!ansichtBox.isSelected()) {
				for (JCheckBox check : bestellungView.checkList.keySet()) {
					check.setVisible(false);
					check.setSelected(false);
					check.repaint();
					check.updateUI();
				}
			} else {
				for (JCheckBox check : bestellungView.checkList.keySet()) {
					check.setVisible(false);
					check.setSelected(false);
					check.repaint();
					check.updateUI();
				}
			}
		}
	}

	/**
	 * Reloads all orders first so mailList is rebuilt from disk, then looks at each ticked
	 * checkbox: its contact, with "Kontakt: " removed, is the key for the greeting name, and a
	 * contact of exactly "/" is passed over. Greeting, defaults and encoding match
	 * allItemMousePressed, and afterwards selection mode is switched off.
	 */
	private void mailSend(ActionEvent e) {
		loadBestellungen();
		String betreff = JOptionPane.showInputDialog(null, "Welchen Betreff sollen alle Emails beinhalten?");
		String text1 = JOptionPane.showInputDialog(null,
				"Text der nach der Begr\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdung bei allen Emails eingef\u00ef\u00bf\u00bdgt werden soll");
		for (JCheckBox check : bestellungView.checkList.keySet()) {
			if (check.isSelected()) {
				String mail = bestellungView.checkList.get(check).replace("Kontakt: ", "");
				if (!mail.equalsIgnoreCase("/")) {
					try {
						String text = "";
						if (mailList.get(mail).contains("/")) {
							text = "Sehr geehrte Damen und Herren";
						} else {
							text = ("Sehr geehrte Frau/Herr " + mailList.get(mail));
						}
						if (betreff == null) {
							betreff = "Musterfirma";
						}
						if (text1 == null) {
							text1 = "";
						}
						Desktop.getDesktop().mail(new URI(new Mail().getEmail(mail, betreff,
								text.replace("\n", "<br>").replace(" ", "%20") + ",%20" + text1.replace(" ", "%20"),
								mailList.get(mail))));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		mailSendButton.setVisible(false);
		chooseBool = false;
		if (!ansichtBox.isSelected()) {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
				check.setSelected(false);
				check.repaint();
				check.updateUI();
			}
		} else {
			for (JCheckBox check : bestellungView.checkList.keySet()) {
				check.setVisible(false);
				check.setSelected(false);
				check.repaint();
				check.updateUI();
			}
		}
	}

	private void statusFilterBoxMouseClicked(MouseEvent e) {
	}

	/**
	 * Filters panels by status without reloading. Index 5 shows only orders whose dealer label
	 * carries an icon; index 0 "/" shows every panel; any other status shows a panel only when its
	 * status combo box reads the same text ignoring case, so choosing "Verschickt" hides an order
	 * whose combo reads "Offen".
	 */
	private void statusFilterBoxItemStateChanged(ItemEvent e) {
		if (statusFilterBox.getSelectedIndex() == 5) {
			Map<JLabel, JPanel> list = bestellungView.getHList();
			for (JLabel all : list.keySet()) {
				if (all.getIcon() != null) {
					list.get(all).setVisible(true);
				} else {
					list.get(all).setVisible(false);
				}
			}
		} else {
			if (statusFilterBox.getSelectedIndex() == 0) {
				Map<JComboBox<String>, JPanel> list = bestellungView.getChooserList();
				for (JComboBox<String> box : list.keySet()) {
					list.get(box).setVisible(true);
				}
			} else {
				Map<JComboBox<String>, JPanel> list = bestellungView.getChooserList();
				for (JComboBox<String> box : list.keySet()) {
					if (statusFilterBox.getSelectedItem().toString().equalsIgnoreCase(box.getSelectedItem().toString())) {
						list.get(box).setVisible(true);
					} else {
						list.get(box).setVisible(false);
					}
				}
			}
		}
	}

	private void backupMenu(ActionEvent e) {
	}
	
	/**
	 * Stores the chosen path as the whole content of sharepath in the orders folder, replacing any
	 * earlier content; the bytes use the platform default charset and write errors are dropped
	 * without notice.
	 */
	public void setSharePath(String path) {
		File file = new File(BestellungWindow.BESTELLUNGFILE + "/sharepath");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(path.getBytes());
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Returns the last line of sharepath, creating the file empty when absent; an empty file
	 * yields null.
	 */
	public String getSharePath() {
		File file = new File(BestellungWindow.BESTELLUNGFILE + "/sharepath");
		
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
			}
		}
		
		String p = null;
		try {
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			String txt = null;
			while((txt = br.readLine())!= null) {
				p = txt;
			}
			br.close();
			fr.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return p;
	}

	/**
	 * Builds a fresh popup on each click with buttons to open the stored path with its desktop
	 * application, choose and store a new path, open a vendor web page, open the orders folder,
	 * and close. The text field only displays the path; editing it stores nothing, only the
	 * chooser button writes sharepath.
	 */
	private void backupMenuMouseClicked(MouseEvent e) {
		JPopupMenu pMenu = new JPopupMenu();
		JPanel pathPanel = new JPanel();
		pathPanel.setLayout(new BoxLayout(pathPanel,BoxLayout.X_AXIS));
		JTextField pathField = new JTextField();
		pathField.setText(getSharePath());
		pathPanel.add(pathField);
		JButton backupButton = new JButton();
		backupButton.setText("ShareFiles ausf\u00ef\u00bf\u00bdhren");
		pMenu.add(backupButton);
		backupButton.addActionListener(ex -> {
			Desktop d = Desktop.getDesktop();
			try {
				// The path is read again at click time, so a path chosen earlier in the same popup
				// is the one opened.
				d.open(new File(getSharePath()));
			} catch (IOException e1) {
			}
		});
		JButton pathButton = new JButton("ShareFiles Jar Pfad w\u00ef\u00bf\u00bdhlen");
		pathPanel.add(pathButton);
		pathButton.addActionListener(ex -> {
			JFileChooser fc = new JFileChooser();
			fc.setSelectedFile(new JFileChooser().getFileSystemView().getHomeDirectory());
			int r = fc.showOpenDialog(null);
			if(r == JFileChooser.APPROVE_OPTION) {
				pathField.setText(fc.getSelectedFile().getAbsolutePath());
				setSharePath(fc.getSelectedFile().getAbsolutePath());
			}
		});
		pMenu.add(pathPanel);
		
		JButton buyShareFiles = new JButton("ShareFiles kaufen");
		buyShareFiles.addActionListener(ex -> {
			Desktop d = Desktop.getDesktop();
			try {
				d.browse(new URI("https://www.vendor.example/4927/sharefiles"));
			} catch (IOException | URISyntaxException e1) {
			}
		});
		pMenu.add(buyShareFiles);
		
		JButton defBtn = new JButton("Standard Pfad \u00ef\u00bf\u00bdffnen f\u00ef\u00bf\u00bdrs Backup");
		pMenu.add(defBtn);
		defBtn.addActionListener(ex -> {
			File bestellOrdner = new File(BestellungWindow.BESTELLUNGFILE);

			try {
			  Desktop.getDesktop().open(bestellOrdner);
			} catch (IOException e1) {
			  e1.printStackTrace();
			}
		});
		JButton closeBtn = new JButton("Schliessen");
		pMenu.add(closeBtn);
		closeBtn.addActionListener(ex -> {
			pMenu.setVisible(false);
		});
		pMenu.show(backupMenu, 10, 10);
	}

	/**
	 * Switches the view flag and the look and feel, then reloads the orders. The work runs on a
	 * new thread that is joined at once, so the calling thread waits for it, and doClick runs the
	 * reload listener on that worker thread. When switching on, the look and feel changes before
	 * the reload so the new panels pick it up; when switching off it changes after the reload.
	 */
	private void ansichtBoxStateChanged(ChangeEvent e) {
		if (ansichtBox.isSelected()) {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					anders = true;
					try {
						UIManager.setLookAndFeel("com.jtattoo.plaf.aero.AeroLookAndFeel");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					reloadOrder.doClick();
					for (JCheckBox check : bestellungView.checkList.keySet()) {
						check.setVisible(false);
					}
				}
			});
			t.start();
			try {
				t.join();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		} else {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					anders = false;
					reloadOrder.doClick();
					for (JCheckBox check : bestellungView.checkList.keySet()) {
						check.setVisible(false);
					}
					try {
						UIManager.setLookAndFeel("com.jtattoo.plaf.smart.SmartLookAndFeel");
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			});
			t.start();
			try {
				t.join();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Opens a small editor with six fields filled from getMyAdress. If the file is missing or
	 * shorter than six lines, a null entry makes replace throw NullPointerException before the
	 * frame is shown; the catch then writes the placeholder template, so the next click opens the
	 * editor with those values.
	 */
	private void adressBtn(ActionEvent e) {
		try {
			String[] adresse = BestellungWindow.getMyAdress();
			JFrame frame = new JFrame();
			frame.setResizable(false);
			frame.setSize(120, 250);
			frame.setLocationRelativeTo(null);
			frame.setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.X_AXIS));
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			Dimension d = new Dimension(300, 30);
			JTextField firmaField = new JTextField(adresse[0].replace("Firma: ", ""));
			firmaField.setMaximumSize(d);
			panel.add(firmaField);
			JTextField vornameField = new JTextField(adresse[1].replace("Vorname: ", ""));
			vornameField.setMaximumSize(d);
			panel.add(vornameField);
			frame.add(panel);
			JTextField nachnameField = new JTextField(adresse[2].replace("Nachname: ", ""));
			nachnameField.setMaximumSize(d);
			panel.add(nachnameField);
			JTextField strasseField = new JTextField(adresse[3].replace("Strasse: ", ""));
			strasseField.setMaximumSize(d);
			panel.add(strasseField);
			JTextField plzField = new JTextField(adresse[4].replace("PLZ: ", ""));
			plzField.setMaximumSize(d);
			panel.add(plzField);
			JTextField stadtField = new JTextField(adresse[5].replace("Stadt: ", ""));
			stadtField.setMaximumSize(d);
			panel.add(stadtField);
			JButton sBtn = new JButton("Abspeichern");
			panel.add(sBtn);
			// Saving hides the editor, rewrites meineadresse from scratch in the same six-line
			// order getMyAdress reads, and reloads all orders through reloadOrder.
			sBtn.addActionListener(ex -> {
				frame.setVisible(false);
				File f = new File(BestellungWindow.BESTELLUNGFILE + "/meineadresse");
				if(f.exists()) {
					f.delete();
					try {
						f.createNewFile();
					} catch (IOException e2) {
					}
				} else {
					try {
						f.createNewFile();
					} catch (IOException e2) {
					}
				}
				try {
					FileWriter fw1 = new FileWriter(f);
					BufferedWriter bw1 = new BufferedWriter(fw1);
					PrintWriter pw1 = new PrintWriter(bw1);
					pw1.println("Firma: " + firmaField.getText());
					pw1.println("Vorname: " + vornameField.getText());
					pw1.println("Nachname: " + nachnameField.getText());
					pw1.println("Strasse: " + strasseField.getText());
					pw1.println("PLZ: " + plzField.getText());
					pw1.println("Stadt: " + stadtField.getText());
					pw1.close();
					bw1.close();
					fw1.close();
				} catch (IOException e11) {
					e11.printStackTrace();
				}
				reloadOrder.doClick();
			});
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.setVisible(true);
		} catch (NullPointerException npe) {
			try {
				FileWriter fw = new FileWriter(new File(BestellungWindow.BESTELLUNGFILE + "/meineadresse"));
				BufferedWriter bw = new BufferedWriter(fw);
				PrintWriter pw = new PrintWriter(bw);
				pw.println("Firma: Firmenname");
				pw.println("Vorname: Name");
				pw.println("Nachname: Nachname");
				pw.println("Strasse: Strassenname");
				pw.println("PLZ: Postleitzahl");
				pw.println("Stadt: Stadt");
				pw.close();
				bw.close();
				fw.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} 
	}

	private void createItemMouseClicked(MouseEvent e) {
	}

	/**
	 * Writes AlleBestellungen.pdf in the working directory, replacing an older file, with one
	 * entry per order held by BestellungView, hidden ones included since visibility is not
	 * checked. Each amount is the piece count times the price label value: 3 pieces at "Preis:
	 * 2,50 €" give 3 × 2.50 = 7.5. The file is opened with the desktop handler, or with SWT's
	 * Program.launch when that throws IOException.
	 */
	private void createItem(ActionEvent e) {
		File f = new File("AlleBestellungen.pdf");
		if(f.exists()) {
			f.delete();
		}
		try {
			f.createNewFile();
		} catch (IOException e1) {
		}
		// The PDF is started on the file path, filled order by order and finished, in this
		// sequence.
		PDF pdf = new PDF();
		pdf.createAllPdf(f.getAbsolutePath());
		for(JLabel[] lbl : bestellungView.getOrderList().keySet()) {
			// Strips each known form of the count prefix and a trailing " ?" so only the digits
			// remain for Integer.valueOf.
			String t = lbl[3].getText().replace(" ?", "").replace("Stueck: ", "").replace("St\u00fcck: ", "").replace("St\u00fcckzahl: ", "").replace("St\u00ef\u00bf\u00bdckzahl: ", "");
			int stueck = Integer.valueOf(t);
			double gesamt = stueck * Double.valueOf(lbl[4].getText().replace(",", ".").replace("Preis: ", "").replace(" \u20ac", "").replace("\u20ac", "").replace("\u00ef\u00bf\u00bd", "").replace(" \u00ef\u00bf\u00bd", ""));
			pdf.addOrder(lbl[1].getText().replace("Vorname: ", ""), lbl[2].getText().replace("Nachname: ", ""), lbl[5].getText().replace("Artikelname: ", ""), gesamt);
		}
		pdf.finishPdf();
		Desktop desktop = Desktop.getDesktop();
		try {
			desktop.open(f);
		} catch (IOException e1) {
			Program.launch(f.getAbsolutePath());
		}
	}

	/**
	 * Creates and wires all components and lays them out with GroupLayout: the filter row panel2
	 * on top, the scrolling orderPanel in the middle, and the totals row panel4 with
	 * mailSendButton below. The static fields are reassigned here, so each new window replaces the
	 * components that the static methods work on.
	 */
	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY //GEN-BEGIN:initComponents
		menuBar1 = new JMenuBar();
		orderMenu = new JMenu();
		addOrder = new JMenuItem();
		reloadOrder = new JMenuItem();
		artikelMenu = new JMenu();
		addItem = new JMenuItem();
		vorlagenMenu = new JMenu();
		pdfMenu = new JMenu();
		createItem = new JMenuItem();
		mailMenu = new JMenu();
		chooseItem = new JMenuItem();
		allItem = new JMenuItem();
		adressBtn = new JButton();
		backupMenu = new JMenu();
		panel1 = new JPanel();
		panel2 = new JPanel();
		ansichtBox = new JCheckBox();
		searchField = new JTextField();
		searchBox = new JComboBox();
		statusFilterBox = new JComboBox();
		scrollOrder = new JScrollPane();
		orderPanel = new JPanel();
		panel4 = new JPanel();
		stueckLabel = new JLabel();
		label4 = new JLabel();
		gesamtLabel = new JLabel();
		label3 = new JLabel();
		mailSendButton = new JButton();
		menuBar2 = new JMenuBar();
		dateLabel = new JLabel();

		//======== this ========
		setBackground(new Color(0x33cc00));
		Container contentPane = getContentPane();

		//======== menuBar1 ========
		{
			menuBar1.setBackground(new Color(0x33cc00));

			//======== orderMenu ========
			{
				orderMenu.setText("Bestellungen");
				orderMenu.setBackground(new Color(0x33cc00));
				orderMenu.setFont(orderMenu.getFont().deriveFont(orderMenu.getFont().getSize() + 2f));
				orderMenu.setIcon(new ImageIcon(getClass().getResource("/icons/list.png")));

				//---- addOrder ----
				addOrder.setText("Hinzuf\u00fcgen");
				addOrder.setIcon(new ImageIcon(getClass().getResource("/icons/add.png")));
				addOrder.setFont(addOrder.getFont().deriveFont(addOrder.getFont().getSize() + 2f));
				addOrder.addActionListener(e -> addOrder(e));
				orderMenu.add(addOrder);

				//---- reloadOrder ----
				reloadOrder.setText("Neuladen");
				reloadOrder.setIcon(new ImageIcon(getClass().getResource("/icons/reloadicon.png")));
				reloadOrder.setFont(reloadOrder.getFont().deriveFont(reloadOrder.getFont().getSize() + 2f));
				reloadOrder.addActionListener(e -> reloadOrder(e));
				orderMenu.add(reloadOrder);
			}
			menuBar1.add(orderMenu);

			//======== artikelMenu ========
			{
				artikelMenu.setText("Vorlage Artikelnamen");
				artikelMenu.setFont(artikelMenu.getFont().deriveFont(artikelMenu.getFont().getSize() + 2f));
				artikelMenu.setIcon(new ImageIcon(getClass().getResource("/icons/product.png")));

				//---- addItem ----
				addItem.setText("Hinzuf\u00fcgen");
				addItem.setFont(addItem.getFont().deriveFont(addItem.getFont().getSize() + 2f));
				addItem.setIcon(new ImageIcon(getClass().getResource("/icons/add.png")));
				artikelMenu.add(addItem);

				//---- vorlagenMenu ----
				vorlagenMenu.setText("Vorlagen");
				vorlagenMenu.setIcon(new ImageIcon(getClass().getResource("/icons/product.png")));
				vorlagenMenu.setFont(vorlagenMenu.getFont().deriveFont(vorlagenMenu.getFont().getSize() + 2f));
				vorlagenMenu.addActionListener(e -> vorlagen(e));
				vorlagenMenu.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseEntered(MouseEvent e) {
						vorlagenMenuMouseEntered(e);
					}
				});
				artikelMenu.add(vorlagenMenu);
			}
			menuBar1.add(artikelMenu);

			//======== pdfMenu ========
			{
				pdfMenu.setText("PDF");

				//---- createItem ----
				createItem.setText("PDF erstellen");
				createItem.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						createItemMouseClicked(e);
					}
				});
				createItem.addActionListener(e -> createItem(e));
				pdfMenu.add(createItem);
			}
			menuBar1.add(pdfMenu);

			//======== mailMenu ========
			{
				mailMenu.setText("Mail an");
				mailMenu.setIcon(new ImageIcon(getClass().getResource("/icons/mail.png")));
				mailMenu.setFont(mailMenu.getFont().deriveFont(mailMenu.getFont().getSize() + 2f));

				//---- chooseItem ----
				chooseItem.setText("Ausw\u00e4hlen..");
				chooseItem.setIcon(new ImageIcon(getClass().getResource("/icons/select.png")));
				chooseItem.setFont(chooseItem.getFont().deriveFont(chooseItem.getFont().getSize() + 2f));
				// The mail items react to mousePressed rather than an action listener, so they run
				// on a mouse press but not when the item is activated from the keyboard.
				chooseItem.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						chooseItemMouseClicked(e);
					}
					@Override
					public void mousePressed(MouseEvent e) {
						chooseItemMousePressed(e);
					}
				});
				mailMenu.add(chooseItem);

				//---- allItem ----
				allItem.setText("Alle");
				allItem.setFont(allItem.getFont().deriveFont(allItem.getFont().getSize() + 2f));
				allItem.setIcon(new ImageIcon(getClass().getResource("/icons/check-all(1).png")));
				allItem.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						allItemMouseClicked(e);
					}
					@Override
					public void mousePressed(MouseEvent e) {
						allItemMousePressed(e);
					}
				});
				mailMenu.add(allItem);
			}
			menuBar1.add(mailMenu);

			//---- adressBtn ----
			adressBtn.setText("Adressvorlage");
			adressBtn.setBorder(new EtchedBorder());
			adressBtn.setBorderPainted(false);
			adressBtn.setFont(adressBtn.getFont().deriveFont(adressBtn.getFont().getSize() + 2f));
			adressBtn.addActionListener(e -> adressBtn(e));
			menuBar1.add(adressBtn);

			//======== backupMenu ========
			{
				backupMenu.setText("Backup");
				backupMenu.setIcon(new ImageIcon(getClass().getResource("/icons/backup.png")));
				backupMenu.addActionListener(e -> backupMenu(e));
				backupMenu.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						backupMenuMouseClicked(e);
					}
				});
			}
			menuBar1.add(backupMenu);
		}
		setJMenuBar(menuBar1);

		//======== panel1 ========
		{

			//======== panel2 ========
			{
				panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));

				//---- ansichtBox ----
				ansichtBox.setText("Ansicht \u00e4ndern");
				ansichtBox.setVisible(false);
				ansichtBox.addChangeListener(e -> ansichtBoxStateChanged(e));
				panel2.add(ansichtBox);

				//---- searchField ----
				searchField.setFont(searchField.getFont().deriveFont(searchField.getFont().getSize() + 2f));
				searchField.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						searchFieldKeyReleased(e);
					}
				});
				searchField.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						searchFieldMouseClicked(e);
					}
				});
				panel2.add(searchField);

				//---- searchBox ----
				searchBox.setFont(searchBox.getFont().deriveFont(searchBox.getFont().getSize() + 2f));
				searchBox.addActionListener(e -> searchBox(e));
				panel2.add(searchBox);

				//---- statusFilterBox ----
				statusFilterBox.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						statusFilterBoxMouseClicked(e);
					}
				});
				statusFilterBox.addItemListener(e -> statusFilterBoxItemStateChanged(e));
				panel2.add(statusFilterBox);
			}

			//======== orderPanel ========
			{
				orderPanel.setLayout(new BoxLayout(orderPanel, BoxLayout.Y_AXIS));
			}
			scrollOrder.setViewportView(orderPanel);

			//======== panel4 ========
			{
				panel4.setFont(panel4.getFont().deriveFont(panel4.getFont().getSize() + 2f));
				panel4.setLayout(new BoxLayout(panel4, BoxLayout.X_AXIS));

				//---- stueckLabel ----
				stueckLabel.setText("St\u00fcckzahl: ");
				stueckLabel.setFont(stueckLabel.getFont().deriveFont(stueckLabel.getFont().getSize() + 2f));
				// Both totals labels start hidden; the loaders and filters update their text
				// whether they are shown or not.
				stueckLabel.setVisible(false);
				panel4.add(stueckLabel);

				//---- label4 ----
				label4.setText("\u0020 \u0020 ");
				panel4.add(label4);

				//---- gesamtLabel ----
				gesamtLabel.setText("Gesamt: ");
				gesamtLabel.setFont(gesamtLabel.getFont().deriveFont(gesamtLabel.getFont().getSize() + 2f));
				gesamtLabel.setVisible(false);
				panel4.add(gesamtLabel);

				//---- label3 ----
				panel4.add(label3);
			}

			//---- mailSendButton ----
			mailSendButton.setText("An ausgew\u00e4hlte Mails senden");
			mailSendButton.setVisible(false);
			mailSendButton.setSelectedIcon(null);
			mailSendButton.setIcon(new ImageIcon(getClass().getResource("/icons/mail.png")));
			mailSendButton.addActionListener(e -> mailSend(e));

			GroupLayout panel1Layout = new GroupLayout(panel1);
			panel1.setLayout(panel1Layout);
			panel1Layout.setHorizontalGroup(
				panel1Layout.createParallelGroup()
					.addComponent(panel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(scrollOrder)
					.addGroup(panel1Layout.createSequentialGroup()
						.addComponent(panel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(31, 31, 31)
						.addComponent(mailSendButton)
						.addGap(33, 33, 33))
			);
			panel1Layout.setVerticalGroup(
				panel1Layout.createParallelGroup()
					.addGroup(panel1Layout.createSequentialGroup()
						.addComponent(panel2, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollOrder, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panel1Layout.createParallelGroup()
							.addComponent(panel4, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
							.addComponent(mailSendButton)))
			);
		}

		GroupLayout contentPaneLayout = new GroupLayout(contentPane);
		contentPane.setLayout(contentPaneLayout);
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup()
				.addComponent(panel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup()
				.addComponent(panel1, GroupLayout.Alignment.TRAILING,
					GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		pack();
		setLocationRelativeTo(getOwner());
		// JFormDesigner - End of component initialization //GEN-END:initComponents

		dateLabel.setText("text");
	}

	// JFormDesigner - Variables declaration - DO NOT MODIFY //GEN-BEGIN:variables
	private JMenuBar menuBar1;
	private JMenu orderMenu;
	private JMenuItem addOrder;
	/**
	 * Static so update() and other classes can trigger a full reload without an instance, through
	 * reloadOrder.doClick().
	 */
	public static JMenuItem reloadOrder;
	private JMenu artikelMenu;
	private JMenuItem addItem;
	private JMenu vorlagenMenu;
	private JMenu pdfMenu;
	private JMenuItem createItem;
	private JMenu mailMenu;
	private JMenuItem chooseItem;
	private JMenuItem allItem;
	public static JButton adressBtn;
	private JMenu backupMenu;
	private JPanel panel1;
	private JPanel panel2;
	private JCheckBox ansichtBox;
	private JTextField searchField;
	/**
	 * searchBox and statusFilterBox are static so reloadSearchBox can refill them without an
	 * instance; the item positions in searchBox carry meaning for the search code.
	 */
	public static JComboBox searchBox;
	private static JComboBox statusFilterBox;
	private JScrollPane scrollOrder;
	private JPanel orderPanel;
	private JPanel panel4;
	private JLabel stueckLabel;
	private JLabel label4;
	private JLabel gesamtLabel;
	private JLabel label3;
	private JButton mailSendButton;
	private JMenuBar menuBar2;
	private JLabel dateLabel;
	// JFormDesigner - End of variables declaration  //GEN-END:variables
}
