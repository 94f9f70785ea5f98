// Stand-in for iText 5's DocumentException (AGPL, not used here): hands on to OpenPDF's unchecked one.
package com.itextpdf.text;

public class DocumentException extends com.lowagie.text.DocumentException {

	public DocumentException(Exception cause) {
		super(cause);
	}
}
