package com.solmelia.android.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.keys.KeySounds;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.speech.SpeechMatch;
import com.solmelia.android.speech.SpeechPatterns;
import com.solmelia.android.util.DisplayUtil;
import com.solmelia.android.util.RandomWorkoutUtil;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.ModelState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * All RUNONCE activities except the console will derive from this class
 */
public class IfitActivity extends FragmentActivity {
	/** Debug tag. */
	public static final String TAG = "IfitActivity";
	private static final int withInRange = 1;

    private long lastStopPress = SystemClock.elapsedRealtime();
    
    private static boolean shouldSaveCustomWorkout = false;

	/** Autowalker Console View */
	public static final int CONSOLE = 0;
	/** Browser view */
	public static final int BROWSER = 1;
	/** Workout summary view */
	public static final int WORKOUT_SUMMARY = 2;
	/** auth login view */
	public static final int LOGIN = 3;
	/** dashboard view */
	public static final int IFIT_DASHBOARD = 4;
	/** workouts view */
	public static final int WORKOUTS = 5;
	/** Safety Key Popup view */
	public static final int SAFETY_KEY_POPUP = 6;

    /** New login view */
    public static final int NEW_LOGIN = 7;

	private IfitTextView titleLabel;

	public Ifit ifit;

    /** Keeps track of if the activity is loading for the first time or not */
    private boolean firstRun = true;

	/**
	 * Volume keys change the music stream while this activity has focus. Ifit.currentActivity is
	 * set here so static helpers such as isTabletSize can read this window before onStart or
	 * onResume runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Ifit.currentActivity = this;

		// remove default popup window animation
		this.getWindow().setWindowAnimations(R.anim.none);
		// This cast holds only while the manifest's application class is Ifit.
		ifit = (Ifit) getApplicationContext();
		
		LogManager.versionLog();
		
		// Asks for a 32-bit RGBA surface, and the dither flag smooths gradients on displays with
		// fewer colour bits.
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	/**
	 * The listener is removed here and added back in onResume, so only the foreground activity
	 * gets machine events. Keep the pair symmetric, or a paused activity still reacts to
	 * safety-key changes.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		Ifit.removeForegroundActivity();
		Ifit.machine().removeListener(machineListener);
	}

	/**
	 * Builds the upper-case title label. Callers check that titleLabel is null first, because each
	 * call adds another label. Top and left margins come from the padding dimension; right and
	 * bottom are zero.
	 */
	protected void addTitle() {
		// add header
		titleLabel = new IfitTextView(this);
		
		RelativeLayout.LayoutParams tlparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		if(isTabletSize())
		{
			tlparams.setMargins(DisplayUtil.convertDipsToPixelsFromRes(R.dimen.padding_side, this), DisplayUtil.convertDipsToPixelsFromRes(R.dimen.padding_side, this), DisplayUtil.convertDipsToPixels(0f, this), DisplayUtil.convertDipsToPixels(0f, this));
			titleLabel.setTextAppearance(this, R.style.ActivityTitle);
		}
		else
		{
			tlparams.setMargins(DisplayUtil.convertDipsToPixelsFromRes(R.dimen.padding_side_7, this), DisplayUtil.convertDipsToPixelsFromRes(R.dimen.padding_side_7, this), DisplayUtil.convertDipsToPixels(0f, this), DisplayUtil.convertDipsToPixels(0f, this));
			titleLabel.setTextAppearance(this, R.style.ActivityTitle7);
		}
		
		// The title must be a non-null plain String; a styled CharSequence fails this cast.
		String title = (String) this.getTitle();
		titleLabel.setText(title.toUpperCase());

		// by default, add the header to the root layout of the activity
		RelativeLayout parent = (RelativeLayout) this.findViewById(R.id.root_layout);
		// With no root_layout the label is created but never attached.
		if (parent != null) {
			parent.addView(titleLabel, tlparams);
		}

	}

	/**
	 * The label is created on the first call only; later calls just replace its text.
	 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleLabel == null) {
			addTitle();
		}
		String text = (String) title;
		titleLabel.setText(text.toUpperCase());

	}
	
	 /**
	  * A display 1024 px wide or wider counts as a tablet. Ifit.currentActivity must already be
	  * set. Any exception, such as having no current activity, is printed and gives false.
	  */
	 public static boolean isTabletSize()
	 {
		 boolean result = false;
		 
		 try {
			 DisplayMetrics dMetrics = new DisplayMetrics();
			 Ifit.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
			    
			 if (dMetrics.widthPixels >= 1024)
			     result = true;
		 } catch (Exception ex) {
			 ex.printStackTrace();
		 }
		    
		 return result;
	 }

	/**
	 * The listener and currentActivity are registered before the safety check, because
	 * checkSafetyKey reads Ifit.currentActivity.
	 */
	@Override
	protected void onResume() {
		Ifit.hidePopups();
		Ifit.imStillHere();
		Ifit.machine().addListener(machineListener);
		Ifit.currentActivity = this;
		Ifit.model().setCurrentlyViewedActivity(this.getClass().getCanonicalName());
		super.onResume();

		// if the safety key is out, launch the safety screen
		if (IfitActivity.checkSafetyKey()) {
			launchSafetyKeyScreen();
		}

		if (!(Ifit.isInstanceOfCurrentlyViewedActivity(Console.class))
				|| !(Ifit.isInstanceOfCurrentlyViewedActivity(Browser.class))) {
			// renew the idle alarm
			IdleService.renewAlarm();
		}
        // WorkoutSummary skips both the workout relaunch and keyboard hiding.
        if (this instanceof WorkoutSummary) {
            return;
        }
        checkForRunningWorkout();
        hideKeyboardOnResume();
	}

    /**
     * Subclasses can override this to keep the soft keyboard when resuming.
     */
    protected void hideKeyboardOnResume() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void checkForRunningWorkout() {
        LogManager.d(TAG, "Checking for a running workout: " + this.getClass().toString());

        if ( shouldRelaunchWorkout() ) {
            Ifit.goToConsole();
        }
    }

    /**
     * True only outside Console, Browser, PasscodeLoginConsole and the onboarding console, and
     * only while a workout is running or one is queued as next.
     */
    public boolean shouldRelaunchWorkout() {
        if ( this instanceof Console || this instanceof Browser || this instanceof PasscodeLoginConsole) {
            // we dont care
            LogManager.d(TAG, "shouldRelaunchWorkout: first check failed");
            return false;
        }

        if (Ifit.isInstanceOfCurrentlyViewedActivity(OnBoardingConsole.class) ) {
            //we dont care
            LogManager.d(TAG, "shouldRelaunchWorkout: first check failed in OnboardingConsoled");
            return false;
        }

        boolean shouldRelaunch = (Ifit.model().isRunningWorkout() || Ifit.model().getNextWorkout() != null);
        if ( !shouldRelaunch ) {
             LogManager.d(TAG, "shouldRelaunchWorkout: exiting failed");
            return false;
        }

        LogManager.d(TAG, "shouldRelaunchWorkout: second check succeded");
        return true;
    }

	/**
	 * If either service is unbound, every activity except Start, Console and Browser opens Start,
	 * finishes, and returns before the title and tracking steps.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// go back to the start screen if the machine or model service is not bound
		if(!Ifit.machineIsBound || !Ifit.modelIsBound) {
			if(this instanceof Start || this instanceof Console || this instanceof Browser) {
				
			}else {
				this.startActivity(new Intent(this, Start.class));
				this.finish();
				return;
			}
		}
		
		Ifit.currentActivity = this;
		
		CharSequence title = this.getTitle();
		Resources r = this.getResources();
		// A title equal to app_name counts as no title. The label is added at most once because
		// titleLabel is checked.
		CharSequence app_name = r.getText(r.getIdentifier("app_name", "string", this.getPackageName()));

		if (this.titleLabel == null && title != null && !title.equals(app_name)) {
			addTitle();
		}

		// Analytics start here pairs with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Method allows Speech Recognition capability to be used by the current
	 * activity. If it is not supported by the installed device, it will do
	 * nothing.
	 */
	protected void captureSpeech() {
		// check if device supports speech recognition
		PackageManager pm = getPackageManager();
		// Returns silently when no installed activity handles speech recognition.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() == 0) {
			return;
		}

		Intent intent = new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
				"Speech recognition demo");

		// The result comes back through onActivityResult under this request code.
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}

	/** The static code that will allow Speech Recognition to be used. */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	/**
	 * Event handler for when the result has come back from the Speech
	 * Recogntion server.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE) {
			// If Voice recognition is successful then it returns RESULT_OK
			if (resultCode == RESULT_OK) {
				// On RESULT_OK the returned intent is read without a null check.
				ArrayList<String> textMatchList = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				// A toast appears only when a phrase matches; a null match shows nothing.
				SpeechMatch interpretedSpeech = SpeechPatterns.match(textMatchList);
				if (interpretedSpeech != null) {
					Toast.makeText(this, interpretedSpeech.words.toUpperCase(),
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Every touch counts as user presence for the idle timer, and is counted before normal
	 * dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Ifit.imStillHere();
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Used by the QuickSpeed buttons to kick off a manual workout at the
	 * selected quick speed preference.
	 * 
	 * @param pNum
	 *            The number corresponding to the button selected. Uses
	 *            enumerators in MachineKeys class.
	 */
	protected void startManualWorkoutAtQuickSpeed(int pNum) {

		// Queues a manual workout at the quick speed for pNum, in the user's unit system. The
		// console then starts it.
		Ifit.model().setNextWorkout(
                WplGenerator.manualWorkoutWithSpeed(
                        "MANUAL",
                        Ifit.model().getUserSettings().isMetric(),
                        MachineKeys.getQuickspeedValue(pNum)
                )
        );
		Ifit.goToConsole();

	}

	/**
	 * While the workout summary is open, the start key only beeps and shows a toast. If the
	 * browser is open, it is flagged to reopen before the workout starts.
	 */
	protected void handleStartPress() {
        if ( Ifit.model().workoutSummaryOpen() ) {
            Toast.makeText(this, R.string.workout_summary_open, Toast.LENGTH_LONG).show();
            KeySounds.getInstance().playBeepSound(false, false);
            return;
        }
        if ( Ifit.isBrowserOpen() ) {
            Ifit.model().setBrowserReopen(true);
        }
        defaultStartPress();
    }


	/**
	 * A manual workout starts only when none is running and checkSafetyKey returns false.
	 */
	public static void defaultStartPress() {
        if ( !Ifit.isRunningWorkout() && !IfitActivity.checkSafetyKey()) {
            Ifit.startManual();
        }
    }

	/**
	 * Callback for when a machine listener reports that the safety key has
	 * changed status. Custom actions can be put in subclass, but as is it will
	 * simply check to see if the safety key has been lost and to launch the
	 * safety screen.
	 * 
	 * @param newKeyStatus
	 *            New state for the safety key of the machine
	 */
	protected void handleSafetyKeyChange(int newKeyStatus) {
		// call check for safety key and it will throw safety screen if it is
		// out.
		if (checkSafetyKey()) {
			launchSafetyKeyScreen();
		}
	}

	/**
	 * Callback for when a machine listener reports that the proximity fence has
	 * changed status. Custom actions can be put in subclass, but as is it will
	 * simply check the safety state to launch the safety screen.
	 * 
	 * @param newFenceStatus
	 *            New state of the machine's proximity fence
	 */
	protected void handleProximityFenceChange(int newFenceStatus) {
		if (checkSafetyKey()) {
			launchSafetyKeyScreen();
		}
	}

    /**
     * Only fence, safety-key, lifecycle and key-press events are acted on; the other callbacks do
     * nothing.
     */
    private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

        @Override
        public void onProximityFenceChanged(int newFenceStatus) {
            handleProximityFenceChange(newFenceStatus);
        }

        @Override
        public void onSafetyKeyChanged(int newKeyStatus) {
            // 7: key out, 8: key in
            if (newKeyStatus == 7) {
                LogManager.d("SafetyScreen","Safety Key change -- Safety Key(OUT)");
            }

            if (newKeyStatus == 8) {
                LogManager.d("SafetyScreen", "Safety Key change -- Safety Key(IN)");
            }

            handleSafetyKeyChange(newKeyStatus);
        }

        @Override
        public void onSpeedChange() {

        }

        @Override
        public void onRearGearChanged(int newValue) {

        }

        @Override
        public void onRpmChange() {

        }

        @Override
        public void onCalWattsRpmChanged(int newValue) {

        }

        @Override
        public void onVerticalMetersChanged() {

        }

        @Override
        public void onFrontGearChanged(int newValue) {

        }

        @Override
        public void onDistanceChanged() {

        }

        @Override
        public void onTorqueOffsetChanged(int newValue) {

        }

        @Override
        public void onBiometricEventChange(int newValue) {
        }

        @Override
        public void onCalibrate(int newValue) {

        }

        @Override
        public void onConsoleTiltChange(int newValue) {

        }

        @Override
        public void onInclineResistanceChanged(int newValue) {

        }

        @Override
        public void onWattsChange() {

        }

        @Override
        public void onMachineLifeCycleEvent(int newValue) {
            // Lifecycle value 4 triggers a new bind to the machine service.
            if (newValue == MachineUpdateEventListener.LS_DISCONNECTED) {
                // try to reconnect
                ifit.doBindMachineService();
            }
        }

        @Override
        public void onBroadcastVisionValueChanged(int newValue) {

        }

        @Override
        public void onTorqueChange() {

        }

        @Override
        public void onCalibrateWattsChanged(int newValue) {


        }

        @Override
        public void onConsoleLiftChange(int newValue) {

        }

        @Override
        public void onMessage(int type, String message) {

        }

        @Override
        public void onManifestSettingChanged(int newValue) {

        }

        // Checks run in order: a safety key out (unless keys are disabled), then onboarding
        // screens, then the keys. Key 2 starts a workout and key 6400 starts a random one; both
        // are ignored on the Keycodes and Update screens. This "Out" comparison ignores case.
        @Override
        public void onKeyPress(int keyCode) {
            if (!Ifit.machine().getSafetyKeyDisabled() && Ifit.machine().getSafetyKey().equalsIgnoreCase("Out"))
            {
                //Do Nothing because the Safety Key tells us to
            }
            else if(Ifit.isInstanceOfCurrentlyViewedActivity(OnBoardingConsole.class))
            {
                //Forget about it during on boarding
            }
            else if(Ifit.isInstanceOfCurrentActivity(OnBoardingActivity.class))
            {
                //Forget about it during on boarding
            }
            else if(keyCode == MachineKeys.START &&
                    !Ifit.isInstanceOfCurrentlyViewedActivity(Keycodes.class) &&
                    !Ifit.isInstanceOfCurrentlyViewedActivity(Update.class))
            {
                // start key
                handleStartPress();
            }
            else if(keyCode == MachineKeys.NAV_RANDOM &&
                    !Ifit.isInstanceOfCurrentlyViewedActivity(Keycodes.class) &&
                !Ifit.isInstanceOfCurrentlyViewedActivity(Update.class) )
            {
                try {
                    RandomWorkoutUtil.startRandomWorkout();
                }
                catch (ExecutionException e)
                {
                    // A failed random-workout start is only logged.
                    Log.e(TAG, e.getClass().getCanonicalName() + " caught in IfitActivity.machineListener.onKeyPressed(int)");
                }
            }

        }
    };

	/**
	 * True means the safety screen should show. Checks run in order: keys disabled, then Start or
	 * Update screens, then key out. The fence counts only when the machine has one and the zone
	 * check is enabled.
	 */
	public static boolean checkSafetyKey() {

        //dont check if the keys are disabled
        if(Ifit.machine().getSafetyKeyDisabled()){
            //don't throw safety screen if the key are disabled at all.
            return false;
        }
        //DONT SHOW THE SAFETY SCREEN IF THEY ARE NOT IN THE CORRECT PART OF THE PROCESS
        if(Ifit.currentActivity instanceof Start || Ifit.currentActivity instanceof Update){
            return false;
        }

        if(Ifit.machine().getSafetyKey().equals("Out")){
            //if the safety key is out return true (launch the safety screen)
            return true;
        }
		//if there is no safety zone return false (no need to launch the safety screen)
		if (!Ifit.machine().getMachineFeatures().hasSafetyFence()){
			return false;
		}

		// if the proximity fence setting is disabled, return false.
		if (Ifit.machine().getSafetyZoneDisabled()) {
			return false;
		}

		// return whether or not we are outside the fence (true launch safety
		// screen)
		return (Ifit.machine().getMachineFeatures().hasSafetyFence() && Ifit.machine()
				.getSafetyZone() == 1);

	}

	/**
	 * Launch safety screen changes the view to the safety screen. should call
	 * check safety key before launching safety zone.
	 */
	protected void launchSafetyKeyScreen() {
		// Only the activity currently viewed, or any Console, opens the screen, so a background
		// activity's callback does not open a second one.
		if (Ifit.isInstanceOfCurrentlyViewedActivity(this.getClass()) || this instanceof Console) {
			startSafetyScreen();
		}
	}

	public static void startSafetyScreen(){
		// The process name decides which safety screen class to open.
		boolean consoleProcess = ModelState.myProcessName().equals("com.solmelia.android:ifitConsole");
		LogManager.d("vid","is console process: " + consoleProcess);
		Intent safetyscreen = new Intent(Ifit.getAppContext(), (consoleProcess)
                ? SafetyScreenConsole.class : SafetyScreen.class);

		// A new task is needed because the start goes through a non-activity context.
		safetyscreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		safetyscreen.setAction(Intent.ACTION_MAIN);
		safetyscreen.addCategory(Intent.CATEGORY_LAUNCHER);
		Ifit.appRoot.startActivity(safetyscreen);
	}

    public void loadedAlert(BaseEvent baseEvent) {
    }


}
