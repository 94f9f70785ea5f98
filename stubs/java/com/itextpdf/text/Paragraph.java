// Stand-in for iText 5's Paragraph (AGPL, not used here): hands the work on to OpenPDF's Paragraph.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {

	public Paragraph(String text) {
		super(text);
	}

	public Paragraph(String text, Font font) {
		super(text, font);
	}
}
