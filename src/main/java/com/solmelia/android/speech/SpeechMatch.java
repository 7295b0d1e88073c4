/*
 * Result of SpeechPatterns.match: a command type from the int constants, an optional number and
 * the lowercased phrase that matched.
 */
package com.solmelia.android.speech;

public class SpeechMatch
{
	/**
	 * Command codes stored in type; SpeechPatterns.match picks one per result.
	 */
	public static final int STOP = 0;
	public static final int SPEED_VALUE = 1;
	public static final int SPEED_UP = 2;
	public static final int SLOW_DOWN = 3;
	public static final int INCLINE_VALUE = 4;
	public static final int INCLINE_UP = 5;
	public static final int INCLINE_DOWN = 6;
	public static final int IFIT_LIVE = 7;
	public static final int HEARTRATE = 8;
	public static final int VIDEO = 9;
	public static final int RACE = 10;
	public static final int GOAL = 11;

	/**
	 * Marks a command that carries no number. It is distinct from SpeechPatterns.NO_VALUE
	 * (-100000), which only flags a failed parse inside that class.
	 */
	public static final double NO_VALUE = -1000000;

	public int    type   = -1;
	public double value  = NO_VALUE;
	public String words;

	public SpeechMatch(int type)
	{
		this.type = type;
	}

	public SpeechMatch(int type, double value)
	{
		this(type);
		this.value = value;
	}

	public SpeechMatch(int type, double value, String words)
	{
		this(type, value);
		this.words = words;
	}
}
