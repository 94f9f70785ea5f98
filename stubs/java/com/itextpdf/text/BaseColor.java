// Stand-in for iText 5's BaseColor (AGPL, not used here): an AWT colour, as OpenPDF takes it.
package com.itextpdf.text;

import java.awt.Color;

public class BaseColor extends Color {

	public static final BaseColor LIGHT_GRAY = new BaseColor(192, 192, 192);

	public BaseColor(int red, int green, int blue) {
		super(red, green, blue);
	}
}
