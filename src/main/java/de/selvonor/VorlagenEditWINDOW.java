/*
 * Edits a list of article templates stored one per line in the artikelvorlage file under
 * BestellungWindow.BESTELLUNGFILE. open shows the window and calls loadArtikelname, which rebuilds
 * the static aList and adds one VorlagenVIEW row per line. The add button asks for a name;
 * addArtikelname appends it if it is new and opens a fresh window, whose load shows the new row.
 * The filter field hides every row whose name does not contain the typed text.
 */
package de.selvonor;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class VorlagenEditWINDOW extends JFrame {
	public VorlagenEditWINDOW() {
		initComponents();
	}

	/**
	 * Static, so every instance sees the names from the most recent load; addArtikelname checks
	 * for duplicates against this list.
	 */
	public static ArrayList<String> aList = new ArrayList<String>();
	private ArrayList<VorlagenVIEW> vvList = new ArrayList<VorlagenVIEW>();
	/**
	 * Set by open and cleared in thisWindowClosing, so calling open again on a window that is
	 * already showing does nothing.
	 */
	public boolean open = false;

	public void open() {
		if (!open) {
			open = true;
			setTitle("Vorlagen bearbeiten");
			setSize(200, 300);
			setResizable(false);
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setVisible(true);

			loadArtikelname();
		}
	}

	/**
	 * Clears both lists and the panel first so repeated loads do not stack rows. Returns a
	 * separate list of the same lines in file order; an empty file gives an empty list and no
	 * rows.
	 */
	public ArrayList<String> loadArtikelname() {
		aList.clear();
		vvList.clear();
		ArrayList<String> rList = new ArrayList<String>();

		vorlagePanel.removeAll();

		File f = new File(BestellungWindow.BESTELLUNGFILE + "/artikelvorlage");
		// Creating an empty file lets the reader open it on first use instead of failing.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {}
		}

		try {

			System.out.println(f.getAbsolutePath());
			FileReader fr = new FileReader(f);
			BufferedReader br = new BufferedReader(fr);
			String txt = null;
			while ((txt = br.readLine()) != null) {
				aList.add(txt);

				VorlagenVIEW vv = new VorlagenVIEW();
				vorlagePanel.add(vv.addVorlage(txt, this));
				vvList.add(vv);
				rList.add(txt);
			}
			br.close();
			fr.close();
			// The rows are added after the frame is already visible, so the scroll pane and panel
			// are refreshed to show them.
			scrollVorlage.updateUI();
			repaint();
			vorlagePanel.repaint();
			vorlagePanel.updateUI();

		} catch (FileNotFoundException e) {
			JOptionPane.showMessageDialog(null, e.getStackTrace());
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e.getStackTrace());
		}
		return rList;
	}

	/**
	 * The check ignores case, so "Schraube" is rejected when "schraube" is already loaded. A new
	 * name is appended as its own line; then this window is disposed and a new instance is opened,
	 * whose load shows the added row.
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
				FileWriter fw = new FileWriter(f, true);
				fw.append(artikelname + "\n");
				fw.flush();
				fw.close();
				this.dispose();
				new VorlagenEditWINDOW().open();
			} catch (FileNotFoundException e1) {} catch (IOException e1) {}
		} else {
			JOptionPane.showMessageDialog(null, "Diese Artikelvorlage existiert bereits!");
		}
	}

	private void thisWindowClosing(WindowEvent e) {
		open = false;
	}

	private void addButton(ActionEvent e) {
		String artikelVorlage = JOptionPane.showInputDialog(null, "Gib eine neue Artikelvorlage ein:");
		// a cancelled dialog returns null and must not be stored
		if (artikelVorlage != null) {
			addArtikelname(artikelVorlage);
		}
		// Runs whether or not a name was added, including when the dialog was cancelled.
		BestellungWindow.reloadSearchBox();
	}

	/**
	 * Runs on every key release and matches a case-sensitive substring, so "schr" hides a row
	 * named "Schraube". An empty filter matches every row.
	 */
	private void filterFieldKeyReleased(KeyEvent e) {
		for (int i = 0; i < vvList.size(); i++) {
			if (vvList.get(i).getArtikelname().contains(filterField.getText()))
				vvList.get(i).visible(true);
			else
				vvList.get(i).visible(false);
		}
	}

	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY //
		// GEN-BEGIN:initComponents
		panel1 = new JPanel();
		panel2 = new JPanel();
		filterField = new JTextField();
		addButton = new JButton();
		scrollVorlage = new JScrollPane();
		vorlagePanel = new JPanel();

		// ======== this ========
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				thisWindowClosing(e);
			}
		});
		Container contentPane = getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.X_AXIS));

		// ======== panel1 ========
		{
			panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));

			// ======== panel2 ========
			{
				panel2.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
				panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));

				// ---- filterField ----
				filterField.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						filterFieldKeyReleased(e);
					}
				});
				panel2.add(filterField);

				// ---- addButton ----
				addButton.setText("Hinzuf\u00fcgen");
				addButton.addActionListener(e -> addButton(e));
				panel2.add(addButton);
			}
			panel1.add(panel2);

			// ======== vorlagePanel ========
			{
				vorlagePanel.setBorder(null);
				vorlagePanel.setLayout(new BoxLayout(vorlagePanel, BoxLayout.Y_AXIS));
			}
			scrollVorlage.setViewportView(vorlagePanel);
			panel1.add(scrollVorlage);
		}
		contentPane.add(panel1);
		pack();
		setLocationRelativeTo(getOwner());
		// JFormDesigner - End of component initialization //GEN-END:initComponents
	}

	// JFormDesigner - Variables declaration - DO NOT MODIFY //GEN-BEGIN:variables
	private JPanel panel1;
	private JPanel panel2;
	private JTextField filterField;
	private JButton addButton;
	private JScrollPane scrollVorlage;
	private JPanel vorlagePanel;
	// JFormDesigner - End of variables declaration //GEN-END:variables
}
