/*
 * Holds a tilt and a lift value, both zero by default. The two-argument constructor stores them
 * through the setters, which do not check the values.
 */
package com.solmelia.android.vo;

public class TiltLiftSettings {
	private double tilt = 0;
	private double lift = 0;

	public TiltLiftSettings() {
	}

	public TiltLiftSettings(double tilt, double lift) {
		super();
		setTilt(tilt);
		setLift(lift);
	}

	public double getTilt() {
		return tilt;
	}

	public void setTilt(double tilt) {
		this.tilt = tilt;
	}

	public double getLift() {
		return lift;
	}

	public void setLift(double lift) {
		this.lift = lift;
	}
}
