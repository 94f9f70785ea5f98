/*
 * Shows one saved template article as a Swing row with a delete button. The names live both in
 * VorlagenEditWINDOW.aList and in the file "artikelvorlage" under BestellungWindow.BESTELLUNGFILE,
 * one per line. Deleting removes every case-insensitive match from the shared list, empties the
 * file, writes back the remaining names, and then reopens the edit window and reloads the search
 * box. addVorlage must have run first, so that ve is set.
 */
package de.selvonor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VorlagenVIEW extends JFrame {
	

	/**
	 * Set by addVorlage; removeArtikelname disposes this window before opening a new one.
	 */
	private VorlagenEditWINDOW ve;
	public VorlagenVIEW() {
		initComponents();

	}
	
	public void deleteArtikelList() {
		File f = new File(BestellungWindow.BESTELLUNGFILE + "/artikelvorlage");
		try {
			// A FileOutputStream without append truncates the file to zero length.
			FileOutputStream fos = new FileOutputStream(f);
			fos.write("".getBytes());
			fos.flush();
			fos.close();
			
		}catch(FileNotFoundException e) {
			
		}catch(IOException e) {
			
		}
	}
	
	public void removeArtikelname(String artikelname) {
		for(int i = 0; i < VorlagenEditWINDOW.aList.size(); i++) {
			if(VorlagenEditWINDOW.aList.get(i).equalsIgnoreCase(artikelname)) {
				// The i-- keeps the index on the element that has just moved into slot i. For
				// [Tee, tee, Kaffee] and "TEE", both Tee entries are removed and Kaffee stays.
				VorlagenEditWINDOW.aList.remove(i--);
			}
		}
		deleteArtikelList();
		// The file is rebuilt from the list in its current order, one append per name.
		for(int i = 0; i < VorlagenEditWINDOW.aList.size(); i++) {
			System.out.println(VorlagenEditWINDOW.aList.get(i));
			addArtikelname(VorlagenEditWINDOW.aList.get(i));
		}
		
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
	
		}
		ve.dispose();
		new VorlagenEditWINDOW().open();
		BestellungWindow.reloadSearchBox();
	}
	
	public void addArtikelname(String artikelname) {
		File f = new File(BestellungWindow.BESTELLUNGFILE + "/artikelvorlage");
		try {
			if(!f.exists()) {
				f.createNewFile();
			}
			// Append mode adds one line per call instead of replacing the file.
			FileWriter fw = new FileWriter(f, true);
			fw.append(artikelname + "\n");
			fw.flush();
			fw.close();
			
		}catch(FileNotFoundException e) {
			
		}catch(IOException e) {
			
		}
	}
	
	
	
	public String getArtikelname() {
		return vorlageLbl.getText();
	}

	public void visible(boolean visible) {
		// Hides only the content pane; the frame itself stays as it is.
		this.getContentPane().setVisible(visible);
	}
	
	/**
	 * Returns the content pane so a caller can embed this row in another container. A null name
	 * leaves the label unchanged and returns null.
	 */
	public Component addVorlage(String name, VorlagenEditWINDOW ve) {
		if(name != null) {
			System.out.println("size: " + VorlagenEditWINDOW.aList.size());
			vorlageLbl.setText(name);
			this.ve = ve;
			return this.getContentPane();
		}
		
		return null;

	}
	

	private void delBtn(ActionEvent e) {
		removeArtikelname(vorlageLbl.getText());
		
	}

	private void initComponents() {
		panel1 = new JPanel();
		vorlageLbl = new JLabel();
		label1 = new JLabel();
		delBtn = new JButton();
		Container contentPane = this.getContentPane();
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.X_AXIS));
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));

		vorlageLbl.setText("text");
		panel1.add(vorlageLbl);

		label1.setText("   ");
		panel1.add(label1);

		delBtn.setText("L\u00f6schen");
		delBtn.addActionListener(e -> delBtn(e));
		panel1.add(delBtn);
		contentPane.add(panel1);
		this.pack();
		this.setLocationRelativeTo(this.getOwner());
	}
	
	
	private JPanel panel1;
	private JLabel vorlageLbl;
	private JLabel label1;
	private JButton delBtn;
}
