package com.solmelia.android.util;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Turns numbers and dates into the text the screens show, in the default locale. Formatters are
 * made per call because DecimalFormat is not thread safe and the console updates from several
 * threads.
 */
public class FormatUtils {

    /**
     * At most two decimals, trailing zeros dropped: 1.5 gives "1.5", 2.456 gives "2.46", 3.0
     * gives "3".
     */
    public static String formatDecimal(double value) {
        return newFormat("#0.##").format(value);
    }

    /**
     * Exactly digits decimals, rounded half up: (6.25, 1) gives "6.3", (1.5, 3) gives "1.500" and
     * (212.5, 0) gives "213".
     */
    public static String formatDecimal(double value, int digits) {
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        return newFormat(pattern.toString()).format(value);
    }

    /**
     * For numbers that arrive as text (server lists). Text that is not a number throws
     * NumberFormatException.
     */
    public static String formatDecimal(String value) {
        return formatDecimal(Double.parseDouble(value));
    }

    public static String formatDecimal(String value, int digits) {
        return formatDecimal(Double.parseDouble(value), digits);
    }

    public static String formatInteger(long value) {
        return String.valueOf(value);
    }

    /**
     * Rounded half up to a whole number: 59.5 gives "60".
     */
    public static String formatInteger(double value) {
        return formatInteger(Math.round(value));
    }

    /**
     * A number sent as text, rounded half up to a whole number; with grouping, thousands are
     * separated ("1,234"). Text that is not a number throws NumberFormatException.
     */
    public static String formatInteger(String value, boolean grouping) {
        long rounded = Math.round(Double.parseDouble(value));
        return grouping ? Values.formatNumberWithCommas((int) rounded) : formatInteger(rounded);
    }

    /**
     * The date alone (no time) in the locale's long style, e.g. "January 5, 2024".
     */
    public static String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }

    private static DecimalFormat newFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }
}
