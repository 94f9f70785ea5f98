// Stand-in for iText 7's PdfIndirectReference (AGPL, not used here): an object's number and generation.
package com.itextpdf.kernel.pdf;

public class PdfIndirectReference {

	protected final int objNr;
	protected final int genNr;

	public PdfIndirectReference(int objNr, int genNr) {
		this.objNr = objNr;
		this.genNr = genNr;
	}

	public int getObjNumber() {
		return objNr;
	}

	public int getGenNumber() {
		return genNr;
	}
}
