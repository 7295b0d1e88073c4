/*
 * Shows a constant-watts goal panel on top of the GoalConsole frame. It inflates a tablet or
 * small-screen panel into the shared box container, finds a round time progress bar and two MedBox
 * views, registers listeners on the playback and machine objects returned by Ifit, and then fills
 * the title, labels and target from the workout. Each playback second tick moves the progress bar,
 * and each watts event writes the machine's current watts into the actual box. Both listeners are
 * removed on detach, each behind a null check.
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
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.vo.Workout;

public class ConstantWattsBox extends GoalConsole {
	
	/**
	 * Measured in seconds: setWorkout sets its max to whole minutes times 60, and playback ticks
	 * set its progress to current seconds.
	 */
	private RoundProgress timeProgress;
	private MedBox actual;
	private MedBox target;
	
	/**
	 * Only onSecondsChanged does any work; the other playback callbacks have empty bodies.
	 */
	private PlaybackEventListener playbackListener = new PlaybackEventListener() {
		
		@Override
		public void onSegmentChanged(int segmentNumber) {
			
		}
		
		@Override
		public void onSecondsChanged() {
			onCurrentSecondsChange(Ifit.playback().getCurrentSeconds());
		}

		@Override
		public void onPlaybackLifeCycleEvent(int eventCode) {
			
		}

		@Override
		public void onPlaybackProgressChanged() {
			
		}

		@Override
		public void onCompetitionStatusUpdate() {
			
		}
	};
	
	
	/**
	 * Only onWattsChange reacts; every other machine callback has an empty body.
	 */
	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
		
		@Override
		public void onTorqueChange() {			
		}
		
		@Override
		public void onTorqueOffsetChanged(int torqueOffset) {			
		}
		
		@Override
		public void onSpeedChange() {			
		}
		
		@Override
		public void onSafetyKeyChanged(int pressed) {			
		}
		
		@Override
		public void onRpmChange() {			
		}
		
		@Override
		public void onRearGearChanged(int rearGear) {			
		}
		
		@Override
		public void onProximityFenceChanged(int innerFence) {			
		}
		
		@Override
		public void onMessage(int messageType, String message) {			
		}
		
		@Override
		public void onMachineLifeCycleEvent(int eventCode) {			
		}
		
		@Override
		public void onManifestSettingChanged(int setting) {			
		}
		
		@Override
		public void onKeyPress(int keyCode) {			
		}
		
		@Override
		public void onInclineResistanceChanged(int resistance) {			
		}
		
		@Override
		public void onFrontGearChanged(int frontGear) {			
		}
		
		@Override
		public void onDistanceChanged() {			
		}
		
		@Override
		public void onConsoleTiltChange(int tiltDegeress) {			
		}
		
		@Override
		public void onConsoleLiftChange(int liftDegrees) {			
		}
		
		@Override
		public void onCalibrateWattsChanged(int watts) {			
		}
		
		@Override
		public void onCalibrate(int status) {			
		}
		
		@Override
		public void onCalWattsRpmChanged(int rpm) {			
		}
		
		@Override
		public void onBroadcastVisionValueChanged(int status) {			
		}
		
		@Override
		public void onBiometricEventChange(int sensorIdx) {			
		}
		
		@Override
		public void onWattsChange() {
			// Reads the watts from the machine on each event instead of taking a passed value,
			// then shows them as a plain decimal string.
			actual.setDataText(String.valueOf(Ifit.machine().getWatts()));			
		}
		
		@Override
		public void onVerticalMetersChanged() {			
		}
	};
	
	public ConstantWattsBox( Context context, Workout workout ) {
		super( context, workout );
		
		// Add the watts box
		RelativeLayout rl = new RelativeLayout( context );

		// Both layouts must hold time_progress_bar, acutal_box and target_box, or findViewById
		// returns null and the first setter call on that view throws.
		LayoutInflater linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if( IfitActivity.isTabletSize() ) {
			linf.inflate( R.layout.constant_watts, rl );
		}
		else {
			linf.inflate( R.layout.constant_watts_7, rl );
		}
		// boxContainer was found by the GoalConsole constructor, which has already inflated the
		// frame layout.
		boxContainer.addView( rl );
		
		// Find things
		timeProgress = (RoundProgress) rl.findViewById( R.id.time_progress_bar );
		actual = (MedBox) rl.findViewById( R.id.acutal_box );
		target = (MedBox) rl.findViewById( R.id.target_box );

		// Registration happens once, in the constructor, and undoing it happens in
		// onDetachedFromWindow, so a view that is attached again after a detach stays
		// unregistered.
		Ifit.playback().addListener( playbackListener );
		Ifit.machine().addListener(machineListener);
		
		// Has to run after the views are found, because setWorkout writes to timeProgress and
		// target.
		setWorkout(workout);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		if( Ifit.playback() != null ) {
			Ifit.playback().removeListener(playbackListener); 
		}
		if (Ifit.machine() != null) {
			Ifit.machine().removeListener(machineListener);
		}
	}
	
	/**
	 * Called with Ifit.playback().getCurrentSeconds() by the playback listener.
	 */
	protected void onCurrentSecondsChange( int seconds ) {
		timeProgress.setProgress( seconds );
	}
	
	// ---------
	// SETTERS
	// ---------
	public void setWorkout( Workout workout ) {
		// Rounds to the nearest minute, e.g. 1770 s / 60.0 = 29.5 gives 30 and 1740 s gives 29, so
		// the bar's max of minutes * 60 can differ from the exact total (1770 s gives a max of
		// 1800).
		int minutes = (int) Math.round( workout.getTotalTimeSeconds() / 60.0 );
		textTitle.setText( Html.fromHtml("Constant Watts For: <big>" + minutes + "</big> minutes") );
		setTextMinMax( "0 minutes", minutes + " minutes" );
		timeProgress.setMax( minutes * 60 );
	       
        // The target box shows the workout's goal watts once; nothing here updates it later.
        target.setDataText( String.valueOf( workout.getGoalWatts() ) );
	}
	
}
