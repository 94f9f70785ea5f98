/*
 * Checks the article templates in the artikelvorlage file, edited from the Vorlagen bearbeiten
 * window: adding appends a line and, after reloadSearchBox, a search box entry; a name differing
 * only in case is refused; deleting a row removes both. The window's filter field is checked after
 * each change.
 */
package de.selvonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class VorlagenTest extends Fixture {

	private static final File VORLAGEN = new File(HOME, "artikelvorlage");

	/** The row of name as the open "Vorlagen bearbeiten" window shows it. */
	private static Container vorlage(String name) throws ReflectiveOperationException {
		JPanel rows = get(shown(VorlagenEditWINDOW.class), "vorlagePanel");
		for (Component row : rows.getComponents()) {
			// A row is the child container holding a label with exactly that name.
			if (find((Container) row, JLabel.class, l -> name.equals(l.getText())) != null) {
				return (Container) row;
			}
		}
		return null;
	}

	/** Types filter into the open window's filter field; true where the row of name stays visible. */
	private static boolean filtered(String filter, String name) throws ReflectiveOperationException {
		JTextField field = get(shown(VorlagenEditWINDOW.class), "filterField");
		field.setText(filter);
		// The filter runs on key release, so the listeners are called after setting the text.
		keyReleased(field);
		return vorlage(name).isVisible();
	}

	private static List<String> searchBoxArticles() {
		List<String> articles = new ArrayList<>();
		// The article names follow the first seven entries of the search box.
		for (int i = 7; i < BestellungWindow.searchBox.getItemCount(); i++) {
			articles.add(BestellungWindow.searchBox.getItemAt(i).toString());
		}
		return articles;
	}

	@Test
	void addRefuseDuplicateAndDeleteKeepTheFilterWorking() throws Exception {
		Files.writeString(VORLAGEN.toPath(), "Kaffee\nTee\n");
		window();
		VorlagenEditWINDOW ve = new VorlagenEditWINDOW();
		ve.open();
		ve.addArtikelname("Milch");
		BestellungWindow.reloadSearchBox();
		assertEquals("Kaffee\nTee\nMilch\n", read(VORLAGEN));
		assertEquals(List.of("Kaffee", "Tee", "Milch"), searchBoxArticles());
		assertFalse(filtered("Mi", "Tee"));
		assertTrue(filtered("Mi", "Milch"));

		// milch differs from Milch only in case, and the file stays unchanged.
		new BestellungErstellen().addArtikelname("milch");
		assertEquals("Kaffee\nTee\nMilch\n", read(VORLAGEN));

		// The first button in Tee's row deletes it.
		find(vorlage("Tee"), JButton.class, b -> true).doClick();
		assertEquals("Kaffee\nMilch\n", read(VORLAGEN));
		assertEquals(List.of("Kaffee", "Milch"), searchBoxArticles());
		// The filter still hides other rows after a deletion.
		assertFalse(filtered("Mi", "Kaffee"));
	}
}
