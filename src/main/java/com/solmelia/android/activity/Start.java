/*
 * Splash activity that waits for both the model and the machine to report they are bound, then
 * starts the model load once and drives a progress bar from parse events. When parsing ends,
 * finished() picks the next screen (intro, release notes or Landing) and starts the app-wide
 * services, while a missing manifest sends the user to Update instead. Two timers armed on each
 * resume send the model a kill signal if loading stalls while this activity is still current. A
 * recognized gesture sends the user to the home screen and exits the process.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.SquareProgress;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.service.ConnectivityService;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.service.UpdateService;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.vo.UserSettingsVO;
import com.solmelia.android.webservice.CurrentTimeService;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Start extends IfitActivity {
	private static final String TAG = "Start";
	/**
	 * Seconds before the kill signal is sent if parsing has not yet started.
	 */
	private static final int TIMEOUT_DELAY = 15;
	/**
	 * Seconds before the kill signal is sent whether or not parsing started.
	 */
	private static final int LONG_TIMEOUT_DELAY = 45;
	/**
	 * Set by PARSE_STARTED and read from the scheduler thread by the short timeout.
	 */
	private boolean progressStarted = false;
	private boolean updateCheckStarted = false;
	private String appVersion = "";
	/**
	 * Guards startLoad so it runs once, even though both listeners call checkServices.
	 */
	private boolean loadStarted = false;
	public static final String HAS_REGISTERED = "HAS_REGISTERED";
	
	private TextView lblApkVersion;
	
	ScheduledExecutorService scheduler;
	ScheduledFuture<?> shortSchedule;
	ScheduledFuture<?> longSchedule;
	private SquareProgress progressBar;
	private GestureLibrary mLibrary;
	
	private final ModelEventListener modelListener = new ModelEventListener() {

		@Override
		public void onModelLifeCycleEvent(int i) {
			// 11: model is bound
			if (i == ModelEventListener.LS_CONNECTED) {
				LogManager.d(TAG, "model is bound");
				// Model binding is one of the two conditions checkServices waits for.
				checkServices();
			}
		}

		@Override
		public void onValueChanged(int i) {
			switch (i) {
			case ModelEventListener.PARSE_ENDED:
				finished();
				break;
			case ModelEventListener.PARSE_STARTED:
				progressStarted = true;
				// The maximum is the number of built-in workouts, so PARSE_UPDATE fills the bar in
				// proportion. For example, with 40 workouts, a parse index of 10 shows a quarter.
				progressBar.setMax(Ifit.model().totalBuiltInWorkouts());
				break;
			case ModelEventListener.PARSE_UPDATE:
				progressBar.setProgress(Ifit.model().currentParseIndex());
				break;
			case ModelEventListener.NO_MANIFEST_FOUND:
				LogManager.d("Update", "no manifest found");
				// Goes to Update with a flag asking it to download the manifest. showSplash is
				// false, so the startup services are skipped.
				Intent i1 = new Intent(Ifit.getAppContext(), Update.class);
				i1.putExtra("com.solmelia.android.extras.EXTRA_DOWNLOAD_MANIFEST", true);
				finished(i1, false);
				break;
			}
		}
	};
	
	/**
	 * Only messages and the first-packet lifecycle event are acted on; the other callbacks are
	 * empty.
	 */
	private final MachineUpdateEventListener machineUpdateEventListener = new MachineUpdateEventListener() {
		
		@Override
		public void onSpeedChange() {
			
		}
		
		@Override
		public void onSafetyKeyChanged(int i) {
			
		}
		
		@Override
		public void onRpmChange() {
			
		}
		
		@Override
		public void onRearGearChanged(int i) {
			
		}
		
		@Override
		public void onProximityFenceChanged(int i) {
			
		}
		
		@Override
		public void onMessage(int i, String s) {
			Toast.makeText(Start.this, s, Toast.LENGTH_LONG).show();
		}
		
		@Override
		public void onMachineLifeCycleEvent(int i) {
			// 5: machine is bound
			if (i == MachineUpdateEventListener.LS_FIRST_PACKET) {
				Log.d(TAG, "machine is bound");
				// The first packet marks the machine as bound. Distance and speed are then reset
				// to zero before loading continues.
				checkServices();
				Ifit.machine().setMiles(0.0);
				Ifit.machine().setKilometers(0.0);
				Ifit.machine().setMph(0.0, false, true);
			}
		}
		
		@Override
		public void onManifestSettingChanged(int i) {
			
		}
		
		@Override
		public void onKeyPress(int i) {
			
		}
		
		@Override
		public void onInclineResistanceChanged(int i) {
			
		}
		
		@Override
		public void onFrontGearChanged(int i) {
			
		}
		
		@Override
		public void onDistanceChanged() {
			
		}
		
		@Override
		public void onConsoleTiltChange(int i) {
			
		}
		
		@Override
		public void onConsoleLiftChange(int i) {
			
		}
		
		@Override
		public void onCalibrateWattsChanged(int i) {
			
		}
		
		@Override
		public void onCalibrate(int i) {
			
		}
		
		@Override
		public void onCalWattsRpmChanged(int i) {
			
		}
		
		@Override
		public void onBroadcastVisionValueChanged(int i) {
			
		}

		@Override
		public void onBiometricEventChange(int i) {
			
		}

		@Override
		public void onWattsChange() {
			
		}

		@Override
		public void onVerticalMetersChanged() {
			
		}

		@Override
		public void onTorqueOffsetChanged(int i) {
			
		}

		@Override
		public void onTorqueChange() {
			
		}		
	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		Log.d("Start.java", "OnCreate");
		
		setContentView(R.layout.start);
		progressBar = (SquareProgress) findViewById(R.id.blue_progress_bar);
		Ifit.machine().addListener(machineUpdateEventListener);
		Ifit.model().addListener(modelListener);
		lblApkVersion = (TextView) findViewById(R.id.lblApkVersion);
		lblApkVersion.setText(getString(R.string.maintenance_activity_version) + " - " + Ifit.getAppVersion());
		
		// The gesture library is loaded once here, before the overlay can call recognize on it.
		mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
	    mLibrary.load(); 
		
	    GestureOverlayView gestureOverlayView = (GestureOverlayView)findViewById(R.id.gesture_overlay);
	    gestureOverlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
	    	@Override
			public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
	    		try {
					ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
					// Predictions come back ordered by score, so only the best match is tested,
					// and it must score above 1.0.
					if (predictions.size() > 0 && predictions.get(0).score > 1.0) {
						Intent i = new Intent(Intent.ACTION_MAIN);
						i.addCategory(Intent.CATEGORY_HOME);
						finished(i, false);
						// The home intent is started first; the process then exits without running
						// the showSplash services.
						System.exit(0);
					}
	    		} catch (IndexOutOfBoundsException e) {
	    			e.printStackTrace();
	    		}
			}
	    });
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume creates a fresh single-thread scheduler, so both timeout tasks run off the
		// UI thread.
		scheduler = Executors.newScheduledThreadPool(1);
		shortSchedule = scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				// After 15 seconds, the signal is sent only if no PARSE_STARTED event arrived and
				// Start is still the current activity.
				if (!progressStarted && Ifit.currentActivity instanceof Start) {
					Ifit.model().sendKillSignal();
				}
			}
		}, TIMEOUT_DELAY, TimeUnit.SECONDS);
		
		longSchedule = scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				// After 45 seconds, the signal is sent whenever Start is still current, even if
				// parsing has begun.
				if (Ifit.currentActivity instanceof Start) {
					Ifit.model().sendKillSignal();
				}
			}
		}, LONG_TIMEOUT_DELAY, TimeUnit.SECONDS);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Both timers are cancelled with interruption, so leaving the screen stops the pending
		// kill signals. The next onResume rebuilds them.
		longSchedule.cancel(true);
		shortSchedule.cancel(true);
		scheduler = null;
	}

	@Override
	protected void onDestroy() {
		// Removing both listeners stops model and machine callbacks from reaching this destroyed
		// activity.
		Ifit.model().removeListener(modelListener);
		Ifit.machine().removeListener(machineUpdateEventListener);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		//disable the back button
	}

	/**
	 * Synchronized so that the bound check and the setting of loadStarted happen together when
	 * either listener calls this. The load starts only once both flags are true.
	 */
	protected synchronized void checkServices() {
		Log.d("CYCLING", "waiting for model: " + !Ifit.modelIsBound + " waiting for machine: " + !Ifit.machineIsBound);
		if (Ifit.machineIsBound && Ifit.modelIsBound && !loadStarted) {
			Ifit.model().startLoad();
			loadStarted = true;
			Ifit.model().setCurrentlyViewedActivity(this.getClass().getCanonicalName());
			Ifit.getWifiMacAddressFromFile();
		}
	}
	
	/**
	 * Routes the user after parsing ends. A non-commercial machine with under 1 total mile, no
	 * login and no slideshow goes to the intro. Other non-commercial machines go to Landing. In
	 * both cases the release-notes path can take over first. Commercial machines go straight to
	 * Landing.
	 */
	protected void finished() {
		// appVersion must be set before showExistingUserIntro compares it with the stored
		// release-notes version.
		setAppVersion();
		
		GoogleAnalytics ga = new GoogleAnalytics(this);
		ga.sendMachineInfo(appVersion);
		UserSettingsVO userSettings = Ifit.model().getUserSettings();
		if (Ifit.hasOrder66BeenExecuted()) {
			finished(new Intent(this, Landing.class), true);
			return;
		}

		if (!Ifit.machine().getIsCommerical() && Ifit.machine().getTotalMiles() < 1 && !userSettings.getHasLoggedIn() && !userSettings.getHasSlideshowBeenShown()) {
			if (!showExistingUserIntro()) {
				finished(new Intent(this, IntroGetStartedActivity.class), true);
				overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
			}
		} else if (!Ifit.machine().getIsCommerical()) {
			if (!showExistingUserIntro()) {
				finished(new Intent(this, Landing.class), true);
			}
		} else {
			finished(new Intent(this, Landing.class), true);
		}
	}
	
	/**
	 * Returns true when it has already started the next activity, so the caller must not start
	 * another. An empty appVersion skips both blocks and returns false.
	 */
	private boolean showExistingUserIntro() {
		if (Ifit.hasOrder66BeenExecuted()) {
			return false;
		}
		boolean result = false;

		UserSettingsVO userSettings = Ifit.model().getUserSettings();

		// If they are on a new build
		if(!userSettings.getReleaseNoteShownAppVersion().equals(appVersion) && !appVersion.equals("")) {
			userSettings.setReleaseNotesShown(false);
			Ifit.model().setUserSettings(userSettings);
		}

		// Example: stored "1.2", running "1.3" and 5 total miles: the notes are marked shown for
		// "1.3" and ReleaseNotesActivity opens. With 1 mile or less, this returns false.
		if (Ifit.machine().getTotalMiles() > 1 && !userSettings.getReleaseNotesShown() && !userSettings.getReleaseNoteShownAppVersion().equals(appVersion) && !appVersion.equals("")) {
			// A blank stored version records the current one and goes to Landing without showing
			// the notes.
			if (userSettings.getReleaseNoteShownAppVersion().equals("")) {
				Log.d("ReleaseNotes", "Release notes app version was blank, recording app version into release notes. \n Not showing release notes because it is more likely that user settings were deleted and recreated than that an update happened.");
				userSettings.setReleaseNotesShown(true);
				userSettings.setReleaseNoteShownAppVersion(appVersion);
				Ifit.model().setUserSettings(userSettings);
				
				finished(new Intent(this, Landing.class), true);
				result = true;
			} else {
				userSettings.setReleaseNotesShown(true);
				userSettings.setReleaseNoteShownAppVersion(appVersion);
				Ifit.model().setUserSettings(userSettings);
				finished(new Intent(this, ReleaseNotesActivity.class), true);
				overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
				result = true;
			}
		}

		return result;
	}
	
	private void setAppVersion() {
		this.appVersion = Ifit.getAppVersion();
	}

	/**
	 * On every call this applies the saved RMR time, schedules the RMR runnable, starts the intent
	 * and finishes Start. Only the showSplash path also sets the audio source, sends the user
	 * weight, checks connectivity, sets the idle alarm, and starts the time, update-check and
	 * typeface setup.
	 */
	protected void finished(Intent i, Boolean showSplash) {
		LogManager.d("Update", i.toString());
		Ifit.setSecondsPassedToResetRMRTimeFrame(Ifit.model().getUserSettings().getRMRTotalWorkoutTimePassed());
		Ifit.scheduleRMRRunnable();
		this.startActivity(i);
		if (showSplash) {
			// The Start activity call this method.  Set the audio source here.
			Ifit.setAudioSourceDefault();
			// Send the user weight to the machine
			Ifit.machine().sendUserWeightToMachine(83.9);
			// Check network connectivity
			ConnectivityService.checkInternetConnectivity("finished Start.class");
			IdleService.setAlarm();
			
			CurrentTimeService.getInstance().startLoad();
			// Start the update check service
			new UpdateService().startCheck(false);
			IfitTypeface.setCustomTypeface();
		}
		// Finishing removes Start from the back stack, so back from the next screen does not
		// return here.
		this.finish();
	}
	
	/**
	 * Reveals the version label; the View argument is not read.
	 */
	public void showTextViews(View view){
		lblApkVersion.setVisibility(View.VISIBLE);
	}
}
