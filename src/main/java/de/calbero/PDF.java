/*
 * Builds a PDF with iText in three steps. First createPDF (an invoice) or createAllPdf (an order
 * list) opens a document on a file, writes a heading and starts a four-column table with a header
 * row. Next, addArticle or addOrder each append one row and record that row's amount in preisList.
 * Last, finishPdf sums the amounts, puts the table and the total under the heading, and closes the
 * file. A create method must run first, since document and table are null until then; openPdf then
 * shows the finished file.
 */
package de.calbero;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.eclipse.swt.program.Program;

public class PDF {

	/**
	 * Opened by a create method and closed by finishPdf; each create call replaces it.
	 */
	private Document document;
	private PdfPTable table;
	/**
	 * One entry per added row. Only finishPdf reads it, to build the total.
	 */
	private ArrayList<Double> preisList = new ArrayList<Double>();
	private PdfWriter writer;
	/**
	 * Set only by createPDF; openPdf takes its path as a parameter instead.
	 */
	private String pfad;

	public void addArticle(String artikelname, int stueck, double stueckpreis) {
		// "#.00" always gives two decimals but no leading zero: 0.5 becomes ".50". The separator
		// follows the default locale, so under German settings 4.79 becomes "4,79".
		DecimalFormat decimalFormat = new DecimalFormat("#.00");
		// For example, 3 pieces at 2.50 give 7.50. That line total is what gets stored and summed,
		// not the unit price.
		double gesamtPreis = stueckpreis * stueck;
		preisList.add(gesamtPreis);
		// Four cells per call fill exactly one row of the four-column table, in the same order as
		// the header written by createPDF.
		table.addCell(artikelname);
		table.addCell(String.valueOf(stueck));
		table.addCell(decimalFormat.format(stueckpreis) + " €");
		table.addCell(decimalFormat.format(gesamtPreis) + " €");

	}

	/**
	 * Program.launch opens the file with the application the operating system links to its type.
	 * Its boolean result is not used.
	 */
	public void openPdf(String pfad) {
		Program.launch(pfad);
	}

	public void finishPdf() {
		DecimalFormat decimalFormat = new DecimalFormat("#.00");
		// With no rows the loop adds nothing, and the total prints as ".00 €".
		double gesamtBetrag = 0;
		for (Double d : preisList) {
			gesamtBetrag += d;
		}
		Paragraph gesamt = new Paragraph("Gesamtbetrag: " + decimalFormat.format(gesamtBetrag) + " €");
		gesamt.setAlignment(Element.ALIGN_RIGHT);
		
		try {
			// The table reaches the document only here, so every row must be added before this
			// call. The total paragraph follows below the table.
			document.add(table);
			document.add(gesamt);
		}catch(DocumentException e) {
			e.printStackTrace();
		}
		// Closing writes the file. It runs even when adding the table failed.
		document.close();
	}
	
	/**
	 * Matches createAllPdf's columns: first name, last name, order and price. The price is stored
	 * as given, with no quantity.
	 */
	public void addOrder(String vorname, String nachname, String artikel, double preis) {
		preisList.add(preis);
		DecimalFormat decimalFormat = new DecimalFormat("#.00");
		table.addCell(vorname);
		table.addCell(nachname);
		table.addCell(artikel);
		table.addCell(decimalFormat.format(preis) + " €");
		
	}
	
	/**
	 * Writes the title and two blank lines, then starts a table with a gray header row. A path
	 * that can't be written throws IllegalStateException, so no caller goes on without a file.
	 */
	public void createAllPdf(String pfad) {
		
		document = new Document();
		
		try {
			writer = PdfWriter.getInstance(document, new FileOutputStream(pfad));
		} catch (FileNotFoundException | DocumentException e) {
			throw new IllegalStateException("PDF kann nicht geschrieben werden: " + pfad, e);
		}
		
		// The document is opened only after PdfWriter.getInstance has bound it to the output
		// stream, so that content goes to the file.
		document.open();
		Font fontBold = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
		Paragraph header = new Paragraph("Alle Bestellungen", fontBold);
		header.setAlignment(Element.ALIGN_CENTER);
		try {
			document.add(header);
			document.add(new Paragraph("\n"));
			document.add(new Paragraph("\n"));
		}catch(DocumentException e) {
			e.printStackTrace();
		}
		
		// Four equal relative widths, so each column takes a quarter of the page width.
		table = new PdfPTable(new float[] { 2, 2, 2, 2 });
		table.setWidthPercentage(100);
		table.setSpacingBefore(5f);
		table.setSpacingAfter(5f);
		
		
		
		
		PdfPCell cell1 = new PdfPCell(new Paragraph("Vorname"));
		cell1.setBackgroundColor(BaseColor.LIGHT_GRAY);
		PdfPCell cell2 = new PdfPCell(new Paragraph("Nachname"));
		cell2.setBackgroundColor(BaseColor.LIGHT_GRAY);
		PdfPCell cell3 = new PdfPCell(new Paragraph("Bestellung"));
		cell3.setBackgroundColor(BaseColor.LIGHT_GRAY);
		PdfPCell cell4 = new PdfPCell(new Paragraph("Gesamtpreis"));
		cell4.setBackgroundColor(BaseColor.LIGHT_GRAY);
		
		table.addCell(cell1);
		table.addCell(cell2);
		table.addCell(cell3);
		table.addCell(cell4);
	}

	/**
	 * Writes an invoice: heading, the seller's name and address aligned right, then the customer
	 * name, invoice number and date. It then starts a table with article, quantity, unit price and
	 * total columns, which addArticle fills. If the output file can't be created, the error is
	 * only printed, unlike createAllPdf.
	 */
	public void createPDF(String path, String vorname, String nachname, String bestellnummer, String datum,
			String firmenname, String deinname, String deinnachname, String deinestrasse, String deinePLZ,
			String deinestadt) {
		pfad = path;
		File f = new File(path);
		if(f.exists()) {
			f.delete();
		}
		
		document = new Document();

		try {
			writer = PdfWriter.getInstance(document, new FileOutputStream(path));
		} catch (FileNotFoundException | DocumentException e) {
			e.printStackTrace();
		}
		

		document.open();

		Font fontBold = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);
		Paragraph header = new Paragraph("Rechnung", fontBold);
		header.setAlignment(Element.ALIGN_CENTER);
		try {
			document.add(header);
			document.add(new Paragraph("\n"));
			document.add(new Paragraph("\n"));
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		
		// First and last name joined with one space, e.g. "Anna Beispiel".
		String kundenName = vorname + " " + nachname;
		


		// Concatenating with "" turns a null company name into the text "null" rather than an
		// exception.
		Paragraph firma = new Paragraph(firmenname + "");
		try {
			firma.setAlignment(Element.ALIGN_RIGHT);
			document.add(firma);
		} catch(DocumentException e) {
			e.printStackTrace();
		}
		
		Paragraph name = new Paragraph(deinname + " " + deinnachname);
		name.setAlignment(Element.ALIGN_RIGHT);
		try {
			document.add(name);
		} catch(DocumentException e) {
			e.printStackTrace();
		}
		
		Paragraph street = new Paragraph(deinestrasse + "");
		street.setAlignment(Element.ALIGN_RIGHT);
		try {
			document.add(street);
		} catch(DocumentException e) {
			e.printStackTrace();
		}

		
		// Postcode and city share one line, e.g. "12345 Musterstadt".
		Paragraph plz = new Paragraph(deinePLZ + " " + deinestadt);
		plz.setAlignment(Element.ALIGN_RIGHT);
		try {
			document.add(plz);
		} catch(DocumentException e) {
			e.printStackTrace();
		}
		
		try {
			document.add(new Paragraph("\n"));
		}catch(DocumentException e) {
			e.printStackTrace();
		}
		
		


		Paragraph kunde = new Paragraph("Kundenname: " + kundenName);
		try {
			document.add(kunde);
		} catch (DocumentException e) {

		}

		Paragraph rechnungsnr = new Paragraph("Rechnungsnummer: " + bestellnummer);
		try {
			document.add(rechnungsnr);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		Paragraph rechnungsdatum = new Paragraph("Rechnungsdatum: " + datum);
		try {
			document.add(rechnungsdatum);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		try {
			document.add(new Paragraph("\n"));
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		
		// Relative widths 2:1:1:1 give the article column 40% of the width and the other three 20%
		// each.
		table = new PdfPTable(new float[] { 2, 1, 1, 1 });
		table.setWidthPercentage(100); // Breite auf 100% setzen
		table.setSpacingBefore(10f); // Platz davor
		table.setSpacingAfter(10f); // Platz danach

		
		// Unlike createAllPdf, these header cells get no gray background.
		PdfPCell cell1 = new PdfPCell(new Paragraph("Artikel"));
		PdfPCell cell2 = new PdfPCell(new Paragraph("Menge"));
		PdfPCell cell3 = new PdfPCell(new Paragraph("Einzelpreis"));
		PdfPCell cell4 = new PdfPCell(new Paragraph("Gesamtpreis"));
		table.addCell(cell1);
		table.addCell(cell2);
		table.addCell(cell3);
		table.addCell(cell4);
	}
	

}
