/*
 * Builds "PA,<frequency>,<transmitter>" lines for numbered transmitter types. A transmitter
 * description maps to a type code, the type and a 1-based channel select a frequency from that
 * type's table, and the frequency is written as a four-digit count of tenths. getNumChannels
 * reports each type's channel count, so callers can keep channel numbers in range.
 */
package com.solmelia.android.util;

public class WallOfScreensFrequencies {

	public static final int FM_RADIO = 0;

	public static final int BV_SERIES_1 = 1;
	public static final int BV_SERIES_N = 2;
	public static final int BV_SERIES_X = 3;
	public static final int MYE_SERIES_4 = 4;
	public static final int CARDIO_THEATER_AUSTRALIA_SERIES_5 = 5;
	public static final int BV_NEW_ZEALAND_SERIES_6 = 6;
	public static final int CARDIO_THEATER_LCS_SERIES_8 = 8;
	public static final int CARDIO_THEATER_XTV_SERIES_9 = 9;

	/**
	 * With an int second argument Java picks the channel overload below, so pass a double such as
	 * 88.5 to send a frequency directly.
	 */
	public static String getFullLine(int transmitter, double frequency) {
		return "PA," + frequencyToFourDigitString(frequency) + "," + String.valueOf(transmitter);
	}

	public static String getFullLine(int transmitter, int channel) {
		return "PA," + getFrequencyString(transmitter, channel) + "," + String.valueOf(transmitter);
	}

	public static String getFrequencyString(int transmitter, int channel) {
		return frequencyToFourDigitString(getFrequency(transmitter, channel));
	}

	/**
	 * Converts the frequency to tenths and pads it to 4 digits; values outside 100 to 9999 tenths give "1000".
	 */
	public static String frequencyToFourDigitString(double frequency) {
		// Rounding rather than truncating maps a product slightly off a whole tenth to the nearest
		// one; 87.5 gives 875, which pads to "0875".
		int frequencyTenths = (int) Math.round(frequency * 10);

		if(frequencyTenths < 100 || frequencyTenths >= 10000) {
			return "1000";
		}

		// Four-digit values such as 1021 need no padding; three-digit ones get a leading zero.
		if(frequencyTenths >= 1000) {
			return String.valueOf(frequencyTenths);
		} else {
			return "0" + frequencyTenths;
		}
	}

	/**
	 * Channels are 1-based: channel n returns entry n - 1, so reordering a table remaps channels.
	 * A channel above the table length falls back to the first entry, while 0 or a negative
	 * channel indexes before the array and throws ArrayIndexOutOfBoundsException. FM_RADIO and
	 * unknown types have no table and return 0, which frequencyToFourDigitString turns into
	 * "1000".
	 */
	public static double getFrequency(int transmitter, int channel) {
		double[] frequencies = null;

		switch (transmitter) {
			case BV_SERIES_1:
				// Spans 87.5 to 103.0 in 0.5 steps, which gives 32 channels.
				frequencies = new double[]{
					87.5,
					88.0,
					88.5,
					89.0,
					89.5,
					90.0,
					90.5,
					91.0,
					91.5,
					92.0,
					92.5,
					93.0,
					93.5,
					94.0,
					94.5,
					95.0,
					95.5,
					96.0,
					96.5,
					97.0,
					97.5,
					98.0,
					98.5,
					99.0,
					99.5,
					100.0,
					100.5,
					101.0,
					101.5,
					102.0,
					102.5,
					103.0
				};
				break;

			case BV_SERIES_N:
				// Entries are not in frequency order, so channel 16 is 102.5 while channel 17 is
				// 81.5.
				frequencies = new double[]{
					87.5,
					88.0,
					89.0,
					90.5,
					91.0,
					92.5,
					93.5,
					95.0,
					95.5,
					96.5,
					98.0,
					99.0,
					99.5,
					101.0,
					102.0,
					102.5,
					81.5,
					104.0,
					82.5,
					100.0,
					83.5,
					97.0,
					84.5,
					96.0,
					85.5,
					94.5,
					86.5,
					93.0,
					89.5,
					92.0,
					90.0,
					91.5
				};

				break;

			case BV_SERIES_X:
				frequencies = new double[]{
					87.7,
					87.9,
					88.1,
					88.3,
					88.5,
					88.7,
					88.9,
					89.1,
					89.3,
					89.5
				};
				break;

			case MYE_SERIES_4:
				frequencies = new double[]{
					80.9,
					82.1,
					83.3,
					84.5,
					85.7,
					86.9,
					88.1,
					89.3,
					90.5,
					91.7,
					92.9,
					94.1,
					95.3,
					96.5,
					97.7,
					98.9,
					100.1,
					101.3,
					102.5,
					81.5,
					82.7,
					83.9,
					85.1,
					86.3,
					87.5,
					88.7,
					89.9,
					91.1,
					92.3,
					93.5,
					94.7,
					95.9
				};
				break;

			case CARDIO_THEATER_AUSTRALIA_SERIES_5:
				frequencies = new double[]{
					92.1,
					93.3,
					93.9,
					95.3,
					96.1,
					98.3,
					99.9,
					100.9,
					97.9,
					99.5,
					87.5,
					102.1,
					96.5,
					97.5,
					99.1,
					101.7,
					91.7,
					92.9,
					94.3,
					95.7,
					94.9,
					96.9,
					98.7,
					101.3
				};
				break;

			case BV_NEW_ZEALAND_SERIES_6:
				frequencies = new double[]{
					97.5,
					98.0,
					98.5,
					99.0,
					99.5,
					100.0,
					100.5,
					101.0,
					101.5,
					102.0,
					102.5,
					103.0,
					103.5,
					104.0,
					104.5,
					105.0
				};
				break;

			case CARDIO_THEATER_LCS_SERIES_8:
				frequencies = new double[]{
					81.3,
					83.3,
					84.9,
					86.3,
					87.1,
					88.5,
					90.1,
					91.3,
					92.1,
					93.3,
					93.9,
					95.3,
					96.1,
					98.3,
					99.9,
					100.9,
					82.3,
					84.3,
					85.7,
					87.9,
					88.9,
					89.7,
					90.9,
					92.5,
					97.9,
					99.5,
					100.3,
					102.1,
					96.5,
					97.5,
					99.1,
					101.7,
					91.7,
					92.9,
					94.3,
					95.7,
					94.9,
					96.9,
					98.7,
					101.3,
					86.7,
					87.5,
					89.3,
					90.5,
					79.5,
					80.3,
					81.7,
					82.9,
					79.9,
					80.9,
					83.7,
					85.3
				};
				break;

			case CARDIO_THEATER_XTV_SERIES_9:
				frequencies = new double[]{
					80.9,
					82.1,
					99.5,
					100.3,
					101.5,
					86.5,
					87.7,
					89.3,
					90.1,
					91.3,
					92.9,
					93.7,
					94.9,
					96.5,
					97.3,
					98.5,
					81.5,
					82.5,
					83.5,
					84.7,
					85.9,
					87.1,
					88.3,
					89.7,
					90.9,
					92.1,
					93.3,
					94.3,
					95.5,
					96.9,
					97.7,
					98.9
				};
				break;
		}

		int numChan = 0;

		if(frequencies != null) {
			numChan = frequencies.length;
			if(channel > numChan) {
				return frequencies[0];
			} else {
				return frequencies[channel - 1];
			}
		}
		return 0;
	}

	/**
	 * Maps a transmitter description to its type; null or unknown descriptions give BV Series 1.
	 */
	public static int getTypeTransmitter(String transmitterDes) {
		// Matching is exact and case-sensitive; each code equals the constant for the same series,
		// e.g. "BV-New Zealand" gives 6, BV_NEW_ZEALAND_SERIES_6.
		int transmitterType;
		if(transmitterDes == null) {
			transmitterType = 1;
		} else if(transmitterDes.equals("BV Series 1")) {
			transmitterType = 1;
		} else if(transmitterDes.equals("BV Series N")) {
			transmitterType = 2;
		} else if(transmitterDes.equals("BV Series X")) {
			transmitterType = 3;
		} else if(transmitterDes.equals("Cardio Theater-Australia Series 5")) {
			transmitterType = 5;
		} else if(transmitterDes.equals("BV-New Zealand")) {
			transmitterType = 6;
		} else if(transmitterDes.equals("Cardio Theater-LCS Series 8")) {
			transmitterType = 8;
		} else if(transmitterDes.equals("Cardio Theater-XTV Series 9")) {
			transmitterType = 9;
		} else if(transmitterDes.equals("MYE Series 4 (MYE)")) {
			transmitterType = 4;
		} else if(transmitterDes.equals("FM Radio")) {
			transmitterType = 0;
		} else {
			transmitterType = 1;
		}

		return transmitterType;
	}

	/**
	 * Number of channels available for the given transmitter type.
	 */
	public static int getNumChannels(int transmitter) {
		// Each listed count equals the length of that type's table in getFrequency, so editing a
		// table needs a matching count here; FM_RADIO has no table yet falls to the default of 32.
		int numChannels = 0;

		// 32 channels unless the transmitter is known to have a different count
		switch (transmitter) {
			default:
			case BV_SERIES_1:
			case BV_SERIES_N:
			case MYE_SERIES_4:
			case CARDIO_THEATER_XTV_SERIES_9:
				numChannels = 32;
				break;

			case CARDIO_THEATER_AUSTRALIA_SERIES_5:
				numChannels = 24;
				break;
			case BV_SERIES_X:
				numChannels = 10;
				break;
			case BV_NEW_ZEALAND_SERIES_6:
				numChannels = 16;
				break;
			case CARDIO_THEATER_LCS_SERIES_8:
				numChannels = 52;
				break;
		}
		return numChannels;
	}
}
