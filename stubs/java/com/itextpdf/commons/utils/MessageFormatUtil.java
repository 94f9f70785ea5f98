// Stand-in for iText 7's MessageFormatUtil (AGPL, not used here): hands on to java.text.MessageFormat.
package com.itextpdf.commons.utils;

import java.text.MessageFormat;

public final class MessageFormatUtil {

	private MessageFormatUtil() {
	}

	public static String format(String pattern, Object... arguments) {
		return MessageFormat.format(pattern, arguments);
	}
}
