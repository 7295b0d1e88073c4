/*
 * Shows a distance goal built on GoalConsole. The constructor rounds the workout's total distance
 * to a string, uses it for the title and the max label, parses it back as the progress max,
 * inflates the distance panel and registers a machine listener. Each distance event outside
 * playback warm-up writes the machine's current distance into the box and the progress bar. The
 * listener is removed on detach.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.RoundProgress;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;

public class GoalDistance extends GoalConsole {

	private RoundProgress distanceProgress;
	private MedBox distanceBox;
	/**
	 * Parsed from the same rounded string the labels show, so the progress max matches the
	 * displayed goal.
	 */
	private double distanceGoal;

	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

		@Override
		public void onDistanceChanged() {
			// Uses Ifit.playback() inside a machine event, so playback must exist whenever
			// distance events arrive; during warm-up the display is not updated.
			if (Ifit.playback().getIsInWarmUp())
				return;
			onMilesChange(Ifit.machine().getCurrentDistance());
		}

		@Override
		public void onKeyPress(int keyCode) {
			
		}

		@Override
		public void onVerticalMetersChanged() {
			
		}

		@Override
		public void onBiometricEventChange(int sensorIdx) {
		}


		@Override
		public void onSpeedChange() {
			
		}


		@Override
		public void onRpmChange() {
			
		}


		@Override
		public void onManifestSettingChanged(int setting) {
			
		}

		@Override
		public void onMessage(int messageType, String message) {
			
		}

		@Override
		public void onMachineLifeCycleEvent(int eventCode) {
			
		}

		@Override
		public void onFrontGearChanged(int frontGear) {
			
		}
		
		@Override
		public void onInclineResistanceChanged(int FourTimesIncline) {		
		}
		
		@Override
		public void onTorqueChange() {			
		}

		@Override
		public void onTorqueOffsetChanged(int torqueOffset) {			
		}

		@Override
		public void onConsoleLiftChange(int liftDegrees) {			
		}
		
		@Override
		public void onConsoleTiltChange(int tiltDegeress) {			
		}
		
		@Override
		public void onCalWattsRpmChanged(int rpm) {			
		}
		
		@Override
		public void onCalibrate(int status) {			
		}
		
		@Override
		public void onCalibrateWattsChanged(int watts) {			
		}
		
		@Override
		public void onBroadcastVisionValueChanged(int status) {			
		}

		@Override
		public void onWattsChange() {
		}

		@Override
		public void onSafetyKeyChanged(int pressed) {			
		}

		@Override
		public void onRearGearChanged(int rearGear) {			
		}

		@Override
		public void onProximityFenceChanged(int innerFence) {			
		}

	};
	
	
	
	public GoalDistance(Context context, Workout workout) {
		super(context, workout);
		
		MetricManager metricManager = MetricManager.getInstance();
		
		this.goalType = GOAL_DISTANCE;			
		// Values.roundToSignificantFiguresString gets 2 as its argument; this string is reused for
		// the title, the max label and distanceGoal, which keeps all three the same.
		String distance = Values.roundToSignificantFiguresString(workout.getTotalDistance(), 2);
		
		// Set the main title		
		this.textTitle.setText( Html.fromHtml(context.getString(R.string.distance_goal)+": <big>" + distance + "</big> " + metricManager.getLargeDistanceLabelString(1) ) );
		this.setTextMinMax( "0.00 " + metricManager.getLargeDistanceLabelString(0), distance + " " + metricManager.getLargeDistanceLabelString(0) );

		RelativeLayout rl = new RelativeLayout( context );

		// Add the distance box
		LayoutInflater linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if( IfitActivity.isTabletSize() ) {
			linf.inflate( R.layout.distance_panel , rl );
		}
		else {
			linf.inflate( R.layout.distance_panel_7 , rl );
		}
		
		boxContainer.addView( rl );
		
		distanceBox = (MedBox) rl.findViewById( R.id.distance_box );
		distanceBox.setUnitText(metricManager.getLargeDistanceLabelString(1));
		// On a bike the box icon is replaced with the bike icon; other machines keep the layout's
		// icon.
		if(Ifit.machine().isBike())
			distanceBox.setIcon(R.drawable.icon_bike_warmup);
		
		// Find things		
        distanceProgress   = (RoundProgress) rl.findViewById( R.id.distance_progress_bar );
		
        // Double.parseDouble throws NumberFormatException if the rounded string is not a plain
        // number, which fails the whole constructor.
        distanceGoal = Double.parseDouble(distance);	
        
		distanceProgress.setMax( distanceGoal );
		
		// Registered once in the constructor, so a view that is re-attached after a detach gets no
		// more distance updates.
		Ifit.machine().addListener(machineListener);
	}

	// ------------
	// OVERRIDES
	// ------------
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Unlike the other goal views, this removal has no null check on Ifit.machine().
		Ifit.machine().removeListener(machineListener);

	}


	// --------------------------
	// EVENT HANDLERS
	// --------------------------
	private void onMilesChange( double miles ) {
		// The text uses 3 as its precision argument, while the progress takes the unformatted
		// distance.
		String dist = FormatUtils.formatDecimal(miles, 3);
		distanceBox.setDataText( dist );
		distanceProgress.setProgress(miles);
	}
	
}
