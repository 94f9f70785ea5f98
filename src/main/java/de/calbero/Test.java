/*
 * Writes an order-list PDF holding one order, then closes it.
 */
package de.calbero;

public class Test {
	public static void main(String[] args) {
		PDF pdf = new PDF();
		
		pdf.createAllPdf("C:\\Users\\Max\\Desktop\\test2.pdf");
		pdf.addOrder("Max", "Mustermann", "Matum Tee", 4.79);
		pdf.finishPdf();
	}
}
