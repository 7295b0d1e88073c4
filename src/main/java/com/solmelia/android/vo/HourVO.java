/*
 * Pairs an hour number from 0 to 23 with a localized label. getHours builds the full list from
 * string resources on each call, and findHour scans that list. toString returns the label, so the
 * object shows as its label wherever it is turned into text.
 */
package com.solmelia.android.vo;

import android.content.Context;

import com.solmelia.android.R;

import java.util.ArrayList;
import java.util.List;

public class HourVO {
	private int hour;
	private String name;

	public int getHour() {
		return hour;
	}
	public String getName() {
		return name;
	}

	public HourVO(int hour, String name) {
		this.hour = hour;
		this.name = name;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Find hour number is in {@link HourVO}
	 * 
	 * @param hourNumber
	 *            hourNumber is in 24 hours format
	 * @return instance of {@link HourVO} for instance, or null if none matches
	 */
	public static HourVO findHour(int hourNumber, Context context) {
		// A fresh list of 24 is built and searched linearly on every call; for example
		// findHour(13, ctx) returns the entry labelled with R.string.one_pm, while a value outside
		// 0 to 23, such as 24 or -1, matches nothing and yields null.
		for (HourVO hour : getHours(context)) {
			if (hour.getHour() == hourNumber)
				return hour;
		}
		return null;
	}
	
	
	/**
	 * Get a List of hours
	 * 
	 * @return list of {@link HourVO}
	 */
	public static List<HourVO> getHours(Context context) {
		// Entries are added in hour order, so an entry's list index equals its hour value, and
		// each label is read from the Context's resources at call time, following the current
		// locale.
		List<HourVO> hours = new ArrayList<HourVO>();
		hours.add(new HourVO(0, context.getString(R.string.twelve_am)));
		hours.add(new HourVO(1, context.getString(R.string.one_am)));
		hours.add(new HourVO(2, context.getString(R.string.two_am)));
		hours.add(new HourVO(3, context.getString(R.string.three_am)));
		hours.add(new HourVO(4, context.getString(R.string.four_am)));
		hours.add(new HourVO(5, context.getString(R.string.five_am)));
		hours.add(new HourVO(6, context.getString(R.string.six_am)));
		hours.add(new HourVO(7, context.getString(R.string.seven_am)));
		hours.add(new HourVO(8, context.getString(R.string.eight_am)));
		hours.add(new HourVO(9, context.getString(R.string.nine_am)));
		hours.add(new HourVO(10, context.getString(R.string.ten_am)));
		hours.add(new HourVO(11, context.getString(R.string.eleven_am)));
		hours.add(new HourVO(12, context.getString(R.string.twelve_pm)));
		hours.add(new HourVO(13, context.getString(R.string.one_pm)));
		hours.add(new HourVO(14, context.getString(R.string.two_pm)));
		hours.add(new HourVO(15, context.getString(R.string.three_pm)));
		hours.add(new HourVO(16, context.getString(R.string.four_pm)));
		hours.add(new HourVO(17, context.getString(R.string.five_pm)));
		hours.add(new HourVO(18, context.getString(R.string.six_pm)));
		hours.add(new HourVO(19, context.getString(R.string.seven_pm)));
		hours.add(new HourVO(20, context.getString(R.string.eight_pm)));
		hours.add(new HourVO(21, context.getString(R.string.nine_pm)));
		hours.add(new HourVO(22, context.getString(R.string.ten_pm)));
		hours.add(new HourVO(23, context.getString(R.string.eleven_pm)));
		return hours;
	}
}
