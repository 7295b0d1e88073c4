/*
 * Builds a cycling HUD of six stat panels that follow live machine readings and playback averages.
 * init inflates the layout, looks up the panels and picks unit-dependent titles. It also hides
 * watts on machines that lack it, seeds every panel with zeros, and registers one playback
 * listener and one machine listener. Playback's per-second tick refreshes elevation, calories and
 * speed, while machine events refresh cadence, grade, heart rate and watts as they change. Both
 * listeners are removed when the view is detached from its window.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.BikeHudComponent;
import com.solmelia.android.component.BikeHudComponentLarge;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;

/**
 * Displays an onscreen HUD when riding video on a Bike.
 * 
 */
public class BikeHud extends RelativeLayout {

	// View Components
	private BikeHudComponent speedComponent;
	private BikeHudComponent cadenceComponent;
	private BikeHudComponent wattsComponent;
	private BikeHudComponentLarge elevationComponent;
	private BikeHudComponent gradeComponent;
	private BikeHudComponentLarge heartComponent;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public BikeHud(Context context) {
		super(context);
		// Field initializers have already run at this point, so both listener fields are non-null
		// when init registers them.
		init();
	}

	/**
	 * Initialize layout/controls and perform necessary setup
	 */
	private void init() {
		// Inflates the HUD layout and attaches it to this view, so the findViewById lookups below
		// resolve inside it.
		inflate(getContext(), R.layout.tdf_hud, this);

		speedComponent = (BikeHudComponent) findViewById(R.id.speedComponent);
		cadenceComponent = (BikeHudComponent) findViewById(R.id.cadenceComponent);
		wattsComponent = (BikeHudComponent) findViewById(R.id.wattsComponent);
		elevationComponent = (BikeHudComponentLarge) findViewById(R.id.elevationComponent);
		gradeComponent = (BikeHudComponent) findViewById(R.id.gradeComponent);
		heartComponent = (BikeHudComponentLarge) findViewById(R.id.heartComponent);

		boolean isMetric = Ifit.model().getUserSettings().isMetric();
		Context context = getContext();
		// Without a context the titles are skipped and the panels keep whatever the layout gives
		// them.
		if (null != context) {
			String speedTitle = context
					.getString(isMetric ? R.string.speed_kph
							: R.string.speed_mph);
			speedComponent.setTitle(speedTitle);

			String elevationTitle = context
					.getString(isMetric ? R.string.elevation_meters
							: R.string.elevation_feet);
			elevationComponent.setTitle(elevationTitle);

			String gradeTitle = context
					.getString(Ifit.machine().getPartNumber()
							.equals("390129") ? R.string.incline : R.string.grade_percent);
			gradeComponent.setTitle(gradeTitle);
		}

		// GONE also frees the panel's space; watts events still update the hidden panel.
		if (!Ifit.machine().hasWatts()) {
			wattsComponent.setVisibility(GONE);
		}

		// Placeholder values shown until the first events arrive.
		speedComponent.setValues("0.0", "0.0");
		cadenceComponent.setValues("0", "0");
		wattsComponent.setValues("0", "0");
		elevationComponent.setMainValues("0", "0");
		elevationComponent.setAuxValue("0");
		gradeComponent.setValues("0", "0");
		heartComponent.setMainValues("0", "0");
		heartComponent.setAuxValue("0");

		// The shared playback and machine objects keep a reference to this view until
		// onDetachedFromWindow removes these listeners.
		Ifit.playback().addListener(playbackListener);
		Ifit.machine().addListener(machineUpdateEventListener);
		
		// Incline events fire only on change, so the current incline is read once here to replace
		// the zero seed.
		calculateGrade();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		Ifit.playback().removeListener(playbackListener);

		Ifit.machine().removeListener(machineUpdateEventListener);
	}

	/**
	 * Update the current/average for Speed
	 */
	private void calculateSpeed() {
		// The first slot gets the machine's live speed and the second the playback average, each
		// to one decimal in the default locale; for example, 12.345 shows as 12.3.
		String max = String.format("%.1f", Ifit.machine().getSpeed());
		String current = String.format("%.1f", Ifit.playback()
				.getAverageSpeed());

		speedComponent.setValues(max, current);
	}

	/**
	 * Update the current/average for Cadence
	 */
	private void calculateCadence() {
		String max = String.format("%.0f", Ifit.machine().getRpm());
		String current = String.format("%.0f", Ifit.playback().getAverageRpm());

		cadenceComponent.setValues(max, current);
	}

	/**
	 * Update the current/average for Watts
	 */
	private void calculateWatts() {
		String max = String.format("%.0f", Ifit.machine().getWatts());
		String current = String.format("%.0f", Ifit.playback().getAverageWatts());

		wattsComponent.setValues(max, current);
	}

	/**
	 * Update the Gained/Lost/Current for Elevation
	 */
	private void calculateElevation() {
		String gained = String.format("%.0f", Ifit.playback()
				.getElevationGained());
		String lost = String.format("%.0f", Ifit.playback().getElevationLost());
		String current = String.format("%.0f", Ifit.playback()
				.getElevationChange());

		elevationComponent.setMainValues(gained, lost);
		elevationComponent.setAuxValue(current);
	}

	/**
	 * Update the incline value for grade
	 */
	private void calculateGrade() {
		// Grade shows the raw incline through string concatenation, without formatting, and leaves
		// the second slot with no text.
		String max = "" + Ifit.machine().getIncline();
		String current = "";

		gradeComponent.setValues(max, current);
	}

	/**
	 * Update the current/average pulse
	 */
	private void calculateHeartRate() {
		// As named, average holds the machine's live pulse and max holds the playback average
		// pulse, passed in that order.
		String average = String.format("%.0f", Ifit.machine().getPulse());
		String max = String.format("%.0f", Ifit.playback().getAveragePulse());

		heartComponent.setMainValues(average, max);
	}

	/**
	 * Update the Calories Burned heart component value.
	 */
	private void calculateCalories() {
		String calories = String.format("%.0f", Ifit.playback()
				.getCaloriesBurned());

		heartComponent.setAuxValue(calories);
	}

	private PlaybackEventListener playbackListener = new PlaybackEventListener() {

		@Override
		public void onPlaybackLifeCycleEvent(int lifeCycleEvent) {
		}

		@Override
		public void onSegmentChanged(int index) {
		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		// Elevation, calories and speed are refreshed only on this tick; onSpeedChange below does
		// nothing, so speed can lag by up to one tick.
		@Override
		public void onSecondsChanged() {
			calculateElevation();
			calculateCalories();
			calculateSpeed();
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}
	};

	private MachineUpdateEventListener machineUpdateEventListener = new MachineUpdateEventListener() {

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
		public void onSafetyKeyChanged(int newState) {
		}

		@Override
		public void onRpmChange() {
			calculateCadence();
		}

		@Override
		public void onRearGearChanged(int frontGear) {
		}

		@Override
		public void onProximityFenceChanged(int newState) {
		}

		@Override
		public void onMessage(int id, String message) {
		}

		@Override
		public void onMachineLifeCycleEvent(int lifeCycleEvent) {
		}

		@Override
		public void onKeyPress(int keyCode) {
		}

		// The level argument is ignored; calculateGrade reads the incline straight from the
		// machine.
		@Override
		public void onInclineResistanceChanged(int level) {
			calculateGrade();
		}

		@Override
		public void onFrontGearChanged(int frontGear) {
		}

		@Override
		public void onDistanceChanged() {
		}

		@Override
		public void onConsoleTiltChange(int newTilt) {
		}

		@Override
		public void onConsoleLiftChange(int newLift) {
		}

		@Override
		public void onCalWattsRpmChanged(int rear) {
		}

		@Override
		public void onCalibrateWattsChanged(int rear) {
		}

		@Override
		public void onCalibrate(int level) {
		}

		@Override
		public void onBroadcastVisionValueChanged(int itemId) {
		}

		// newPulse is ignored; calculateHeartRate reads the pulse from the machine.
		@Override
		public void onBiometricEventChange(int newPulse) {
			calculateHeartRate();
		}

		@Override
		public void onWattsChange() {
			calculateWatts();
		}

		@Override
		public void onManifestSettingChanged(int manifestId) {
		}
	};
}
