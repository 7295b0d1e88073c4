/*
 * Drives workout playback by distance. onInit takes the workout's total distance as the goal. Each
 * distance change reads the machine's current distance, moves the segment forward and reports
 * progress as a percentage of that goal. Calorie changes are ignored, and second ticks only run
 * the time-limit check.
 */
package com.solmelia.android.service;

import android.util.Log;

import com.solmelia.android.Ifit;

public class DistancePlaybackService extends PlaybackService {

	private static final String TAG = "DistancePlaybackService";
	
	private DistanceQuameVioService myRunService;
	
    private double distanceGoal = 0;
	
	public DistancePlaybackService() {
		super();
	}	
	
	@Override
	public void onCreate() {
		super.onCreate();	
	}

	@Override
	protected void onInit() {
		distanceGoal = workout.getTotalDistance();
	}

	@Override
	protected void onDistanceChanged() {
    	if (Ifit.machine() != null) {
	        double currentDistance = Ifit.machine().getCurrentDistance();
	        
	        handleDistanceUpdate(currentDistance);
	        // A zero goal skips progress, which avoids dividing by zero; for example, 2.5 of a 5.0
	        // goal reports 50.
	        if (distanceGoal != 0)
	        	setPlaybackProgress((int)Math.round(currentDistance / distanceGoal*100));		
    	}

	}
	
	@Override
	protected void onCaloriesChanged() {
		
	}

	@Override
	protected void onSecondsChanged() {
		if (checkForTimeLimit()) {
			return;
		}
	}

	@Override
	protected QuameVioService getQuameVioService() {
		return myRunService;
	}

	@Override
	protected void setQuameVioService(QuameVioService myRunService) {
		// The argument must be a DistanceQuameVioService; any other subtype throws
		// ClassCastException.
		this.myRunService = (DistanceQuameVioService) myRunService;
	}	
	
	/**
	 * Does nothing before a current segment exists or while the distance is below watchSegment's;
	 * beyond the last segment's distance it jumps straight to the last segment.
	 */
	private void handleDistanceUpdate(double currentDistance) {
		if (currentSegment == null)
			return;

		if (currentDistance < watchSegment.getCurrentDistance()) {
			return;
		}

		if (currentDistance > workout.segments.get(workout.segments.size()-1).getCurrentDistance()) {
			watchSegment = workout.segments.get(workout.segments.size()-1);
			Log.d("updateSegment", String.format("Skip to last segment"));
		}

		setCurrentSegment(watchSegment);	
	}
	
}
