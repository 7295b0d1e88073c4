package com.solmelia.android.service;

import com.solmelia.android.LogManager;

/**
 * Playback driven by calories burned. Segment changes and progress follow the calories counted
 * so far; each segment's current calories is the cumulative total at which it starts, and the
 * last segment's total is the goal.
 */
public class CaloriesPlaybackService extends PlaybackService {

	private static final String TAG = "CaloriesPlaybackService";

	private CaloriesQuameVioService caloriesService;

	private double caloriesGoal = 0;

	public CaloriesPlaybackService() {
		super();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	protected void onInit() {
		// A goal of 0 (no segments) disables progress reporting in onCaloriesChanged.
		caloriesGoal = (workout.segments == null || workout.segments.isEmpty()) ? 0 : workout.getTotalCalories();
	}

	@Override
	protected void onCaloriesChanged() {
		handleCaloriesUpdate(caloriesBurned);

		// Guards the division below. Example: 75 burned of a 300 goal gives progress 25.
		if (caloriesGoal != 0) {
			setPlaybackProgress((int) Math.round(caloriesBurned / caloriesGoal * 100));
		}
	}

	@Override
	protected void onDistanceChanged() {

	}

	@Override
	protected void onSecondsChanged() {
		if (checkForTimeLimit()) {
			return;
		}
	}

	@Override
	protected QuameVioService getQuameVioService() {
		return caloriesService;
	}

	@Override
	protected void setQuameVioService(QuameVioService quameVioService) {
		// The argument must be a CaloriesQuameVioService; any other subtype throws
		// ClassCastException.
		this.caloriesService = (CaloriesQuameVioService) quameVioService;
	}

	/**
	 * Switches to watchSegment once the calories burned reach its starting total; fewer calories
	 * change nothing. Reaching the last segment's total completes the workout.
	 */
	private void handleCaloriesUpdate(double calories) {
		if (currentSegment == null || watchSegment == null) {
			return;
		}

		if (calories < watchSegment.getCurrentCalories()) {
			return;
		}

		// Calories past the last segment's total jump straight to the last segment.
		if (calories >= workout.segments.get(workout.segments.size() - 1).getCurrentCalories()) {
			watchSegment = workout.segments.get(workout.segments.size() - 1);
			LogManager.d(TAG, "calorie goal reached, skip to last segment");
		}

		setCurrentSegment(watchSegment);
		LogManager.d(TAG, "loaded new calorie segment");
	}
}
