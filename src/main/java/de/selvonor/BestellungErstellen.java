/*
 * Collects one order in a Swing form and stores it as a folder under
 * BestellungWindow.BESTELLUNGFILE, holding a bestellinfo file of "Key: value" lines and a
 * rechnung.pdf built with PDF. openWindow prepares a new order and editWindow fills the form from
 * an existing one. Both set edit, which decides the branch createOrder takes when the confirm
 * button is pressed. A date picker's formatter writes the chosen day into the date field that both
 * branches save. Article names live in the artikelvorlage file, mirrored by a static list and the
 * artikelBox combo, and new names are appended when an order is created.
 */
package de.selvonor;

import de.calbero.PDF;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Properties;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdatepicker.impl.JDatePanelImpl;
import org.jdatepicker.impl.JDatePickerImpl;
import org.jdatepicker.impl.SqlDateModel;

/**
 * Must be shown through openWindow or editWindow after construction, since the constructor only
 * builds components and loads article names and never makes the frame visible.
 */
public class BestellungErstellen extends JFrame {

    /**
     * Invoice file chosen with rechnungButton. It stays null until a file is picked.
     */
    private File rechnungFile = null;
    /**
     * True after editWindow and false after openWindow. When it is true, createOrder rewrites the
     * existing folder bestellName; when it is false, createOrder makes a new folder.
     */
    private boolean edit = false;
    /**
     * Article name passed to editWindow. createOrder replaces it with the text field's content
     * before updateOrder and the PDF rebuild use it.
     */
    private String artikelName;
    /**
     * Folder name of the order being edited, under BESTELLUNGFILE. Only editWindow sets it, and
     * updateOrder, the PDF rebuild and delRechnung build their paths from it.
     */
    private String bestellName;
    /**
     * Date text in day.month.year form. It stays null until editWindow copies the saved date or
     * the picker's formatter formats a chosen day, and createOrder creates nothing while it is
     * null.
     */
    private String date = null;
    /**
     * Static, so every window shares one list. loadArtikelname clears and refills it, and
     * addArtikelname checks names against it and adds the ones it appends.
     */
    private static ArrayList<String> aList = new ArrayList<String>();
    /**
     * Tracks whether rechner last opened a calculator window, so the next click closes it instead.
     */
    private boolean openRechner = false;
    /**
     * Starts as an unopened window, so dispose in createOrder and thisWindowClosed has an object
     * even when the calculator was never opened.
     */
    private RechnerWindow rw = new RechnerWindow();


    public BestellungErstellen() {
        // initComponents must run first, since it creates statusBox and artikelBox, which are
        // filled below.
        initComponents();
        // The order matters because the index, not the text, is saved as Bestellstatus and handed
        // back to editWindow, so 0 is Offen and 3 is Abgeschlossen.
        statusBox.addItem("Offen");
        statusBox.addItem("In Bearbeitung");
        statusBox.addItem("Verschickt");
        statusBox.addItem("Abgeschlossen");
        // Reads article names at construction, so the combo already lists the stored names when
        // either open method shows the window.
        loadArtikelname();
    }

    public boolean getEdit() {
        return edit;
    }

    /**
     * Shows the form for an existing order. The string values go into the text fields as given,
     * except kontakt, bemerkung and lot, whose saved prefixes are stripped. bestellStatus must be
     * 0 to 3, because setSelectedIndex throws IllegalArgumentException for an index outside the
     * four statuses.
     */
    public void editWindow(JPanel mainPanel, String bNummer, String bestellNummer, String firma, String strasse, String plz, String stadt, String vorname, String nachname, String stueckzahl, String preis, int bestellStatus, String datum, String artikelName, String kontakt, String bemerkung, String lot, boolean haendler) {
        this.bestellName = bNummer;
        System.out.println("bnummer: " + bestellName);
        this.artikelName = artikelName;
        // Presetting date with the saved value lets the order be saved again without touching the
        // picker.
        this.date = datum;
        this.edit = true;
        setVisible(true);
        // With DISPOSE_ON_CLOSE, closing the frame fires windowClosed, which disposes the
        // calculator through thisWindowClosed.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        setSize(350, 450);
        setMaximumSize(new Dimension(400, 400));
        setTitle("Bestellung bearbeiten");
        // Only an order that already has a folder has an invoice to remove, so only this method
        // shows the button.
        this.delRechnung.setVisible(true);
        SqlDateModel model = new SqlDateModel();
        Properties p = new Properties();
        p.put("text.day", "Day");
        p.put("text.month", "Month");
        p.put("text.year", "Year");
        this.bestellungField.setText(bestellNummer);
        this.firmaField.setText(firma);
        this.strasseField.setText(strasse);
        this.plzField.setText(plz);
        this.stadtField.setText(stadt);
        this.vornameField.setText(vorname);
        this.nachnameField.setText(nachname);
        this.stueckField.setText(stueckzahl);
        this.preisField.setText(preis);
        this.statusBox.setSelectedIndex(bestellStatus);
        // String.replace removes every occurrence of the prefix, not just a leading one. For
        // example, "Kontakt: 0123" becomes "0123".
        this.kontaktField.setText(kontakt.replace("Kontakt: ", ""));
        this.bemerkungField.setText(bemerkung.replace("Bemerkung: ", ""));
        this.lotField.setText(lot.replace("LOT: ", ""));
        // The radio button mirrors the Haendler flag, which is saved as true or false in
        // bestellinfo.
        if (haendler) {
            this.hButton.setSelected(true);
        } else {
            this.hButton.setSelected(false);
        }
        // The name arrives without its "Artikelname: " prefix and is shown as it is, colons included.
        artikelField.setText(artikelName);
        JDatePanelImpl panel = new JDatePanelImpl(model, p);
        // The formatter stores each formatted day in the date field as a side effect. That
        // assignment, not the picker model, is what createOrder and updateOrder read.
        JDatePickerImpl datePicker = new JDatePickerImpl(panel, new JFormattedTextField.AbstractFormatter() {
            @Override
            public Object stringToValue(String text) throws ParseException {
                return "";
            }

            @Override
            public String valueToString(Object value) throws ParseException {
                if (value != null) {
                    // The picker hands a Calendar to the formatter. The pattern dd.MM.yyyy pads
                    // day and month to two digits.
                    Calendar cal = (Calendar) value;
                    SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
                    String strDate = format.format(cal.getTime());
                    date = strDate;
                    return strDate;
                }
                return "";
            }
        });
        // Shows the saved date text in the picker's field. date already holds the same text from
        // the start of this method.
        datePicker.getJFormattedTextField().setText(datum);
        datePanel.add(datePicker);
        this.ladenButton.setVisible(false);
    }

    /**
     * Prepares the form for a new order. edit is cleared so createOrder takes the create branch.
     * date keeps its value, which on a fresh instance is null until a day is picked.
     */
    public void openWindow(JPanel mainPanel) {
        this.edit = false;
        setVisible(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        setSize(300, 450);
        setMaximumSize(new Dimension(265, 185));
        SqlDateModel model = new SqlDateModel();
        Properties p = new Properties();
        p.put("text.day", "Day");
        p.put("text.month", "Month");
        p.put("text.year", "Year");
        JDatePanelImpl panel = new JDatePanelImpl(model, p);
        // Same formatter as in editWindow: a picked day is formatted and stored in date, which
        // createOrder checks before it creates anything.
        JDatePickerImpl datePicker = new JDatePickerImpl(panel, new JFormattedTextField.AbstractFormatter() {
            @Override
            public Object stringToValue(String text) throws ParseException {
                return "";
            }

            @Override
            public String valueToString(Object value) throws ParseException {
                if (value != null) {
                    Calendar cal = (Calendar) value;
                    SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
                    String strDate = format.format(cal.getTime());
                    date = strDate;
                    return strDate;
                }
                return "";
            }
        });
        datePanel.add(datePicker);
        this.ladenButton.setVisible(false);
    }

    /**
     * Reloads the article names from the artikelvorlage file, one name per line, into aList and
     * artikelBox. A missing file is first created empty, so a first run lists nothing instead of
     * failing.
     */
    public void loadArtikelname() {
        File f = new File(BestellungWindow.BESTELLUNGFILE + "/artikelvorlage");
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException ignored) {
            }
        }
        try {
            FileReader fr = new FileReader(f);
            BufferedReader br = new BufferedReader(fr);
            String txt = null;
            // Clearing happens only after the file was opened, so when opening fails, aList and
            // artikelBox keep their earlier entries. Clearing both together keeps them in step,
            // and repeated loads don't duplicate names.
            aList.clear();
            artikelBox.removeAllItems();
            while ((txt = br.readLine()) != null) {

                artikelBox.addItem(txt);
                aList.add(txt);
            }
            br.close();
            fr.close();
        } catch (FileNotFoundException ignored) {
        } catch (IOException ignored) {
        }
    }

    /**
     * Appends a name to artikelvorlage unless aList already holds it. The comparison ignores case,
     * so "Schraube" and "SCHRAUBE" count as one. artikelBox isn't refreshed here, so the new name
     * shows in the combo only after the next loadArtikelname.
     */
    public void addArtikelname(String artikelname) {
        boolean vorhanden = false;
        for (int i = 0; i < aList.size(); i++) {
            if (aList.get(i).equalsIgnoreCase(artikelname)) {
                vorhanden = true;
                break;
            }
        }
        if (!vorhanden) {
            File f = new File(BestellungWindow.BESTELLUNGFILE + "/artikelvorlage");
            try {
                if (!f.exists()) {
                    f.createNewFile();
                }
                // Append mode adds the name as a new last line and keeps the names already in the
                // file.
                FileWriter fw = new FileWriter(f, true);
                fw.append(artikelname + "\n");
                fw.flush();
                fw.close();
                // aList grows only after the write and close succeeded, so a failed write leaves
                // the list unchanged.
                aList.add(artikelname);
            } catch (FileNotFoundException ignored) {
            } catch (IOException ignored) {
            }
        }

    }

    /**
     * Applied to entered text before it goes into bestellinfo. createOrder passes every text field
     * through it, while updateOrder passes only the article name. The PDF calls get the raw field
     * text.
     */
    private String replaceAs(String text) {
        return text.replace("\u00ef\u00bf\u00bd", "Ae").replace("\u00ef\u00bf\u00bd", "ae").replace("\u00ef\u00bf\u00bd", "\u00ef\u00bf\u00bde").replace("\u00ef\u00bf\u00bd", "oe").replace("\u00ef\u00bf\u00bd", "Ue").replace("\u00ef\u00bf\u00bd", "ue").replace("\u00ef\u00bf\u00bd", "ss");
    }

    /**
     * Handler of the confirm button. Without edit, it validates the input, creates a new order
     * folder and writes both files; with edit, it rewrites the files of bestellName. Input that
     * fails the create checks makes it return without any message, leaving the window open.
     */
    public void createOrder(ActionEvent e) {
        if (!edit) {
            // This runs before the checks, so the article name is stored even when the order is
            // then rejected for an empty field or a missing date.
            addArtikelname(artikelField.getText());
            boolean leer = false;
            // Bestellnummer, Nachname, Preis, Stückzahl, Vorname and Artikelname are required. The
            // address, contact, remark and LOT fields may stay empty.
            for (JTextField field : new JTextField[]{
                    bestellungField,
                    nachnameField,
                    preisField,
                    stueckField,
                    vornameField,
                    artikelField
            }) {
                // Only spaces are removed before the length test, so "   " counts as empty, while
                // a field holding a tab does not.
                if (field.getText().replace(" ", "").length() <= 0) {
                    leer = true;
                    break;
                }
            }
            if (!leer) {
                // date is set only by editWindow or by the picker's formatter, so a new order
                // needs a picked day. The length check then requires more than one non-space
                // character.
                if (date != null) {
                    if (date.replace(" ", "").length() > 1) {
                        Random r = new Random();
                        // The folder name is "bestellung" followed by two random numbers run
                        // together. The first is 0–999 and the second 0–733, so 417 and 23 give
                        // "bestellung41723". A name whose folder already exists is drawn again, so
                        // no other order is written into.
                        String newOrder;
                        File file;
                        do {
                            newOrder = BestellungWindow.BESTELLUNGFILE + "/bestellung" + r.nextInt(1000) + r.nextInt(734);
                            file = new File(newOrder);
                        } while (!file.mkdir() && file.exists());
                        // Each entry becomes one "Key: value" line of bestellinfo. Bestellstatus
                        // is saved as the combo index and Haendler as true or false. editWindow
                        // strips the Kontakt, Bemerkung and LOT prefixes from values in this form.
                        final String[] orderStr = new String[]{
                                "Bestellnummer: " + replaceAs(bestellungField.getText()),
                                "Vorname: " + replaceAs(vornameField.getText()),
                                "Nachname: " + replaceAs(nachnameField.getText()),
                                "Stueckzahl: " + replaceAs(stueckField.getText()),
                                "Preis: " + replaceAs(preisField.getText()),
                                "Bestellstatus: " + statusBox.getSelectedIndex(),
                                "Datum: " + date,
                                "Artikelname: " + replaceAs(artikelField.getText()),
                                "Firma: " + replaceAs(firmaField.getText()),
                                "Strasse: " + replaceAs(strasseField.getText()),
                                "PLZ: " + replaceAs(plzField.getText()),
                                "Stadt: " + replaceAs(stadtField.getText()),
                                "Kontakt: " + replaceAs(kontaktField.getText()),
                                "Bemerkung: " + replaceAs(bemerkungField.getText()),
                                "LOT: " + replaceAs(lotField.getText()),
                                "Haendler: " + hButton.isSelected(),
                        };
                        // A quantity or price that isn't a number throws at addArticle, after the
                        // folder was made and createPDF ran. In that case bestellinfo is not
                        // written and the window stays open.
                        PDF pdf = new PDF();
                        // The address array must hold at least six entries, because indexes 0 to 5
                        // are passed to createPDF.
                        String[] adresse = BestellungWindow.getMyAdress();
                        // The generated invoice goes into the new folder as rechnung.pdf, the same
                        // name that loadRechnung and delRechnung use.
                        File fout = new File(newOrder + "/" + "rechnung.pdf");
                        pdf.createPDF(fout.getAbsolutePath(), vornameField.getText(), nachnameField.getText(),
                                bestellungField.getText(), date, adresse[0], adresse[1], adresse[2], adresse[3], adresse[4], adresse[5]);
                        // The amount is parsed after removing " €", "€" and spaces and turning a
                        // decimal comma into a dot, so "12.50 €" and "12,50" become 12.5. Stückzahl
                        // must be a whole number for Integer.valueOf.
                        pdf.addArticle(artikelField.getText(), Integer.valueOf(stueckField.getText()), Double.valueOf(preisField.getText().replace(" \u20ac", "").replace(" ", "").replace("\u20ac", "").replace(",", ".")));
                        pdf.finishPdf();
                        // bestellinfo is written after the PDF. Each of its lines ends with \n and
                        // follows orderStr's order.
                        file = new File(newOrder + "/bestellinfo");
                        try {
                            file.createNewFile();
                        } catch (IOException ignored) {}
                        try {
                            FileWriter fileWriter = new FileWriter(file, true);
                            for (String infos : orderStr) {
                                fileWriter.append(infos + "\n");
                                fileWriter.flush();
                            }
                            fileWriter.close();
                        } catch (IOException ignored) {}
                        // The calculator closes along with this window. BestellungWindow.update
                        // runs before the chosen invoice is copied.
                        rw.dispose();
                        dispose();
                        BestellungWindow.update();
                        // This runs after the generated rechnung.pdf exists, so a file chosen with
                        // rechnungButton replaces it.
                        loadRechnung(newOrder);
                    }
                }
            }
            // Every create attempt ends here, whether or not it passed the checks, so the edit
            // code below runs only when edit is set.
            return;
        }

        // The edit path skips the required-field and date checks. It takes the article name from
        // the text field, which may differ from the one passed to editWindow. Quantity and price are
        // parsed first, so a value that is no number leaves the order, its invoice and this window
        // as they were.
        int stueck = Integer.valueOf(stueckField.getText());
        double preis = Double.valueOf(preisField.getText().replace(" \u20ac", "").replace(" ", "").replace("\u20ac", "").replace(",", "."));
        this.artikelName = artikelField.getText();
        // updateOrder rewrites bestellinfo and copies any chosen invoice. The PDF below is then
        // built from the same field values.
        updateOrder(bestellName, artikelName, date);
        dispose();
        // The old invoice is deleted before createPDF writes to the same path. It is then rebuilt
        // with the current names, order number, date, article, quantity and price.
        File file = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/" + "rechnung.pdf");
        PDF pdf = new PDF();
        System.out.println(file.getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }
        String[] adresse = BestellungWindow.getMyAdress();
        pdf.createPDF(file.getAbsolutePath(), vornameField.getText(), nachnameField.getText(),
                bestellungField.getText(), date, adresse[0], adresse[1], adresse[2], adresse[3], adresse[4], adresse[5]);
        pdf.addArticle(artikelName, stueck, preis);
        pdf.finishPdf();
        // doClick fires reloadOrder's action listeners as if the button were pressed, after the
        // new files exist.
        BestellungWindow.reloadOrder.doClick();
    }

    /**
     * Copies the file chosen with rechnungButton over rechnung.pdf in the given order folder, 1024
     * bytes at a time. With no file chosen it does nothing, and copy errors are swallowed without
     * notice.
     */
    public void loadRechnung(String newOrder) {
        if (rechnungFile != null) {
            File fout = new File(newOrder + "/" + "rechnung.pdf");
            try {
                FileInputStream fis = new FileInputStream(rechnungFile);
                FileOutputStream fos = new FileOutputStream(fout);
                byte[] buf = new byte[1024];
                int len = -1;
                // read returns -1 at the end of the file. Only len bytes of the buffer are
                // written, so the last, shorter chunk isn't padded.
                while ((len = fis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    fos.flush();
                }
                fos.close();
                fis.close();
            } catch (FileNotFoundException ignored) {
            } catch (IOException ignored) {
            }

        }
    }


    private void statusBoxItemStateChanged(ItemEvent e) {
    }

    private void statusBox(ActionEvent e) {
    }

    /**
     * Opens a file chooser. Only an approved choice replaces rechnungFile, so cancelling keeps any
     * earlier pick.
     */
    private void rechnungButton(ActionEvent e) {
        JFileChooser fc = new JFileChooser();
        int r = fc.showOpenDialog(null);
        if (r == JFileChooser.APPROVE_OPTION) {
            rechnungFile = fc.getSelectedFile();
        }
    }

    /**
     * Replaces the bestellinfo of order folder bestellName: the file is deleted, made again and
     * filled with the current field values. Unlike createOrder, only the article name goes through
     * replaceAs here, and the date and article name come from the parameters rather than from the
     * fields.
     */
    public void updateOrder(String bestellName, String artikelname, String datum) {
        File file = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/" + "bestellinfo");
        System.out.println(file.getAbsolutePath());
        // Deleting first means the append-mode writer below starts on an empty file instead of
        // adding to the old lines.
        file.delete();
        try {
            file.createNewFile();
        } catch (IOException ignored) {}
        final String[] orderStr = new String[]{
                "Bestellnummer: " + bestellungField.getText(),
                "Vorname: " + vornameField.getText(),
                "Nachname: " + nachnameField.getText(),
                "Stueckzahl: " +stueckField.getText(),
                "Preis: " + preisField.getText(),
                "Bestellstatus: " + statusBox.getSelectedIndex(),
                "Datum: " + datum,
                "Artikelname: " + replaceAs(artikelname),
                "Firma: " + firmaField.getText(),
                "Strasse: " + strasseField.getText(),
                "PLZ: " + plzField.getText(),
                "Stadt: " + stadtField.getText(),
                "Kontakt: " + kontaktField.getText(),
                "Bemerkung: " + bemerkungField.getText(),
                "LOT: " + lotField.getText(),
                "Haendler: " + hButton.isSelected(),
        };
        try {
            FileWriter fileWriter = new FileWriter(file, true);
            for (String infos : orderStr) {
                fileWriter.append(infos + "\n");
                fileWriter.flush();
            }
            fileWriter.close();
        } catch (IOException ignored) {}
        // When a file was chosen with rechnungButton, it is copied over the order's rechnung.pdf.
        if (rechnungFile != null) {
            // Copy errors are printed here, while errors in the bestellinfo write above are
            // ignored.
            try {
                FileOutputStream fos = new FileOutputStream(new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/rechnung.pdf"));
                FileInputStream fis = new FileInputStream(rechnungFile);
                byte[] buf = new byte[1024];
                int len;
                while ((len = fis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    fos.flush();
                }
                fis.close();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Picking an item copies its text into artikelField, which is what createOrder saves. The
     * field can still be edited afterwards.
     */
    private void artikelBox(ActionEvent e) {
        this.artikelField.setText(this.artikelBox.getSelectedItem().toString());
    }

    private void artikelBoxMouseEntered(MouseEvent e) {
    }

    /**
     * Rereads artikelvorlage and puts the first stored name into artikelField.
     */
    private void ladenButton(ActionEvent e) {
        this.loadArtikelname();
        this.artikelBox.repaint();
        this.artikelBox.updateUI();
        this.artikelField.setText(this.artikelBox.getItemAt(0).toString());
    }

    /**
     * Deletes the invoice in the edited order's folder right away, without asking and without
     * touching bestellinfo.
     */
    private void delRechnung(ActionEvent e) {
        File f = new File(BestellungWindow.BESTELLUNGFILE + "/" + bestellName + "/rechnung.pdf");
        if(f.exists()){
            f.delete();
        }
    }

    /**
     * Toggles the calculator: the first click makes a new window and opens it, and the next click
     * disposes it.
     */
    private void rechner(ActionEvent e) {
        if (!openRechner) {
            openRechner = true;
            rw = new RechnerWindow();
            rw.openRechner();
        } else {
            rw.dispose();
            openRechner = false;
        }
    }

    /**
     * Runs when this frame closes, including after dispose in createOrder, so no calculator window
     * outlives the form.
     */
    private void thisWindowClosed(WindowEvent e) {
        rw.dispose();
    }

    /**
     * Builds the form as a vertical stack of rows inside a scroll pane. Each text row puts a label
     * next to its input. The text rows are followed by the status combo, the Händler radio button,
     * the date row, the article row and the button row.
     */
    private void initComponents() {
        scrollPane = new JScrollPane();
        panel11 = new JPanel();
        panel1 = new JPanel();
        label1 = new JLabel();
        bestellungField = new JTextField();
        panel13 = new JPanel();
        label10 = new JLabel();
        firmaField = new JTextField();
        panel10 = new JPanel();
        label9 = new JLabel();
        strasseField = new JTextField();
        panel14 = new JPanel();
        label11 = new JLabel();
        plzField = new JTextField();
        panel16 = new JPanel();
        label13 = new JLabel();
        kontaktField = new JTextField();
        panel15 = new JPanel();
        label12 = new JLabel();
        stadtField = new JTextField();
        panel18 = new JPanel();
        label15 = new JLabel();
        lotField = new JTextField();
        panel2 = new JPanel();
        label2 = new JLabel();
        vornameField = new JTextField();
        panel3 = new JPanel();
        label3 = new JLabel();
        nachnameField = new JTextField();
        panel17 = new JPanel();
        label14 = new JLabel();
        bemerkungField = new JTextField();
        panel4 = new JPanel();
        label4 = new JLabel();
        stueckField = new JTextField();
        panel5 = new JPanel();
        label5 = new JLabel();
        preisField = new JTextField();
        panel6 = new JPanel();
        label6 = new JLabel();
        statusBox = new JComboBox();
        hButton = new JRadioButton();
        panel7 = new JPanel();
        label7 = new JLabel();
        datePanel = new JPanel();
        panel8 = new JPanel();
        label8 = new JLabel();
        artikelField = new JTextField();
        artikelBox = new JComboBox();
        ladenButton = new JButton();
        panel9 = new JPanel();
        createOrderButton = new JButton();
        rechnungButton = new JButton();
        rechnerButton = new JButton();
        delRechnung = new JButton();

        //======== this ========
        setTitle("Bestellung erstellen");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                thisWindowClosed(e);
            }
        });
        Container contentPane = getContentPane();
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        //======== panel11 ========
        {
            panel11.setLayout(new BoxLayout(panel11, BoxLayout.Y_AXIS));

            //======== panel1 ========
            {
                // Each row lays out its label and field side by side. A field's maximum height of
                // 30 with unlimited width lets BoxLayout widen it across the row without making it
                // taller.
                panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));

                //---- label1 ----
                label1.setText("Bestellnummer: ");
                panel1.add(label1);

                //---- bestellungField ----
                bestellungField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel1.add(bestellungField);
            }
            panel11.add(panel1);

            //======== panel13 ========
            {
                panel13.setLayout(new BoxLayout(panel13, BoxLayout.X_AXIS));

                //---- label10 ----
                label10.setText("Firma: ");
                panel13.add(label10);

                //---- firmaField ----
                firmaField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel13.add(firmaField);
            }
            panel11.add(panel13);

            //======== panel10 ========
            {
                panel10.setLayout(new BoxLayout(panel10, BoxLayout.X_AXIS));

                //---- label9 ----
                label9.setText("Stra\u00dfe: ");
                panel10.add(label9);

                //---- strasseField ----
                strasseField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel10.add(strasseField);
            }
            panel11.add(panel10);

            //======== panel14 ========
            {
                panel14.setLayout(new BoxLayout(panel14, BoxLayout.X_AXIS));

                //---- label11 ----
                label11.setText("PLZ: ");
                panel14.add(label11);

                //---- plzField ----
                plzField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel14.add(plzField);
            }
            panel11.add(panel14);

            //======== panel16 ========
            {
                panel16.setLayout(new BoxLayout(panel16, BoxLayout.X_AXIS));

                //---- label13 ----
                label13.setText("Kontakt: ");
                panel16.add(label13);

                //---- kontaktField ----
                kontaktField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel16.add(kontaktField);
            }
            panel11.add(panel16);

            //======== panel15 ========
            {
                panel15.setLayout(new BoxLayout(panel15, BoxLayout.X_AXIS));

                //---- label12 ----
                label12.setText("Stadt: ");
                panel15.add(label12);

                //---- stadtField ----
                stadtField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel15.add(stadtField);
            }
            panel11.add(panel15);

            //======== panel18 ========
            {
                panel18.setLayout(new BoxLayout(panel18, BoxLayout.X_AXIS));

                //---- label15 ----
                label15.setText("LOT: ");
                panel18.add(label15);

                //---- lotField ----
                lotField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel18.add(lotField);
            }
            panel11.add(panel18);

            //======== panel2 ========
            {
                panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));

                //---- label2 ----
                label2.setText("Vorname: ");
                panel2.add(label2);

                //---- vornameField ----
                vornameField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel2.add(vornameField);
            }
            panel11.add(panel2);

            //======== panel3 ========
            {
                panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));

                //---- label3 ----
                label3.setText("Nachname: ");
                panel3.add(label3);

                //---- nachnameField ----
                nachnameField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel3.add(nachnameField);
            }
            panel11.add(panel3);

            //======== panel17 ========
            {
                panel17.setLayout(new BoxLayout(panel17, BoxLayout.X_AXIS));

                //---- label14 ----
                label14.setText("Bemerkung: ");
                panel17.add(label14);

                //---- bemerkungField ----
                bemerkungField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel17.add(bemerkungField);
            }
            panel11.add(panel17);

            //======== panel4 ========
            {
                panel4.setLayout(new BoxLayout(panel4, BoxLayout.X_AXIS));

                //---- label4 ----
                label4.setText("St\u00fcckzahl: ");
                panel4.add(label4);

                //---- stueckField ----
                stueckField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel4.add(stueckField);
            }
            panel11.add(panel4);

            //======== panel5 ========
            {
                panel5.setLayout(new BoxLayout(panel5, BoxLayout.X_AXIS));

                //---- label5 ----
                label5.setText("Preis: ");
                panel5.add(label5);

                //---- preisField ----
                preisField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel5.add(preisField);
            }
            panel11.add(panel5);

            //======== panel6 ========
            {
                panel6.setLayout(new BoxLayout(panel6, BoxLayout.X_AXIS));

                //---- label6 ----
                label6.setText("Bestellstatus: ");
                panel6.add(label6);

                //---- statusBox ----
                statusBox.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                statusBox.addActionListener(e -> statusBox(e));
                statusBox.addItemListener(e -> statusBoxItemStateChanged(e));
                panel6.add(statusBox);
            }
            panel11.add(panel6);

            //---- hButton ----
            hButton.setText("H\u00e4ndler");
            // hButton belongs to no button group, so it toggles on and off by itself.
            panel11.add(hButton);

            //======== panel7 ========
            {
                // The date and article rows are capped at 500 by 23 so they stay one line high.
                panel7.setMaximumSize(new Dimension(500, 23));
                panel7.setLayout(new BoxLayout(panel7, BoxLayout.X_AXIS));

                //---- label7 ----
                label7.setText("Datum: ");
                panel7.add(label7);

                //======== datePanel ========
                {
                    // datePanel starts empty. openWindow or editWindow adds the date picker to it.
                    datePanel.setLayout(new BoxLayout(datePanel, BoxLayout.X_AXIS));
                }
                panel7.add(datePanel);
            }
            panel11.add(panel7);

            //======== panel8 ========
            {
                panel8.setMaximumSize(new Dimension(500, 23));
                panel8.setLayout(new BoxLayout(panel8, BoxLayout.X_AXIS));

                //---- label8 ----
                label8.setText("Artikelname: ");
                panel8.add(label8);

                //---- artikelField ----
                artikelField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 30));
                panel8.add(artikelField);

                //---- artikelBox ----
                artikelBox.setMaximumSize(new Dimension(Short.MAX_VALUE, 30));
                // Selecting an article calls artikelBox, which copies the choice into
                // artikelField.
                artikelBox.addActionListener(e -> artikelBox(e));
                artikelBox.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        artikelBoxMouseEntered(e);
                    }
                });
                panel8.add(artikelBox);

                //---- ladenButton ----
                ladenButton.setText("Laden");
                ladenButton.addActionListener(e -> ladenButton(e));
                panel8.add(ladenButton);
            }
            panel11.add(panel8);

            //======== panel9 ========
            {
                panel9.setLayout(new BoxLayout(panel9, BoxLayout.X_AXIS));

                //---- createOrderButton ----
                createOrderButton.setText("Best\u00e4tigen!");
                createOrderButton.addActionListener(e -> createOrder(e));
                panel9.add(createOrderButton);

                //---- rechnungButton ----
                rechnungButton.setText("Rechnung hochladen");
                // Starts hidden.
                rechnungButton.setVisible(false);
                rechnungButton.addActionListener(e -> rechnungButton(e));
                panel9.add(rechnungButton);

                //---- rechnerButton ----
                rechnerButton.setText("Rechner");
                rechnerButton.addActionListener(e -> rechner(e));
                panel9.add(rechnerButton);

                //---- delRechnung ----
                delRechnung.setText("Rechnung entfernen");
                // Hidden until editWindow shows it, since a new order has no folder to delete
                // from.
                delRechnung.setVisible(false);
                delRechnung.addActionListener(e -> delRechnung(e));
                panel9.add(delRechnung);
            }
            panel11.add(panel9);
        }
        scrollPane.setViewportView(panel11);
        contentPane.add(scrollPane);
        // pack sizes the frame to its preferred size; the open methods later set a fixed size. A
        // frame without an owner is centred on the screen by setLocationRelativeTo.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Components created in initComponents. The text fields hold the values that createOrder and
     * updateOrder write.
     */
    private JScrollPane scrollPane;
    private JPanel panel11;
    private JPanel panel1;
    private JLabel label1;
    private JTextField bestellungField;
    private JPanel panel13;
    private JLabel label10;
    private JTextField firmaField;
    private JPanel panel10;
    private JLabel label9;
    private JTextField strasseField;
    private JPanel panel14;
    private JLabel label11;
    private JTextField plzField;
    private JPanel panel16;
    private JLabel label13;
    private JTextField kontaktField;
    private JPanel panel15;
    private JLabel label12;
    private JTextField stadtField;
    private JPanel panel18;
    private JLabel label15;
    private JTextField lotField;
    private JPanel panel2;
    private JLabel label2;
    private JTextField vornameField;
    private JPanel panel3;
    private JLabel label3;
    private JTextField nachnameField;
    private JPanel panel17;
    private JLabel label14;
    private JTextField bemerkungField;
    private JPanel panel4;
    private JLabel label4;
    private JTextField stueckField;
    private JPanel panel5;
    private JLabel label5;
    private JTextField preisField;
    private JPanel panel6;
    private JLabel label6;
    private JComboBox statusBox;
    private JRadioButton hButton;
    private JPanel panel7;
    private JLabel label7;
    private JPanel datePanel;
    private JPanel panel8;
    private JLabel label8;
    private JTextField artikelField;
    private JComboBox artikelBox;
    private JButton ladenButton;
    private JPanel panel9;
    private JButton createOrderButton;
    private JButton rechnungButton;
    private JButton rechnerButton;
    private JButton delRechnung;

}
