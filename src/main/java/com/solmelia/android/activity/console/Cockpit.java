/*
 * Shows a panel of gauges with current and average speed, cadence, watts or heart rate, and grade.
 * Construction inflates the layout, hides the grade gauge without incline and the watts gauge on
 * striders, sets limits, fills initial values and registers playback and machine listeners;
 * detaching removes them. After that, each playback second refreshes speed and grade, while
 * machine events refresh watts, cadence, grade and heart rate one by one. Current readings come
 * from the machine and averages from playback.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.CockpitGaugeComponent;
import com.solmelia.android.component.CockpitGradeGauge;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;

public class Cockpit extends RelativeLayout {

	private CockpitGaugeComponent speedGuage;
	private CockpitGaugeComponent cadenceGuage;
	private CockpitGaugeComponent wattGuage;
	private CockpitGradeGauge gradeGuage;
	private CockpitGaugeComponent heartRateGuage;

	public Cockpit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();

	}

	public Cockpit(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public Cockpit(Context context) {
		super(context);

		init();
	}

	/**
	 * Init the view
	 */
	private void init() {

		inflate(getContext(), R.layout.cockpit, this);

		speedGuage = (CockpitGaugeComponent) findViewById(R.id.speedGuage);
		cadenceGuage = (CockpitGaugeComponent) findViewById(R.id.cadenceGuage);
		wattGuage = (CockpitGaugeComponent) findViewById(R.id.wattsGuage);
		gradeGuage = (CockpitGradeGauge) findViewById(R.id.gradeGuage);

		heartRateGuage = (CockpitGaugeComponent) findViewById(R.id.heartRateGuage);

        /** do not show cockpit items that we do not want to display */
		if (!Ifit.machine().hasIncline())
			gradeGuage.setVisibility(View.GONE);
		if (Ifit.machine().isStrider()) {
			wattGuage.setVisibility(View.GONE);
			heartRateGuage.setVisibility(View.VISIBLE);
		}

		/** initialize the limits for the gauges */
		speedGuage.setLimit((float) (Ifit.isMetric() ? 50 : 35));
		cadenceGuage.setLimit(175);
		wattGuage.setLimit(500);
		heartRateGuage.setLimit(220);

		speedGuage.setTitle(Ifit.isMetric() ? R.string.speed_kph : R.string.speed_mph);

		/** calculate and display for speed, rpm */
		calculateSpeed();
		calculateCadence();

		// On striders the grade gauge is relabelled as incline with a running image.
		if (Ifit.machine().isStrider()) {
			/** Strider shows heart rate & incline instead of watts */
			calculateHeartRate();
			gradeGuage.setLblTitle(getResources().getString(R.string.incline_percent));
			gradeGuage.setImgIncline(getResources().getDrawable(R.drawable.ic_running));
		} else {
			calculateWatts();
		}

		/** addlisteners */
		Ifit.playback().addListener(playbackEventListener);
		Ifit.machine().addListener(machineUpdateEventListener);
	}

	@Override
	public void onDetachedFromWindow() {

		/** remove listeners */
		Ifit.playback().removeListener(playbackEventListener);
		Ifit.machine().removeListener(machineUpdateEventListener);

		super.onDetachedFromWindow();
	}

	/**
	 * Field initialisers run after the superclass constructor and before init() in the constructor
	 * body, so both listeners are set when init registers them even though they are declared below
	 * it.
	 */
	private PlaybackEventListener playbackEventListener = new PlaybackEventListener() {

		@Override
		public void onSegmentChanged(final int segmentId) {
		}

		@Override
		public void onSecondsChanged() {

			/** re-calculate the incline here since the grade gages shows the incline as well */
			calculateGrade();

			/** re-calculate speed since the avg speed may change */
			calculateSpeed();

		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		@Override
		public void onPlaybackLifeCycleEvent(int event) {

		}

		@Override
		public void onCompetitionStatusUpdate() {

		}
	};

	MachineUpdateEventListener machineUpdateEventListener = new MachineUpdateEventListener() {

		@Override
		public void onMessage(int msg, String data) {

		}

		@Override
		public void onWattsChange() {
			calculateWatts();
		}

		@Override
		public void onVerticalMetersChanged() {

		}

		@Override
		public void onTorqueChange() {

		}

		@Override
		public void onTorqueOffsetChanged(int offset) {

		}

		@Override
		public void onSpeedChange() {

		}

		@Override
		public void onRpmChange() {

			calculateCadence();
		}

		@Override
		public void onRearGearChanged(int gear) {

		}

		@Override
		public void onProximityFenceChanged(int value) {

		}

		@Override
		public void onManifestSettingChanged(int level) {

		}

		@Override
		public void onMachineLifeCycleEvent(int event) {

		}

		@Override
		public void onKeyPress(int key) {

		}

		@Override
		public void onInclineResistanceChanged(int value) {

			/** update the grade gauge */
			calculateGrade();
		}

		@Override
		public void onFrontGearChanged(int gear) {

		}

		@Override
		public void onDistanceChanged() {

		}

		@Override
		public void onConsoleTiltChange(int value) {

		}

		@Override
		public void onConsoleLiftChange(int value) {

		}

		@Override
		public void onCalibrateWattsChanged(int value) {

		}

		@Override
		public void onCalWattsRpmChanged(int value) {

		}

		@Override
		public void onCalibrate(int value) {

		}

		@Override
		public void onBroadcastVisionValueChanged(int value) {

		}

		// Heart rate is refreshed on every biometric event, whether or not its gauge is shown.
		@Override
		public void onBiometricEventChange(int value) {
			calculateHeartRate();
		}

		@Override
		public void onSafetyKeyChanged(int value) {

		}

	};

	/**
	 * The average shows "--" until more than 30 playback seconds have passed, so at exactly 30 s
	 * it still shows "--"; values use one decimal in the default locale.
	 */
	private void calculateSpeed() {

		String curSpeed = String.format("%.1f", Ifit.machine().getSpeed());

		Ifit.machine().getCurrentDistance();

		double duration = Ifit.playback().getCurrentSeconds();

		double fAvg = Ifit.playback().getAverageSpeed();

		String avgSpeed = "--";

		// only update avg after 30 seconds
		if (duration > 30) {

			avgSpeed = String.format("%.1f", fAvg);

		}

		speedGuage.setValues(curSpeed, avgSpeed);
	}

	/**
	 * Current and average cadence are rounded to whole numbers by %.0f, so 87.6 shows as 88.
	 */
	private void calculateCadence() {

		String cad = String.format("%.0f", Ifit.machine().getRpm());

		double fAvg = Ifit.playback().getAverageRpm();
		String avg = String.format("%.0f", fAvg);

		cadenceGuage.setValues(cad, avg);
	}

	private void calculateWatts() {

		String watts = String.format("%.0f", Ifit.machine().getWatts());

		double fAvg = Ifit.playback().getAverageWatts();
		String avgWatts = String.format("%.0f", fAvg);

		wattGuage.setValues(watts, avgWatts);
	}

	private void calculateHeartRate() {

		String heartRate = String.format("%.0f", Ifit.machine().getPulse());

		double fAvg = Ifit.playback().getAveragePulse();
		String avgPulse = String.format("%.0f", fAvg);

		heartRateGuage.setValues(heartRate, avgPulse);
	}

	/**
	 * Passes the machine's incline to the gauge as a float with no rounding.
	 */
	private void calculateGrade() {

		double incline = Ifit.machine().getIncline();

		gradeGuage.setIncline((float) incline);
	}

}
