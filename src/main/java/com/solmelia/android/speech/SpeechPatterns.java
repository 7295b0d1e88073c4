/*
 * Turns a list of recognized phrases into one voice command. match takes each phrase in turn and
 * checks it against exact keyword lists, then against speed and incline phrases that carry a
 * number, then against the remaining keyword lists. The first hit wins, and later phrases are
 * ignored. A number is pulled out by deleting keywords and non-digits, parsing, optionally
 * negating, rounding to one decimal and checking the result against a NumberRange.
 */
package com.solmelia.android.speech;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SpeechPatterns
{
	/**
	 * Internal marker returned by parseValue when no usable number was found. findValue turns it
	 * into null, so it never reaches a SpeechMatch, and no in-range value can equal it.
	 */
	public static final double NO_VALUE = -100000;

	/**
	 * Exact-match lists: match compares the whole squashed phrase against these, so "faster
	 * please" (squashed to "fasterplease") does not hit SPEED_UP.
	 */
	public static final List<String> SPEED_UP_KEYS    = Arrays.asList("speedup", "faster", "fast");
	public static final List<String> SLOW_DOWN_KEYS   = Arrays.asList("speeddown", "slowdown", "slower", "slow");
	public static final List<String> INCLINE_UP_KEYS   = Arrays.asList("steeper", "inclineup", "up");
	public static final List<String> INCLINE_DOWN_KEYS = Arrays.asList("flatter", "inclinedown", "down");
	public static final List<String> STOP_KEYS        = Arrays.asList("stop", "stopworkout", "endworkout", "end");
	/**
	 * Value keys are found as substrings and then deleted with replaceAll, so each one acts as a
	 * regular expression; all current keys are plain letters.
	 */
	public static final List<String> SPEED_VALUE_KEYS   = Arrays.asList("speed", "speak", "speech", "milesperhour", "speed", "milesanhour");
	/**
	 * Including negative here makes "negative 2" an incline phrase even without the word incline:
	 * it squashes to "negative2", stripping leaves "2", and negation gives -2.0.
	 */
	public static final List<String> INCLINE_VALUE_KEYS = Arrays.asList("incline", "percentincline", "percent", "grade", "negative");

	public static final List<String> NEGATIVE_KEYS = Arrays.asList("negative", "minus");
	public static final List<String> IFIT_LIVE_KEYS = Arrays.asList("ifitlive", "ifit");
	public static final List<String> RACE_KEYS = Arrays.asList("speedtraining");
	public static final List<String> HEARTRATE_KEYS = Arrays.asList("heart", "heartrate", "heartratetraining");
	public static final List<String> VIDEO_KEYS = Arrays.asList("video", "videos");
	public static final List<String> GOAL_KEYS = Arrays.asList("setagoal", "goal", "goals");

	public static SpeechMatch match(ArrayList<String> words)
	{
		for (String word : words)
		{
			// spacedWord keeps the lowercase phrase with its spaces for the result's words field,
			// while word is squashed for matching, e.g. "Speed Up" becomes "speedup", an exact
			// SPEED_UP key.
			String spacedWord = word.toLowerCase();
			word = word.toLowerCase().replaceAll("\\s+", "");

			// Whole-phrase equality only, so a phrase that merely contains a key, such as "go
			// faster", falls through to the checks below.
			if (matchList(word, SPEED_UP_KEYS))             { return new SpeechMatch(SpeechMatch.SPEED_UP, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, SLOW_DOWN_KEYS))            { return new SpeechMatch(SpeechMatch.SLOW_DOWN, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, INCLINE_UP_KEYS))             { return new SpeechMatch(SpeechMatch.INCLINE_UP, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, INCLINE_DOWN_KEYS))           { return new SpeechMatch(SpeechMatch.INCLINE_DOWN, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, STOP_KEYS))                 { return new SpeechMatch(SpeechMatch.STOP, SpeechMatch.NO_VALUE, spacedWord); }

			// Speed is tried before incline, so "speed 5 percent" becomes "speed5percent";
			// stripping the speed keys leaves "5percent", and the result is SPEED_VALUE 5.0.
			SpeechMatch speedValue = parseSpeedValue(word);
			// findValue builds the match without words, so they are filled in here.
			if (speedValue != null) { speedValue.words = spacedWord; return speedValue; }

			SpeechMatch inclineValue = parseInclineValue(word);
			if (inclineValue != null) { inclineValue.words = spacedWord; return inclineValue; }

			// "speed training" contains the speed key and passes through parseSpeedValue first,
			// but with no digits that returns null, so the RACE check below still catches it.
			if (matchList(word, IFIT_LIVE_KEYS))            { return new SpeechMatch(SpeechMatch.IFIT_LIVE, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, RACE_KEYS))                 { return new SpeechMatch(SpeechMatch.RACE, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, HEARTRATE_KEYS))            { return new SpeechMatch(SpeechMatch.HEARTRATE, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, VIDEO_KEYS))                { return new SpeechMatch(SpeechMatch.VIDEO, SpeechMatch.NO_VALUE, spacedWord); }
			if (matchList(word, GOAL_KEYS))                 { return new SpeechMatch(SpeechMatch.GOAL, SpeechMatch.NO_VALUE, spacedWord); }
		}
		// Null when no phrase matches anything, which includes an empty list.
		return null;
	}

	private static SpeechMatch parseSpeedValue(String word)
	{
		// Speeds from 1 to 12 are accepted. For example, "speed 15" parses to 15.0, fails the
		// range and yields null.
		SpeechMatch speedValue = findValue(word, SPEED_VALUE_KEYS, SpeechMatch.SPEED_VALUE, new NumberRange(1, 12));
		return speedValue;
	}

	private static SpeechMatch parseInclineValue(String word)
	{
		// A minus sign alone is not enough, because parseValue strips it: "incline -2" yields 2.0,
		// while "incline minus 2" yields -2.0.
		Boolean isNegative = hasKey(word, NEGATIVE_KEYS); // Makes the -1 to -3 incline range possible
		// The range is -3 to 15, so "negative 5" becomes -5.0, is rejected, and gives null.
		SpeechMatch inclineValue = findValue(word, INCLINE_VALUE_KEYS, SpeechMatch.INCLINE_VALUE, new NumberRange(-3, 15), isNegative);
		return inclineValue;
	}

	// Output must be rounded to the nearest 10th
	private static SpeechMatch findValue(String word, List<String> keys, int type, NumberRange numberRange)
	{
		// Speed values come through here, so they are never negated.
		return findValue(word, keys, type, numberRange, false);
	}

	private static SpeechMatch findValue(String word, List<String> keys, int type, NumberRange numberRange, Boolean isNegative)
	{
		// hasKey accepts a key anywhere in the phrase, and stripping removes every key occurrence
		// so the digits remain, e.g. "speed 6.5" leaves "6.5".
		Boolean hasKey = hasKey(word, keys);
		String number = stripExtras(word, keys);

		if (hasKey)
		{
			double value = parseValue(number, numberRange, isNegative);
			// parseValue has already applied the range check, so any value other than the marker
			// is accepted.
			if (value != NO_VALUE)
			{
				return new SpeechMatch(type, value);
			}
		}
		return null;
	}

	private static Boolean hasKey(String word, List<String> keys)
	{
		for (String key : keys)
		{
			// A key counts if it appears anywhere in the squashed phrase, e.g. "speed" inside
			// "speedtraining".
			if (word.indexOf(key) != -1) return true;
		}
		return false;
	}

	private static String stripExtras(String word, List<String> keys)
	{
		for (String key : keys)
		{
			// Keys are removed in list order. For "percentincline", removing "incline" first
			// leaves "percent", which the later "percent" key then removes.
			word = word.replaceAll(key, "");
		}
		return word;
	}

	private static double parseValue(String word, NumberRange numberRange, Boolean isNegative)
	{
		// Keeps only digits and dots, so signs, letters and leftover words vanish: "abc2.5" gives
		// "2.5". An empty remainder or several dots, such as "1.2.3", make parseDouble throw.
		word = word.replaceAll("[^\\d.]", "");

		try
		{
			double value = Double.parseDouble(word);
			value = isNegative ? value *= -1 : value;
			// Rounding happens before the range check, so 12.04 becomes 12.0 and passes the speed
			// range, while 12.06 becomes 12.1 and fails.
			value = roundToSignificantFigures(value, 2);

			if (value >= numberRange.min && value <= numberRange.max)
			{
				return value;
			}
		}
		catch (NumberFormatException e) {}
		// Reached on a parse failure or an out-of-range value; findValue then returns null.
		return NO_VALUE;
	}

	private static final Boolean matchFirst(String word, String key)
	{
		if (word.indexOf(key) == 0)
			return true;
		return false;
	}

	private static final Boolean matchFirst(String word, String key, Boolean exactMatch)
	{
		if (exactMatch)
			return true;
		return matchFirst(word, key);
	}

	private static final Boolean matchList(String word, List<String> keys)
	{
		for (String key : keys)
		{
			// Exact, case-sensitive equality; callers pass the phrase already lowercased and
			// squashed.
			if (word.equals(key))
				return true;
		}
		return false;
	}

	private static double roundToSignificantFigures(double num, int n)
	{
		// Zero, including the -0.0 that negating 0 produces, returns plain 0 without formatting.
		if (num == 0)
		{
			return 0;
		}

		// The US symbols fix the decimal point as a dot, which Double.parseDouble needs. The
		// format keeps exactly one fraction digit and rounds half-even, so 5 gives "5.0" and 6.25
		// gives "6.2"; n does not change the output.
		DecimalFormat format = new DecimalFormat("#,##0.###", new DecimalFormatSymbols(Locale.US));

		format.setMinimumFractionDigits(1);
		format.setMaximumFractionDigits(1);

		// Values of 1000 or more get a grouping comma, e.g. "1,500.0", which parseDouble rejects.
		// The exception reaches parseValue's catch and yields NO_VALUE, the same outcome the range
		// check would give.
		return Double.parseDouble(format.format(num));
	}
}
