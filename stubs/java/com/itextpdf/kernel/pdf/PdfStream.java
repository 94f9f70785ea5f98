// Stand-in for iText 7's PdfStream (AGPL, not used here): a stream object and its indirect reference.
package com.itextpdf.kernel.pdf;

public class PdfStream {

	protected PdfIndirectReference indirectReference;

	public PdfIndirectReference getIndirectReference() {
		return indirectReference;
	}
}
