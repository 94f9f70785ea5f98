// Stand-in for iText 5's Element (AGPL, not used here): OpenPDF's Element with its alignment constants.
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
