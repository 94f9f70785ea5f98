/*
 * Encrypts a fixed text, checks the expected ciphertext, then decrypts the stored result back to
 * the original.
 */
package de.ellazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VerschluesselungTest {

	@Test
	void decryptGivesBackTheText() {
		Verschluesselung v = new Verschluesselung();
		assertEquals("Jcnnq\"Ygnv", v.verschluessel("Hallo Welt"));
		assertEquals("Hallo Welt", v.entschluessel(v.getVerschluesselung()));
	}
}
