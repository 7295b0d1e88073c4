/*
 * Builds the heads-up strip of small boxes for pace or watts, calories, distance, elevation, total
 * time and heart rate, and keeps them current from machine and playback events. The constructor
 * caches whether the machine has watts, has incline or is steptical. It then finds the boxes in
 * setup and fills placeholders in setDefaultValues, and that order matters because
 * setDefaultValues writes to the boxes setup looks up. Playback second ticks drive the time, and
 * while in a workout also calories, elevation and pace. Machine events drive speed, watts,
 * distance, pulse and vertical meters. Listeners are removed on detach.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;

public class HUD extends LinearLayout {

	private boolean hasReceivedChestPulseSignal = false;
	protected LittleBox paceAndWatts;
	protected LittleBox calories;
	protected LittleBox distance;
	protected LittleMultiUnitBox elevation;
	protected LittleBox stepticalElevation;
	protected LittleBox time;
	protected LittleBox chestPulse;
	protected Workout workout;
	/**
	 * These three flags are read once at construction and decide what each handler writes. Later
	 * machine changes do not update them.
	 */
	private boolean hasWatts = false;
	private boolean hasIncline = false;
	private boolean isSteptical = false;

	public HUD( Context context, Workout workout ) {
		super(context);
		// Inflation, flag caching and box setup are skipped in the layout editor. The listener
		// registration below runs in both cases.
		if( isInEditMode() == false ) {
			LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			layout.inflate( IfitActivity.isTabletSize() ? R.layout.hud : R.layout.hud_7, this );

			this.workout = workout;

			hasWatts = Ifit.machine().hasWatts();
			hasIncline = Ifit.machine().hasIncline();
			isSteptical = Ifit.machine().isSteptical();

			setup();

			setDefaultValues();
		}

		Ifit.machine().addListener(machineListener);
		Ifit.playback().addListener(playbackListener);
	}

	/**
	 * Called from a biometric event, or from setDefaultValues when a pulse is already known. It
	 * makes the heart-rate box visible and shows the machine's current pulse.
	 */
	protected void onPulseChange() {
		this.chestPulse.setVisibility(View.VISIBLE);
		this.chestPulse.data.setText(String.valueOf(Ifit.machine().getPulse()));
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(Ifit.machine() != null) {
			Ifit.machine().removeListener(machineListener);
		}
		if(Ifit.playback() != null) {
			Ifit.playback().removeListener(playbackListener);
		}
	}

	/*
	 * run once a new HUD object is created
	 */
	protected void setup() {
		this.paceAndWatts = (LittleBox) findViewById(R.id.hud_pace);
		this.calories = (LittleBox) findViewById(R.id.hud_total_calories);
		this.distance = (LittleBox) findViewById(R.id.hud_total_distance);
		this.elevation = (LittleMultiUnitBox)findViewById(R.id.hud_total_elevation);
		this.stepticalElevation = (LittleBox) findViewById(R.id.hud_steptical_elevation);
		this.time = (LittleBox) findViewById(R.id.hud_total_workout_time);
		this.chestPulse = (LittleBox) findViewById(R.id.hud_chest_pulse);
	}

	/*
	 * sets the views to this object's default values
	 */
	protected void setDefaultValues() {
		Context c = Ifit.getAppContext();

		// One box serves both pace and watts: machines with watts show watts, and others show
		// pace. onSpeedChange and onWattsChange each write only in their own mode.
		if ( hasWatts == false ) {
			paceAndWatts.setValues(c.getString(R.string.pace), "0", Metrics.getMinutesPerMileString(),R.drawable.icn_pace_med);
		}
		else {
			paceAndWatts.setValues(c.getString(R.string.watts), "0", c.getString(R.string.watts).toLowerCase(), R.drawable.icn_watts_med);
		}

		this.time.setValues(c.getString(R.string.total_workout_time), "0", Ifit.currentActivity.getString(R.string.unit_minutes), R.drawable.icn_time_med);
		
		String doubleDash = this.getContext().getString(R.string.double_dash);
		
		this.calories.setValues(c.getString(R.string.total_calories), doubleDash,  Ifit.currentActivity.getString(R.string.calories), R.drawable.icn_calories_med);

		this.distance.setValues(c.getString(R.string.total_distance), doubleDash, Metrics.getMilesString(), R.drawable.icn_distance_med);

		// Gain and loss are shown when the machine has incline, or when the workout is map-based
		// on a non-steptical machine. Steptical machines without incline get the single-value box
		// instead, and all other machines show neither box.
		if ((hasIncline) || (!hasIncline && this.workout.isMapBased() && !isSteptical) ){
			this.elevation.setValues(c.getString(R.string.total_elevation_gain), c.getString(R.string.gain), doubleDash, Metrics.getFeetString(), c.getString(R.string.loss), doubleDash, Metrics.getFeetString(), R.drawable.icn_elevation_med);
			// With a minimum incline of zero or above there is no decline, so the lower (loss) box
			// is hidden.
			if(Ifit.machine().getMinIncline() >= 0){
				this.elevation.hideLowerDataBox(true);
			}
		}
		else if(isSteptical){
			this.elevation.setVisibility(View.GONE);
			this.stepticalElevation.setVisibility(View.VISIBLE);
			this.stepticalElevation.setValues(c.getString(R.string.total_elevation_gain), doubleDash, Metrics.getFeetString(), R.drawable.icn_elevation_med);
		}
		else{
			//no incline and not map based so display nothing
			this.elevation.setVisibility(View.GONE);
			this.stepticalElevation.setVisibility(View.GONE);
		}

		this.chestPulse.setValues(c.getString(R.string.heart_rate), 
				doubleDash, 
				Ifit.getAppContext().getString(R.string.bpm), 
				R.drawable.icn_heart_med );
		// A pulse already known from the machine's chest pulse or the playback average reveals the
		// box immediately, without waiting for a biometric event.
		if ((Ifit.machine().getChestPulse() > 0) || (Ifit.playback().getAveragePulse() > 0)) {
			this.onPulseChange();
		}
	}

	/**
	 * This function is used to update steptical elevation
	 * @param meters the steptical elevation in meters
	 */
	public void updateVerticalMeters(double meters){
		// Non-steptical machines ignore this call. For imperial display, meters are multiplied by
		// 3.28084 to get feet, so 10 meters becomes 32.8084 before integer formatting.
		if(isSteptical){
			if(!Ifit.isMetric()){
				meters *= 3.28084;
			}
			this.stepticalElevation.data.setText(FormatUtils.formatInteger(meters));
		}
	}

	public void onDistanceChanged( double currentDistance ) {
		// The distance is formatted with three decimals. Its unit label is set once in
		// setDefaultValues.
		String mileage = FormatUtils.formatDecimal(currentDistance, 3);
		this.distance.data.setText(mileage);
	}

	public void onSpeedChange(double speed) {
		if (this.hasWatts == false) {
			double mph = Values.ensureMiles(speed);
			int pace = Values.paceFromSpeed(mph);
			String paceString = Values.formatedMinuteTimeFromSeconds(pace);

			this.paceAndWatts.data.setText(paceString);
		}
	}

	public void onWattsChange(double watts) {
		if (hasWatts) {
			String wattsString = FormatUtils.formatInteger(watts);
			this.paceAndWatts.data.setText(wattsString);
		}
	}

	public void onCurrentSecondsChange( int seconds ) {
		String timeLabel = Values.formatedMinuteTimeFromSeconds(seconds);

		this.time.data.setText(timeLabel);
	}

	public void onCaloriesChange( double kcals ) {
		String calsString = FormatUtils.formatDecimal(kcals, 0);

		this.calories.data.setText(calsString);
	}

	/**
	 * Gain and loss are read from the playback totals and rounded with Math.round, rather than
	 * taken from the argument. The same condition as in setDefaultValues guards the write, so the
	 * elevation box is only updated in the configurations where it is shown.
	 */
	public void onElevationChange( int currentHeight ) {
		
		if( hasIncline || (!hasIncline && this.workout.isMapBased() && !isSteptical) ) {
			String gain = FormatUtils.formatInteger(Math.round(Ifit.playback().getElevationGained()));
			String loss = FormatUtils.formatInteger(Math.round(Ifit.playback().getElevationLost()));
	
			elevation.setDataValues(gain, loss);
		}
	}
	
	private PlaybackEventListener playbackListener = new PlaybackEventListener() {

		@Override
		public void onSecondsChanged() {
			// The time updates on every tick. Calories, elevation and pace update only while in a
			// workout.
			HUD.this.onCurrentSecondsChange(Ifit.playback().getCurrentSeconds());

			if( Ifit.playback().getIsInWorkout() ) {
				HUD.this.onCaloriesChange(Ifit.playback().getCaloriesBurned());
				HUD.this.onElevationChange(Ifit.playback().getHeightGained());
				HUD.this.onSpeedChange(Ifit.machine().getSpeed());
			}
		}

		@Override
		public void onSegmentChanged(int currentSegment) {
		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		@Override
		public void onPlaybackLifeCycleEvent(int lifeCycle) {
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}

	};

	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

		public void onSpeedChange() {
			// Speed events update the pace at once, alongside the per-second refresh from the
			// playback listener.
			HUD.this.onSpeedChange(Ifit.machine().getSpeed());
		}

		public void onDistanceChanged() {
			// Distance is shown only during a workout. The null check keeps a distance event from
			// failing when no playback object exists.
			if( Ifit.playback() != null && Ifit.playback().getIsInWorkout() ) {
				HUD.this.onDistanceChanged(Ifit.machine().getCurrentDistance());
			}
		}

		public void onRpmChange() {
		}

		public void onInclineResistanceChanged( int newInclineResistance ) {
		}

		@Override
		public void onCalWattsRpmChanged(int calWattsRpm) {		
		}

		@Override
		public void onBiometricEventChange(int type) {
			HUD.this.onPulseChange();
		}

		@Override
		public void onKeyPress(int val) {
		}

		@Override
		public void onMachineLifeCycleEvent(int lifeCycle) {
		}

		@Override
		public void onCalibrate(int type) {
		}

		@Override
		public void onMessage(int num, String msg) {
		}

		@Override
		public void onManifestSettingChanged(int settingNumber) {
		}

		@Override
		public void onWattsChange() {
			HUD.this.onWattsChange(Ifit.machine().getWatts());
		}

		@Override
		public void onTorqueChange() {
		}

		@Override
		public void onSafetyKeyChanged(int safeVal){
		}

		@Override
		public void onProximityFenceChanged(int proximityVal){
		}

		@Override
		public void onVerticalMetersChanged() {
			updateVerticalMeters(Ifit.machine().getVerticalMeters());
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

}
