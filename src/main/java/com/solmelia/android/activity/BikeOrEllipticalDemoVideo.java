/*
 * Plays a looping demo video chosen by machine type and screen width. The screen closes on user
 * interaction: any touch, any machine key except volume up or down, or an rpm change. The machine
 * listener is registered in onCreate and removed in onPause, and onPause also ends playback and
 * finishes the activity. The video is prepared every time but starts only when the user settings
 * have demo mode on.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.interfaces.MachineUpdateEventListener;

/**
 * The Class BikeOrEllipticalDemoVideo.
 */
public class BikeOrEllipticalDemoVideo extends Activity
{
	
	/** The TAG. */
	private String TAG = "BikeDemoVideo";
	
	/** The demo video. */
	protected VideoPlayer demoVideo;
	
	/** The Constant bike_video_10_inch. */
	protected final String bike_video_10_inch = "demo_10.m4v";
	
	/** The Constant bike_video_7_inch. */
	protected final String bike_video_7_inch = "demo_7.m4v";
	
	/** The Constant elliptical_video_10_inch. */
	protected final String elliptical_video_10_inch = "demo_10.m4v";
	
	/** The Constant elliptical_video_7_inch. */
	protected final String elliptical_video_7_inch = "demo_7.m4v";
	
	/** The Constant video_epic. */
	protected final String video_epic = "EPIC_demo.mp4";

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.bike_or_elliptical_demo_video );

		demoVideo = (VideoPlayer) findViewById( R.id.bikeDemoVideo );
		Ifit.machine().addListener( machineListener );

		try
		{
			demoVideo.setRepeat( true );

			// This default is also what plays when the machine is neither a bike, an Epic unit nor
			// an elliptical.
			String fileName = bike_video_10_inch;
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics( metrics );

			// Bike is checked before Epic, and Epic before elliptical. A width under 1024 pixels
			// picks the 7-inch file: an 800-pixel-wide display gets demo_7.m4v, while a
			// 1280-pixel-wide one gets demo_10.m4v.
			if( Ifit.machine().isBike() )
			{
				LogManager.d( "TAG", "isBike()" );

				if( metrics.widthPixels < 1024 )
				{
					LogManager.d( "TAG", "isBike() w/ 7 inch screen" );
					fileName = bike_video_7_inch;
				}
				else
				{
					LogManager.d( "TAG", "isBike() w/ 10 inch screen" );
					fileName = bike_video_10_inch;
				}
			}
			else if( Ifit.machine().getIsEpicUnit() )
			{
				fileName = video_epic;
			}
			else if( Ifit.machine().isElliptical() )
			{
				if( metrics.widthPixels < 1024 )
				{
					LogManager.d( "TAG", "isElliptical() w/ 7 inch screen" );
					fileName = elliptical_video_7_inch;
				}
				else
				{
					LogManager.d( "TAG", "isElliptical() w/ 10 inch screen" );
					fileName = elliptical_video_10_inch;
				}
			}

			// The video is set up regardless of mode, but started only in demo mode.
			demoVideo.setup( fileName, 0 );

			if( Ifit.model().getUserSettings().isDemoMode() )
			{
				LogManager.d( "TAG", "starting video!" );
				demoVideo.startVideo();
			}
		}
		catch( Exception e )
		{
			// Any failure while choosing, preparing or starting the video is logged, and the
			// activity stays open.
			LogManager.d( "TAG", "exception thrown " + e.toString() );
			e.printStackTrace();
		}
	}
	
	/**
	 * End playback.
	 */
	public void endPlayback()
	{
		// Stops the video and then finishes the activity. It is reached from rpm changes, key
		// presses and onPause.
		demoVideo.endVideo();
		finish();
	}
	
	/** The machine listener. */
	private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener()
	{
		
		@Override
		public void onSpeedChange()
		{
		}
		
		@Override
		public void onRpmChange()
		{
			// Any rpm change reported by the machine ends the demo.
			endPlayback();
		}
		
		@Override
		public void onDistanceChanged()
		{
		}
		
		@Override
		public void onKeyPress( int keyCode )
		{
			// The volume keys are ignored so volume can be changed during the demo; every other
			// key ends it.
			if( keyCode != MachineKeys.VOLUME_DOWN && keyCode != MachineKeys.VOLUME_UP )
			{
				LogManager.d( "ELKEY", "Key: " + keyCode );
				endPlayback();
			}
		}
		
		@Override
		public void onMessage( int subSystem, String msg )
		{
		}
		
		@Override
		public void onWattsChange()
		{
		}
		
		@Override
		public void onBroadcastVisionValueChanged( int isOn )
		{
		}
		
		@Override
		public void onManifestSettingChanged( int cloudSetting )
		{
		}
		
		@Override
		public void onSafetyKeyChanged( int isSafetyKeyDetected )
		{
		}
		
		@Override
		public void onInclineResistanceChanged( int incline )
		{
		}
		
		@Override
		public void onCalWattsRpmChanged( int calWatts )
		{
		}
		
		@Override
		public void onBiometricEventChange( int leftEvent )
		{
		}
		
		@Override
		public void onVerticalMetersChanged()
		{
		}

		@Override
		public void onTorqueChange() {

		}

		@Override
		public void onCalibrate(int calibrate) {

		}

		@Override
		public void onProximityFenceChanged(int fenceProximityStatus) {

		}

		@Override
		public void onCalibrateWattsChanged(int wattCal) {

		}

		@Override
		public void onTorqueOffsetChanged(int offset) {

		}

		@Override
		public void onConsoleLiftChange(int liftPosition) {

		}

		@Override
		public void onConsoleTiltChange(int tiltPosition) {

		}

		@Override
		public void onRearGearChanged(int rearGear) {

		}

		@Override
		public void onFrontGearChanged(int frontGear) {

		}

		@Override
		public void onMachineLifeCycleEvent(int lifeCycleEvent) {

		}
	};

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume()
	{
		Ifit.model().setCurrentlyViewedActivity( this.getClass().getCanonicalName() );
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		// Leaving the screen always ends playback, and the listener is removed so later machine
		// events no longer call endPlayback.
		super.onPause();
		endPlayback();
		Ifit.machine().removeListener( machineListener );
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent( MotionEvent event )
	{
		// Any touch event, including the first down event, closes the screen. The video itself is
		// then ended through onPause.
		finish();
		return true;
	}
}
