// Stand-in for iText 5's Document (AGPL, not used here): hands the work on to OpenPDF.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

	/** OpenPDF's failure is rethrown as this package's DocumentException, which the callers catch. */
	@Override
	public boolean add(com.lowagie.text.Element element) {
		try {
			return super.add(element);
		} catch (com.lowagie.text.DocumentException e) {
			throw new DocumentException(e);
		}
	}
}
