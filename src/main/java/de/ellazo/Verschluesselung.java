/*
 * Encodes a string by shifting every byte of its platform-default encoding up by two, and decodes
 * it by shifting down by two. The last result of each direction is kept in a field.
 */
package de.ellazo;

public class Verschluesselung {
	private String verschluesselung = "";
	private String entschluesselung;

	public String getVerschluesselung() {
		if (verschluesselung != null) {
			return verschluesselung;
		}
		return "";
	}

	public String getEntschluesselung() {
		if (entschluesselung != null) {
			return entschluesselung;
		}
		// With no decoded value stored yet, decodes the last encoded text, which stays empty until
		// verschluessel has run.
		return entschluessel(verschluesselung);
	}

	public String verschluessel(String text) {
		byte[] bytes = text.getBytes();
		byte[] shifted = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// Byte arithmetic wraps: 'A' (65) becomes 'C' (67), and 127 becomes -127.
			shifted[i] = (byte) (bytes[i] + 1 + 1);
		}
		verschluesselung = new String(shifted);
		return verschluesselung;
	}

	public String entschluessel(String text) {
		byte[] byteArray = text.getBytes();
		byte[] conv = new byte[byteArray.length];
		for (int i = 0; i < byteArray.length; i++) {
			conv[i] = (byte) (byteArray[i] - 1 - 1);
		}
		entschluesselung = new String(conv);
		return new String(conv);
	}
	
	public static void main(String[] args) {
	}
}
