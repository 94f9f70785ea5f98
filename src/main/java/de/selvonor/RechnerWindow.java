/*
 * Runs a small four-function calculator window. initComponents builds a display field, an operator
 * indicator and four rows of clickable labels; openRechner shows the frame and attaches one mouse
 * listener to each key label. Digits and the point are appended to the display. An operator stores
 * the display in zahl1, records the operation in sign and clears the display. '=' parses the
 * display as the second operand and replaces it with the result. The zahl1, zahl2, afterSign and
 * sign fields hold the state shared by all listeners.
 */
package de.selvonor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class RechnerWindow extends JFrame {

	/**
	 * Only builds the components; the frame becomes visible and the keys get listeners only when
	 * openRechner is called.
	 */
	public RechnerWindow() {
		initComponents();
	}

	/**
	 * zahl1 is set when an operator is pressed, and zahl2 only when '=' is pressed.
	 */
	double zahl1 = 0, zahl2 = 0;
	/**
	 * True between an operator press and the next '='. '=' does nothing unless it is set, so every
	 * result needs an operator first.
	 */
	boolean afterSign = false;
	/**
	 * Pending operation: 0 add, 1 subtract, 2 divide, 3 multiply, as matched in the '=' switch. CE
	 * sets -1, which no case handles, but CE also clears afterSign, so '=' cannot reach the switch
	 * until another operator sets sign again.
	 */
	int sign = 0;

	/**
	 * Moves the display into zahl1 and clears the display for the second operand. Double.valueOf
	 * throws NumberFormatException if the text is not a number, for example a lone '.', so the
	 * callers' empty-display check is the only guard.
	 */
	public void afterSign() {
		zahl1 = Double.valueOf(showField.getText());
		showField.setText("");
		afterSign = true;
	}

	/**
	 * Shows the frame above other windows and wires up the keys. DISPOSE_ON_CLOSE releases only
	 * this frame, not the application.
	 */
	public void openRechner() {
		setTitle("Rechner");
		setAlwaysOnTop(true);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setVisible(true);

		// Walks exactly three levels: the panels directly in panel1 (panel2), their child panels
		// (the four key rows), then the labels in each row. showField and tLabel sit directly in
		// panel1, so they get no listener.
		for (Component c : panel1.getComponents()) {
			if (c instanceof JPanel) {
				JPanel p1 = (JPanel) c;
				for (Component panelInPanel : p1.getComponents()) {
					
					if (panelInPanel instanceof JPanel) {
						
						System.out.println(panelInPanel.getClass());
						
						JPanel jp1 = (JPanel) panelInPanel;
						
						for (Component component : jp1.getComponents()) {
							if (component instanceof JLabel) {
								JLabel label = (JLabel) component;
								// Each listener captures its own label and switches on that
								// label's text, so a key's meaning comes from the text set in
								// initComponents. For example, the "7" label falls through to the
								// default branch.
								label.addMouseListener(new MouseAdapter() {
									@Override
									public void mousePressed(MouseEvent e) {
										switch (label.getText()) {
										case "X":
											// Operators are ignored on an empty display, so there
											// is always a first operand to parse.
											if (showField.getText().length() > 0) {
												sign = 3;
												tLabel.setText("x");
												afterSign();
											}
											break;
										case "=":
											// Trace: pressing 1, 2, '+', 3, '=' gives zahl1 =
											// 12.0, sign = 0 and zahl2 = 3.0, and shows "15.0".
											// Because afterSign is cleared, a second '=' does
											// nothing, and an operator pressed next takes the
											// shown result as zahl1.
											if (afterSign && showField.getText().length() > 0) {
												afterSign = false;
												zahl2 = Double.valueOf(showField.getText());

												double erg = 0.0;

												switch (sign) {
												case 0:
													erg = zahl1 + zahl2;
													break;
												case 1:
													erg = zahl1 - zahl2;
													break;
												case 2:
													// This is double division, so 5 / 0 gives Infinity
													// and 0 / 0 gives NaN instead of throwing, and that
													// text is then shown.
													erg = zahl1 / zahl2;
													break;
												case 3:
													erg = zahl1 * zahl2;
													break;
												}
												// A finite result is shown with at least one decimal
												// digit; for example 4 * 2 gives "8.0".
												showField.setText(String.valueOf(erg));
											}
											break;
										case ".":
											// The text is only parsed later, when an operator or
											// '=' is pressed, so ".5" is read as 0.5 at that
											// point.
											showField.setText(showField.getText() + ".");
											break;
										case "+":
											if (showField.getText().length() > 0) {
												tLabel.setText("+");
												sign = 0;
												afterSign();
											}
											break;
										case "-":
											if (showField.getText().length() > 0) {
												sign = 1;
												tLabel.setText("-");
												afterSign();
											}
											break;
										case "/":
											if (showField.getText().length() > 0) {
												sign = 2;
												tLabel.setText("/");
												afterSign();
											}
											break;

										// Resets the display, the indicator and the pending state
										// but leaves zahl1 and zahl2 alone; both are overwritten
										// before they are next read.
										case "CE":
											showField.setText("");
											tLabel.setText("");
											sign = -1;
											afterSign = false;
											break;
										default:
											// Digits, and any label text without its own case, are
											// appended to the display.
											showField.setText(showField.getText() + label.getText());
											break;
										}
									}
								});
							}
						}

					}
				}
			}
		}

	}

	/**
	 * Creates every component and lays out the frame. The constructor must call it first, because
	 * it fills the fields that openRechner walks.
	 */
	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY //
		// GEN-BEGIN:initComponents

		{

			panel1 = new JPanel();

			showField = new JTextField();

			panel2 = new JPanel();

			panel3 = new JPanel();

			label20 = new JLabel();

			label9 = new JLabel();

			label8 = new JLabel();

			label10 = new JLabel();

			label11 = new JLabel();

			panel4 = new JPanel();

			label12 = new JLabel();

			label13 = new JLabel();

			label14 = new JLabel();

			label15 = new JLabel();

			panel5 = new JPanel();

			label16 = new JLabel();

			label17 = new JLabel();

			label18 = new JLabel();

			label19 = new JLabel();

			panel6 = new JPanel();

			label25 = new JLabel();

			label24 = new JLabel();

			label22 = new JLabel();

			label23 = new JLabel();

			tLabel = new JLabel();

			//======== this ========
			setResizable(false);
			Container contentPane = getContentPane();

			//---- showField ----
			showField.setFont(new Font("Segoe UI", Font.PLAIN, 24));
			showField.setHorizontalAlignment(SwingConstants.RIGHT);
			// Not editable, so the display changes only through the key labels.
			showField.setEditable(false);

			//======== panel2 ========
			{
				// panel2 stacks the four key rows vertically. Each row is a horizontal BoxLayout
				// of labels capped at 50 x 50 pixels.
				panel2.setPreferredSize(new Dimension(120, 120));
				panel2.setMaximumSize(new Dimension(120, 300));
				panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));

				//======== panel3 ========
				{
					panel3.setAlignmentX(20F);
					panel3.setAlignmentY(20F);
					panel3.setPreferredSize(new Dimension(56, 50));
					panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));

					//---- label20 ----
					label20.setText("CE");
					label20.setFont(new Font("Segoe UI", Font.BOLD, 21));
					panel3.add(label20);

					//---- label9 ----
					label9.setText("7");
					label9.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label9.setMaximumSize(new Dimension(50, 50));
					label9.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(label9);

					//---- label8 ----
					label8.setText("8");
					label8.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label8.setMaximumSize(new Dimension(50, 50));
					label8.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(label8);

					//---- label10 ----
					label10.setText("9");
					label10.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label10.setMaximumSize(new Dimension(50, 50));
					label10.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(label10);

					//---- label11 ----
					label11.setText("X");
					label11.setFont(new Font("Segoe UI", Font.BOLD, 20));
					label11.setMaximumSize(new Dimension(50, 50));
					label11.setHorizontalAlignment(SwingConstants.CENTER);
					panel3.add(label11);
				}
				panel2.add(panel3);

				//======== panel4 ========
				{
					panel4.setAlignmentX(20F);
					panel4.setAlignmentY(20F);
					panel4.setPreferredSize(new Dimension(56, 50));
					panel4.setLayout(new BoxLayout(panel4, BoxLayout.X_AXIS));

					//---- label12 ----
					label12.setText("4");
					label12.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label12.setMaximumSize(new Dimension(50, 50));
					label12.setHorizontalAlignment(SwingConstants.CENTER);
					panel4.add(label12);

					//---- label13 ----
					label13.setText("5");
					label13.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label13.setMaximumSize(new Dimension(50, 50));
					label13.setHorizontalAlignment(SwingConstants.CENTER);
					panel4.add(label13);

					//---- label14 ----
					label14.setText("6");
					label14.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label14.setMaximumSize(new Dimension(50, 50));
					label14.setHorizontalAlignment(SwingConstants.CENTER);
					panel4.add(label14);

					//---- label15 ----
					label15.setText("-");
					label15.setFont(new Font("Segoe UI", Font.BOLD, 28));
					label15.setMaximumSize(new Dimension(50, 50));
					label15.setHorizontalAlignment(SwingConstants.CENTER);
					panel4.add(label15);
				}
				panel2.add(panel4);

				//======== panel5 ========
				{
					panel5.setAlignmentX(20F);
					panel5.setAlignmentY(20F);
					panel5.setPreferredSize(new Dimension(56, 50));
					panel5.setLayout(new BoxLayout(panel5, BoxLayout.X_AXIS));

					//---- label16 ----
					label16.setText("1");
					label16.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label16.setMaximumSize(new Dimension(50, 50));
					label16.setHorizontalAlignment(SwingConstants.CENTER);
					panel5.add(label16);

					//---- label17 ----
					label17.setText("2");
					label17.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label17.setMaximumSize(new Dimension(50, 50));
					label17.setHorizontalAlignment(SwingConstants.CENTER);
					panel5.add(label17);

					//---- label18 ----
					label18.setText("3");
					label18.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label18.setMaximumSize(new Dimension(50, 50));
					label18.setHorizontalAlignment(SwingConstants.CENTER);
					panel5.add(label18);

					//---- label19 ----
					label19.setText("+");
					label19.setFont(new Font("Segoe UI", Font.BOLD, 32));
					label19.setMaximumSize(new Dimension(50, 50));
					label19.setHorizontalAlignment(SwingConstants.CENTER);
					panel5.add(label19);
				}
				panel2.add(panel5);

				//======== panel6 ========
				{
					panel6.setAlignmentX(20F);
					panel6.setAlignmentY(20F);
					panel6.setPreferredSize(new Dimension(56, 50));
					panel6.setLayout(new BoxLayout(panel6, BoxLayout.X_AXIS));

					//---- label25 ----
					label25.setText(".");
					label25.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label25.setMaximumSize(new Dimension(50, 50));
					label25.setHorizontalAlignment(SwingConstants.CENTER);
					panel6.add(label25);

					//---- label24 ----
					label24.setText("/");
					label24.setFont(new Font("Segoe UI", Font.PLAIN, 22));
					label24.setMaximumSize(new Dimension(50, 50));
					label24.setHorizontalAlignment(SwingConstants.CENTER);
					panel6.add(label24);

					//---- label22 ----
					label22.setText("0");
					label22.setFont(new Font("Segoe UI", Font.PLAIN, 26));
					label22.setMaximumSize(new Dimension(50, 50));
					label22.setHorizontalAlignment(SwingConstants.CENTER);
					panel6.add(label22);

					//---- label23 ----
					label23.setText("=");
					label23.setFont(new Font("Segoe UI", Font.BOLD, 32));
					label23.setMaximumSize(new Dimension(50, 50));
					label23.setHorizontalAlignment(SwingConstants.CENTER);
					panel6.add(label23);
				}
				panel2.add(panel6);
			}

			//---- tLabel ----
			tLabel.setFont(tLabel.getFont().deriveFont(tLabel.getFont().getStyle() | Font.BOLD, tLabel.getFont().getSize() + 20f));
			tLabel.setMaximumSize(new Dimension(10, 10));

			GroupLayout panel1Layout = new GroupLayout(panel1);
			panel1.setLayout(panel1Layout);
			// Horizontally the key grid fills panel1. Above it, tLabel sits at the left and
			// showField is held at 123 pixels on the right, with a stretchable gap of at least 25
			// pixels between them.
			panel1Layout.setHorizontalGroup(
				panel1Layout.createParallelGroup()
					.addComponent(panel2, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
					.addGroup(panel1Layout.createSequentialGroup()
						.addComponent(tLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
						.addComponent(showField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
			);
			// Vertically, tLabel (offset by a container gap) and showField share the top row, and
			// panel2 fills the rest above a trailing gap.
			panel1Layout.setVerticalGroup(
				panel1Layout.createParallelGroup()
					.addGroup(panel1Layout.createSequentialGroup()
						.addGroup(panel1Layout.createParallelGroup()
							.addGroup(panel1Layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(tLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.addComponent(showField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(panel2, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
						.addContainerGap())
			);
			GroupLayout contentPaneLayout = new GroupLayout(contentPane);
			contentPane.setLayout(contentPaneLayout);
			contentPaneLayout.setHorizontalGroup(
				contentPaneLayout.createParallelGroup()
					.addComponent(panel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			);
			contentPaneLayout.setVerticalGroup(
				contentPaneLayout.createParallelGroup()
					.addComponent(panel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			);
			// pack sizes the frame from its layouts first, which setLocationRelativeTo needs in
			// order to center it; with no owner the frame is centered on the screen.
			pack();
			setLocationRelativeTo(getOwner());
		}

		// JFormDesigner - End of component initialization  //GEN-END:initComponents
	}

	// JFormDesigner - Variables declaration - DO NOT MODIFY //GEN-BEGIN:variables
	private JPanel panel1;
	/**
	 * Shows the operand being typed or the last result; its text is the only input the arithmetic
	 * reads.
	 */
	private JTextField showField;
	private JPanel panel2;
	private JPanel panel3;
	private JLabel label20;
	private JLabel label9;
	private JLabel label8;
	private JLabel label10;
	private JLabel label11;
	private JPanel panel4;
	private JLabel label12;
	private JLabel label13;
	private JLabel label14;
	private JLabel label15;
	private JPanel panel5;
	private JLabel label16;
	private JLabel label17;
	private JLabel label18;
	private JLabel label19;
	private JPanel panel6;
	private JLabel label25;
	private JLabel label24;
	private JLabel label22;
	private JLabel label23;
	/**
	 * Shows the pending operator symbol for display only; the arithmetic reads sign instead.
	 */
	private JLabel tLabel;
	// JFormDesigner - End of variables declaration  //GEN-END:variables
}
