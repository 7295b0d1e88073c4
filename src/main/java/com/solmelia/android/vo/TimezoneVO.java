/*
 * Pairs an integer zone value with a display name taken from the app's string resources.
 * getTimezones builds the fixed list, and findZone searches it.
 */
package com.solmelia.android.vo;

import android.content.Context;

import com.solmelia.android.R;

import java.util.ArrayList;
import java.util.List;

public class TimezoneVO {
	private int zone;
	private String name;

	public int getZone() {
		return zone;
	}

	public String getName() {
		return name;
	}

	public TimezoneVO(int zone, String name) {
		super();
		this.zone = zone;
		this.name = name;
	}

	/**
	 * Returns the label alone, so any list or view that prints the object shows the localized
	 * name.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Builds the full list on every call and returns the first entry whose zone equals the
	 * argument. It returns null when none does; for example, -2 has no entry.
	 */
	public static TimezoneVO findZone(int zone, Context c) {
		List<TimezoneVO> list = getTimezones(c);
		TimezoneVO found = null;

		for (TimezoneVO timezoneVO : list) {
			if (timezoneVO.getZone() == zone) {
				found = timezoneVO;
				break;
			}
		}
		return found;

	}

	/**
	 * Returns a new list on each call, with labels resolved through c. It is not sorted, since -11
	 * comes last, and it has no entry for -2.
	 */
	public static List<TimezoneVO> getTimezones(Context c) {
		List<TimezoneVO> list = new ArrayList<TimezoneVO>();

		list.add(new TimezoneVO(-10, c.getString(R.string.hawaii_standard_time)));
		list.add(new TimezoneVO(-9, c.getString(R.string.alaska_standard_time)));
		list.add(new TimezoneVO(-8, c.getString(R.string.pacific_standard_time)));
		list.add(new TimezoneVO(-7, c.getString(R.string.mountain_standard_time)));
		list.add(new TimezoneVO(-6, c.getString(R.string.central_standard_time)));
		list.add(new TimezoneVO(-5, c.getString(R.string.eastern_standard_time)));
		list.add(new TimezoneVO(-4, c.getString(R.string.puerto_rico_time)));
		list.add(new TimezoneVO(-3, c.getString(R.string.brazil_eastern_time)));
		list.add(new TimezoneVO(-1, c.getString(R.string.central_africa_time)));
		list.add(new TimezoneVO(0, c.getString(R.string.greenwhich_mean_time)));
		list.add(new TimezoneVO(1, c.getString(R.string.european_central_time)));
		list.add(new TimezoneVO(2, c.getString(R.string.eastern_european_time)));
		list.add(new TimezoneVO(3, c.getString(R.string.eastern_african_time)));
		list.add(new TimezoneVO(4, c.getString(R.string.near_east_time)));
		list.add(new TimezoneVO(5, c.getString(R.string.pakistan_lahore_time)));
		list.add(new TimezoneVO(6, c.getString(R.string.bangladesh_standard_time)));
		list.add(new TimezoneVO(7, c.getString(R.string.vietnam_standard_time)));
		list.add(new TimezoneVO(8, c.getString(R.string.china_taiwan_time)));
		list.add(new TimezoneVO(9, c.getString(R.string.japan_standard_time)));
		list.add(new TimezoneVO(10, c.getString(R.string.australia_eastern_time)));
		list.add(new TimezoneVO(11, c.getString(R.string.solomon_standard_time)));
		list.add(new TimezoneVO(12, c.getString(R.string.new_zealand_standard_time)));
		list.add(new TimezoneVO(-11, c.getString(R.string.midway_islands_time)));
		return list;
	}
}
