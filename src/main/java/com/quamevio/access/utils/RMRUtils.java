package com.quamevio.access.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RMRUtils {

	/**
	 * Today's date in the device's time zone, formatted with the given SimpleDateFormat pattern,
	 * e.g. "yy-MM-dd" gives "24-03-09". Digits and names are always in English (Locale.US), whatever
	 * the console's language.
	 */
	public static String getCurrentDateString(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
