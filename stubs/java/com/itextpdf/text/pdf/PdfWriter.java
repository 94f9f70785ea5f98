// Stand-in for iText 5's PdfWriter (AGPL, not used here): hands the work on to OpenPDF's PdfWriter.
package com.itextpdf.text.pdf;

import java.io.OutputStream;

import com.itextpdf.text.Document;

public class PdfWriter {

	private final com.lowagie.text.pdf.PdfWriter writer;

	private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
		this.writer = writer;
	}

	/** Writes the document to os from the moment it is opened until it is closed. */
	public static PdfWriter getInstance(Document document, OutputStream os) {
		return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os));
	}
}
