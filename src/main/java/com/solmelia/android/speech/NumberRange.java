/*
 * Bounds that SpeechPatterns.parseValue checks a spoken number against, with both ends counted as
 * inside.
 */
package com.solmelia.android.speech;

class NumberRange
{
	public double min;
	public double max;
	
	public NumberRange(double min, double max)
	{
		this.min = min;
		this.max = max;
	}
}
