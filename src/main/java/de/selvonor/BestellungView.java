/*
 * Builds one order row as a Swing panel and keeps that order's folder on disk in step with it.
 * addBestellung calls initComponents, which creates the widget tree and then calls setup. setup
 * fills the labels from the given values, registers the row's listeners and writes the order once
 * through updateOrder. Each later edit in the row (status, date, remark, label click, hBox, remark
 * menu) rebuilds all values from the current label texts and calls updateOrder, which rewrites the
 * bestellinfo key/value file and the invoice in the order's folder under
 * BestellungWindow.BESTELLUNGFILE. readAdress parses that same file back, and static maps register
 * every built row so other code can reach it.
 */
package de.selvonor;

import de.calbero.PDF;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

import org.eclipse.swt.program.Program;
import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.SqlDateModel;

public class BestellungView extends JFrame {
	/**
	 * Shared by all instances: maps each row's array of 13 click-editable labels to that row's
	 * main panel; setup adds one entry per row built.
	 */
	private static Map<JLabel[], JPanel> orderList = new HashMap<JLabel[], JPanel>();
	/**
	 * Shared by all instances and writable from outside: maps each row's mail check box to the
	 * contact label text as it read when that row was set up.
	 */
	public static HashMap<JCheckBox, String> checkList = new HashMap<>();
	/**
	 * Per instance: maps each row's status box to its main panel, registered in setup before the
	 * box gets its entries.
	 */
	private Map<JComboBox<String>, JPanel> chooserList = new HashMap<JComboBox<String>, JPanel>();
	/**
	 * One flag per BestellungView, set in setup from the haendler argument and flipped by the hBox
	 * action listener; it decides whether the dealer icon is shown or hidden on the next toggle.
	 */
	private boolean haendlerActive = false;
	/**
	 * Shared by all instances: maps each row's dealer icon label to its main panel.
	 */
	private static Map<JLabel, JPanel> hList = new HashMap<>(); 
	
	/**
	 * Returns the static map itself, so whatever a caller changes is seen through every instance.
	 */
	public Map<JLabel[], JPanel> getOrderList() {
		return orderList;
	}

	public Map<JLabel, JPanel> getHList() {
		return hList;
	}
	
	public Map<JComboBox<String>, JPanel> getChooserList() {
		return chooserList;
	}

	/**
	 * Set from BestellungWindow.defaultBackground each time setup runs.
	 */
	private Color defaultColor;
	
	/**
	 * Returns the row's mainPanel rather than this frame, so the caller places the row into its
	 * own container.
	 */
	public Component addBestellung(String bestellungsNummer, String vorname, String nachname, int stueck, double preis, int bestellstatus, String bestellName, String datum, String artikelName, String[] daten, JLabel dateLabel, String kontakt, String bemerkung, String lot, boolean anders, boolean haendler) {
		return initComponents(bestellungsNummer, vorname, nachname, stueck, preis, bestellstatus, bestellName, datum, artikelName, daten, dateLabel, kontakt, bemerkung, lot, haendler);
	}

	/**
	 * Writes the complete state of one order into BESTELLUNGFILE/bestellName: first the
	 * bestellinfo text file, then the invoice. daten must hold at least four entries (company,
	 * street, postcode, city), so every caller passes the whole order, not just the changed field.
	 */
	public void updateOrder(String bestellName, String bestellungsNummer, String vorname, String nachname, int stueck, double preis, int bestellStatus, String datum, String artikelname, String[] daten, String kontakt, String bemerkung, String lot, boolean hBox) {
		// Deleting first means the append-mode writer below starts from an empty file, so the file
		// ends up holding just the 16 current lines.
		File file = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/" + "bestellinfo");
		file.delete();
		
		// An IOException here is ignored; the writer below still tries to open the file.
		try {
			file.createNewFile();
		} catch (IOException e) {
			
		}
		
		// One "Key: value" line per field in a fixed order. readAdress finds lines by these
		// prefixes, so a key renamed here must be renamed there too. Only the order number, the
		// names and the article name pass through replaceAs at this point.
		String[] orderStr = {
				"Bestellnummer: " + replaceAs(bestellungsNummer),
				"Vorname: " + replaceAs(vorname), 
				"Nachname: " + replaceAs(nachname), 
				"Stueckzahl: " + stueck, 
				"Preis: " + preis, 
				"Bestellstatus: " + bestellStatus,
				"Datum: " + datum,
				"Artikelname: " + replaceAs(artikelname),
				"Firma: " + daten[0],
				"Strasse: " + daten[1],
				"PLZ: " + daten[2],
				"Stadt: " + daten[3],
				"Kontakt: " + kontakt,
				"Bemerkung: " + bemerkung,
				"LOT: " + lot,
				"Haendler: " + hBox
		};
		
		try {
			FileWriter fileWriter = new FileWriter(file, true);
			for (String orderLine : orderStr) {
				fileWriter.append(orderLine + "\n");
				// Flushing after each line leaves the lines already written on disk even if a
				// later append throws.
				fileWriter.flush();
			}
			fileWriter.close();
		} catch (IOException e) {
			
		}
		
		// The invoice is regenerated on every save: createPDF, addArticle and finishPdf are called
		// in that order, with a single article line of stueck units at preis.
		PDF pdf = new PDF();
		
		// getMyAdress must return at least six entries; all six are passed to createPDF after the
		// date.
		String[] adress = BestellungWindow.getMyAdress();
		File rechnungFile = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/rechnung.pdf");
		// The replace calls strip a label prefix when a caller passed label text, e.g.
		// "Bestellnummer: 42" becomes " 42"; a bare value passes through unchanged.
		pdf.createPDF(rechnungFile.getAbsolutePath(), vorname.replace("Vorname:", ""), nachname.replace("Nachname:", ""), bestellungsNummer.replace("Bestellnummer:", ""), datum, adress[0], adress[1], adress[2], adress[3], adress[4], adress[5]);
		pdf.addArticle(artikelname, stueck, preis);
		pdf.finishPdf();
	}
	
	/**
	 * Copies rechnungFile byte for byte into rechnung.pdf inside newOrder, whatever the source
	 * type; the download handler's filter also admits PNG and JPEG files, which end up under that
	 * same name. A null file does nothing, and an I/O error prints its trace and ends the copy.
	 */
	public void loadRechnung(String newOrder, File rechnungFile) {
		if (rechnungFile != null) {
			// newOrder arrives with a trailing slash; java.io.File collapses the resulting double
			// slash.
			File fout = new File(newOrder + "/rechnung.pdf");
			
			try {
				FileInputStream fis = new FileInputStream(rechnungFile);
				FileOutputStream fos = new FileOutputStream(fout);
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream, and the last chunk may be shorter than the
				// 1024-byte buffer, so only len bytes are written each time.
				while ((len = fis.read(buf)) != -1) {
					fos.write(buf, 0, len);
					fos.flush();
				}
				fos.close();
				fis.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Picks one of four icons by the selected index 0 to 3, matching the four status entries added
	 * in setup, and scales it to 25 by 25 pixels. Any other index, such as -1 with nothing
	 * selected, leaves the current icon in place.
	 */
	public void setStatusIcon(JLabel iconLabel, JComboBox statusBox) {
		if (statusBox.getSelectedIndex() == 0) {
			try {
				Image img = ImageIO.read(getClass().getResource("/icons/box.png"));
				Image nImg = img.getScaledInstance(25, 25, Image.SCALE_AREA_AVERAGING);
				ImageIcon icon = new ImageIcon(nImg);
				iconLabel.setIcon(icon);
			} catch (IOException e) {
				
			}
		}
		if (statusBox.getSelectedIndex() == 1) {
			try {
				Image img = ImageIO.read(getClass().getResource("/icons/on-time-delivery.png"));
				Image nImg = img.getScaledInstance(25, 25, Image.SCALE_AREA_AVERAGING);
				ImageIcon icon = new ImageIcon(nImg);
				iconLabel.setIcon(icon);
			} catch (IOException e) {
				
			}
		}
		if (statusBox.getSelectedIndex() == 2) {
			try {
				Image img = ImageIO.read(getClass().getResource("/icons/shipping-truck.png"));
				Image nImg = img.getScaledInstance(25, 25, Image.SCALE_AREA_AVERAGING);
				ImageIcon icon = new ImageIcon(nImg);
				iconLabel.setIcon(icon);
			} catch (IOException e) {
				
			}
		}
		if (statusBox.getSelectedIndex() == 3) {
			try {
				Image img = ImageIO.read(getClass().getResource("/icons/partnership.png"));
				Image nImg = img.getScaledInstance(25, 25, Image.SCALE_AREA_AVERAGING);
				ImageIcon icon = new ImageIcon(nImg);
				iconLabel.setIcon(icon);
			} catch (IOException e) {
				
			}
		}
	}
	
	/**
	 * Runs a fixed chain of seven replacements, each applied to the result of the one before, so
	 * their order matters whenever one output could match a later pattern. The same mapping is
	 * applied wherever text is saved or shown.
	 */
	private String replaceAs(String text) {
		return text.replace("ï¿½", "A").replace("ï¿½", "ae").replace("ï¿½", "Oe").replace("ï¿½", "oe").replace("ï¿½", "Ue").replace("ï¿½", "ue").replace("ï¿½", "ss");
	}
	
	/**
	 * Reads the order's bestellinfo file and assembles a four-line address: company; first and
	 * last name; street; postcode and city. For example, lines "PLZ: 12345" and "Stadt: X" give a
	 * last line "12345 X". Keys that are not found stay empty strings; a missing file or read
	 * error prints the trace and returns null.
	 */
	public String readAdress(String bestellName) {				
		File file = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/bestellinfo");
		try {
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			String text = null;
			String firma = "";
			String strasse = "";
			String plz = "";
			String vorname = "";
			String nachname = "";
			String stadt = "";
			// Every line is tested against every key, so a later duplicate key overwrites the
			// earlier value.
			while ((text = br.readLine()) != null) {
				if (text.startsWith("PLZ:")) {
					// String.replace removes every occurrence of "PLZ: " in the line, not only the
					// leading one.
					plz = replaceAs(text.replace("PLZ: ", ""));
				}
				
				if (text.startsWith("Firma:")) {
					firma = replaceAs(text.replace("Firma: ", ""));
				}
				
				if (text.startsWith("Strasse:") || text.startsWith("Stra?e")) {
					strasse = replaceAs(text.replace("Strasse: ", ""));
				}
				
				if (text.startsWith("Vorname:")) {
					vorname = replaceAs(text.replace("Vorname: ", ""));
				}
				
				if (text.startsWith("Nachname:")) {
					nachname = replaceAs(text.replace("Nachname: ", ""));
				}
				
				if (text.startsWith("Stadt:")) {
					stadt = replaceAs(text.replace("Stadt: ", ""));
				}
				
			}
			br.close();
			fr.close();
			
			return firma + "\n" + vorname + " " + nachname + "\n" + strasse + "\n" + plz + " " + stadt;
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Called once per row from initComponents after all widgets exist. The parameters are that
	 * row's own widgets, so each listener below captures its own row's components; the instance
	 * fields would not do, because the next initComponents call on this instance reassigns them.
	 */
	public void setup(JPanel mainPanel, String bestellungsNummer, String vorname, String nachname, int stueck, double preis, JLabel bestellungsLabel, JLabel vornameLabel, JLabel nachnameLabel, JLabel stueckLabel, JLabel preisLabel, JComboBox<String> statusBox, final int bestellstatus, String bestellName, JButton deleteButton, JButton downloadButton, String datum, JPanel datePanel, final JLabel iconLabel, String artikelName, JLabel artikelLabel, JButton postButton, String[] daten, JLabel firmaLabel, JLabel streetLabel, JLabel plzLabel, JLabel stadtLabel, JButton editButton, JLabel dateLabel, JLabel kontaktLabel, JTextField bemerkungField, String kontakt, String bemerkung, JButton mailButton, JCheckBox checkBox, JLabel lotLabel, String lot, JLabel infoLabel, JButton moreButton, JPanel panel5, JPanel panel2, boolean haendler, JLabel haendlerLabel, JCheckBox hBox) {
		if (artikelName == null) {
			artikelLabel.setText("Artikelname: " + "Nicht angelegt");
			// A missing name, like missing address data below, is saved as "/", the placeholder for
			// a missing value.
			artikelName = "/";
		}else {
			artikelLabel.setText("Artikelname: " + artikelName);
		}
		
		// Registered before the box has any entries or listeners.
		chooserList.put(statusBox, mainPanel);
		defaultColor = BestellungWindow.defaultBackground;
		// The four entries are added and selected before any status listener is registered further
		// down, so this initial selection does not trigger a save. Indices 0 to 3 are what
		// updateOrder stores as Bestellstatus and what setStatusIcon maps to icons.
		statusBox.addItem("Offen");
		statusBox.addItem("In Bearbeitung");
		statusBox.addItem("Verschickt");
		statusBox.addItem("Abgeschlossen");
		// bestellstatus must lie between -1 and 3; JComboBox rejects any other index with
		// IllegalArgumentException.
		statusBox.setSelectedIndex(bestellstatus);
		setStatusIcon(iconLabel, statusBox);
		
		// Without address data the four labels keep their initial text, and daten becomes four "/"
		// placeholders, so the updateOrder call at the end of setup can still read daten[0] to
		// daten[3].
		if (daten != null) {
			firmaLabel.setText("Firma: " + replaceAs(daten[0]));
			streetLabel.setText("Strasse: " + replaceAs(daten[1]));
			plzLabel.setText("PLZ: " + replaceAs(daten[2]));
			stadtLabel.setText("Stadt: " + replaceAs(daten[3]));
		} else {
			daten = new String[] { "/", "/", "/", "/" };
		}
		
		// The tooltip is rebuilt on every hover so it shows edits to the address labels. The names
		// come from the vorname and nachname given to setup, not from the name labels.
		postButton.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseEntered(MouseEvent e) {
				String adresse = firmaLabel.getText().replace("Firma: ", "") 
						+ "\n" + vorname.replace("Vorname: ", "") + " " + nachname.replace("Nachname: ", "") + "\n" + streetLabel.getText().replace("Strasse: ", "") + "\n" + plzLabel.getText().replace("PLZ: ", "") + " " + stadtLabel.getText().replace("Stadt: ", "");
				postButton.setToolTipText("<html>" + replaceAs(adresse).replace("\n", "<br>") + "</html>");
			}
		});
		
		// Copies the same address text to the system clipboard after waiting one second on the
		// calling thread. Each of the six #..# markers is replaced before copying, while the
		// tooltip above uses replaceAs instead.
		postButton.addActionListener(e -> {
			String adresse = firmaLabel.getText().replace("Firma: ", "") 
					+ "\n" + vorname.replace("Vorname: ", "") + " " + nachname.replace("Nachname: ", "") + "\n" + streetLabel.getText().replace("Strasse: ", "") + "\n" + plzLabel.getText().replace("PLZ: ", "") + " " + stadtLabel.getText().replace("Stadt: ", "");
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e1) {
			}
			
			StringSelection stringSelection = new StringSelection(adresse.replace("#ae#", "ï¿½").replace("#ue#", "ï¿½").replace("#oe#", "ï¿½").replace("#Ae#", "ï¿½").replace("#Ue#", "ï¿½").replace("#Oe#", "ï¿½"));
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipboard.setContents(stringSelection, null);
		});
		
		// Opens the stored invoice with the desktop's default application and falls back to SWT's
		// Program.launch if that throws. Without an invoice, the user may pick a PDF or image
		// file, which loadRechnung copies into the order folder as rechnung.pdf.
		downloadButton.addActionListener(e -> {
			String fstr = BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/";
			File f = new File(fstr + "/rechnung.pdf");
			BestellungWindow.getMyAdress();
			if (f.exists()) {
				Desktop desktop = Desktop.getDesktop();     
				try {
					desktop.open(f);
				} catch (IOException e1) {
					Program.launch(f.getAbsolutePath());
				}
			}else {
				int choice = JOptionPane.showConfirmDialog(null, "Für diese Bestellung wurde noch keine Rechnung hinterlegt. Mï¿½chtest du eine Rechnung hinterlegen?");
				if (choice == JOptionPane.YES_OPTION) {
					JFileChooser fc = new JFileChooser();
					fc.setFileFilter(new FileNameExtensionFilter("Wähle eine Rechnung als PDF (.pdf) oder Screenshot (.png, .jpg)", "png", "jpg", "jpeg", "pdf"));
					int answer = fc.showOpenDialog(null);
					if (answer == JFileChooser.APPROVE_OPTION) {
						File rechnungFile = fc.getSelectedFile();
						String newOrder = BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/";
						loadRechnung(newOrder, rechnungFile);
					}
				}
			}
		});
		
		// The picker's formatter also serves as the save hook: each time the picker turns a chosen
		// date into text, the whole order is written with that date.
		SqlDateModel model = new SqlDateModel();
		Properties p = new Properties();
		p.put("text.day", "Day");
		p.put("text.month", "Month");
		p.put("text.year", "Year");
		JDatePanelImpl panel = new JDatePanelImpl(model, p);
		JDatePickerImpl datePicker = new JDatePickerImpl(panel, new JFormattedTextField.AbstractFormatter() {
			
			@Override
			public Object stringToValue(String text) throws ParseException {
				return "";
			}
			
			@Override
			public String valueToString(Object value) throws ParseException {
				// The picker's value is cast to Calendar; for example, the fifth of March is
				// formatted as "05.03." followed by the four-digit year. A null value gives an
				// empty text and saves nothing.
				if (value != null) {
					Calendar cal = (Calendar) value;
					SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
					String strDate = format.format(cal.getTime());
					String[] kdaten = {firmaLabel.getText(), streetLabel.getText(), plzLabel.getText(), stadtLabel.getText()};
					// Quantity and price are read back from the label texts: "<stueckZahlString>:
					// 3" becomes 3, and "Preis: 12,5 <euroString>" becomes "12.5" plus leftover
					// spaces, which Double.valueOf trims. A label that does not parse throws
					// NumberFormatException here.
					updateOrder(replaceAs(bestellName), replaceAs(bestellungsLabel.getText()), replaceAs(vornameLabel.getText()), replaceAs(nachnameLabel.getText()), Integer.valueOf(stueckLabel.getText().replace(BestellungWindow.stueckZahlString + ": ", "").replace("Stueckzahl: ", "")), Double.valueOf(preisLabel.getText().replace("Preis: ", "").replace(BestellungWindow.euroString, "").replace(",", ".")), statusBox.getSelectedIndex(), strDate, artikelLabel.getText().replace("Artikelname: ", ""), kdaten, replaceAs(kontaktLabel.getText().replace("Kontakt: ", "")), replaceAs(bemerkungField.getText()), lotLabel.getText(), hBox.isSelected());
					return strDate;
				}
				return "";
			}
		});
		// Setting the text directly bypasses valueToString, so showing the stored date does not
		// save the order.
		datePicker.getJFormattedTextField().setText(datum);
		datePanel.add(datePicker);
		
		bestellungsLabel.setText("Bestellnummer: " + replaceAs(bestellungsNummer));
		vornameLabel.setText("Vorname: " + replaceAs(vorname));
		nachnameLabel.setText("Nachname: " + replaceAs(nachname));
		stueckLabel.setText(BestellungWindow.stueckZahlString + ": " + stueck);
		preisLabel.setText("Preis: " + preis + " " + BestellungWindow.euroString);
		kontaktLabel.setText("Kontakt: " + kontakt);
		
		dateLabel.setText(datum);
		
		// Saves on every key release, after first normalising the remark: an empty field becomes
		// the "/" placeholder and any other text loses all slashes. Typing a after the placeholder
		// turns "/a" into "a", and a remark can never keep a slash.
		bemerkungField.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				if (bemerkungField.getText().isEmpty()) {
					bemerkungField.setText("/");
				} else {
					bemerkungField.setText(bemerkungField.getText().replace("/", ""));
				}
				// The date is taken as the text currently in the picker field, without
				// re-formatting.
				String datum = datePicker.getJFormattedTextField().getText();
				String[] kdaten = {firmaLabel.getText(), streetLabel.getText(), plzLabel.getText(), stadtLabel.getText()};
				updateOrder(replaceAs(bestellName), replaceAs(bestellungsLabel.getText()), replaceAs(vornameLabel.getText()), replaceAs(nachnameLabel.getText()), Integer.valueOf(stueckLabel.getText().replace("Stueckzahl: ", "").replace(BestellungWindow.stueckZahlString + ": ", "")), Double.valueOf(preisLabel.getText().replace("Preis: ", "").replace(BestellungWindow.euroString, "").replace(",", ".")), statusBox.getSelectedIndex(), datum, artikelLabel.getText().replace("Artikelname: ", ""), kdaten, kontaktLabel.getText(), bemerkungField.getText(), lotLabel.getText(), hBox.isSelected());
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
		
		// The same array becomes this row's key in orderList below.
		JLabel[] labels = { bestellungsLabel, vornameLabel, nachnameLabel, stueckLabel, preisLabel, artikelLabel, firmaLabel, streetLabel, plzLabel, stadtLabel, dateLabel, kontaktLabel, lotLabel };
		for (JLabel label : labels) {
			// labelText is the part before the first colon at this moment, e.g. "Preis" from the
			// price label and "LOT" from the initial "LOT: /". A label whose text has no colon
			// uses its whole text.
			String[] parts = label.getText().split(":");
			String labelText = parts[0];
			
			label.setToolTipText(labelText + " bearbeiten");
			
			label.setCursor(new Cursor(Cursor.HAND_CURSOR));
			
			statusBox.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// The icon is updated first, then the new status index is saved with all other
					// current values.
					setStatusIcon(iconLabel, statusBox);
					String datum = datePicker.getJFormattedTextField().getText();
					String[] kdaten = {firmaLabel.getText(), streetLabel.getText(), plzLabel.getText(), stadtLabel.getText()};
					updateOrder(replaceAs(bestellName), replaceAs(bestellungsLabel.getText()), replaceAs(vornameLabel.getText()), replaceAs(nachnameLabel.getText()), Integer.valueOf(stueckLabel.getText().replace("Stueckzahl: ", "").replace(BestellungWindow.stueckZahlString + ": ", "")), Double.valueOf(preisLabel.getText().replace("Preis: ", "").replace(BestellungWindow.euroString, "").replace(",", ".")), statusBox.getSelectedIndex(), datum, artikelLabel.getText().replace("Artikelname: ", ""), kdaten, kontaktLabel.getText(), bemerkungField.getText(), lotLabel.getText(), hBox.isSelected());
				}
			});
			
			label.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					
					if (e.getClickCount() == 1) {
						// The dialog offers the label's value without its prefix. A null result
						// means the dialog was cancelled; input made only of spaces matches
						// neither branch below and changes nothing.
						String labelEdit = (String) JOptionPane.showInputDialog(
							null,
							"Gib ein/e neue/n "
									+ labelText + " ein:",
							"Bearbeite " + labelText,
							JOptionPane.QUESTION_MESSAGE,
							null,
							null,
							label.getText().replace(labelText + ": ", ""));
						if (labelEdit != null) {
							String alterText = label.getText();
							try {
								// An empty entry saves "/" for this field, and the label then
								// shows the prefix followed by ": " and nothing else. For quantity
								// or price the "/" does not parse, and the catch below applies.
								if (labelEdit.isEmpty()) {
									String datum = datePicker.getJFormattedTextField().getText();
									label.setText("/");
									String[] kdaten = {firmaLabel.getText(), streetLabel.getText(), plzLabel.getText(), stadtLabel.getText()};
									updateOrder(replaceAs(bestellName), replaceAs(bestellungsLabel.getText()), replaceAs(vornameLabel.getText()), replaceAs(nachnameLabel.getText()), Integer.valueOf(stueckLabel.getText().replace("Stueckzahl: ", "").replace(BestellungWindow.stueckZahlString + ": ", "")), Double.valueOf(preisLabel.getText().replace("Preis: ", "").replace(BestellungWindow.euroString, "").replace(",", ".")), statusBox.getSelectedIndex(), datum, artikelLabel.getText().replace("Artikelname: ", ""), kdaten, kontaktLabel.getText(), bemerkungField.getText(), lotLabel.getText(), hBox.isSelected());
									label.setText(labelText + ": " + labelEdit);
								} else if (labelEdit.replace(" ", "").length() > 0) {
									String datum = datePicker.getJFormattedTextField().getText();
									label.setText(labelEdit);
									String[] kdaten = {firmaLabel.getText(), streetLabel.getText(), plzLabel.getText(), stadtLabel.getText()};
									updateOrder(replaceAs(bestellName), replaceAs(bestellungsLabel.getText()), replaceAs(vornameLabel.getText()), replaceAs(nachnameLabel.getText()), Integer.valueOf(stueckLabel.getText().replace("Stueckzahl: ", "").replace(BestellungWindow.stueckZahlString + ": ", "")), Double.valueOf(preisLabel.getText().replace("Preis: ", "").replace(BestellungWindow.euroString, "").replace(",", ".")), statusBox.getSelectedIndex(), datum, artikelLabel.getText().replace("Artikelname: ", ""), kdaten, kontaktLabel.getText(), bemerkungField.getText(), lotLabel.getText(), hBox.isSelected());
									label.setText(labelText + ": " + labelEdit);
								}
							} catch (NumberFormatException ex) {
								// Quantity and price are read back from their labels, so an
								// entry that is no number is refused and the label keeps its text.
								label.setText(alterText);
							}
						}
					}

				}

				// The border marks the hovered label as clickable and is removed again on exit.
				@Override
				public void mouseEntered(MouseEvent e) {
					label.setBorder(new LineBorder(Color.black));
				}

				@Override
				public void mouseExited(MouseEvent e) {
					label.setBorder(null);
				}
			});
		
		}
		orderList.put(labels, mainPanel);
		
		// After confirmation the row is hidden, its folder is deleted and
		// BestellungWindow.reloadOrder is clicked.
		deleteButton.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				int choice = JOptionPane.showConfirmDialog(null, "Mï¿½chtest Du diesen Eintrag wirklich lï¿½schen?");
				if (choice == JOptionPane.YES_OPTION) {
					mainPanel.setVisible(false);
					deleteOrder(bestellName);
				}
			}
			
			// Deletes bestellinfo, then every entry the folder held, then the folder itself.
			// File.delete removes a directory only when it is empty, so the folder stays if any
			// entry could not be deleted.
			private void deleteOrder(String bestellName) {
				File[] entries = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/").listFiles();
				File file = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/" + "bestellinfo");
				file.delete();
				for (File entry : entries) {
					entry.delete();
				}
				File ordner = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/");
				
				ordner.delete();
				
				BestellungWindow.reloadOrder.doClick();
			}
		});
		
		// Hands every field, with label prefixes stripped where the code strips them, together
		// with the row panel to BestellungErstellen.editWindow.
		editButton.addActionListener(e -> {
			BestellungErstellen be = new BestellungErstellen();
			be.editWindow(mainPanel, bestellName, bestellungsLabel.getText().replace("Bestellnummer: ", ""), firmaLabel.getText().replace("Firma: ", ""), streetLabel.getText().replace("Strasse: ", ""), plzLabel.getText().replace("PLZ: ", ""), stadtLabel.getText().replace("Stadt: ", ""),  vornameLabel.getText().replace("Vorname: ", ""),  nachnameLabel.getText().replace("Nachname: ", ""), stueckLabel.getText().replace(BestellungWindow.stueckZahlString + ": ", ""), preisLabel.getText().replace("Preis: ", ""), statusBox.getSelectedIndex(), datePicker.getJFormattedTextField().getText(), artikelLabel.getText().replace("Artikelname: ", ""), kontaktLabel.getText(), bemerkungField.getText(), lotLabel.getText(), haendler);
		});
		// The remark is set after the key listener is attached; setText fires no key events, so
		// this does not save.
		bemerkungField.setText(bemerkung);
		
		mailButton.addActionListener(e -> {
			// A "/" anywhere in the contact text counts as no address, matching the "/"
			// placeholder for a missing value.
			if (!(kontaktLabel.getText().contains("/"))) {
				try {
					String text = "";
					// The generic greeting is used whenever either name is the "/" placeholder;
					// otherwise the greeting uses the last name.
					if (vorname.equalsIgnoreCase("/") || nachname.equalsIgnoreCase("/") || (vorname.equalsIgnoreCase("/") && nachname.equalsIgnoreCase("/"))) {
						text = "Sehr geehrte Damen und Herren";
					} else {
						text = "Sehr geehrte Frau/Herr " + nachname;
					}
					// Spaces become %20 and line breaks become <br> before the text goes to
					// Mail.getEmail; if the result is not a valid URI, the URISyntaxException is
					// printed and no mail opens.
					Desktop.getDesktop().mail(new URI(new Mail().getEmail(kontaktLabel.getText(), "Musterhandel", text.replace("\n", "<br>").replace(" ", "%20"), nachname)));
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				}
			} else {
				JOptionPane.showMessageDialog(null, "Bitte trag' eine Email Adresse unter Kontakten ein :)");
			}
		});
		
		// Stores the contact text as it reads now, before any later edit.
		checkList.put(checkBox, kontaktLabel.getText());
		checkBox.setToolTipText(kontaktLabel.getText());
		// The LOT prefix is set only after the label loop, so that loop saw the initial "LOT: /"
		// text.
		lotLabel.setText("LOT: " + lot);
		
		infoLabel.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseEntered(MouseEvent e) {
				// A new menu with ten entries is built on every hover. Choosing an entry writes
				// its text into the remark field and saves; the "/" entry resets the remark to the
				// placeholder.
				JPopupMenu pMenu = new JPopupMenu();
				
				JMenuItem menu1 = new JMenuItem("Kunde hat bezahlt.");
				JMenuItem menu2 = new JMenuItem("Bestellung versendet.");
				JMenuItem menu3 = new JMenuItem("Kunde hat noch nicht bezahlt.");
				JMenuItem menu4 = new JMenuItem("Kunde wurde eine Mail gesendet.");
				JMenuItem menu5 = new JMenuItem("Kunde hat Bestellung storniert.");
				JMenuItem menu6 = new JMenuItem("Kunde hat Bestellung erhalten.");
				JMenuItem menu7 = new JMenuItem("Bestellung fertig gepackt.");
				JMenuItem menu9 = new JMenuItem("Kunde hat Bestellung bewertet.");
				JMenuItem menu10 = new JMenuItem("Bestellung ist ein Muster.");
				JMenuItem menu8 = new JMenuItem("/");
				
				for (JMenuItem menuItem : new JMenuItem[] {menu8, menu1, menu2, menu3, menu4, menu5, menu6, menu7, menu9, menu10}) {
					pMenu.add(menuItem);
					menuItem.addActionListener(ex -> {
						bemerkungField.setText(menuItem.getText());
						String datum = datePicker.getJFormattedTextField().getText();
						String[] kdaten = {firmaLabel.getText(), streetLabel.getText(), plzLabel.getText(), stadtLabel.getText()};
						updateOrder(replaceAs(bestellName), replaceAs(bestellungsLabel.getText()), replaceAs(vornameLabel.getText()), replaceAs(nachnameLabel.getText()), Integer.valueOf(stueckLabel.getText().replace("Stueckzahl: ", "").replace(BestellungWindow.stueckZahlString + ": ", "")), Double.valueOf(preisLabel.getText().replace("Preis: ", "").replace(BestellungWindow.euroString, "").replace(",", ".")), statusBox.getSelectedIndex(), datum, artikelLabel.getText().replace("Artikelname: ", ""), kdaten, kontaktLabel.getText(), bemerkungField.getText(), lotLabel.getText(), hBox.isSelected());
					});
				}
				// The menu opens where the mouse entered, which the event holds even when the mouse
				// has already left again.
				pMenu.show(infoLabel, e.getX(), e.getY());
			}
		});
		
		moreButton.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				// The button text serves as the toggle state, compared without regard to case.
				// With "Mehr Infos" showing, the summary panel2 gives way to the detail panel5,
				// and hidemode 3 on mainPanel lets the hidden panel take no space.
				if (moreButton.getText().equalsIgnoreCase("Mehr Infos")) {
					moreButton.setText("Weniger Infos");
					panel2.setVisible(false);
					panel5.setVisible(true);
					panel5.updateUI();
					panel2.updateUI();
					mainPanel.updateUI();
				} else {
					panel2.setVisible(true);
					panel5.setVisible(false);
					panel5.updateUI();
					panel2.updateUI();
					moreButton.setText("Mehr Infos");
					mainPanel.updateUI();
				}
			}
		});
		
		// Either branch writes the order once with the values given to setup, so building a row
		// always rewrites its bestellinfo and invoice.
		if (haendler) {
			haendlerActive = true;
			hBox.setSelected(true);
			haendlerLabel.setVisible(true);
			haendlerLabel.setIcon(new ImageIcon(getClass().getResource("/icons/shop.png")));
			haendlerLabel.setToolTipText("Haendler");
			
			updateOrder(bestellName, bestellungsNummer, vorname, nachname, stueck, preis, bestellstatus, datum, artikelName, daten, kontakt, bemerkung, lot, hBox.isSelected());
		} else {
			hBox.setSelected(false);
			haendlerActive = false;
			haendlerLabel.setVisible(false);
			haendlerLabel.setIcon(null);
			updateOrder(bestellName, bestellungsNummer, vorname, nachname, stueck, preis, bestellstatus, datum, artikelName, daten, kontakt, bemerkung, lot, hBox.isSelected());
		}
		
		// Saves the row's current values, as the status box does.
		hBox.addActionListener(e -> {
			// The icon follows haendlerActive, which setup set from haendler, while the value
			// saved below is hBox.isSelected().
			if (haendlerActive) {
				haendlerActive = false;
				haendlerLabel.setVisible(false);
				haendlerLabel.setIcon(null);
				haendlerLabel.setToolTipText("Haendler");
			} else {
				haendlerActive = true;
				haendlerLabel.setVisible(true);
				haendlerLabel.setIcon(new ImageIcon(getClass().getResource("/icons/shop.png")));
			}
			String[] kdaten = {firmaLabel.getText(), streetLabel.getText(), plzLabel.getText(), stadtLabel.getText()};
			updateOrder(replaceAs(bestellName), replaceAs(bestellungsLabel.getText()), replaceAs(vornameLabel.getText()), replaceAs(nachnameLabel.getText()), Integer.valueOf(stueckLabel.getText().replace("Stueckzahl: ", "").replace(BestellungWindow.stueckZahlString + ": ", "")), Double.valueOf(preisLabel.getText().replace("Preis: ", "").replace(BestellungWindow.euroString, "").replace(",", ".")), statusBox.getSelectedIndex(), datePicker.getJFormattedTextField().getText(), artikelLabel.getText().replace("Artikelname: ", ""), kdaten, kontaktLabel.getText(), bemerkungField.getText(), lotLabel.getText(), hBox.isSelected());
			
			// Triggers BestellungWindow.reloadOrder only after the save above has finished.
			BestellungWindow.reloadOrder.doClick();
		});
		
		hList.put(haendlerLabel, mainPanel);
		
		// The detail panel starts hidden, matching the "Mehr Infos" text set on moreButton.
		panel5.setVisible(false);
	}

	/**
	 * Empty; the mouse listener added to postButton in initComponents calls it on each click,
	 * while the copy itself runs in the action listener from setup.
	 */
	private void postButtonMouseClicked(MouseEvent e) {
		
	}

	/**
	 * Empty; hBox's item listener calls it, while the dealer toggle runs in the action listener
	 * from setup.
	 */
	private void hBoxItemStateChanged(ItemEvent e) {
		
	}

	/**
	 * Creates all widgets of one row, nests them, lays out this frame around panel19 and then
	 * calls setup with the new widgets and the order values. The instance fields are reassigned on
	 * every call, so afterwards they refer to the last row built.
	 */
	private Component initComponents(String bestellungsNummer, String vorname, String nachname, int stueck, double preis, int bestellstatus, String bestellName, String datum, String artikelName, String[] daten, JLabel dateLabel, String kontakt, String bemerkung, String lot, boolean haendler) {
		panel19 = new JPanel();
		mainPanel = new JPanel();
		mailCheck = new JCheckBox();
		panel2 = new JPanel();
		bestellungsLabel = new JLabel();
		label1 = new JLabel();
		firmaLabel = new JLabel();
		label3 = new JLabel();
		vornameLabel = new JLabel();
		label4 = new JLabel();
		nachnameLabel = new JLabel();
		label5 = new JLabel();
		streetLabel = new JLabel();
		label7 = new JLabel();
		plzLabel = new JLabel();
		label12 = new JLabel();
		stadtLabel = new JLabel();
		label10 = new JLabel();
		moreButton = new JButton();
		haendlerLabel = new JLabel();
		panel5 = new JPanel();
		label2 = new JLabel();
		panel3 = new JPanel();
		artikelLabel = new JLabel();
		label8 = new JLabel();
		stueckLabel = new JLabel();
		label13 = new JLabel();
		preisLabel = new JLabel();
		label14 = new JLabel();
		kontaktLabel = new JLabel();
		label15 = new JLabel();
		lotLabel = new JLabel();
		label9 = new JLabel();
		panel6 = new JPanel();
		panel9 = new JPanel();
		panel12 = new JPanel();
		statusLabel = new JLabel();
		iconLabel = new JLabel();
		statusBox = new JComboBox();
		panel13 = new JPanel();
		panel8 = new JPanel();
		panel18 = new JPanel();
		panel4 = new JPanel();
		bemerkungField = new JTextField();
		label11 = new JLabel();
		panel1 = new JPanel();
		label6 = new JLabel();
		datePanel = new JPanel();
		panel16 = new JPanel();
		mailBtn = new JButton();
		downloadButton = new JButton();
		editButton = new JButton();
		panel15 = new JPanel();
		deleteButton = new JButton();
		postButton = new JButton();
		hBox = new JCheckBox();

		//======== this ========
		Container contentPane = getContentPane();
		
		//======== panel19 ========
		panel19.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		panel19.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		panel19.setLayout(new BoxLayout(panel19, BoxLayout.Y_AXIS));
		
		//======== mainPanel ========
		{
			// The wide maximum lets the row stretch across its container while its height stays at
			// most 300 pixels.
			mainPanel.setMaximumSize(new Dimension(5000, 300));
			mainPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mainPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			// Twelve fill columns and one growing row. hidemode 3 takes invisible components out
			// of the layout, which the Mehr/Weniger toggle relies on.
			mainPanel.setLayout(new MigLayout(
				"fill,insets 0,hidemode 3,align left bottom,gap 0 0",
				// columns
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]" +
				"[fill]",
				// rows
				"[grow,center]"));
			
			//---- mailCheck ----
			mailCheck.setText("    ");
			mailCheck.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			// "west" docks the mail check box at the left edge, outside the column grid.
			mainPanel.add(mailCheck, "west");
			
			//======== panel2 ========
			{
				panel2.setMaximumSize(new Dimension(3000, 150));
				panel2.setBorder(null);
				panel2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));
				
				//---- bestellungsLabel ----
				bestellungsLabel.setText("text");
				bestellungsLabel.setFont(bestellungsLabel.getFont().deriveFont(bestellungsLabel.getFont().getSize() + 2f));
				panel2.add(bestellungsLabel);
				
				//---- label1 ----
				label1.setText(" | ");
				panel2.add(label1);
				
				//---- firmaLabel ----
				firmaLabel.setText("text");
				firmaLabel.setFont(firmaLabel.getFont().deriveFont(firmaLabel.getFont().getSize() + 2f));
				panel2.add(firmaLabel);
				
				//---- label3 ----
				label3.setText(" | ");
				panel2.add(label3);
				
				//---- vornameLabel ----
				vornameLabel.setText("text");
				vornameLabel.setFont(vornameLabel.getFont().deriveFont(vornameLabel.getFont().getSize() + 2f));
				panel2.add(vornameLabel);
				
				//---- label4 ----
				label4.setText(" | ");
				panel2.add(label4);
				
				//---- nachnameLabel ----
				nachnameLabel.setText("text");
				nachnameLabel.setFont(nachnameLabel.getFont().deriveFont(nachnameLabel.getFont().getSize() + 2f));
				panel2.add(nachnameLabel);
				
				//---- label5 ----
				label5.setText(" | ");
				panel2.add(label5);
				
				//---- streetLabel ----
				streetLabel.setText("text");
				streetLabel.setFont(streetLabel.getFont().deriveFont(streetLabel.getFont().getSize() + 2f));
				panel2.add(streetLabel);
				
				//---- label7 ----
				label7.setText(" | ");
				panel2.add(label7);
				
				//---- plzLabel ----
				plzLabel.setText("text");
				plzLabel.setFont(plzLabel.getFont().deriveFont(plzLabel.getFont().getSize() + 2f));
				panel2.add(plzLabel);
				
				//---- label12 ----
				label12.setText(" | ");
				panel2.add(label12);
				
				//---- stadtLabel ----
				stadtLabel.setText("text");
				stadtLabel.setFont(stadtLabel.getFont().deriveFont(stadtLabel.getFont().getSize() + 2f));
				panel2.add(stadtLabel);
				
				//---- label10 ----
				label10.setText("     ");
				panel2.add(label10);
			}
			// The summary row sits at the bottom of its cell and does not grow in height.
			mainPanel.add(panel2, "aligny bottom,growy 0");
			
			//---- moreButton ----
			moreButton.setText("Mehr Infos");
			// moreButton, haendlerLabel and panel5 all share cell 1 0.
			mainPanel.add(moreButton, "cell 1 0");
			
			//---- haendlerLabel ----
			haendlerLabel.setText("  ");
			mainPanel.add(haendlerLabel, "cell 1 0");
			
			//======== panel5 ========
			{
				panel5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				panel5.setLayout(new BoxLayout(panel5, BoxLayout.Y_AXIS));
				
				//---- label2 ----
				label2.setText("         ");
				label2.setMaximumSize(new Dimension(100, 16));
				panel5.add(label2);
				
				//======== panel3 ========
				{
					panel3.setBorder(null);
					panel3.setMaximumSize(new Dimension(4000, 116));
					panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));
					
					//---- artikelLabel ----
					artikelLabel.setText("Artikelname: ");
					artikelLabel.setFont(artikelLabel.getFont().deriveFont(artikelLabel.getFont().getSize() + 2f));
					panel3.add(artikelLabel);
					
					//---- label8 ----
					label8.setText(" | ");
					panel3.add(label8);
					
					//---- stueckLabel ----
					stueckLabel.setText("text");
					stueckLabel.setFont(stueckLabel.getFont().deriveFont(stueckLabel.getFont().getSize() + 2f));
					panel3.add(stueckLabel);
					
					//---- label13 ----
					label13.setText(" | ");
					panel3.add(label13);
					
					//---- preisLabel ----
					preisLabel.setText("text");
					preisLabel.setFont(preisLabel.getFont().deriveFont(preisLabel.getFont().getSize() + 2f));
					panel3.add(preisLabel);
					
					//---- label14 ----
					label14.setText(" | ");
					panel3.add(label14);
					
					//---- kontaktLabel ----
					kontaktLabel.setText("text");
					kontaktLabel.setFont(kontaktLabel.getFont().deriveFont(kontaktLabel.getFont().getSize() + 2f));
					panel3.add(kontaktLabel);
					
					//---- label15 ----
					label15.setText(" | ");
					panel3.add(label15);
					
					//---- lotLabel ----
					lotLabel.setText("LOT: /");
					lotLabel.setFont(lotLabel.getFont().deriveFont(lotLabel.getFont().getSize() + 2f));
					panel3.add(lotLabel);
					
					//---- label9 ----
					label9.setText("          ");
					panel3.add(label9);
				}
				panel5.add(panel3);
				
				//======== panel6 ========
				{
					panel6.setLayout(new BoxLayout(panel6, BoxLayout.Y_AXIS));
					
					//======== panel9 ========
					{
						panel9.setAlignmentX(0.0F);
						panel9.setBorder(null);
						panel9.setMaximumSize(new Dimension(4000, 110));
						panel9.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
						panel9.setLayout(new BoxLayout(panel9, BoxLayout.X_AXIS));
						
						//======== panel12 ========
						{
							panel12.setLayout(new BoxLayout(panel12, BoxLayout.X_AXIS));
							
							//---- statusLabel ----
							statusLabel.setText("Bestellstatus: ");
							statusLabel.setHorizontalAlignment(SwingConstants.LEFT);
							statusLabel.setVerticalAlignment(SwingConstants.TOP);
							statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getSize() + 2f));
							panel12.add(statusLabel);
							// iconLabel sits between the status caption and the status box;
							// setStatusIcon fills it.
							panel12.add(iconLabel);
							
							//---- statusBox ----
							statusBox.setMaximumSize(new Dimension(120, 30));
							panel12.add(statusBox);
						}
						panel9.add(panel12);
						
						//======== panel13 ========
						{
							panel13.setLayout(new BoxLayout(panel13, BoxLayout.X_AXIS));
						}
						panel9.add(panel13);
					}
					panel6.add(panel9);
					
					//======== panel8 ========
					{
						panel8.setPreferredSize(new Dimension(64, 95));
						panel8.setMaximumSize(new Dimension(3000, 100));
						panel8.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
						panel8.setLayout(new BoxLayout(panel8, BoxLayout.X_AXIS));
						
						//======== panel18 ========
						{
							panel18.setMaximumSize(new Dimension(641, 40));
							panel18.setLayout(new BoxLayout(panel18, BoxLayout.X_AXIS));
							
							//======== panel4 ========
							{
								panel4.setMaximumSize(new Dimension(640, 40));
								panel4.setLayout(new BoxLayout(panel4, BoxLayout.X_AXIS));
								
								//---- bemerkungField ----
								bemerkungField.setText("/");
								bemerkungField.setMaximumSize(new Dimension(400, 40));
								bemerkungField.setBorder(new TitledBorder("Bemerkung"));
								bemerkungField.setOpaque(true);
								bemerkungField.setFont(bemerkungField.getFont().deriveFont(bemerkungField.getFont().getSize() + 2f));
								bemerkungField.setPreferredSize(new Dimension(320, 43));
								panel4.add(bemerkungField);
								
								//---- label11 ----
								label11.setIcon(new ImageIcon(getClass().getResource("/icons/info.png")));
								panel4.add(label11);
							}
							panel18.add(panel4);
						}
						panel8.add(panel18);
						
						//======== panel1 ========
						{
							panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
							
							//---- label6 ----
							label6.setText("Bestelldatum: ");
							label6.setFont(label6.getFont().deriveFont(label6.getFont().getSize() + 2f));
							panel1.add(label6);
							
							//======== datePanel ========
							{
								// datePanel stays empty here; setup adds the date picker into it.
								datePanel.setMaximumSize(new Dimension(120, 30));
								datePanel.setLayout(new BoxLayout(datePanel, BoxLayout.X_AXIS));
							}
							panel1.add(datePanel);
						}
						panel8.add(panel1);
						
						//======== panel16 ========
						{
							panel16.setLayout(new BoxLayout(panel16, BoxLayout.Y_AXIS));
							
							//---- mailBtn ----
							mailBtn.setBorderPainted(false);
							mailBtn.setBorder(null);
							mailBtn.setContentAreaFilled(false);
							mailBtn.setIcon(new ImageIcon(getClass().getResource("/icons/mail.png")));
							mailBtn.setToolTipText("Mail schreiben");
							panel16.add(mailBtn);
							
							//---- downloadButton ----
							downloadButton.setToolTipText("Rechnung anzeigen");
							downloadButton.setIcon(new ImageIcon(getClass().getResource("/icons/invoice.png")));
							downloadButton.setContentAreaFilled(false);
							downloadButton.setBorderPainted(false);
							downloadButton.setBorder(null);
							panel16.add(downloadButton);
							
							//---- editButton ----
							editButton.setIcon(new ImageIcon(getClass().getResource("/icons/edit.png")));
							editButton.setBorderPainted(false);
							editButton.setBorder(null);
							editButton.setContentAreaFilled(false);
							editButton.setToolTipText("Eintrag bearbeiten");
							panel16.add(editButton);
						}
						panel8.add(panel16);
						
						//======== panel15 ========
						{
							panel15.setLayout(new BoxLayout(panel15, BoxLayout.Y_AXIS));
							
							//---- deleteButton ----
							deleteButton.setFont(deleteButton.getFont().deriveFont(deleteButton.getFont().getStyle() & ~Font.BOLD));
							deleteButton.setToolTipText("Entfernen");
							deleteButton.setBorderPainted(false);
							deleteButton.setBorder(null);
							deleteButton.setIcon(new ImageIcon(getClass().getResource("/icons/delete.png")));
							deleteButton.setContentAreaFilled(false);
							panel15.add(deleteButton);
							
							//---- postButton ----
							postButton.setIcon(new ImageIcon(getClass().getResource("/icons/copy.png")));
							postButton.setContentAreaFilled(false);
							postButton.setBorder(null);
							postButton.setBorderPainted(false);
							postButton.addMouseListener(new MouseAdapter() {
								@Override
								public void mouseClicked(MouseEvent e) {
									postButtonMouseClicked(e);
								}
							});
							panel15.add(postButton);
						}
						panel8.add(panel15);
					}
					panel6.add(panel8);
				}
				panel5.add(panel6);
				
				//---- hBox ----
				hBox.setText("Haendler");
				hBox.addItemListener(e -> hBoxItemStateChanged(e));
				panel5.add(hBox);
			}
			mainPanel.add(panel5, "cell 1 0");
		}
		// panel19 is a vertical box that holds only this row's mainPanel.
		panel19.add(mainPanel);

		// The content pane holds only panel19, with a preferred size of 1053 by 279 and room to
		// grow without limit.
		GroupLayout contentPaneLayout = new GroupLayout(contentPane);
		contentPane.setLayout(contentPaneLayout);
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup()
				.addComponent(panel19, GroupLayout.DEFAULT_SIZE, 1053, Short.MAX_VALUE)
		);
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup()
				.addComponent(panel19, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE)
		);
		// pack sizes the frame to these preferred sizes; nothing here makes the frame visible.
		pack();
		setLocationRelativeTo(getOwner());
		
		// setup runs last because it needs the finished widgets, including the empty datePanel it
		// fills.
		setup(mainPanel, bestellungsNummer, vorname, nachname, stueck, preis, bestellungsLabel, vornameLabel, nachnameLabel, stueckLabel, preisLabel, statusBox, bestellstatus, bestellName, deleteButton, downloadButton, datum, datePanel, iconLabel, artikelName, artikelLabel, postButton, daten, firmaLabel, streetLabel, plzLabel, stadtLabel, editButton, dateLabel, kontaktLabel, bemerkungField, kontakt, bemerkung, mailBtn, mailCheck, lotLabel, lot, label11, moreButton, panel5, panel2, haendler, haendlerLabel, hBox);
		
		return mainPanel;
	}

	private JPanel panel19;
	/**
	 * Like every widget field below, reassigned on each initComponents call; the listeners use
	 * setup's parameters instead.
	 */
	private JPanel mainPanel;
	private JCheckBox mailCheck;
	private JPanel panel2;
	private JLabel bestellungsLabel;
	private JLabel label1;
	private JLabel firmaLabel;
	private JLabel label3;
	private JLabel vornameLabel;
	private JLabel label4;
	private JLabel nachnameLabel;
	private JLabel label5;
	private JLabel streetLabel;
	private JLabel label7;
	private JLabel plzLabel;
	private JLabel label12;
	private JLabel stadtLabel;
	private JLabel label10;
	private JButton moreButton;
	private JLabel haendlerLabel;
	private JPanel panel5;
	private JLabel label2;
	private JPanel panel3;
	private JLabel artikelLabel;
	private JLabel label8;
	private JLabel stueckLabel;
	private JLabel label13;
	private JLabel preisLabel;
	private JLabel label14;
	private JLabel kontaktLabel;
	private JLabel label15;
	private JLabel lotLabel;
	private JLabel label9;
	private JPanel panel6;
	private JPanel panel9;
	private JPanel panel12;
	private JLabel statusLabel;
	private JLabel iconLabel;
	/**
	 * Declared without a type argument; setup receives it as JComboBox<String>.
	 */
	private JComboBox statusBox;
	private JPanel panel13;
	private JPanel panel8;
	private JPanel panel18;
	private JPanel panel4;
	private JTextField bemerkungField;
	private JLabel label11;
	private JPanel panel1;
	private JLabel label6;
	private JPanel datePanel;
	private JPanel panel16;
	private JButton mailBtn;
	private JButton downloadButton;
	private JButton editButton;
	private JPanel panel15;
	private JButton deleteButton;
	private JButton postButton;
	private JCheckBox hBox;
}
