package com.quamevio.access.utils;

import com.quamevio.access.Constants;

/**
 * Checks on the text values the music service returns. The service writes the literal text "null"
 * where a value is missing, so that text counts as empty, like a null reference and "".
 */
public class StringUtil {

	/**
	 * True when the value holds text: not null, not "" and not the literal "null". The text is not
	 * trimmed, so " " counts as not empty.
	 */
	public static boolean isNotEmpty(String value) {
		return value != null && !value.equals(Constants.EMPTY_STRING) && !value.equals(Constants.NULL);
	}

	/**
	 * The value itself, or "" in place of a value that isNotEmpty rejects, so getters never hand out
	 * null.
	 */
	public static String returnValid(String value) {
		return isNotEmpty(value) ? value : Constants.EMPTY_STRING;
	}
}
