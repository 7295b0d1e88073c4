/*
 * Shows a pace goal: a title with the workout's target pace, a box for the current pace derived
 * from machine speed, and a box for the average pace over elapsed time. The constructor builds the
 * panel and registers one machine listener and one playback listener, and onDetachedFromWindow
 * removes them. Speed events feed onSpeedChange for the current-pace box. Second ticks feed
 * onTimeChanged, which divides elapsed seconds by the largest distance seen so far.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

public class GoalPace extends GoalConsole {

	private static final String TAG = "GoalPace";

	/**
	 * Largest distance reported so far. The average pace divides by this, so a lower reading from
	 * the machine never lowers the divisor.
	 */
	private double previousDistance = 0f;

	private List<Double> paces = new ArrayList<Double>();

	public GoalPace(Context context, Workout workout) {
		super(context, workout);
		MetricManager metricManager = MetricManager.getInstance();
		this.goalType = "GOAL_PACE";
		double targetPace = workout.getTotalPace();
		// miles to kilometers
		if (Ifit.isMetric()) {
			targetPace *= 1.609344;
		}
		// The cast truncates to whole seconds, so a target of 545.7 is shown as 545 seconds.
		int targetPaceInSeconds = (int) targetPace;
		String targetPaceMinuteTime = Values
				.formatedMinuteTimeFromSeconds(targetPaceInSeconds);

		this.textTitle.setText(Html.fromHtml(context
				.getString(R.string.pace_goal)
				+ ": <big>"
				+ targetPaceMinuteTime
				+ "</big> "
				+ metricManager.getMinutesPaceLabelString(0)));
		this.setTextMinMax("", "");

		LinearLayout paceContainer = new LinearLayout(context);

		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.pace_panel, paceContainer);

		this.boxContainer.addView(paceContainer);

		// setup our pace boxes
		this.avgPaceBox = (MedBox) paceContainer.findViewById(R.id.avg_pace_box);
		this.currPaceBox = (MedBox) paceContainer.findViewById(R.id.curr_pace_box);

		this.avgPaceBox.setUnitText(Metrics.getMinutesPerMileString());
		this.currPaceBox.setUnitText(Metrics.getMinutesPerMileString());
		// The current-pace box starts out showing the target pace and keeps it until the first
		// speed change outside warm-up overwrites it.
		this.currPaceBox.setDataText(targetPaceMinuteTime);

		// Both listeners are field initialisers, which run before this constructor body, so they
		// are non-null here. They stay registered until the view is detached.
		Ifit.machine().addListener(machineListener);
		Ifit.playback().addListener(playbackListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The null checks let detaching go ahead when the machine or playback object is not
		// available.
		if(Ifit.machine() != null){
			Ifit.machine().removeListener(machineListener);
		}
		if(Ifit.playback() != null){
			Ifit.playback().removeListener(playbackListener);
		}
	}

	/**
	 * Updates the average only at second 0 and every fifth second after it. For example, at 600
	 * seconds with a largest distance of 1.25, ceil(600 / 1.25) gives 480 seconds per distance
	 * unit, which is formatted into the average box.
	 */
	private void onTimeChanged(double currentSeconds) {
		if (currentSeconds == 0 || currentSeconds % 5 == 0) {
			double currentDistance = Ifit.machine().getLargeDistance();
			double distance;
			if (currentDistance > previousDistance) {
				previousDistance = currentDistance;
				distance = previousDistance;
			} else {
				distance = previousDistance;
			}
			// With no distance yet, returning avoids a division by zero and leaves the average box
			// unchanged.
			if (distance <= 0) {
				return;
			}
			double averagePaceInSeconds = Math.ceil(currentSeconds / distance);
			String paceString = Values
					.formatedMinuteTimeFromSeconds((int) averagePaceInSeconds);
			LogManager.d(TAG, "current distance: " + distance
					+ " current seconds: " + currentSeconds
					+ " average pace in seconds per: " + averagePaceInSeconds
					+ " pace: " + paceString);
			avgPaceBox.setDataText(paceString);
		}
	}

	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

		@Override
		public void onCalWattsRpmChanged(int calWattsRpm) {
		}

		@Override
		public void onRpmChange() {
		}

		@Override
		public void onBiometricEventChange(int type) {
		}

		@Override
		public void onSpeedChange() {
			// Speed changes during warm-up leave the current-pace box untouched.
			if (Ifit.playback().getIsInWarmUp()) {
				return;
			}
			GoalPace.this.onSpeedChange(Ifit.machine().getSpeed());
		}

		@Override
		public void onWattsChange() {
		}

		@Override
		public void onKeyPress(int val) {
		}

		@Override
		public void onDistanceChanged() {
		}

		@Override
		public void onInclineResistanceChanged(int inclineResistance) {
		}

		@Override
		public void onMachineLifeCycleEvent(int lifeCycle) {
		}

		@Override
		public void onCalibrate(int type) {
		}

		@Override
		public void onManifestSettingChanged(int settingNumber) {
		}

		@Override
		public void onMessage(int num, String msg) {
		}

		@Override
		public void onTorqueChange() {
		}

		@Override
		public void onSafetyKeyChanged(int safeVal) {

		}

		@Override
		public void onProximityFenceChanged(int proximityVal) {

		}

		@Override
		public void onVerticalMetersChanged() {
		}
		
		@Override
		public void onBroadcastVisionValueChanged(int value) {
		}

		@Override
		public void onConsoleTiltChange(int value) {
		}

		@Override
		public void onConsoleLiftChange(int value) {
		}

		@Override
		public void onTorqueOffsetChanged(int value) {
		}

		@Override
		public void onFrontGearChanged(int value) {
		}

		@Override
		public void onRearGearChanged(int value) {
		}

		@Override
		public void onCalibrateWattsChanged(int value) {
		}
	};
	private PlaybackEventListener playbackListener = new PlaybackEventListener() {

		@Override
		public void onSecondsChanged() {
			// Unlike the speed handler, this forwards ticks without a warm-up check.
			GoalPace.this.onTimeChanged(Ifit.playback().getCurrentSeconds());

		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		@Override
		public void onPlaybackLifeCycleEvent(int lifeCycle) {
		}

		@Override
		public void onSegmentChanged(int currentSegment) {
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}

	};
	private MedBox avgPaceBox;
	private MedBox currPaceBox;

	/**
	 * Converts the speed to miles per hour, then to a pace in whole seconds, and shows the
	 * formatted result in the current-pace box.
	 */
	public void onSpeedChange(double speed) {
		double mph = Values.ensureMiles(speed);
		int pace = Values.paceFromSpeed(mph);
		String paceString = Values.formatedMinuteTimeFromSeconds(pace);

		currPaceBox.setDataText(paceString);
	}

}
