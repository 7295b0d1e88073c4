/*
 * Record of one workout interval: start and end time in seconds, distance and vertical, plus
 * averages for watts, speed, rpm and heart rate. The four-argument constructor fills only the
 * start values, and end values are set later through setters. Durations and differences are
 * computed as end minus start, and the whole record crosses a Parcel field by field.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.util.Values;

public class Interval  implements Parcelable{
	public double avgWatts;
	public double avgSpeed;
	public double avgRpm;

	public int startSeconds;
	public int endSeconds;
	public double avgHeart;
	public String intervalName;
	public double startDistance;
	public double endDistance;
	
	public int startVertical, endVertical;
	
	

	/**
	 * Until setEndSeconds runs, getIntervalDuration returns minus the start, for example -120 for
	 * an interval started at 120 seconds; distance and vertical differences behave the same way.
	 */
	public Interval(String intervalName, int startSeconds,
			double startDistance, int startVertical) {
		super();
		this.intervalName = intervalName;
		this.startSeconds = startSeconds;
		this.startDistance = startDistance;
		this.startVertical= startVertical;
	}

	
	public Interval() {
		super();
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(avgWatts);
		dest.writeDouble(avgSpeed);
		dest.writeDouble(avgRpm);
		
		dest.writeInt(startSeconds);
		dest.writeInt(endSeconds);
		
		dest.writeString(intervalName);
		dest.writeDouble(avgHeart);
		dest.writeDouble(startDistance);
		dest.writeDouble(endDistance);
		
		dest.writeInt(startVertical);
		dest.writeInt(endVertical);
		
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, with intervalName among the
	 * doubles; reordering either method without the other shifts every later value.
	 */
	public void readFromParcel(Parcel source) {
		avgWatts = source.readDouble();
		avgSpeed = source.readDouble();
		avgRpm= source.readDouble();
		
		startSeconds = source.readInt();
		endSeconds = source.readInt();
		
		intervalName = source.readString();
		avgHeart= source.readDouble();
		startDistance= source.readDouble();
		endDistance= source.readDouble();
		
		startVertical= source.readInt();
		endVertical= source.readInt();
		
	}
	public static final Parcelable.Creator<Interval> CREATOR = new Parcelable.Creator<Interval>() {
		public Interval createFromParcel(Parcel in) {
			return new Interval(in);
		}

		public Interval[] newArray(int size) {
			return new Interval[size];
		}
	};

	/**
	 * Used by CREATOR; fields are filled only through readFromParcel.
	 */
	public Interval(Parcel in) {
		readFromParcel(in);
	}
	public double getAvgWatts() {
		return avgWatts;
	}

	public void setAvgWatts(double avgWatts) {
		this.avgWatts = avgWatts;
	}

	public double getAvgSpeed() {
		return avgSpeed;
	}

	public void setAvgSpeed(double avgSpeed) {
		this.avgSpeed = avgSpeed;
	}

	public double getAvgRpm() {
		return avgRpm;
	}

	public void setAvgRpm(double avgRpm) {
		this.avgRpm = avgRpm;
	}

	public void setEndSeconds(int endSeconds) {
		this.endSeconds = endSeconds;
	}
	
	public int getEndSeconds() {
		return this.endSeconds;
	}

	public int getStartSeconds() {
		return this.startSeconds;
	}

	public double getAvgHeart() {
		return avgHeart;
	}

	public void setAvgHeart(double avgHeart) {
		this.avgHeart = avgHeart;
	}

	public double getStartDistance() {
		return startDistance;
	}

	public void setStartDistance(double startDistance) {
		this.startDistance = startDistance;
	}

	public double getEndDistance() {
		return endDistance;
	}

	public void setEndDistance(double endDistance) {
		this.endDistance = endDistance;
	}
	
	/**
	 * Plain end minus start in whatever unit the distances use; for example 1.5 and 2.25 give
	 * 0.75.
	 */
	public double getDistanceTraveled() {
		return endDistance - startDistance;
	}
	


	public int getStartVertical() {
		return startVertical;
	}


	public void setStartVertical(int startVertical) {
		this.startVertical = startVertical;
	}


	public int getEndVertical() {
		return endVertical;
	}


	public void setEndVertical(int endVertical) {
		this.endVertical = endVertical;
	}
	public int getVerticalFeetDifference() {
		return endVertical - startVertical;
	}


	public String getIntervalName() {
		return intervalName;
	}


	/**
	 * Seconds between end and start, for example 120 to 300 gives 180, which
	 * getIntervalDurationFormat hands to Values.formatedMinuteTimeFromSeconds for display.
	 */
	public int getIntervalDuration() {
		
		return endSeconds-startSeconds;
	}
	public String getIntervalDurationFormat() {
		return Values
				.formatedMinuteTimeFromSeconds(getIntervalDuration());
		
	}

}
