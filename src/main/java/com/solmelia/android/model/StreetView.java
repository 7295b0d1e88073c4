package com.solmelia.android.model;

import com.solmelia.android.db.CursorInflator.Column;

/**
 * One downloaded street view image: a row of StreetViewContentProvider, filled by CursorInflator.
 * The distance is in miles along the workout.
 */
public class StreetView {
	@Column(name = "distance")
	private double distance;

	@Column(name = "latitude")
	private double latitude;

	@Column(name = "longitude")
	private double longitude;

	/**
	 * Path of the image file in the street view cache folder.
	 */
	@Column(name = "path")
	private String path;

	public double getDistance() {
		return distance;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getPath() {
		return path;
	}
}
