/*
 * Runs de.calbero.Test's main and checks its PDF for an order's names, article and total.
 */
package de.calbero;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;


import de.selvonor.Fixture;

class TestTest {

	@org.junit.jupiter.api.Test
	void sampleMainWritesOneOrderAndItsTotal() throws Exception {
		File pdf = new File("C:\\Users\\Max\\Desktop\\test2.pdf");
		// Deleting first keeps an earlier run's file from passing.
		pdf.delete();
		de.calbero.Test.main(new String[0]);
		String text = Fixture.pdfText(pdf);
		assertTrue(text.contains("Max Mustermann Matum Tee") && text.contains("Gesamtbetrag: 4.79 €"), text);
	}
}
