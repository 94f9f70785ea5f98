// Stand-in for iText 5's Font (AGPL, not used here): hands the work on to OpenPDF's Font.
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {

	public enum FontFamily {
		TIMES_ROMAN(com.lowagie.text.Font.TIMES_ROMAN);

		private final int family;

		FontFamily(int family) {
			this.family = family;
		}
	}

	public Font(FontFamily family, float size, int style) {
		super(family.family, size, style);
	}
}
