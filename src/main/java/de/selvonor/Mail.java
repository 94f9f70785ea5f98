/*
 * Builds a mailto link from a contact string, a subject and a body. It drops a "Kontakt: " prefix
 * and all spaces from the address, and encodes the spaces in the subject as %20.
 */
package de.selvonor;

public class Mail {
	public String getEmail(String mail, String betreff, String text, String nachname)
	{
		return "mailto:" + mail.replace("Kontakt: ","").replace(" ", "") + "?subject=" + betreff.replace(" ", "%20") + "&BODY=" + text;
	}
}
