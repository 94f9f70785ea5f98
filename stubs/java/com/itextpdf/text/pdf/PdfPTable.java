// Stand-in for iText 5's PdfPTable (AGPL, not used here): hands the work on to OpenPDF's PdfPTable.
package com.itextpdf.text.pdf;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {

	public PdfPTable(float[] relativeWidths) {
		super(relativeWidths);
	}
}
