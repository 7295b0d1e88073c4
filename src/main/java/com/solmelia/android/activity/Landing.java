/*
 * Runs the home screen of a fitness machine console, built around a featured "workout of the day"
 * with buttons to browse workout categories or start a workout. When the screen resumes, the
 * workouts listed in the machine manifest are loaded once per process on a background thread; then
 * a download service is started, and it reports back through the workoutOfTheDayBroadCastReceiver
 * broadcast. If no featured workout comes back, or the connection drops, a default workout taken
 * from the manifest is shown instead. A background task estimates time and calories and posts the
 * text to uiUpdateHandler on the main thread. Single-thread schedulers drive the idle screen
 * saver, the automatic re-login and the incline reset, and a connection-speed test runs on
 * commercial machines.
 */
package com.solmelia.android.activity;

import com.solmelia.android.constant.Global;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.AsyncImageView;
import com.solmelia.android.component.EndOfLifeAlertDialog;
import com.solmelia.android.component.Footer;
import com.solmelia.android.enhancedrenderer.TreadmillScreenSaver;
import com.solmelia.android.interfaces.ScreenSaverTouchListener;
import com.solmelia.android.service.AccountServiceWorker;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.service.WorkoutOfTheDayUpdateService;
import com.solmelia.android.service.responseobject.GeoIpResponse;
import com.solmelia.android.streetview.WorkoutStreetViewDownloadManager;
import com.solmelia.android.util.FlurryEvents;
import com.solmelia.android.util.QuameVioTasks;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.util.converters.WplNameToWorkoutIdConverter;
import com.solmelia.android.view.ChickletButton;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.InternetConnectionManager;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;
import com.solmelia.android.vo.Workout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The activity is also the screen saver's touch listener and the listener for the end-of-life
 * dialog's dismiss button, so both call back into this instance.
 */
public class Landing extends IfitActivity implements ScreenSaverTouchListener, EndOfLifeAlertDialog.EndOfLifeAlertDialogListener {
	/**
	 * Extra keys read from the broadcast sent by the featured-workout download: the background
	 * image path, a non-empty "not found" marker, a non-empty "loading" marker and the parcelled
	 * Workout.
	 */
	public static final String EXTRA_WORKOUT_OF_THE_DAY_BACKGROUND = "com.solmelia.android.workout_of_the_day_background";
	public static final String EXTRA_WORKOUT_OF_THE_DAY_NOT_FOUND = "com.solmelia.androind.workout_of_the_day_not_found";
	public static final String EXTRA_WORKOUT_OF_THE_DAY_LOADING = "com.solmelia.android.loading_workout_of_the_day";
	/**
	 * Intent action the featured-workout receiver is registered for in onCreate.
	 */
	public static final String EXTRA_WORKOUT_OF_THE_DAY_FILTER = "com.solmelia.android.workout_of_the_day";
	public static final String EXTRA_WORKOUT_OF_THE_DAY_WORKOUT = "workoutOfTheDay";
	/**
	 * Boolean launch extra; when true the footer shows a back button, otherwise it is hidden.
	 */
	public static final String EXTRA_SHOW_BACK_BUTTON = "com.solmelia.android.EXTRA_SHOW_BACK_BUTTON";

	/**
	 * Static, so it outlives this activity: once any instance has started loadWorkouts, later
	 * instances in the same process skip the manifest load.
	 */
	private static boolean HAS_LOADED_WORKOUTS = false;
	private static final int SECONDS_TO_RELOGIN = 5;
	private static final int SECONDS_TO_RESET_INCLINE = 300;

	/**
	 * Formats distances with at most two decimals and no trailing zeros, e.g. 3.14159 gives "3.14"
	 * and 5.0 gives "5".
	 */
	private DecimalFormat df = new DecimalFormat("#.##");

	/**
	 * Each scheduler has a single thread, so the tasks posted to one of them run one after another
	 * and never on the UI thread.
	 */
	private final ScheduledExecutorService resetInclineScheduler = Executors.newScheduledThreadPool(1);
	private final ScheduledExecutorService startDemoVideoScheduler = Executors.newScheduledThreadPool(1);
	private final ScheduledExecutorService reloginScheduler = Executors.newScheduledThreadPool(1);
	private ScheduledExecutorService loadWorkoutFromNameScheduler = Executors.newScheduledThreadPool(1);

	/**
	 * Pending tasks kept so they can be cancelled; startDemoVidoeHandle is cancelled and replaced
	 * every time the idle timer restarts.
	 */
	protected ScheduledFuture reloginHandler;
	protected ScheduledFuture resetInclineHandle;
	protected ScheduledFuture startDemoVidoeHandle;
	private ScheduledFuture loadWorkoutFromNameHandler;

	/**
	 * The workout the Start button launches: the downloaded featured workout, or the default
	 * workout when none was found.
	 */
	private Workout workoutOfTheDayWorkout;
	/**
	 * True once a featured workout with an id has been received; while it is true,
	 * getTheWorkoutOfTheDay does not request another. Login, logout and the fallback UI clear it.
	 */
	private boolean workoutOfTheDayReceived;
	/**
	 * Set while the download service is running for this screen; it stops duplicate requests and
	 * is cleared by the receiver on both success and "not found".
	 */
	private boolean downloadingWorkoutOfTheDay;

	private TreadmillScreenSaver mTreadmillScreenSaverView;
	private Footer footer;
	private IfitButton quickStart;
	private IfitButton startBtn;
	private IfitTextView workoutTitle;
	private IfitTextView workoutDescription;
	private IfitTextView workoutDistance;
	private IfitTextView workoutTime;
	private IfitTextView workoutDistanceLabel;
	private IfitTextView workoutCalories;
	private RelativeLayout loadingWorkoutContainer;
	private RelativeLayout workoutInfoContainer;
	private AsyncImageView wotdBackgroundImage;
	private RelativeLayout buttonContainer;
	private RelativeLayout streamingVideoProgressLayout;

	/**
	 * Machine type flags refreshed in each onResume; they choose the calorie formula and gate the
	 * speed test.
	 */
	private boolean isBikeOrElliptical;
	/**
	 * Full wake lock taken in onCreate and released in onDestroy, so the screen stays on for as
	 * long as this activity exists.
	 */
	private PowerManager.WakeLock wl;
	private boolean isCommercial;
	private boolean isFreeMotionBike;
	/**
	 * Guards against running more than one speed test at a time; CheckInternetSpeed clears it when
	 * it finishes.
	 */
	private boolean isCheckingInternetSpeed;

	/**
	 * Fallback workout and its name, filled by loadWorkouts from the first item of the manifest's
	 * "stage" section (Tdf machines) or "demo_map" section.
	 */
	private Workout defaultWorkout;
	private String defaultWorkoutName;

	/**
	 * For GestureLibraries: loading a file from the raw resource folder
	 */
	private GestureLibrary mLibrary;
	/**
	 * For GestureLibraries: using a prototype GestureOverlayView
	 */
	private GestureOverlayView gestureOverlay;

	/**
	 * Built on the thread that constructs the activity, which is the main thread, so background
	 * estimates can change the text views safely through it; msg.obj always carries the already
	 * formatted text.
	 */
	private Handler uiUpdateHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String update = (String) msg.obj;
			switch (msg.what) {
			// The first calorie figure to arrive also hides the loading panel and reveals the
			// workout info panel.
			case UPDATE_CALORIES:
				setLoadingWorkoutVisibility(false);

				workoutCalories.setText(update);
				break;
			case UPDATE_TIME:
				workoutTime.setText(update);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Scheduled one second apart until the default workout can be found by name.
	 */
	private Runnable doLoadWorkoutFromName = new Runnable() {
		@Override
		public void run() {
			loadDefaultWorkoutToUI();
		}
	};

	/**
	 * Resolves the default workout and shows it. If the workout is not loaded yet, the method
	 * reschedules itself on loadWorkoutFromNameScheduler every second, with no retry limit, until
	 * findWorkoutByName returns a result.
	 */
	private void loadDefaultWorkoutToUI() {
		// A null, empty or single-space name falls back to the first item of the manifest section
		// for this machine type; that section must exist and have at least one item.
		if (defaultWorkoutName == null || defaultWorkoutName.equals("") || defaultWorkoutName.equals(" "))
		{
			if (Ifit.machine().isTdf())
			{
				defaultWorkoutName = Ifit.model().getMachineManifest().findSectionByName("stage").items.get(0).name;
			}
			else
			{
				defaultWorkoutName = Ifit.model().getMachineManifest().findSectionByName("demo_map").items.get(0).name;
			}
		}
		// The lookup returns null until loadWorkouts has loaded this name into the model, which is
		// why the retry below exists.
		defaultWorkout = Ifit.model().findWorkoutByName(defaultWorkoutName);

		if (defaultWorkout != null) {
			loadNoWorkoutOfTheDayFoundUI(defaultWorkout);
		}
		else
		{
			Log.d("lol_wotd", "workout is null, try again.");
			loadWorkoutFromNameHandler = loadWorkoutFromNameScheduler.schedule(doLoadWorkoutFromName, 1,
					TimeUnit.SECONDS);
		}
	}

	/**
	 * Message codes for uiUpdateHandler.
	 */
	private static final int UPDATE_CALORIES = 0;
	private static final int UPDATE_TIME = 1;

	/**
	 * File that the speed test downloads; the address goes through Global.customServer before use.
	 */
	private String connectionSpeedDownloadUrl = Global.customServer("http://cdn.workouts.example/snake-river.jpg");

	/**
	 * Takes the wake lock and registers three broadcast receivers and a user listener, all undone
	 * in onDestroy. It then wires every button to mClickListener, resizes the tile titles, sets up
	 * the settings gesture and shows the loading panel until a workout is ready.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Acquired before super.onCreate so the screen stays on from the very start of the
		// activity.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "IfitActivity");
		wl.acquire();

		Ifit.getRmrSampleRate();

		InternetConnectionManager.getInstance().updateButtons();

		super.onCreate(savedInstanceState);
		// Registered after super.onCreate and before the layout exists; each receiver must be
		// unregistered in onDestroy, so adding one here means adding a matching call there.
		registerReceiver(workoutOfTheDayBroadCastReceiver, new IntentFilter(EXTRA_WORKOUT_OF_THE_DAY_FILTER));
		registerReceiver(wifiOnReceiver, new IntentFilter(InternetConnectionManager.CONNECTION_ON));
		registerReceiver(wifiOffReceiver, new IntentFilter(InternetConnectionManager.CONNECTION_OFF));
		User.addListener(workoutOfTheDayUserListener);

		// Larger screens use the landing layout and smaller ones use landing_7; both must provide
		// every id looked up below.
		setContentView(isTabletSize() ? R.layout.landing : R.layout.landing_7);

		loadingWorkoutContainer = (RelativeLayout) findViewById(R.id.loading_container);
		workoutInfoContainer = (RelativeLayout) findViewById(R.id.workout_info_container);
		buttonContainer = (RelativeLayout) findViewById(R.id.landing_button_layout_parent);

		startBtn = (IfitButton) findViewById(R.id.start_button);
		startBtn.setOnClickListener(mClickListener);

		quickStart = (IfitButton) findViewById(R.id.quick_start);
		quickStart.setOnClickListener(mClickListener);

		workoutTitle = (IfitTextView) findViewById(R.id.featured_workout_title);
		workoutTitle.setSelected(true);
		workoutDescription = (IfitTextView) findViewById(R.id.featured_workout_description);
		workoutDistance = (IfitTextView) findViewById(R.id.distance);
		workoutTime = (IfitTextView) findViewById(R.id.time);
		workoutCalories = (IfitTextView) findViewById(R.id.estimate_calories);
		workoutDistanceLabel = (IfitTextView) findViewById(R.id.distance_label);

		wotdBackgroundImage = (AsyncImageView) findViewById(R.id.wotd_back_ground_image);
		wotdBackgroundImage.setImageResource(R.drawable.wotd_default_background);

		streamingVideoProgressLayout = (RelativeLayout) findViewById(R.id.streaming_progress_layout);
		ChickletButton mapsButton = (ChickletButton) findViewById(R.id.map_button);
		mapsButton.setOnClickListener(mClickListener);

		ChickletButton trainButton = (ChickletButton) findViewById(R.id.train_button);
		trainButton.setOnClickListener(mClickListener);

		ChickletButton competeButton = (ChickletButton) findViewById(R.id.compete_button);
		competeButton.setOnClickListener(mClickListener);

		ChickletButton trackButton = (ChickletButton) findViewById(R.id.track_button);
		trackButton.setOnClickListener(mClickListener);

		ChickletButton setAGoalButton = (ChickletButton) findViewById(R.id.setagoal_button);
		setAGoalButton.setOnClickListener(mClickListener);

		ChickletButton videoButton = (ChickletButton) findViewById(R.id.video_button);
		videoButton.setOnClickListener(mClickListener);

		ChickletButton loseWeightButton = (ChickletButton) findViewById(R.id.lose_weight_button);
		loseWeightButton.setOnClickListener(mClickListener);

		mTreadmillScreenSaverView = (TreadmillScreenSaver) findViewById(R.id.treadmill_screen_saver);

		// The map tile's current measured width is the reference size that TextResizer fits the
		// two-line tile titles to, at 0.75 of that width.
		float size = mapsButton.getMeasuredWidth();

		TextResizer resizer = new TextResizer(size);
		resizer.setMaxLines(2);
		resizer.setWidthAdjustment(.75);
		resizer.addTextView(trainButton.getTitleView());
		resizer.addTextView(competeButton.getTitleView());
		resizer.addTextView(trackButton.getTitleView());
		resizer.addTextView(setAGoalButton.getTitleView());
		resizer.addTextView(mapsButton.getTitleView());
		if (videoButton != null)
			resizer.addTextView(videoButton.getTitleView());
		resizer.addTextView(loseWeightButton.getTitleView());

		// Italian on tablet-sized screens overrides the train tile's title with a fixed 25sp size.
		if (Locale.getDefault().getLanguage().equals("it") && isTabletSize()) {
			trainButton.getTitleView().setTextSize(25.0f);
		}

		footer = (Footer) findViewById(R.id.footer);
		// Missing extra means false, so the back button is hidden by default; home is always
		// hidden on this screen.
		boolean showBackButton = getIntent().getBooleanExtra(EXTRA_SHOW_BACK_BUTTON, false);
		footer.showBackButton(showBackButton);
		footer.showHomeButton(false);
		footer.showSettingsButton(true);
		footer.showWorkoutsButton(true);

		// Loading gesture library to detect a swipe gesture that opens Settings
		mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
		// The gesture library must be loaded before recognize is called in the listener below.
		mLibrary.load();
		gestureOverlay = (GestureOverlayView) findViewById(R.id.gesture_overlay);
		gestureOverlay.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
			@Override
			public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
				try
				{
					// Settings opens only when the best prediction scores above 1.0. An empty
					// prediction list falls through, and an index error is caught and logged so a
					// stray touch cannot crash the screen.
					ArrayList<Prediction> predictions = mLibrary.recognize(gesture);
					// Make sure this was a swipe gesture, not just an accidental touch.
					if (predictions.size() > 0 && predictions.get(0).score > 1.0) {
						Intent intent = new Intent(Ifit.getAppContext(), Settings.class);
						startActivity(intent);
					}
				} catch (IndexOutOfBoundsException e)
				{
					e.printStackTrace();
				}
			}
		});

		// The same COACHING extra is handled in onNewIntent for when the activity is already
		// running.
		if (getIntent() != null && getIntent().getBooleanExtra("COACHING", false)) {
			startActivity(new Intent(this, CoachingActivity.class));
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}

		// The loading panel stays up until a featured or default workout has been shown.
		setLoadingWorkoutVisibility(true);
	}

	/**
	 * Plain start of another screen with no extras; this activity stays on the back stack.
	 */
	private void goToActivity(Class<?> activityClass) {
		Intent i = new Intent(this, activityClass);
		startActivity(i);
	}

	/**
	 * Shared click handler for every button on the screen, switched on view id.
	 */
	private final View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Leaving through any button other than Start cancels a video download that the
			// featured video workout began.
			if (v.getId() != R.id.start_button && workoutOfTheDayWorkout != null && workoutOfTheDayWorkout.isVideo())
				Ifit.cancelVideoDownload();

			switch (v.getId()) {
			case R.id.map_button:
				FlurryEvents.sendButton("map", false, false);
				goToActivity(IfitMapList.class);
				break;
			case R.id.train_button:
				FlurryEvents.sendButton("train", false, false);
				goToActivity(IfitTrainerList.class);
				break;
			case R.id.video_button:
				FlurryEvents.sendButton("video", false, false);
				goToActivity(IfitVideoList.class);
				break;
			case R.id.compete_button:
				FlurryEvents.sendButton("compete", false, false);
				goToActivity(IfitCompList.class);
				break;
			case R.id.track_button:
				FlurryEvents.sendButton("track", false, false);
				goToActivity(IfitTrackList.class);
				break;
			case R.id.setagoal_button:
				FlurryEvents.sendButton("set a goal", false, false);
				goToActivity(Goal.class);
				break;
			case R.id.lose_weight_button:
				FlurryEvents.sendButton("lose weight", false, false);
				goToActivity(LoseWeight.class);
				break;
			case R.id.quick_start:
				FlurryEvents.sendButton("start", false, false);
				Ifit.startManual();
				break;
			case R.id.start_button:
				// With no workout yet, Start only shows a toast asking the user to wait.
				if (workoutOfTheDayWorkout != null) {
					if (workoutOfTheDayWorkout.isVideo()) {
						showVideoWorkoutWarning();
						break;
					}
					else {
						// Non-video workouts are queued with the user's warm-up time added in
						// front, and only then does the console open.
						Ifit.model().setNextWorkout(WplGenerator.prependWarmupOnWorkout(workoutOfTheDayWorkout, Ifit.model().getUserSettings().getWarmUpTime()));
					}

					// Street view images for the workout are requested before switching to the
					// console.
					WorkoutStreetViewDownloadManager streetViewDownloadManager = new WorkoutStreetViewDownloadManager(Ifit.getAppContext(), "Landing");
					streetViewDownloadManager.downloadStreetViewsForWorkout(workoutOfTheDayWorkout);

					Ifit.goToConsole();
				}
				else {
					Toast.makeText(Landing.this, "Please wait for the workout to load.", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Does not call super, so Back never closes the landing screen; it only dismisses the screen
	 * saver when it is showing.
	 */
	@Override
	public void onBackPressed() {
		if (mTreadmillScreenSaverView != null && mTreadmillScreenSaverView.isShown()) {
			stopScreenSaver("onBackPressed()");
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("COACHING", false)) {
			startActivity(new Intent(this, CoachingActivity.class));
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
	}

	/**
	 * Despite the name, true shows the websites and logout footer buttons and false hides them.
	 */
	private void hideInternetCapableButtons(boolean show) {
		footer.showWebsitesButton(show);
		footer.showLogoutButton(show);
	}

	/**
	 * Refreshes the machine flags, restarts the 300-second idle timer and may schedule a re-login.
	 * It then loads workouts in the background and requests the featured workout only after that
	 * load finishes.
	 */
	@Override
	protected void onResume() {
		// A failure reading machine flags is logged and leaves the flags at their previous values,
		// which are false on the first resume.
		try {
			isCommercial = Ifit.machine().getIsCommerical();
			isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
			isFreeMotionBike = Ifit.machine().isBike() && !Ifit.machine().hasIncline();
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogManager.d("SafetyScreen", "Landing onResume");
		if (mTreadmillScreenSaverView != null && mTreadmillScreenSaverView.isShown()) {
			mTreadmillScreenSaverView.onResume();
		}

		// After 300 seconds without the timer being reset, startScreenSaver runs on the scheduler
		// thread.
		startDemoVidoeHandle = startDemoVideoScheduler.schedule(startScreenSaver, 300, TimeUnit.SECONDS);

		// The re-login check runs 5 seconds later on its own thread and re-checks the login state
		// itself, since that state can change in between.
		if (Ifit.model().getUserSettings().shouldAutoRelogin() && !Ifit.model().isUserLoggedIn()) {
			reloginHandler = reloginScheduler.schedule(doRelogin, SECONDS_TO_RELOGIN, TimeUnit.SECONDS);
		}

		// Returning to this screen stops a video download started for a featured video workout.
		if (workoutOfTheDayWorkout != null && workoutOfTheDayWorkout.isVideo())
			Ifit.cancelVideoDownload();

		Ifit.model().setBrowserReopen(false);
		hideInternetCapableButtons(!Ifit.hasOrder66BeenExecuted());
		footer.updateLoginButton();
		footer.updateBluetoothButton();

		// The region lookup repeats on every resume until one call succeeds; only a successful
		// response stores the region result and sets the "received" flag.
		if (!Ifit.model().getUserSettings().getHasReceivedRMRRegion()) {
			GeoIpResponse response = AccountServiceWorker.getGeoLocationByIp("");
			if (response != null && response.success) {
				Ifit.model().getUserSettings().setIsAllowedRMRRegion(GeoIpResponse.isCountryValidRMRRegion(response.country));
				Ifit.model().getUserSettings().setHasReceivedRMRRegion(true);
			}
		}

		startBtn.setEnabled(true);
		startBtn.setVisibility(View.VISIBLE);

		(new AsyncTask<Void, Void, Void>() {

			@Override
			public Void doInBackground(Void... params) {
				// The manifest load runs off the UI thread, and on later activity instances it
				// returns at once because of the static flag.
				loadWorkouts();
				return null;
			}

			@Override
			protected void onPostExecute(Void v) {
				super.onPostExecute(v);
				// Runs on the main thread after loading, so the fallback path can find the default
				// workout the load just set.
				getTheWorkoutOfTheDay();
			}

		}).execute();

		// Footer button states are refreshed last, after the login and bluetooth buttons were
		// updated above.
		footer.updateButtonsStatuses();
		super.onResume();
	}

	/**
	 * Starts the featured-workout download service unless a workout is already held or a download
	 * is in progress; the result arrives through workoutOfTheDayBroadCastReceiver.
	 */
	private void getTheWorkoutOfTheDay() {
		if (!workoutOfTheDayReceived && !downloadingWorkoutOfTheDay)
		{
			(new AsyncTask<Void, Void, Void>() {

				@Override
				public Void doInBackground(Void... params) {
					// Any running instance of the service is stopped first, so each request starts
					// a fresh download.
					if (WorkoutOfTheDayUpdateService.getIsServiceRunning())
						stopService(new Intent(Landing.this, WorkoutOfTheDayUpdateService.class));
					// Set on the background thread just before the service starts; the receiver
					// clears it on both the "not found" and the success path.
					downloadingWorkoutOfTheDay = true;
					Intent wotdIntent = new Intent(Landing.this, WorkoutOfTheDayUpdateService.class);
					startService(wotdIntent);

					return null;
				}

			}).execute();
		}
	}

	/**
	 * Registered only when a featured video workout starts downloading; it forwards progress
	 * values to streamingVideoProgessUpdate.
	 */
	private BroadcastReceiver videoWorkoutDownloadProgressReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getExtras() != null) {
				// A missing key reads as 0, which keeps the buffering UI on.
				long val = intent.getExtras().getLong("video_download_progress");
				streamingVideoProgessUpdate(val);
			}
		}
	};

	/**
	 * True shows the loading panel and hides the workout details; false does the reverse, so
	 * exactly one of them is visible.
	 */
	private void setLoadingWorkoutVisibility(boolean isVisible) {
		workoutInfoContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
		loadingWorkoutContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * show controls the buttons, Start and the footer; demo controls the screen saver view.
	 * Showing the buttons also stops the screen saver and restarts the idle timer.
	 */
	private void showOrHideButtons(int show, int demo) {
		if (show == View.VISIBLE) {
			stopScreenSaver("showOrHideButtons()");
		}
		buttonContainer.setVisibility(show);
		startBtn.setVisibility(show);
		footer.setVisibility(show);
		// The screen saver view is enabled whenever demo is VISIBLE or INVISIBLE, and disabled
		// only for GONE.
		mTreadmillScreenSaverView.setEnabled(demo != View.GONE);
		mTreadmillScreenSaverView.setVisibility(demo);
	}

	@Override
	protected void onPause() {
		// This call restarts the idle timer through stopScreenSaver, so the cancel below must come
		// after it or the screen saver would fire while the activity is paused.
		showOrHideButtons(View.VISIBLE, View.GONE);
		if (startDemoVidoeHandle != null)
			startDemoVidoeHandle.cancel(true);

		super.onPause();
	}

	/**
	 * Undoes onCreate: the wake lock, the three receivers registered there and the user listener.
	 */
	@Override
	protected void onDestroy() {
		if (isBikeOrElliptical) {
			startDemoVideoScheduler.shutdownNow();
		}

		wl.release();

		unregisterReceiver(workoutOfTheDayBroadCastReceiver);
		unregisterReceiver(wifiOffReceiver);
		unregisterReceiver(wifiOnReceiver);

		User.removeListener(workoutOfTheDayUserListener);

		super.onDestroy();
	}

	/**
	 * Stops the screen saver's pending work, pauses it if it is visible and restarts the
	 * 300-second idle countdown, so every call counts as user activity.
	 */
	private void stopScreenSaver(String caller) {
		Log.d("CalledMe", "stopScreenSaver() called by " + caller);
		if (mTreadmillScreenSaverView != null) {
			mTreadmillScreenSaverView.cancelRunnables();
			if (mTreadmillScreenSaverView.isShown()) {
				mTreadmillScreenSaverView.onPause();
			}
		}
		// The old pending start is cancelled first so only one idle timer is ever queued.
		if (startDemoVidoeHandle != null) {
			startDemoVidoeHandle.cancel(true);
		}
		startDemoVidoeHandle = startDemoVideoScheduler.schedule(startScreenSaver, 300, TimeUnit.SECONDS);
	}

	/**
	 * When a connection comes back, the featured workout is requested again (skipped if one is
	 * already held) and a speed test may start.
	 */
	private BroadcastReceiver wifiOnReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			getTheWorkoutOfTheDay();
			checkInternetConnectionSpeed();
		}

	};

	/**
	 * The test runs only on commercial machines with a connection, and only one at a time;
	 * otherwise the reason is logged.
	 */
	private void checkInternetConnectionSpeed() {
		if (Ifit.model().internetConnected() && isCommercial && !isCheckingInternetSpeed) {
			Log.i("internetSpeed", "trying to test internet speed");
			isCheckingInternetSpeed = true;
			new CheckInternetSpeed().execute(connectionSpeedDownloadUrl);
		}
		else {
			Log.i("internetSpeed", String.format("Internet connected: %s\n IsCommercial: %s\n isCheckingInternetSpeed: %s",
					Ifit.model().internetConnected(), isCommercial, isCheckingInternetSpeed));
		}
	}

	/**
	 * Measures download throughput by reading the test file for up to two seconds, and returns
	 * whole thousands of bytes per second, or -1 on failure.
	 */
	private class CheckInternetSpeed extends AsyncTask<String, Void, Integer> {
		/**
		 * Length of the sampling window; reading stops when it ends or the stream is exhausted,
		 * whichever comes first.
		 */
		private final int SAMPLE_MILLISECONDS = 2000;
		private InputStream inputStream;

		@Override
		protected Integer doInBackground(String... downloadUrls) {
			int speed;
			try {
				// With no address there is nothing to measure, so the result is -1.
				if (downloadUrls[0] == null) {
					return -1;
				}

				URL url = new URL(downloadUrls[0]);
				URLConnection urlc = url.openConnection();
				urlc.setUseCaches(false);
				urlc.connect();

				inputStream = urlc.getInputStream();

				int bytesRead;
				byte[] buffer = new byte[1024];
				double totalBytesRead = 0;

				long startMillisecond = SystemClock.elapsedRealtime();
				// The time is checked before each read, so the last read can finish slightly past
				// two seconds; a read returning 0 or -1 ends the loop early.
				while (((startMillisecond + SAMPLE_MILLISECONDS) > SystemClock.elapsedRealtime()) && ((bytesRead = inputStream.read(buffer)) > 0)) {
					totalBytesRead += (double) bytesRead;
				}

				// Measured elapsed time, not the nominal window, is used, so a short file still
				// gives a rate for the time actually spent.
				long durationMilliseconds = SystemClock.elapsedRealtime() - startMillisecond;
				double durationSeconds = durationMilliseconds / 1000.0;
				Log.i("internetSpeed", "time taken to download is " + durationSeconds + " milliseconds");
				// Thousands of bytes per second: for example 500,000 bytes read in 2.0 seconds
				// gives 500 / 2.0 = 250.
				double speedKbps = (totalBytesRead / 1000.00) / durationSeconds;

				Log.i("internetSpeed", "internet speed in kbps is: " + String.format("%.2f", speedKbps) + " bytes in two seconds is: " + String.format("%.2f", totalBytesRead));
				// Rounded to the nearest whole number before it is stored in the user settings.
				speed = (int) Math.round(speedKbps);
			} catch (IOException e) {
				e.printStackTrace();
				// Any I/O failure during connect or read reports -1 instead of a speed.
				speed = -1;
			} finally {
				// Errors while closing the stream are ignored so they cannot replace the measured
				// result.
				try {
					if (inputStream != null) {
						inputStream.reset();
						inputStream.close();
						inputStream = null;
					}
				} catch (IOException e) {
				}
			}

			return speed;
		}

		@Override
		protected void onPostExecute(Integer internetSpeed) {
			super.onPostExecute(internetSpeed);
			// Runs on the main thread; clearing the flag lets the next reconnection start a new
			// test.
			isCheckingInternetSpeed = false;
			Ifit.model().getUserSettings().setInternetSpeed(internetSpeed);
		}
	}

	/**
	 * On disconnect the default workout is shown, and that also marks the featured workout as not
	 * received so it is fetched again later.
	 */
	private BroadcastReceiver wifiOffReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			loadNoWorkoutOfTheDayFoundUI(defaultWorkout);
		}

	};

	/**
	 * Handles every update from the featured-workout download: loading, not found, the workout
	 * itself and its background image, in that order within one broadcast. It runs on the main
	 * thread, so the UI is updated directly.
	 */
	private BroadcastReceiver workoutOfTheDayBroadCastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Assumes every broadcast for this action carries extras.
			String backGroundImagePath = intent.getExtras().getString(EXTRA_WORKOUT_OF_THE_DAY_BACKGROUND);

			String noWorkoutOfTheDayFound = intent.getExtras().getString(EXTRA_WORKOUT_OF_THE_DAY_NOT_FOUND);
			String loading = intent.getExtras().getString(EXTRA_WORKOUT_OF_THE_DAY_LOADING);
			workoutOfTheDayWorkout = (Workout) intent.getParcelableExtra(EXTRA_WORKOUT_OF_THE_DAY_WORKOUT);

			// A "loading" marker brings the loading panel back.
			if (loading != null && loading.length() > 0)
				setLoadingWorkoutVisibility(true);

			// "Not found" ends the download and shows the default workout; if the default is not
			// loaded yet, the one-second retry in loadDefaultWorkoutToUI takes over.
			if (noWorkoutOfTheDayFound != null && noWorkoutOfTheDayFound.length() > 0) {
				downloadingWorkoutOfTheDay = false;
				if (defaultWorkout != null) {
					loadNoWorkoutOfTheDayFoundUI(defaultWorkout);
				} else {
					loadWorkoutFromNameHandler = loadWorkoutFromNameScheduler.schedule(doLoadWorkoutFromName, 1,
							TimeUnit.SECONDS);
				}
			}

			// Only a workout with an id counts as received; a null id leaves the flag unchanged.
			if (workoutOfTheDayWorkout != null && workoutOfTheDayWorkout.workoutId != null) {
				workoutOfTheDayReceived = true;

				// An empty or single-space id is looked up from the workout name and the machine
				// part number; if the lookup fails, the blank id is kept.
				if (workoutOfTheDayWorkout.workoutId.length() <= 0 || workoutOfTheDayWorkout.workoutId.equals(" ")) {
					try {
						workoutOfTheDayWorkout.workoutId = WplNameToWorkoutIdConverter.WorkoutIdParser
								.getWorkoutIdFromUrl(workoutOfTheDayWorkout.name, Ifit.machine().getPartNumber());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Video workouts start buffering to a fixed file on external storage right away,
				// and Start stays hidden until enough progress has been reported.
				if (workoutOfTheDayWorkout.isVideo()) {
					File file = new File(Environment.getExternalStorageDirectory() + "/iFit/videos/videoStream.mp4");
					registerReceiver(videoWorkoutDownloadProgressReceiver,
							new IntentFilter("video_download_progress_key"));
					bufferingVideoUi(true);

					Ifit.beginDownloadingVideo(file, workoutOfTheDayWorkout);
				}

				// Speed-change checks, the labels and the time and calorie estimate all run only
				// for a received workout.
				Ifit.checkWorkoutForSpeedChanges(workoutOfTheDayWorkout);

				Log.d("JWD:", "workout of the day id " + workoutOfTheDayWorkout.workoutId);
				updateUiWithWorkoutMetrics();
				estimateWorkoutStats(workoutOfTheDayWorkout, Ifit.isMetric());

				downloadingWorkoutOfTheDay = false;
			}

			// The background image is handled last and independently, so it can arrive in a
			// broadcast without a workout.
			if (backGroundImagePath != null && backGroundImagePath.length() > 0)
				updateUiWithWorkoutImage(backGroundImagePath);
		}
	};

	/**
	 * Runs 5 seconds after onResume. If the settings say the user should be logged in, the current
	 * user is not, and a connection exists, it opens the sign-in screen in re-login mode with the
	 * stored username and password as extras.
	 */
	protected final Runnable doRelogin = new Runnable() {
		@Override
		public void run() {
			UserSettingsVO userSettings = Ifit.model().getUserSettings();
			String username = userSettings.getUsername();
			String password = userSettings.getPassword();
			if (userSettings.getIsUserCurrentlyLoggedIn() && !Ifit.model().getCurrentUser().isLoggedIn && Ifit.model().internetConnected()) {
				// The checked-login flag is cleared before the sign-in screen is launched.
				User.saveCheckedLogin(false);
				// Started from Ifit.currentActivity rather than this activity, since this task
				// runs off the UI thread and the user may have moved on.
				Intent intent = new Intent(Ifit.currentActivity, OnBoardingActivity.class);
				intent.putExtra("IS_RELOGIN", true);
				intent.putExtra("USERNAME", username);
				intent.putExtra("PASSWORD", password);
				intent.putExtra("load with fragment", "SignInUserFragment");
				Ifit.currentActivity.startActivity(intent);
			}
		}
	};

	/**
	 * Sets incline and fan to zero, writing only values that are not already zero. On commercial
	 * machines it then reschedules itself to run again every 300 seconds.
	 */
	protected final Runnable resetIncline = new Runnable() {
		@Override
		public void run() {
			if (Ifit.machine().getIncline() != 0)
				Ifit.machine().setIncline(0);
			if (Ifit.machine().getFanSpeed() != 0)
			{
				Ifit.machine().setFanSpeed(0);
				Log.d("FAN", "Reset fan from Landing.java");
			}
			if (Ifit.machine().getIsCommerical()) {
				resetInclineHandle = resetInclineScheduler.schedule(resetIncline, SECONDS_TO_RESET_INCLINE,
						TimeUnit.SECONDS);
			}

		}
	};

	/**
	 * Opens the demo video screen.
	 */
	protected final Runnable startDemoVideo = new Runnable() {
		@Override
		public void run() {
			goToActivity(BikeOrEllipticalDemoVideo.class);
		}
	};

	/**
	 * Loads every workout named in the machine manifest into the model once per process, records
	 * the default workout's name and object on the way, and logs how long the load took.
	 */
	protected void loadWorkouts() {
		if (HAS_LOADED_WORKOUTS) {
			return;
		}

		long start = SystemClock.uptimeMillis();

		// The flag is set before loading, so a load that fails part-way is not retried by later
		// instances.
		HAS_LOADED_WORKOUTS = true;

		MachineManifest manifestCheck;
		try {
			manifestCheck = Ifit.model().getMachineManifest();
			// A missing manifest triggers an application restart through IdleService.
			if (manifestCheck == null)
			{
				Log.d("MANIFESTGONE", "Manifest was not found! Rebooting system so we can try to load manifest again.");
				IdleService.restartApplication(true);
			}

			for (MachineManifestWorkoutSection section : manifestCheck.workouts) {
				if (Ifit.machine().isTdf())
				{
					if (section.name.equalsIgnoreCase("stage"))
					{
						// When several sections qualify, the last matching section seen sets the
						// default name, always from its first item.
						defaultWorkoutName = section.items.get(0).name;
					}
				}
				else
				{
					if (section.name.equalsIgnoreCase("demo_map"))
					{
						defaultWorkoutName = section.items.get(0).name;
					}
				}
				// Each section is looked up again by name in the model's manifest, and its items
				// are loaded by name.
				MachineManifestWorkoutSection mSection = Ifit.model().getMachineManifest()
						.findSectionByName(section.name);
				Log.d("IfitActivity", "Loading " + mSection.name + " workouts");
				for (MachineManifestWorkoutItem workoutItem : mSection.items) {
					Ifit.model().loadWorkoutByName(workoutItem.name);
					// Name matching ignores case; defaultWorkout is captured as soon as its item
					// has been loaded.
					if (workoutItem.name.equalsIgnoreCase(defaultWorkoutName)) {
						defaultWorkout = Ifit.model().findWorkoutByName(defaultWorkoutName);
					}
				}
			}
			// Called after all sections are loaded; its result is not used here.
			QuameVioTasks.getExcludedMixes();
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d("IfitActivity", "Workouts load time - " + (SystemClock.uptimeMillis() - start));
	}

	/**
	 * Runs when the user touches the screen saver: the buttons come back, the screen saver stops
	 * and the idle timer restarts on the UI thread.
	 */
	@Override
	public void onScreenSaverTouched()
	{
		Log.d("CalledMe", "onScreenSaverTouched() called");
		(new AsyncTask<Void, Void, Void>()
		{
			@Override
			public Void doInBackground(Void... params)
			{
				Ifit.runOnUi(new Runnable()
				{
					@Override
					public void run()
					{
						showOrHideButtons(View.VISIBLE, View.GONE);
					}
				});

				return null;
			}
		}).execute();
	}

	/**
	 * Shows the default background first, so an older image does not stay visible while the new
	 * one loads.
	 */
	private void updateUiWithWorkoutImage(final String backGroundImagePath) {
		wotdBackgroundImage.setImageResource(R.drawable.wotd_default_background);
		ImageLoader loader = new ImageLoader(this, true);
		// Every occurrence of "https" in the path is replaced with "http" before the image is
		// loaded.
		wotdBackgroundImage.loadImage(loader, backGroundImagePath.replace("https", "http"), false, true);
	}

	/**
	 * Makes the given workout the Start target and shows its details. It also clears the received
	 * flag, so a later getTheWorkoutOfTheDay call can fetch a featured workout again.
	 */
	private void loadNoWorkoutOfTheDayFoundUI(final Workout workout) {
		// These state changes happen on the calling thread; only the view updates are posted to
		// the UI thread.
		workoutOfTheDayReceived = false;
		workoutOfTheDayWorkout = workout;
		estimateWorkoutStats(workoutOfTheDayWorkout, Ifit.isMetric());

		Ifit.runOnUi(new Runnable() {
			@Override
			public void run() {
				wotdBackgroundImage.setImageResource(R.drawable.wotd_default_background);

				// With a null workout, only the background is reset and the loading panel stays
				// visible.
				if (workout != null) {
					workoutDistanceLabel
							.setText(getString((Ifit.isMetric()) ? R.string.distance_km : R.string.distance_mi));
					workoutTitle.setText(workout.title);
					workoutTitle.setSelected(true);
					workoutDescription.setText(workout.description);
					workoutDistance.setText(df.format(workout.getTotalDistance()));
					setLoadingWorkoutVisibility(false);
				}
			}
		});
	}

	/**
	 * Fills the labels from the current workout; it must run on the main thread, as it does from
	 * the broadcast receiver. The time shown is the workout's own total, and the estimate may
	 * replace it later.
	 */
	private void updateUiWithWorkoutMetrics() {
		workoutDistanceLabel.setText(getString((Ifit.isMetric()) ? R.string.distance_km : R.string.distance_mi));
		workoutTitle.setText(workoutOfTheDayWorkout.title);
		workoutTitle.setSelected(true);
		workoutDescription.setText(workoutOfTheDayWorkout.description);
		workoutTime.setText(Values.formatedMinuteTimeFromSeconds((int) workoutOfTheDayWorkout.getTotalTimeSeconds()));
		workoutDistance.setText(df.format(workoutOfTheDayWorkout.getTotalDistance()));
	}

	/**
	 * Estimates duration and calories on a background thread and posts each result as text to
	 * uiUpdateHandler. A null workout posts nothing.
	 */
	private void estimateWorkoutStats(final Workout workout, final boolean metric) {
		if (workout == null)
			return;

		final User user = Ifit.model().getCurrentUser();
		final boolean isStrider = Ifit.machine().isStrider();
		final boolean isSteptical = Ifit.machine().isSteptical();
		// Assumed pace in distance units per hour: 8 for metric and 5 otherwise.
		final double cyclePace = (metric) ? 8.0 : 5.0;

		(new AsyncTask<Void, Void, Void>() {
			double estCals = 0;
			double estimatedTime;
			int totRest = 0;

			@Override
			protected Void doInBackground(Void... params) {
				double totalDistance = workout.getTotalDistance();
				// On ellipticals the distance is converted to miles first, through
				// Values.ensureMiles.
				if (Ifit.machine().isElliptical())
					totalDistance = Values.ensureMiles(totalDistance);

				// Videos use their own length; other machines divide distance by a pace. For
				// example, 10 units at pace 5 gives 2 hours, which is 7200 seconds.
				if (workout.isVideo()) {
					estimatedTime = workout.getTotalTimeSeconds();
				} else if (Ifit.machine().isBike()) {
					double timeHours = totalDistance / cyclePace;
					estimatedTime = timeHours * 60 * 60;
				} else if (Ifit.machine().getMachineFeatures().usesGears()) {
					// Geared machines take the speed at index 2 of the watts-to-speed table, or
					// its last entry if the table is shorter.
					int index = 2;
					if (index >= BuiltinDetail.watts_speed_kmh.length)
						index = BuiltinDetail.watts_speed_kmh.length - 1;
					// Table speeds are km/h; imperial units divide by 1.609344, so an entry of 16
					// km/h becomes about 9.94 mph.
					double averageSpeed = (Ifit.isMetric()) ? BuiltinDetail.watts_speed_kmh[index]
							: BuiltinDetail.watts_speed_kmh[index] / 1.609344;
					double timeHours = totalDistance / averageSpeed;
					estimatedTime = timeHours * 60 * 60;
				} else {
					double timeHours = totalDistance / cyclePace;
					estimatedTime = timeHours * 60 * 60;
				}

				Log.d("WORKOUT_TIME", String.valueOf(estimatedTime));

				uiUpdateHandler.sendMessage(Message.obtain(uiUpdateHandler, UPDATE_TIME,
						Values.formatedMinuteTimeFromSeconds((int) estimatedTime)));

				// Walks pairs of consecutive segments, so the last segment is only used as the end
				// of the final step; with fewer than two segments the loop does nothing.
				for (int i = 0; i < workout.segments.size() - 1; i++) {
					Segment next = workout.segments.get(i + 1);
					Segment me = workout.segments.get(i);

					// Target resistance is summed over every segment except the last, for the
					// elliptical average below.
					totRest += me.getTargetResistance();

					// Each step uses the distance or time difference to the next segment. Machines
					// that are not bikes or ellipticals use the distance formula, striders use
					// time and speed, and stepticals use watts derived from weight.
					if (!isBikeOrElliptical)
						estCals += Values.caloriesBurned(user.weight,
								(next.getCurrentDistance(metric) - me.getCurrentDistance(metric)), me.getTargetIncline(),
								(metric) ? 8.0d : 5.0d);
					else if (isStrider)
						estCals += Values.caloriesBurnedStrider(user.weight, 0, (metric) ? 8 : 5, me.getTargetSpeed(),
								me.getTargetResistance(), me.getTargetIncline(),
								(next.getCurrentTime() - me.getCurrentTime()));
					else if (isSteptical) {
						int targetWatts = (int) Values.convertTargetWattsPerKgToTargetWatts(me.getTargetWattsPerKg(),
								user.weight);
						estCals += Values.caloriesBurnedSteptical(user.weight, targetWatts,
								next.getCurrentTime() - me.getCurrentTime()
						);
					}

					// Progress is posted at every 25th step and at the final pair; for 60 segments
					// that is i = 0, 25, 50 and 58.
					if (i % 25 == 0 || i == workout.segments.size() - 2) {
						uiUpdateHandler.sendMessage(Message.obtain(uiUpdateHandler, UPDATE_CALORIES,
								String.valueOf((int) estCals)));
					}
				}

				// Bikes and ellipticals replace the per-segment total with a single estimate based
				// on the whole duration.
				if (isBikeOrElliptical) {
					if (Ifit.machine().isElliptical() && !Ifit.machine().getMachineFeatures().usesGears()) {
						// Integer division of the summed resistance by the segment count, raised
						// to at least 1; for example 7 over 4 segments gives 1.
						double a = (double) (totRest / workout.segments.size());
						estCals = Values.caloriesBurnedRpmElliptical(35, (int) ((a < 1) ? 1 : a),
								(int) estimatedTime);
					}
					else
						estCals = Values.caloriesBurnedBike(user.weight, 75, (int) estimatedTime);
					uiUpdateHandler.sendMessage(Message.obtain(uiUpdateHandler, UPDATE_CALORIES,
							String.valueOf((int) estCals)));
				}

				return null;
			}
		}).execute();

	}

	/**
	 * Buffering is treated as done once the reported progress reaches 4; smaller values change
	 * nothing.
	 */
	private void streamingVideoProgessUpdate(long val) {
		if (val >= 4)
			bufferingVideoUi(false);
	}

	/**
	 * Runs on the UI thread because progress broadcasts and the receiver can call it from either
	 * thread.
	 */
	private void bufferingVideoUi(final boolean startBufferingVideo) {
		Landing.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startBtn.setEnabled(!startBufferingVideo);
				// INVISIBLE keeps the Start button's space in the layout while the progress
				// indicator is shown.
				startBtn.setVisibility((startBufferingVideo) ? View.INVISIBLE : View.VISIBLE);
				streamingVideoProgressLayout.setVisibility((startBufferingVideo) ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * Opens the video warning screen with the featured workout's name; the caller has already
	 * checked that the workout is not null.
	 */
	private void showVideoWorkoutWarning() {
		Intent intent = new Intent(Landing.this, VideoWarning.class);
		Bundle b = new Bundle();
		b.putString("VIDEO_WARNING_WORKOUT", workoutOfTheDayWorkout.name);
		intent.putExtras(b);
		// The screen opens as a new task and clears any copies of it above in the stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		startActivity(intent);
	}

	/**
	 * Makes sure the renderer is started and the touch listener is registered only once; later
	 * runs resume the existing renderer.
	 */
	private boolean hasStartedScreenSaverRenderer = false;

	/**
	 * Runs on the idle scheduler thread when the 300-second timer fires.
	 */
	protected final Runnable startScreenSaver = new Runnable() {
		@Override
		public void run() {
			// Demo mode opens the demo video screen instead of the animated screen saver.
			if (Ifit.model().getUserSettings().isDemoMode()) {
				LogManager.d("TAG", "starting demo video!");
				goToActivity(BikeOrEllipticalDemoVideo.class);
			} else {
				LogManager.d("TAG", "starting opengl screen saver!");
				Ifit.runOnUi(new Runnable() {
					@Override
					public void run() {
						showOrHideButtons(View.GONE, View.VISIBLE);
						// The first run starts rendering and wires touches back to
						// onScreenSaverTouched; later runs only resume it.
						if (!hasStartedScreenSaverRenderer) {
							mTreadmillScreenSaverView.startRendering(Landing.this, false);
							mTreadmillScreenSaverView.setOnScreenSaverTouchListener(Landing.this);
							hasStartedScreenSaverRenderer = true;
						}
						else
							mTreadmillScreenSaverView.onResume();
					}
				});
			}
		}
	};

	/**
	 * Dismisses the end-of-life dialog that onUserLogin created.
	 */
	@Override
	public void onDismissClicked()
	{
		endOfLifeAlertDialog.dismiss();
	}

	/**
	 * Created anew on each login; it stays null until the first login.
	 */
	private EndOfLifeAlertDialog endOfLifeAlertDialog;

	/**
	 * Only login and logout have effects; the other callbacks are intentionally empty.
	 */
	private User.UserListener workoutOfTheDayUserListener = new User.UserListener() {
		@Override
		public void onUserListLoaded(User.ResponseStatus status) {

		}

		@Override
		public void onUserChanged() {

		}

		@Override
		public void onUserLogin(User.ResponseStatus status) {
			// Clearing the flag lets the next getTheWorkoutOfTheDay call fetch a featured workout
			// for the newly logged-in user.
			workoutOfTheDayReceived = false;

			// The end-of-life dialog is shown on every login event received while this activity is
			// registered.
			endOfLifeAlertDialog = new EndOfLifeAlertDialog(Landing.this, Landing.this);
			endOfLifeAlertDialog.show();
		}

		@Override
		public void onUserLogout() {
			// Logout clears the flag the same way, so the featured workout is fetched again.
			workoutOfTheDayReceived = false;
		}

		@Override
		public void onUserWorkoutQueueLoaded(User.ResponseStatus status) {

		}
	};
}
