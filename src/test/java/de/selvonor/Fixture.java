package de.selvonor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import org.jdatepicker.impl.JDatePickerImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** An empty ~/Bestellungen before each test, and what the tests share to reach the windows. */
public abstract class Fixture {

	static {
		// MouseEvent's class init takes the AWT lock: done here, before any window, it can't deadlock.
		new MouseEvent(new JPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
	}

	static final File HOME = new File(BestellungWindow.BESTELLUNGFILE);

	@BeforeEach
	void emptyHome() {
		delete(HOME);
		HOME.mkdirs();
	}

	/** A new main window; the listed rows are static, so it must not start with the last window's. */
	static BestellungWindow window() {
		new BestellungView().getOrderList().clear();
		return new BestellungWindow();
	}

	@AfterEach
	void hideWindows() {
		for (Window w : Window.getWindows()) {
			w.setVisible(false);
		}
	}

	static void delete(File f) {
		File[] entries = f.listFiles();
		if (entries != null) {
			for (File e : entries) {
				delete(e);
			}
		}
		f.delete();
	}

	/** Writes an order folder as the program does: 16 "Key: value" lines. */
	static void order(String folder, String nummer, String vorname, String nachname, String datum, String artikel,
			int status, boolean haendler, String kontakt) throws IOException {
		File dir = new File(HOME, folder);
		dir.mkdirs();
		Files.writeString(new File(dir, "bestellinfo").toPath(), String.join("\n", "Bestellnummer: " + nummer,
				"Vorname: " + vorname, "Nachname: " + nachname, "Stueckzahl: 3", "Preis: 4.75", "Bestellstatus: " + status,
				"Datum: " + datum, "Artikelname: " + artikel, "Firma: Musterhandel", "Strasse: Hauptstr. 1", "PLZ: 12345",
				"Stadt: Berlin", "Kontakt: " + kontakt, "Bemerkung: /", "LOT: /", "Haendler: " + haendler) + "\n");
	}

	static String read(File f) throws IOException {
		return Files.readString(f.toPath());
	}

	static String info(String folder) throws IOException {
		return read(new File(HOME, folder + "/bestellinfo"));
	}

	static List<String> lines(String folder) throws IOException {
		return List.of(info(folder).split("\n"));
	}

	public static String pdfText(File pdf) throws IOException {
		PdfReader reader = new PdfReader(pdf.getAbsolutePath());
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(extractor.getTextFromPage(page)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	/** A private field of owner, or a static one when owner is a Class. */
	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) throws ReflectiveOperationException {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner instanceof Class ? null : owner);
	}

	static void type(Object owner, String field, String text) throws ReflectiveOperationException {
		JTextComponent c = get(owner, field);
		c.setText(text);
	}

	/** The labels of the listed row whose Bestellnummer is nummer. */
	static JLabel[] row(String nummer) {
		for (JLabel[] labels : new BestellungView().getOrderList().keySet()) {
			if (labels[0].getText().equals("Bestellnummer: " + nummer)) {
				return labels;
			}
		}
		return null;
	}

	static JPanel panel(String nummer) {
		return new BestellungView().getOrderList().get(row(nummer));
	}

	static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The icon button of the listed row whose icon is /icons/ + icon. */
	static JButton button(String nummer, String icon) {
		return find(panel(nummer), JButton.class,
				b -> b.getIcon() instanceof ImageIcon && ((ImageIcon) b.getIcon()).getDescription().endsWith("/icons/" + icon));
	}

	static <T extends Window> T shown(Class<T> type) {
		T last = null;
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isVisible()) {
				last = type.cast(w);
			}
		}
		return last;
	}

	/** Picks a day in the date picker below c, as a click in its calendar does. */
	static void pick(Container c, int year, int month, int day) {
		JDatePickerImpl picker = find(c, JDatePickerImpl.class, p -> true);
		picker.getModel().setDate(year, month, day);
		picker.getModel().setSelected(true);
	}

	static void keyReleased(Component c) {
		for (KeyListener l : c.getKeyListeners()) {
			l.keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
		}
	}

	static void mousePressed(Component c) {
		for (MouseListener l : c.getMouseListeners()) {
			l.mousePressed(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		}
	}
}
