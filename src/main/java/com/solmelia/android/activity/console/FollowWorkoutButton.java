/*
 * A layout that holds the button for following a workout. The constructor inflates a tablet or
 * small-screen layout into itself, finds follow_workout_button and sets this view as its click
 * handler. Each click is passed on to the single FollowWorkoutListener given through
 * setFollowListener. The machine listener field holds only empty callbacks.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.CustomToggleButton;
import com.solmelia.android.interfaces.FollowWorkoutListener;
import com.solmelia.android.interfaces.MachineUpdateEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The button you press to follow/run a workout
 *
 */
public class FollowWorkoutButton extends RelativeLayout implements View.OnClickListener {

	public static final int ROTATE_INTERVAL = 30;
	private static final String TAG = "ConsoleMap";

	private List <CustomToggleButton> buttons = new ArrayList <CustomToggleButton> ();
	/**
	 * Null until setFollowListener is called; onClick depends on it being set.
	 */
	private FollowWorkoutListener listener;
	
	// Machine update listener.
	private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

		@Override
		public void onDistanceChanged() {
		}

		@Override
		public void onFrontGearChanged(int frontGear) {
		}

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
		public void onVerticalMetersChanged() {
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
		}
	};
	private Button follow;

	// ---------------
	// CONSTRUCTOR 
	// ---------------
	public FollowWorkoutButton( Context context, AttributeSet attrs ) {
		super(context, attrs);

		LayoutInflater linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if( IfitActivity.isTabletSize() ) {
			// Passing this as the root attaches the inflated views as children of this
			// RelativeLayout.
			linf.inflate(R.layout.resume_workout, this);
		}
		else {
			linf.inflate(R.layout.resume_workout_7, this);
		}

		// Both layouts must hold follow_workout_button, or findViewById returns null and the next
		// line throws.
		follow = (Button) findViewById( R.id.follow_workout_button );
		follow.setOnClickListener(this);
	}

	// ----------------------
	// SETTERS
	// ----------------------
	
	public void setFollowListener( FollowWorkoutListener listener ) {
		// Holds one listener: each call replaces the previous one.
		this.listener = listener;
	}

	// ------------------------
	// EVENTS  
	// ------------------------
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}

	@Override
	public void onClick(View view) {
		// Has no null check, so a click before setFollowListener throws a NullPointerException.
		listener.followButtonPressed();
	}

}
