/*
 * First onboarding screen. It shows a begin-setup button that opens OnBoardingActivity and closes
 * this screen, and it ignores the back key. It also holds a machine listener in which every
 * callback is empty.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.MachineUpdateEventListener;

public class IntroGetStartedActivity extends IfitActivity 
{
	private Button mBeginSetupButton;
	
	// empty machine update listener
	private MachineUpdateEventListener machineUpdateEventListener = new MachineUpdateEventListener() 
	{
		// All 23 callbacks do nothing, so any machine event passed to this listener, whether
		// calibration, safety key, gear or biometric, is dropped.
		@Override public void onCalibrateWattsChanged(int message) { }
		@Override public void onCalWattsRpmChanged(int newValue) { }
		@Override public void onCalibrate(int message) { }
		@Override public void onBroadcastVisionValueChanged(int newValue) { }
		@Override public void onProximityFenceChanged(int newValue) { }
		@Override public void onSafetyKeyChanged(int safetyValue) { }
		@Override public void onTorqueOffsetChanged(int newValue) { }
		@Override public void onConsoleLiftChange(int connected) { }
		@Override public void onConsoleTiltChange(int connected) { }
		@Override public void onDistanceChanged() { }
		@Override public void onVerticalMetersChanged() { }
		@Override public void onWattsChange() { }
		@Override public void onSpeedChange() { }
		@Override public void onInclineResistanceChanged(int message) { }
		@Override public void onRpmChange() { }
		@Override public void onTorqueChange() { }
		@Override public void onKeyPress(int key) {	}
		@Override public void onMessage(int severity, String text) { }
		@Override public void onMachineLifeCycleEvent(int message) { }
		@Override public void onManifestSettingChanged(int message) { }
		@Override public void onRearGearChanged(int gear) { }
		@Override public void onFrontGearChanged(int gear) { }
		@Override public void onBiometricEventChange(int level) { }
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onboarding_get_started);
		Ifit.imStillHere();
		
		mBeginSetupButton = (Button) findViewById(R.id.beginSetupButton);
		// This button is the way forward from this screen, because the back key is ignored below.
		mBeginSetupButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// OnBoardingActivity starts before finish, and finishing removes this screen from
				// the back stack, so back from onboarding does not return here.
				startActivity(new Intent(IntroGetStartedActivity.this, OnBoardingActivity.class));
				finish();
			}
		});
	}
	
	/**
	 * Override onBackPressed with empty method
	 */
	@Override
	public void onBackPressed()
	{
	}

}
