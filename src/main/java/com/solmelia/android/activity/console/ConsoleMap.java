/*
 * Shows a workout either as a static map image, read from the workout's local map file, or as a
 * rendered street view, and switches between the two on a timer or when a toggle button is
 * clicked. The constructor inflates the layout and reads the user settings that disable either
 * view. It then calls setup, which binds the views, registers the network receivers and starts the
 * timer, and after that registers the machine and playback listeners. While the lock toggle is
 * checked, scheduleRotate swaps views from a background scheduler, and showMap and showStreet post
 * the actual view changes through the view's handler. On bikes, pulse, cadence and grade readings
 * from the machine fill small pills, and detaching from the window undoes every registration.
 */
package com.solmelia.android.activity.console;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.CustomToggleButton;
import com.solmelia.android.component.ICustomToggleButtonCallback;
import com.solmelia.android.enhancedrenderer.EnhancedStreetView;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.streetview.WorkoutStreetViewDownloadManager;
import com.solmelia.android.vo.InternetConnectionManager;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ConsoleMap extends RelativeLayout implements ICustomToggleButtonCallback
{
	/**
	 * Dwell times used by scheduleRotate: the street view stays up 30 seconds before swapping
	 * back, and the map stays up 10 seconds.
	 */
	private static final int STREET_VIEW_SECONDS = 30;
	private static final int MAP_VIEW_SECONDS = 10;
	private static final String TAG = "ConsoleMap";
	
	private ToggleButton lockToggle;
	private CustomToggleButton streetToggle;
	private CustomToggleButton mapToggle;
	private EnhancedStreetView streetView;
	private ImageView consoleMapImageView;	
	
	private List<CustomToggleButton> buttons = new ArrayList<CustomToggleButton>();
	private Workout workout;

	/**
	 * True while the map image is the active view; onDistanceChanged only counts distance events
	 * while this is set.
	 */
	public boolean onMapView = true;
	
	/**
	 * Replaced on every scheduleRotate call and set to null whenever rotation stops; the lock
	 * listener, pauseStreetViewRendering and onDetachedFromWindow all shut it down.
	 */
	ScheduledExecutorService scheduler;
	
	private static final int MAP_VIEW = 0;
	private static final int STREET_VIEW = 1;
	private boolean isMetric = false;
	/**
	 * Stays -1 until setup picks MAP_VIEW or STREET_VIEW from the map toggle's state;
	 * onDistanceChanged ignores events while it is still -1.
	 */
	private int currentView = -1;
	private LinearLayout pillPulseGroup;
	private LinearLayout pillGradeGroup;
	private LinearLayout bikeData;
	private TextView pulseInfo;
	private TextView cadenceInfo;
	private TextView gradeInfo;
	
	/**
	 * Both flags are read from user settings in the constructor before setup runs, because setup's
	 * toggleButtons call and its rotation check depend on them.
	 */
	private boolean isStreetViewDisabled = false;
	private boolean isMapViewDisabled = false;
	private LocalBroadcastManager manager = null;

	/**
	 * Counts the distance changes reported by the machine within the current second;
	 * reset each time the playback seconds change.
	 * **/
	private int distanceChangeAttemptedThisSecond = 0;
	
	private int currentSeconds = 0;
	
	
	private final PlaybackEventListener playbackListener = new PlaybackEventListener()
	{
		public void onPlaybackProgressChanged()
		{
		}

		@Override
		public void onPlaybackLifeCycleEvent(int status)
		{
			// Status 0 does nothing. Status 5 switches to street view only when the internet is
			// connected and the map view is disabled. Any other status is ignored.
			if ( status == 0 )
			{
				
			}
			else if ( status == 5 )
			{
				if ( Ifit.model().internetConnected() && isMapViewDisabled )
				{
					showStreet();
				}
			}
			
		}

		public void onSegmentChanged(int segmentState) {}
		
		/**
		 * Called on each second change; resets the per-second distance change counter
		 */
		@Override
		public void onSecondsChanged()
		{
			distanceChangeAttemptedThisSecond = 0;
			currentSeconds = Ifit.playback().getCurrentSeconds();			
		}

		@Override
		public void onCompetitionStatusUpdate()
		{
			
		}
		

	};
	
	/**
	 * Only the biometric, rpm, distance and incline-resistance callbacks act; every other machine
	 * event is received and dropped.
	 */
	private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener()
	{
		@Override public void onVerticalMetersChanged() {}
		@Override public void onTorqueChange() {}
		@Override public void onSpeedChange() {}
		@Override public void onWattsChange() {}
		@Override public void onBroadcastVisionValueChanged(int val) {}
		@Override public void onCalWattsRpmChanged(int watts) {}
		@Override public void onCalibrate(int status) {}
		@Override public void onCalibrateWattsChanged(int watts) {}
		@Override public void onConsoleLiftChange(int lift) {}
		@Override public void onConsoleTiltChange(int lift) {}
		@Override public void onFrontGearChanged(int frontGear) {}
		@Override public void onKeyPress(int key) {}
		@Override public void onMachineLifeCycleEvent(int event) {}
		@Override public void onManifestSettingChanged(int manifest) {}
		@Override public void onMessage(int msg, String signal) {}
		@Override public void onProximityFenceChanged(int msg) {}
		@Override public void onRearGearChanged(int rearGear) {}
		@Override public void onSafetyKeyChanged(int key) {}
		@Override public void onTorqueOffsetChanged(int torque) {}
		@Override public void onBiometricEventChange(int event) 
		{
			onPulseChange(Ifit.machine().getPulse());
		}
		@Override public void onRpmChange() 
		{
			onRpmChanged(Ifit.machine().getRpm());
		}
		@Override public void onDistanceChanged() 
		{
			// A distance event is counted only after setup has chosen a view, only while the map
			// is showing and only outside warm-up; the counter is zeroed again on each playback
			// second.
			if ( currentView == -1 ) return;
			if ( !onMapView ) return;
			if ( Ifit.playback().getIsInWarmUp() ) return;
			
			distanceChangeAttemptedThisSecond++;
		}
		@Override public void onInclineResistanceChanged(int incline) 
		{
			// The machine's current incline is read and shown only when the argument equals 9;
			// other values leave the grade text unchanged.
			if ( incline == 9 )
			{
				onInclineChange(Ifit.machine().getIncline());
			}
		}
	};
	
	/**
	 * The wifiOn flag makes the on and off receivers react only to a change of state, so a
	 * repeated WIFI_ON broadcast while already on does not restart downloads.
	 */
	private final BroadcastReceiver wifiOnReceiver = new BroadcastReceiver()
	{
		public void onReceive(Context context, Intent intent)
		{
			if ( !wifiOn )
			{
				handleNetworkEvent();
				wifiOn = true;
			}
		}
	};
	
	private final BroadcastReceiver wifiOffReceiver = new BroadcastReceiver()
	{
		public void onReceive(Context context, Intent intent)
		{
			if ( wifiOn )
			{
				handleNetworkEvent();
				wifiOn = false;
			}
		}
	};
	
	
	/**
	 * Starts false, so the first WIFI_ON broadcast triggers handleNetworkEvent while an initial
	 * WIFI_OFF does nothing; etherOn below works the same way for the ETHER_ON and ETHER_OFF
	 * broadcasts.
	 */
	private boolean wifiOn = false;
	
	private final BroadcastReceiver etherOnReceiver = new BroadcastReceiver()
	{
		public void onReceive(Context context, Intent intent)
		{
			if ( !etherOn )
			{
				handleNetworkEvent();
				etherOn = true;
			}
		}
	};
	
	private final BroadcastReceiver etherOffReceiver = new BroadcastReceiver()
	{
		public void onReceive(Context context, Intent intent)
		{
			if ( etherOn )
			{
				handleNetworkEvent();
				etherOn = false;
			}
		}
	};
	
	
	private boolean etherOn = false;

	
	public ConsoleMap( Context context, Workout workout )
	{
		super( context );

		// In the layout editor nothing is inflated or registered, leaving an empty RelativeLayout.
		if ( !isInEditMode() )
		{
			LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			li.inflate(R.layout.console_map, this, true); 
			
			isStreetViewDisabled = Ifit.model().getUserSettings().isStreetViewDisabled();
			isMapViewDisabled = Ifit.model().getUserSettings().isMapViewDisabled();
			
			setup();		

			this.workout = workout;
			// The renderer is started on the workout and then paused right away, so it stays idle
			// until showStreet resumes it.
			streetView.startRenderingWorkout(workout);
			streetView.onPause();
			
			WorkoutFile file = null;
			
			// If the workout has no map view, or the map view has no file, the image view is left
			// empty.
			if ( workout.views.map != null )
			{
				file = workout.views.map.onlyFile;				
			}
			
			if ( file != null )
			{
				InputStream is = null;
				
				try
				{
					is = new FileInputStream( new File(file.localPath) );
					
					Bitmap b;

					// On OutOfMemoryError a garbage collection is requested and decoding is tried
					// once more; an IOException is only printed, and the panel still finishes
					// construction.
					try
					{
						b = BitmapFactory.decodeStream(is);
					}
					catch ( OutOfMemoryError oome)
					{
						System.gc();
						
						b = BitmapFactory.decodeStream(is);
					}
					
					consoleMapImageView.setImageBitmap(b);
					
					is.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			
			// The listeners are registered only after setup, so on bikes the text views the
			// callbacks write to are already bound.
			Ifit.machine().addListener(machineListener);
			Ifit.playback().addListener(playbackListener);
			
			// A long toast warns when the panel opens without an internet connection.
			if ( !Ifit.model().internetConnected() )
			{
				Toast.makeText(getContext(), R.string.your_wifi_sucks, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	
	/**
	 * Each call shuts down the previous scheduler, makes a new single-thread scheduler and schedules
	 * one swap; the task calls this method again, so the cycle continues until shutdownNow. The
	 * delay is 10 s when on the map and 30 s when on street view.
	 */
	protected void scheduleRotate()
	{
		if ( scheduler != null )
		{
			scheduler.shutdownNow();
		}
		scheduler = Executors.newScheduledThreadPool(1);
		
		int delay = MAP_VIEW_SECONDS;
		
		switch ( currentView )
		{
			case MAP_VIEW:
				
				break;
				
			case STREET_VIEW:
				
				delay = STREET_VIEW_SECONDS;
				break;
		}
		
		scheduler.schedule(new Runnable()
		{
			public void run()
			{
				// Unchecking the lock also shuts down the scheduler, but a task that is already
				// running checks here. With the lock off it returns without swapping or
				// rescheduling, which ends the cycle.
				if ( !lockToggle.isChecked() ) return;
				
				switch ( currentView )
				{
					case MAP_VIEW:
						
						// On the map, the swap to street view happens only if
						// Ifit.hasOrder66BeenExecuted() is false and street view is enabled.
						// Otherwise the map stays and the task still reschedules, so the check
						// repeats every 10 seconds.
						if ( !Ifit.hasOrder66BeenExecuted() && !isStreetViewDisabled )
						{
							showStreet();
						}
					
						break;
						
					case STREET_VIEW:
						
						showMap();
						
						break;
				}
				
				scheduleRotate();
				
			}
		}, delay, TimeUnit.SECONDS);
	}
	
	
	/**
	 * Hides the lock and map toggles when enable is false or Ifit.hasOrder66BeenExecuted() is
	 * true. The street toggle is also hidden whenever street view is disabled; for example, enable
	 * true with street view disabled leaves the lock and map toggles visible and the street toggle
	 * gone.
	 */
	protected void toggleButtons( boolean enable )
	{
		int to = ( Ifit.hasOrder66BeenExecuted() || !enable ) ? View.GONE : View.VISIBLE;
		
		lockToggle.setVisibility(to);
		mapToggle.setVisibility(to);
		
		if ( isStreetViewDisabled )
		{
			streetToggle.setVisibility(View.GONE);
		}
		else
		{
			streetToggle.setVisibility(to);
		}
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		
		// Ifit.machine() and Ifit.playback() are checked for null before the listeners added in
		// the constructor are removed.
		if ( Ifit.machine() != null )
		{
			Ifit.machine().removeListener( machineListener );
		}
		
		if ( Ifit.playback() != null )
		{
			Ifit.playback().removeListener(playbackListener);
		}
		
		if ( scheduler != null )
		{
			scheduler.shutdownNow();
			scheduler = null;
		}
		
		// Stops the street view's machine listener and its database queries.
		if ( streetView != null && streetView.getStreetViewRenderer() != null )
		{
			streetView.removeMachineListener();
		}
		
		// The manager is only set in setup; these four calls pair with the four registrations made
		// there.
		if ( manager != null )
		{
			manager.unregisterReceiver(wifiOnReceiver);
			manager.unregisterReceiver(etherOnReceiver);
			manager.unregisterReceiver(wifiOffReceiver);
			manager.unregisterReceiver(etherOffReceiver);
		}
	}
	
	protected void setup()
	{
		// Clearing the all-images-downloaded flag lets handleNetworkEvent start a street-view
		// download on the next network change.
		Ifit.model().setAllImagesDownloaded(false);
		
		isMetric = Ifit.isMetric();
		consoleMapImageView = (ImageView)findViewById(R.id.consoleMapImageView);
		streetView = (EnhancedStreetView)findViewById(R.id.consoleMapStreetView);
		lockToggle = (ToggleButton)findViewById(R.id.consoleMapLockToggle);
		// The lock starts checked, so timed rotation is on by default.
		lockToggle.setChecked(true);
		lockToggle.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Checking the lock restarts rotation unless the map view is disabled. Unchecking
				// it stops the scheduler and clears it, so the current view stays in place.
				if ( isChecked && !isMapViewDisabled )
				{
					scheduleRotate();
				}
				else
				{
					if ( scheduler != null )
					{
						scheduler.shutdownNow();
						scheduler = null;
					}
				}
			}
		});
		
		//left
		mapToggle = (CustomToggleButton)findViewById(R.id.consoleMapMapViewToggle);
		mapToggle.label = (TextView)findViewById(R.id.consoleMapLeftToggleBtnLabel);
		mapToggle.init( this, true, (ToggleButton)findViewById(R.id.consoleMapLeftToggleBtn) );
		buttons.add(mapToggle);
		
		//right
		streetToggle = (CustomToggleButton)findViewById(R.id.consoleMapStreetViewToggle);
		streetToggle.label = (TextView)findViewById(R.id.consoleMapCenterToggleBtnLabel);
		streetToggle.init( this, false, (ToggleButton)findViewById(R.id.consoleMapRightToggleBtn) );
		buttons.add(streetToggle);
		

		// The pulse, grade and cadence views are bound only on bikes; on other machines these
		// fields stay null, which is why the update methods check isBike first.
		if ( Ifit.machine().isBike() )
		{
			pillPulseGroup = (LinearLayout)findViewById(R.id.mapPillPulse);
			pillGradeGroup = (LinearLayout)findViewById(R.id.mapPillGrade);
			bikeData = (LinearLayout)findViewById(R.id.consoleMapStatsContainer);
			bikeData.setVisibility(View.VISIBLE);
			pulseInfo = (TextView)findViewById(R.id.heart_rate_map_text);
			cadenceInfo = (TextView)findViewById(R.id.cadence_map_text);
			gradeInfo = (TextView)findViewById(R.id.grade_map_text);

			if ( Ifit.machine().hasIncline() )
			{
				pillGradeGroup.setVisibility(View.VISIBLE);
			}

		}
		
	    // Receivers are registered on the application-wide local broadcast manager and stay
	    // registered until onDetachedFromWindow removes them.
	    manager = LocalBroadcastManager.getInstance(Ifit.getAppContext());
	    manager.registerReceiver(wifiOnReceiver, new IntentFilter(InternetConnectionManager.WIFI_ON));
	    manager.registerReceiver(etherOnReceiver, new IntentFilter(InternetConnectionManager.ETHER_ON));
	    manager.registerReceiver(wifiOffReceiver, new IntentFilter(InternetConnectionManager.WIFI_OFF));
	    manager.registerReceiver(etherOffReceiver, new IntentFilter(InternetConnectionManager.ETHER_OFF));
	    
		toggleButtons( !isMapViewDisabled );
		
		//if we start on the map view
		if ( mapToggle.getToggled() )
		{
			currentView = MAP_VIEW;
		}
		else
		{
			currentView = STREET_VIEW;
		}
		
		//only account for rotating if the map is visible
		if ( !isMapViewDisabled )
		{
			scheduleRotate();
		}		
	}
	
	/**
	 * Acts only while not all street-view images are downloaded. With a connection and no download
	 * running, it restarts the download from the machine's current distance. Without a connection
	 * while a download is running, it sets the downloader's stop flag. Any exception is printed
	 * and swallowed.
	 */
	private void handleNetworkEvent()
	{
		try
		{
			if ( !Ifit.model().getAllImagesDownloaded() )
			{				
				WorkoutStreetViewDownloadManager manager = new WorkoutStreetViewDownloadManager(Ifit.currentActivity, "handleNetworkEvent Console");
				
				// restart the download
				if (Ifit.model().internetConnected() && !Ifit.model().getIsDownloadingStreetViewImages())
				{
					manager.downloadStreetViewsForWorkout(workout, Ifit.machine().getCurrentDistance() );
				} 
				else if (!Ifit.model().internetConnected() && Ifit.model().getIsDownloadingStreetViewImages()) 
				{
					WorkoutStreetViewDownloadManager.setShouldStopDownloading(true);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * All view and state changes are posted to the view's handler, because scheduleRotate calls
	 * this method from its scheduler thread.
	 */
	protected void showStreet()
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				onMapView = false;
				currentView = STREET_VIEW;
				consoleMapImageView.setVisibility(View.GONE);
				selectToggle(streetToggle);
				streetView.onResume();
				streetView.setVisibility(View.VISIBLE);
				
				Ifit.playback().setCurrentMapScreen("Street view", true);
			}
		};
		
		getHandler().post(r);
	}
	
	protected void showMap()
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				onMapView = true;
				currentView = MAP_VIEW;
				
				streetView.setVisibility(View.GONE);				
				streetView.onPause();
				
				if ( !isMapViewDisabled )
				{
					consoleMapImageView.setVisibility(View.VISIBLE);
				}
				
				selectToggle(mapToggle);
				
				Ifit.playback().setCurrentMapScreen("Map", true);
			}
		};
		
		// getHandler() is null when the view is not attached to a window; the swap is then
		// dropped.
		if ( getHandler() != null )
		{
			getHandler().post(r);
		}
	}

	/**
	 * Every button is cleared before the chosen one is set, so exactly one of the two toggles
	 * appears selected.
	 */
	protected void selectToggle( CustomToggleButton toggled )
	{
		for ( CustomToggleButton ctb : buttons )
		{
			ctb.setToggled(false);
		}

		toggled.setToggled(true);
	}
	
	
	@Override
	public void onClick( CustomToggleButton btn )
	{
		// A manual choice unchecks the lock, whose listener then stops the scheduler, so the
		// chosen view is not swapped away by the timer.
		lockToggle.setChecked(false);
		
		if ( btn == streetToggle )
		{
			showStreet();
		}
		else if ( btn == mapToggle )
		{
			showMap();
		}
	}
	
	/**
	 * The argument holds the machine's pulse despite its name. A positive value shows the pulse
	 * pill with that number, while zero or a negative value hides the pill.
	 */
	private void onPulseChange(int distance)
	{
		if ( Ifit.machine().isBike() )
		{
			if (distance > 0)
			{
				pillPulseGroup.setVisibility(View.VISIBLE);
				pulseInfo.setText(String.valueOf(distance));
			}
			else
			{
				pillPulseGroup.setVisibility(View.GONE);
			}
		}
	}

	private void onInclineChange(final double distance)
	{
		if ( Ifit.machine().isBike() )
		{
			// The grade text is set through a runnable posted to the view's handler rather than
			// directly in the machine callback.
			getHandler().post(new Runnable()
			{
				@Override
				public void run()
				{
					gradeInfo.setText(String.valueOf(distance));
				}
			});
		}
	}

	private void onRpmChanged(final int rpm)
	{
		if ( Ifit.machine().isBike() )
		{
			getHandler().post(new Runnable()
			{
				@Override
				public void run()
				{
					cadenceInfo.setText(String.valueOf(rpm));
				}
			});
		}
	}

	/**
	 * Resumes rendering; the timer is rescheduled only while the lock is checked and the map is
	 * enabled.
	 */
	public void resumeStreetViewRendering()
	{
		if ( streetView != null )
		{
			streetView.onResume();
			
			if ( lockToggle.isChecked() )
			{
				if ( !isMapViewDisabled )
				{
					scheduleRotate();
				}
			}			
		}
	}
	
	/**
	 * Pausing stops the renderer and shuts down the rotation timer; resumeStreetViewRendering
	 * restarts the timer only under the conditions in its javadoc.
	 */
	public void pauseStreetViewRendering()
	{
		if ( streetView != null )
		{
			streetView.onPause();
			
			if ( scheduler != null )
			{
				scheduler.shutdownNow();
				scheduler = null;
			}
		}
	}
}
