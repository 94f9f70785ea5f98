package de.selvonor;

public class Mail {
	public String getEmail(String mail, String betreff, String text, String nachname)
	{
		return new StringBuilder("mailto:").append(mail.replace("Kontakt: ","").replace(" ", "")).append("?subject=").append(betreff.replace(" ", "%20")).append("&BODY=").append(text).toString();
	}
}
