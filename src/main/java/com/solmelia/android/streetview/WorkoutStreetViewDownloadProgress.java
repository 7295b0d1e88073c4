/*
 * Plain value holder for one street-view download progress report, carrying the workout name, the
 * current route-point index, the total point count and a distance in meters;
 * WorkoutStreetViewDownloadCallback receives it.
 */
package com.solmelia.android.streetview;

public class WorkoutStreetViewDownloadProgress {
	private String workoutName;
	private int streetViewPointsIndex;
	private int totalStreetViewPoints;
	private double meters;
	
	public WorkoutStreetViewDownloadProgress(String workoutName, int streetViewPointsIndex, int totalStreetViewPoints,
			double meters) {
		this.workoutName = workoutName;
		this.streetViewPointsIndex = streetViewPointsIndex;
		this.totalStreetViewPoints = totalStreetViewPoints;
		this.meters = meters;
	}

	public WorkoutStreetViewDownloadProgress() {
		super();
	}

	public String getWorkoutName() {
		return workoutName;
	}

	public void setWorkoutName(String workoutName) {
		this.workoutName = workoutName;
	}

	public int getStreetViewPointsIndex() {
		return streetViewPointsIndex;
	}

	public int getTotatStreetViewPoints() {
		return totalStreetViewPoints;
	}

	/**
	 * Returns the meters field exactly as given to the constructor or setDistance, with no unit
	 * conversion.
	 */
	public double getDistance() {
		return meters;
	}

	public void setStreetViewPointsIndex(int streetViewPointsIndex) {
		this.streetViewPointsIndex = streetViewPointsIndex;
	}

	public void setTotalStreetViewPoints(int totalStreetViewPoints) {
		this.totalStreetViewPoints = totalStreetViewPoints;
	}

	public void setDistance(double meters) {
		this.meters = meters;
	}


}
