// Stand-in for iText 7's PdfException (AGPL, not used here): an unchecked exception with a message.
package com.itextpdf.kernel.exceptions;

public class PdfException extends RuntimeException {

	public PdfException(String message) {
		super(message);
	}
}
