// Stand-in for iText 5's PdfPCell (AGPL, not used here): hands the work on to OpenPDF's PdfPCell.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Paragraph;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

	public PdfPCell(Paragraph paragraph) {
		super(paragraph);
	}
}
