/*
 * Holds one workout's totals (time, elevation, calories, maximum heart rate, distance in both
 * units) and its intervals, and passes them between Android components as a Parcel. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. The pace and distance
 * getters pick the kilometre or the mile value by Ifit.isMetric().
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;

import java.util.ArrayList;
import java.util.List;

public class WorkoutSummary implements Parcelable {
	private static final String TAG = "WorkoutSummary";
	public int workoutTimeSeconds;
	public int totalElevationFeet;
	public int elevationGainFeet;
	public int elevationLossFeet;
	public int totalCalories;
	public int maxHeartRate;
	public double totalDistanceMiles;
    public double totalDistanceKilometers;
    public List<WorkoutStatus> status = new ArrayList<WorkoutStatus>();
    public List<Interval> intervals = new ArrayList<Interval>();
	
	public WorkoutSummary() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes: six ints, two doubles, then the Interval
	 * array. Reordering either side shifts every later value.
	 */
	public WorkoutSummary(Parcel in) {
		workoutTimeSeconds = in.readInt();
		totalElevationFeet = in.readInt();
		elevationGainFeet = in.readInt();
		elevationLossFeet = in.readInt();
		totalCalories = in.readInt();
		maxHeartRate = in.readInt();
		totalDistanceMiles = in.readDouble();
        totalDistanceKilometers = in.readDouble();
		
		Parcelable[] p = in.readParcelableArray(Interval.class
				.getClassLoader());
		intervals = new ArrayList<Interval>();
		for (int i = 0; i < p.length; i++) {
			intervals.add((Interval) p[i]);
		}
	}
	
	/**
	 * Pace is seconds per mile, rounded to the nearest second: 1800 seconds over 3.0 miles gives
	 * 600. It returns 0 instead of dividing when distance or time is zero.
	 */
	private int getPaceSecondsMiles() {
		if (totalDistanceMiles == 0 || workoutTimeSeconds == 0)
			return 0;
		return (int) Math.round(workoutTimeSeconds / totalDistanceMiles);
	}

    /**
     * Same rule per kilometre: 1800 seconds over 4.8 km gives 375.
     */
    private int getPaceSecondsKilometers() {
        if (totalDistanceKilometers == 0 || workoutTimeSeconds == 0)
            return 0;

        LogManager.d(TAG, "total time seconds: " +workoutTimeSeconds + " total distance km: " + totalDistanceKilometers + " pace seconds: " + workoutTimeSeconds/totalDistanceKilometers);

        return (int) Math.round(workoutTimeSeconds / totalDistanceKilometers);
    }

    public double getTotalDistance(){
        return Ifit.isMetric() ? totalDistanceKilometers : totalDistanceMiles;
    }

    public int getPaceSeconds(){
        return Ifit.isMetric() ? getPaceSecondsKilometers() : getPaceSecondsMiles();
    }

	public int getTotalElevationFeet() {
		return totalElevationFeet;
	}

	public int getElevationGainFeet() {
		return elevationGainFeet;
	}

	public int getElevationLossFeet() {
		return elevationLossFeet;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(workoutTimeSeconds);
		dest.writeInt(totalElevationFeet);
		dest.writeInt(elevationGainFeet);
		dest.writeInt(elevationLossFeet);
		dest.writeInt(totalCalories);
		dest.writeInt(maxHeartRate);
		dest.writeDouble(totalDistanceMiles);
        dest.writeDouble(totalDistanceKilometers);

		// The list is copied into an array because writeParcelableArray takes an array. An empty
		// list writes an empty array, and the constructor reads that back as an empty list.
		Interval[] i = new Interval[intervals.size()];
		for (int j = 0; j < intervals.size(); j++) {
			i[j] = intervals.get(j);
		}
		dest.writeParcelableArray(i, 0);
	}

	public static final Parcelable.Creator<WorkoutSummary> CREATOR = new Parcelable.Creator<WorkoutSummary>() {
		public WorkoutSummary createFromParcel(Parcel in) {
			return new WorkoutSummary(in);
		}

		public WorkoutSummary[] newArray(int size) {
			return new WorkoutSummary[size];
		}
	};
}
