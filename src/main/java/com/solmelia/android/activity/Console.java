/*
 * Runs the in-workout console. It registers listeners on the playback, machine, model and user
 * sources. Once all three services report bound, it loads a workout and builds the swipeable
 * screens in the ViewSwiper. Setup starts when the model listener gets event 11, which onCreate
 * replays directly if the model is already bound: the layout is inflated, views are wired, and
 * checkServices picks the workout and calls setupBoxes. Each playback second then updates
 * follow-button visibility, status items, chart history and commercial time-limit popups. The
 * static workout field is shared state that gates most handlers, and teardown unregisters every
 * listener before finishing.
 */
package com.solmelia.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.console.BigBox;
import com.solmelia.android.activity.console.Charts;
import com.solmelia.android.activity.console.ConsoleHeader;
import com.solmelia.android.activity.console.ConsoleMap;
import com.solmelia.android.activity.console.ConsoleScreens;
import com.solmelia.android.activity.console.ConstantWattsBox;
import com.solmelia.android.activity.console.FollowWorkoutButton;
import com.solmelia.android.activity.console.GoalConsole;
import com.solmelia.android.activity.console.HUD;
import com.solmelia.android.activity.console.HeartChart;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.activity.console.LapBox;
import com.solmelia.android.activity.console.QuameVioScreen;
import com.solmelia.android.activity.console.WarmUpCoolDownPanel;
import com.solmelia.android.activity.ifit.IfitCompeteListComponent;
import com.solmelia.android.activity.ifit.IfitConsoleTrainComponent;
import com.solmelia.android.activity.ifit.IfitLoseWeightConfigurator;
import com.solmelia.android.activity.ifit.IfitLoseWeightListComponent;
import com.solmelia.android.activity.ifit.IfitMapsListComponent;
import com.solmelia.android.activity.ifit.IfitTrackComponent;
import com.solmelia.android.activity.ifit.IfitTrackListComponent;
import com.solmelia.android.activity.ifit.IfitTrainListComponent;
import com.solmelia.android.activity.ifit.IfitVideoListComponent;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.HeaderDots;
import com.solmelia.android.component.SetGoal;
import com.solmelia.android.component.ViewSwiper;
import com.solmelia.android.component.Websites;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.interfaces.FollowWorkoutListener;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.service.PlaybackService;
import com.solmelia.android.vo.InternetConnectionManager;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Console extends IfitActivity implements Footer.OnConsoleControlClickListener, ViewSwiper.ViewChangedListener {
	private static final String TAG = "CONSOLE";
	/**
	 * Static, so it is shared by every Console instance. Null means no workout has been picked
	 * yet, and checkServices loads one only while it is null. closeConsoleIfFrozen finishes the
	 * activity if this is still null 15 seconds after onCreate.
	 */
	public static Workout workout;
	private WebView chart;
	public static ExecutorService pool = Executors.newFixedThreadPool(2);
	private PowerManager.WakeLock wl;
	private ConsoleHeader header;
	private GoalConsole goalConsole;
	private BigBox distanceBox;
	private BigBox timeBox;
	private LapBox lapBox;
	private HUD hud;
	private ConsoleMap map;
	private ViewSwiper space;
	private Footer footer;
	private static final int WORKOUT_INTERRUPT = 1;
	private ProgressDialog machineControllerWaitingDialog;
	/**
	 * secondHandle holds the pending browser reopen scheduled by checkForBrowserReopen;
	 * resetHandle holds the 15-second frozen check scheduled in onCreate.
	 */
	protected ScheduledFuture secondHandle, resetHandle;
	/**
	 * Set true in onPause and cleared in onResume. The 150-second timer started in onPause
	 * finishes the activity only if this is still true when it fires, which means the console was
	 * not resumed in between.
	 */
	private boolean needsKilling = false;
	private Charts charts;
	/**
	 * Makes checkChartPersistence replace the chart history at most once. It is also set early
	 * when a tick before second 10 arrives, so a workout that started while this console was
	 * listening is never refreshed.
	 */
	private boolean hasRefreshedCharts = false;
	/**
	 * Used with TimeUnit.SECONDS, so the forced restart fires 5300 seconds (about 88 minutes)
	 * after the machine reports state 3.
	 */
	private static final int RESTART_TIMER = 5300;
	/**
	 * The map-load check runs when startSeconds is a positive multiple of this value, so the first
	 * check is on the 90th tick this console receives.
	 */
	private static final int MAP_LOAD_TIMEOUT = 90;
	private static final int INTERNET_WARNING_COUNT = 2;

	private FollowWorkoutButton followWorkoutButton;
	private HeartChart heartChart;

	private HeaderDots consoleDots;
	private View consoleDotsArea;

	/**
	 * The warm-up and cool-down flags stop per-second status items from being created. isWarmingUp
	 * also suppresses the follow button and makes getCurrentSegment return the first warm-up
	 * segment.
	 */
	private boolean isWarmingUp = false;
	private boolean isCoolingDown = false;

	private boolean isMetric;
	private double lastDistance = 0;
	private double CLEAN_DISTANCE = 0.2;
	private double currentSpeed;
	private double startSpeed;

	/**
	 * Counts the ticks this activity has received. It is separate from the playback's elapsed
	 * seconds, so the map check is timed from when this console began listening.
	 */
	private int startSeconds;
	/**
	 * Child index of the map screen in the swiper, recorded right after the screen is added. It is
	 * decremented when the warm-up panel is removed, because every later child shifts down by one.
	 */
	private int mapIndex;

	private File tempFile;

	private VideoPlayer videoPlayer;
	/**
	 * Re-read from user settings on every tick. It starts as true so that no time limit applies
	 * before the first read.
	 */
	private boolean isWorkoutTimeLimitDisabled = true;
	/**
	 * Set from the machine when it reports lifecycle state 3. It enables the commercial time limit
	 * and makes the RMR screen depend on the internet speed setting.
	 */
	private boolean isCommercial = false;
	private boolean showInternetWarning = false;

	private boolean hasToastedVideoMsg = false;
	/**
	 * Each job gets its own single-thread scheduler. killReopen can then shut down the
	 * browser-reopen scheduler without cancelling the frozen check, video toast or restart timer.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	private final ScheduledExecutorService resetScheduler = Executors.newScheduledThreadPool(1);
	private final ScheduledExecutorService videoToastScheduler = Executors.newScheduledThreadPool(1);
	private final ScheduledExecutorService restartConsoleScheduler = Executors.newScheduledThreadPool(1);
	/**
	 * Set only at the end of the non-video path of setupBoxes. The biometric listener adds the
	 * heart chart only after this, so the chart lands after the other screens.
	 */
	private boolean consoleHasBeenSetup = false;
	private boolean waitingForMachineController = false;

	/*
	 * Listener for updates to the workout's state.
	 */
	private final PlaybackEventListener playbackListener = new PlaybackEventListener() {

		@Override
		public void onSecondsChanged() {
			// The listener is registered in onCreate before any workout is loaded, so ticks that
			// arrive while workout is null are ignored.
			if (workout != null) {
				final int currentSeconds = Ifit.playback().getCurrentSeconds();
				startSeconds++;
				checkForManualValues();

				// Runs on every 15th second of playback time, for example seconds 15, 30 and 45.
				// Chart persistence is checked every 5th second.
				if (currentSeconds % 15 == 0) {
					System.gc();
					System.gc();
				}
				if (currentSeconds % 5 == 0) {
					checkChartPersistence(currentSeconds);
				}
				// Status items are recorded only for the main workout, not for warm-up or
				// cool-down.
				if (!isWarmingUp && !isCoolingDown) {
					PlaybackService.createWorkoutStatusItem(workout, Ifit.playback().getCurrentSeconds(), Ifit.playback().getCaloriesBurned());
				}

				// Fires at most once because checkedMapLoaded is set at once. With
				// MAP_LOAD_TIMEOUT at 90 it first matches on tick 90. A toast is shown only when a
				// map screen exists and the internet is connected.
				if (workout.isMapBased() && !checkedMapLoaded && startSeconds % MAP_LOAD_TIMEOUT == 0 && startSeconds > 0) {
					checkedMapLoaded = true;
					LogManager.i("MAP", "Workout is map based, we've not yet checked to see if the map is loaded.");

					if (getMap() != null && Ifit.model().internetConnected()) {
						LogManager.i("MAP", "Decided to remove the map from the list.");

						Toast.makeText(Console.this, R.string.your_wifi_sucks, Toast.LENGTH_LONG).show();
					}
				}

				isWorkoutTimeLimitDisabled = Ifit.model().getUserSettings().isWorkoutTimeLimitDisabled();

				// The limit setting is in minutes. With a 30-minute limit,
				// workoutTimeLimitInSeconds is 1800. A popup opens at second 1500 (300 left) and
				// at second 1790 (10 left). From second 1800 on, playback is stopped. The popups
				// use exact equality, so a tick that skips one of those seconds shows no popup.
				if (isCommercial && !isWorkoutTimeLimitDisabled) {
					final int workoutTimeLimitInSeconds = Ifit.model().getUserSettings().getWorkoutTimeLimit() * 60;
					final int secondsLeft = workoutTimeLimitInSeconds - currentSeconds;

					if (secondsLeft == 300) {
						// NEW_TASK is added because the popup is started from the application
						// context, not from this activity.
						Intent goToPopup = new Intent(getApplicationContext(), WorkoutTimeLimitWarningPopup.class);
						goToPopup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						goToPopup.putExtra("secondsLeft", 300);
						startActivity(goToPopup);
					}
					else if (secondsLeft == 10) {
						Intent goToPopup = new Intent(getApplicationContext(), WorkoutTimeLimitWarningPopup.class);
						goToPopup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						goToPopup.putExtra("secondsLeft", 10);
						startActivity(goToPopup);
					}
					else if (secondsLeft < 1) {
						Toast.makeText(Console.this, R.string.workout_time_reached, Toast.LENGTH_SHORT).show();
						Ifit.playback().stopPlayback(false);
					}
				}
			}

		}

		@Override
		public void onPlaybackLifeCycleEvent(int state) {
			// On stop, the metronome is silenced first, then the console is torn down and finished
			// through onWorkoutEnded.
			if (state == PlaybackEventListener.LS_STOP) {
				Ifit.machine().stopPlayingMetronome();
				onWorkoutEnded();
			}
			// Acts only if the cool-down panel is not already shown at position 0. If the panel is
			// absent, it is inserted at index 0, which shifts every other child up one. It is then
			// registered as loaded, displayed, and the page dots are hidden.
			if (state == PlaybackEventListener.LS_START_COOL_DOWN && (space.getDisplayedChild() != 0 || !(space.getChildAt(0) instanceof WarmUpCoolDownPanel))) {
				if (!(space.getChildAt(0) instanceof WarmUpCoolDownPanel)) {
					space.addView(new WarmUpCoolDownPanel(Ifit.currentActivity, true), 0);
				}

				isCoolingDown = true;
				space.screens.addScreenLoaded(ConsoleScreens.WARMUP_COOLDOWN, 0);
				space.setDisplayedChild(0);

				consoleDotsArea.setVisibility(View.GONE);
			}

			if (state == PlaybackEventListener.LS_CONNECTED) {
				checkServices("Playback LS_CONNECTED");
			}

			// Pausing hides the follow button; checkForManualValues may show it again on a later
			// tick.
			if (state == PlaybackEventListener.LS_PAUSE) {
				followWorkoutButton.setVisibility(View.GONE);
				Ifit.machine().stopPlayingMetronome();
			}
			if (state == PlaybackEventListener.LS_RESTART) {
				Ifit.machine().tryPlayingMetronome();
			}

			// At the end of warm-up, a video workout hides the swiper and shows the player, while
			// other workouts remove the warm-up screen. Removing index 0 shifts later children
			// down, so mapIndex and rmrIndex are decremented, and the shown position moves back
			// one to keep the same screen in view: position 3 becomes 2, and 0 stays 0.
			if (state == PlaybackEventListener.LS_STOP_WARM_UP) {
				final int lastPos = space.getDisplayedChild();
				isWarmingUp = false;
				space.setLocked(false);
				consoleDotsArea.setVisibility(View.VISIBLE);
				if (workout.isVideo()) {
					space.setVisibility(View.GONE);
					switchViewToMediaPlayer();
				}
				else {
					space.removeScreen(ConsoleScreens.WARMUP_COOLDOWN);
				}
				if (workout.isMapBased()) {
					mapIndex -= 1;
				}
				rmrIndex -= 1;

				space.setDisplayedChild(lastPos == 0 ? lastPos : (lastPos - 1));
				space.updateDots();
			}

			// At playback start of a constant-watts workout, the goal is reset to the original
			// goal watts and pushed to playback. The box at index 0 is refreshed only if it is a
			// ConstantWattsBox.
			if (state == PlaybackEventListener.LS_START && workout.getIsConstantWatts()) {
				workout.setConstantWatts(true, workout.getOrigGoalWatts());
				Ifit.playback().setTargetGoalWatts(workout.getOrigGoalWatts());
				final View child = space.getChildAt(0);
				if (child instanceof ConstantWattsBox) {
					((ConstantWattsBox) child).setWorkout(workout);
				}
			}

			// These IS_IN states report a phase playback is already in, so the flags match the
			// phase even when this console joins mid-phase.
			if (state == PlaybackEventListener.IS_IN_WARM_UP) {
				isWarmingUp = true;
			}
			if (state == PlaybackEventListener.IS_IN_COOL_DOWN) {
				isCoolingDown = true;
			}
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		@Override
		public void onSegmentChanged(final int segmentNum) {
		}
	};
	/*
	 * Listener for changes to the model's state.
	 */
	private final ModelEventListener modelListener = new ModelEventListener() {

		@Override
		public void onModelLifeCycleEvent(final int event) {
			// On event 11, this activity is recorded as the one being viewed and the layout is
			// inflated by screen size. The layout must exist before setup, because setup looks up
			// views by id. If inflation fails, the activity finishes without running setup.
			if (event == 11) {
				Ifit.model().setCurrentlyViewedActivity(Console.this.getClass().getCanonicalName());
				try {
					setContentView(isTabletSize() ? R.layout.console : R.layout.console_7);
				}
				catch (final InflateException e) {
					Log.e(TAG, "Restarting the console due to an InflateException. Probably couldn't inflate the Footer");
					finish();
					return;
				}

				setup();

				checkServices("Model LS_CONNECTED");

				footer.onModelConnected();
			}
		}

		@Override
		public void onValueChanged(final int valueId) {
			// When value 14 changes and a next workout exists, checkServices runs again so it can
			// bind playback and load that workout.
			if (valueId == 14) {
				if (Ifit.model().getNextWorkout() != null) {
					checkServices("onValueChanged");
				}
			}
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Listeners are registered before anything else so no service event is missed. The
		// 15-second frozen check then starts counting.
		Ifit.playback().addListener(playbackListener);
		Ifit.machine().addListener(machineListener);
		Ifit.model().addListener(modelListener);
		User.addListener(userListener);

		resetHandle = resetScheduler.schedule(closeConsoleIfFrozen, 15, TimeUnit.SECONDS);

		IfitTypeface.setCustomTypeface();

		isMetric = Ifit.isMetric();

		// A full wake lock keeps the screen on for the whole console session; onDestroy releases
		// it.
		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "CONSOLE");
		wl.acquire();
		// In the app's own process the model is bound already and its event 11 does not come again.
		if (Ifit.modelIsBound) {
			modelListener.onModelLifeCycleEvent(ModelEventListener.LS_CONNECTED);
		}
	}

	@Override
	protected void onResume() {
		// Cleared before anything else, so a pending 150-second timer from an earlier onPause will
		// not finish the activity.
		needsKilling = false;
		super.onResume();

		if (map != null) {
			map.resumeStreetViewRendering();
		}

		isWorkoutTimeLimitDisabled = Ifit.model().getUserSettings().isWorkoutTimeLimitDisabled();

		checkServices("OnResume()");

		Ifit.setForegroundActivity(0);
		ModelState.killBrowser();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	private void checkForBrowserReopen() {
		// The flag is reset at once, so one request schedules only one reopen. The literal
		// duration 1 is Toast.LENGTH_LONG. reopenBrowser runs 10 seconds later on the scheduler
		// thread.
		if (Ifit.model().getBrowserReopen()) {
			Ifit.model().setBrowserReopen(false);

			Toast.makeText(Console.this, getString(R.string.reopening_browser), 1).show();

			secondHandle = scheduler.schedule(reopenBrowser, 10, TimeUnit.SECONDS);
		}
	}

	private void checkPaused() {
		Log.d("ServiceCheck", "workout running? " + Ifit.playback().getIsRunning());

		// If the console loads while playback is not running, the footer shows its stop-workout
		// popup.
		if (!Ifit.playback().getIsRunning()) {
			Log.d("ServiceCheck", "workout is not running show popup in footer");
			footer.showStopWorkoutPopup(true);
		}

	}

	/**
	 * Central loader called from lifecycle and service events; the argument is only logged. First,
	 * if the model is bound, it asks to bind the playback service for the next or running
	 * workout's type. It then returns until machine, playback and model are all bound. Any
	 * exception is printed and swallowed, which can leave setup partly done.
	 */
	private void checkServices(final String from) {
		Log.d("ServiceCheck", from);

		try {
			if (Ifit.modelIsBound) {
				if (Ifit.model().getNextWorkout() != null) {
					ifit.doBindPlaybackService(Ifit.model().getNextWorkout().getPlaybackType());
				}
				else if (Ifit.model().getRunningWorkout() != null) {
					ifit.doBindPlaybackService(Ifit.model().getRunningWorkout().getPlaybackType());
				}
			}
			if (!Ifit.machineIsBound || !Ifit.playbackIsBound || !Ifit.modelIsBound) {
				return;
			}

			// Once a workout is loaded, later calls only refresh the header. setupBoxes therefore
			// runs only on the call that first loads a workout.
			if (workout != null) {
				if (header != null) {
					header.updateDisplay();
				}
				return;
			}

			// The workout already held by playback wins. Otherwise the model's next workout is
			// handed to playback. If neither exists, the running workout is cleared and the
			// console ends.
			workout = Ifit.playback().getWorkout(true);
			if (workout == null) {
				workout = Ifit.model().getNextWorkout();

				if (workout == null) {
					Ifit.model().setRunningWorkout(null);
					onWorkoutEnded();
					return;
				}

				Ifit.playback().setWorkout(workout);
			}

			// The machine is told the workout type before any screens are built.
			Ifit.machine().passWorkoutType(workout.getTypeKey());

			// For video workouts on machines where isTdf is false, a sound toast is scheduled 10
			// seconds out. hasToastedVideoMsg is set when it runs, which stops later loads from
			// scheduling it again.
			if (workout.isVideo() && (!Ifit.machine().isTdf()) && !hasToastedVideoMsg) {
				videoToastHandle = videoToastScheduler.schedule(soundIsAvailable, 10, TimeUnit.SECONDS);
			}

			setupBoxes();

			// Warm-up is decided only by whether the workout carries warm-up data. While warming
			// up, the page dots stay hidden.
			isWarmingUp = workout.getWarmUp() != null;

			if (isWarmingUp) {
				consoleDotsArea.setVisibility(View.GONE);
			}

			// The footer's stop listener is registered here and removed in prepareToDie.
			Ifit.playback().addListener(footer.getStopWorkoutListener());

			checkPaused();
			handleSafetyKeyChange(0);
			checkForBrowserReopen();

			// -1 means no component is open. openIfitComponent stores the id in the model, so a
			// component that was open before the console was rebuilt is reopened here.
			final int ifitComponentType = Ifit.model().getIfitComponentType();
			if (ifitComponentType != -1) {
				openIfitComponent(ifitComponentType);
			}

			if (footer != null) {
				footer.updateBluetoothButton();
			}
		}
		catch (final Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the WORKOUT_INTERRUPT result triggers a fresh service check; other results go only
		// to the superclass.
		if (requestCode == WORKOUT_INTERRUPT) {
			checkServices("OnActivityResult()");
			return;
		}
	}

	/**
	 * Setup the swiper, header and footer buttons.
	 */
	protected void setup() {
		// Every lookup here relies on the layout that the model listener set just before calling
		// setup.
		space = (ViewSwiper) findViewById(R.id.space);
		space.setViewChangedListener(this);
		consoleDots = (HeaderDots) findViewById(R.id.consoleDots);
		consoleDotsArea = findViewById(R.id.consoleDotsArea);

		header = (ConsoleHeader) findViewById(R.id.console_header);

		returnToWorkoutBtn = (ImageButton) findViewById(R.id.consoleReturnToWorkoutBtn);

		returnToWorkoutBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				closeIfitComponent();
			}
		});

		followWorkoutButton = (FollowWorkoutButton) findViewById(R.id.console_follow_workout_button);

		followWorkoutButton.setFollowListener(new FollowWorkoutListener() {

			@Override
			public void followButtonPressed() {

				// For each control that is under manual override, the current segment's target is
				// restored and the manual flag is cleared so playback drives the machine again.
				// Speed is restored only for non-competition workouts with user-defined speed.
				if (Ifit.machine().hasSpeed() && Ifit.playback().getIsManualKph() && (!workout.isCompetition) && workout.getIsUserDefinedSpeed()) {

					Ifit.machine().setSpeed(Ifit.isMetric(), getCurrentSegment().getTargetSpeed(), true);
					Ifit.playback().setIsManualKph(false);
					Ifit.playback().setIsManualMph(false);

				}
				if (Ifit.machine().hasResistance() && Ifit.playback().getIsManualResistance()) {

					// Machines whose features use gears, and bikes, get the target through the
					// rear gear. All others get it through setResistance.
					final boolean isTreadmill = Ifit.machine().getMachineFeatures().usesGears();
					final boolean isBike = Ifit.machine().isBike();

					if (isTreadmill || isBike) {
						Ifit.machine().setRearGear(getCurrentSegment().getTargetResistance(), true);
					}
					else {
						Ifit.machine().setResistance(getCurrentSegment().getTargetResistance(), true);
					}
					Ifit.playback().setIsManualResistance(false);

				}
				if (Ifit.machine().hasIncline() && Ifit.playback().getIsManualIncline()) {

					Ifit.machine().setIncline(getCurrentSegment().getTargetIncline(), true);

					Ifit.playback().setIsManualIncline(false);

				}

				// The button is hidden after pressing; the next tick shows it again if any value
				// is still manual.
				followWorkoutButton.setVisibility(View.GONE);
			}
		});

		// Brought to front so the header and follow button draw above the swiper.
		header.bringToFront();
		followWorkoutButton.bringToFront();

		footer = (Footer) findViewById(R.id.footer);
		footer.setOnConsoleControlClickListener(this);
		footer.showNavButtons(true);
		footer.showBackButton(true);
		footer.showSettingsButton(false);
		// Logout is disabled in the console, and the button is shown only when a user is logged
		// in.
		footer.logoutBtn.setEnabled(false);

		if (Ifit.model().isUserLoggedIn()) {
			footer.showLogoutButton(true);
		}
		else {
			footer.showLogoutButton(false);
		}
		footer.updateButtonsStatuses();
		InternetConnectionManager.getInstance().updateButtons();
	}

	/**
	 * Runs on every tick and only ever makes the button visible; hiding happens on pause and on
	 * press. The max heart rate test, HEART_P, HEART_WL, constant-watts, warm-up and MANUAL
	 * workouts never get the button.
	 */
	public void checkForManualValues() {
		// don't show follow workout button for the max heart rate test
		if ("10 Minute Max Heart Rate Test".equals(workout.title)) {
			return;
		}

		if (workout.type_key.equals("HEART_P")) {
			return;
		}

		if (workout.type_key.equals("HEART_WL")) {
			return;
		}

		if (Ifit.playback().getWorkout().getIsConstantWatts()) {
			return;
		}

		if (isWarmingUp) {
			return;
		}

		if (workout.type_key.equals("MANUAL")) {
			return;
		}

		// The speed branch covers machines that are not a bike, elliptical, strider or steptical,
		// when speed is manual. Only when that branch's condition fails is the resistance branch
		// tried, and only for non-map workouts. A goal or weight-loss workout on a bike gets no
		// button from resistance, while on an elliptical it does.
		if (!Ifit.machine().isBikeOrElliptical() && !Ifit.machine().isStrider() && !Ifit.machine().isSteptical() && Ifit.playback().getIsManualKph()) {
			if (!workout.isCompetition && workout.getIsUserDefinedSpeed()) {
				followWorkoutButton.setVisibility(View.VISIBLE);
			}
		}
		else if (Ifit.machine().hasResistance() && Ifit.playback().getIsManualResistance() && !workout.isMapBased()) {
			if (!workout.getTypeKey().contains("GOAL") && !workout.subtitle.startsWith("Weight Loss level")) {
				followWorkoutButton.setVisibility(View.VISIBLE);
			}
			else if (!Ifit.machine().isBike()) {
				// goal and weight loss workouts only get the button off the bike
				followWorkoutButton.setVisibility(View.VISIBLE);
			}
		}

		// Checked apart from the branches above, so manual incline shows the button on any workout
		// that reached this point.
		if (Ifit.machine().hasIncline() && Ifit.playback().getIsManualIncline()) {
			followWorkoutButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * If the header still cannot be found, the whole process is killed. Screens are added in a
	 * fixed order, and mapIndex and rmrIndex are child indices that depend on that order.
	 */
	protected void setupBoxes() {
		if (header == null) {
			header = (ConsoleHeader) findViewById(R.id.console_header);
			if (header == null) {
				LogManager.d(TAG, "Header is null, killing console process");
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
		header.init(workout);
		footer.showConsoleDisplayBox(false);

		// The warm-up panel is added first, so it sits at index 0, which the cast below relies on.
		// A video workout with warm-up returns here. Its player appears only when warm-up ends,
		// and consoleHasBeenSetup stays false.
		if (workout.getWarmUp() != null) {
			space.addScreen(ConsoleScreens.WARMUP_COOLDOWN);
			space.setWarmUpIndex(space.getChildCount() - 1);
			((WarmUpCoolDownPanel) space.getChildAt(0)).showSkipButton(true);
			if (workout.isVideo()) {
				footer.showWebsitesButton(false);
				return;
			}
		}

		// Video workouts replace the swiper with the player and lock swiping. consoleHasBeenSetup
		// is not set on this path either.
		if (workout.isVideo()) {
			space.setVisibility(View.GONE);
			switchViewToMediaPlayer();
			footer.showWebsitesButton(false);
			space.setLocked(true);
		}
		else {
			if (workout.isMapBased()) {
				// The map screen is added unless both street view and map view are disabled.
				if (!Ifit.model().getUserSettings().isStreetViewDisabled() || !Ifit.model().getUserSettings().isMapViewDisabled()) {
					space.addScreen(ConsoleScreens.CONSOLE_MAP);
					mapIndex = space.getChildCount() - 1;
				}
			}

			if (workout.isCompetition || workout.isMockCompetition) {
				space.addScreen(ConsoleScreens.COMPETITION_GRAPHS);
			}

			// At most one goal screen is added, and the first matching goal type wins. Constant
			// watts also switches playback into constant-watts mode with the workout's goal.
			if (workout.isDistanceGoal()) {
				space.addScreen(ConsoleScreens.GOAL_DISTANCE);
			}
			else if (workout.isTimeGoal()) {
				space.addScreen(ConsoleScreens.GOAL_TIME);
			}
			else if (workout.isCalorieGoal()) {
				space.addScreen(ConsoleScreens.GOAL_CALORIE);
			}
			else if (workout.isPaceGoal()) {
				space.addScreen(ConsoleScreens.GOAL_PACE);
			}
			else if (workout.getIsConstantWatts()) {
				Ifit.playback().setConstantWatts(true);
				Ifit.playback().setTargetGoalWatts(workout.getGoalWatts());
				space.addScreen(ConsoleScreens.CONSTANT_WATTS);

			}

			// Non-bike machines get the lap box here and the HUD later, after charts and RMR.
			// Bikes get cockpit, HUD and interval screens right here.
			if (!Ifit.machine().isBike()) {
				space.addScreen(ConsoleScreens.LAP_BOX);
			}
			else {
				space.addScreen(ConsoleScreens.COCKPIT);
				space.addScreen(ConsoleScreens.HUD);
				space.addScreen(ConsoleScreens.INTERVAL);
			}

			if (Ifit.machine().isStrider()) {
				space.addScreen(ConsoleScreens.COCKPIT);
			}

			if (Ifit.machine().getMachineFeatures().hasCadenceAndEfficiency()) {
				space.addScreen(ConsoleScreens.CADENCE_EFFICIENCY);
			}

			space.addScreen(ConsoleScreens.CHARTS);

			// On commercial machines the RMR screen depends on an internet speed setting of at
			// least 20. On other machines it is always attempted.
			if (isCommercial) {
				Log.i("internetSpeed", "isCommercial = true");
				Log.i("internetSpeed", "internet speed from settings > 20; it is " + Ifit.model().getUserSettings().getInternetSpeed());
				if (Ifit.model().getUserSettings().getInternetSpeed() >= 20) {
					Log.i("internetSpeed", "adding rmr screen");

					addRmrScreens();
				}
			}
			else {
				Log.i("internetSpeed", "isCommercial = false, adding rmr screens");

				addRmrScreens();
			}


			if (!Ifit.machine().isBike()) {
				space.addScreen(ConsoleScreens.HUD);
			}

			// During warm-up on a map workout, the map screen is loaded ahead of time.
			if (Ifit.playback().getIsInWarmUp() && workout.isMapBased()) {
				space.loadScreen(mapIndex);
			}

			// If a pulse is already present, the heart chart is added now. heartChartAdded stops
			// onBiometricEventChange from adding a second one.
			if (Ifit.machine().getPulse() > 0 && !heartChartAdded) {
				space.addScreen(ConsoleScreens.HEART_CHART);
				heartChartAdded = true;
			}

			consoleHasBeenSetup = true;

			consoleDotsArea.setVisibility(View.VISIBLE);
		}
	}

	private void addRmrScreens() {
		// All three conditions must hold. The screen's index is kept in rmrIndex and handed to the
		// swiper.
		if (!Ifit.hasOrder66BeenExecuted() && Ifit.model().getUserSettings().getIsAllowedRMRRegion() && Ifit.model().getUserSettings().getRmrEnabled()) {
			space.addScreen(ConsoleScreens.ROCK_MY_RUN_SCREEN);
			rmrIndex = space.getChildCount() - 1;
			space.setQuameVioIndex(rmrIndex);

		}
	}

	private int rmrIndex;
	private LinearLayout llVideoPlayer;
	private boolean heartChartAdded = false;
	private int showInternetWarningCount = 0;
	private boolean checkedMapLoaded = false;
	private ImageButton returnToWorkoutBtn;

	/**
	 * Plays the local video file if one exists; otherwise it streams from the workout's video URL.
	 * Called both from setupBoxes and at the end of warm-up.
	 */
	private void switchViewToMediaPlayer() {
		Log.d("ABCD", "switch view to video player.");

		final LinearLayout spaceForVideo = (LinearLayout) findViewById(R.id.spaceForVideo);

		spaceForVideo.setVisibility(View.VISIBLE);

		if (VideoPlayer.findVideoFile(workout.videoName).exists()) {
			llVideoPlayer = new VideoPlayer(Ifit.currentActivity, workout.videoName, workout.videoOffset);
		}
		else {
			final String url = workout.views.video.onlyFile.url;
			llVideoPlayer = new StreamingVideoPlayer(Ifit.currentActivity, url, workout.videoOffset);
		}
		spaceForVideo.addView(llVideoPlayer);
	}

	/**
	 * super is not called, so the back key does not close the console; it is only logged.
	 */
	@Override
	public void onBackPressed() {
		LogManager.d(TAG, "Pausing workout because of a back press");

	}

	/**
	 * Teardown order: listeners are removed, the browser reopen is cancelled, then the activity
	 * finishes.
	 */
	private void onWorkoutEnded() {
		prepareToDie();
		killReopen();
		finish();
	}

	/**
	 * Every step is null-checked because this can run before setup finished or after services are
	 * gone. It runs again from onDestroy after onWorkoutEnded.
	 */
	protected void prepareToDie() {
		Ifit.imStillHere();
		if (consoleDotsArea != null) {
			consoleDotsArea.setVisibility(View.GONE);
		}
		if (space != null) {
			space.removeAllViews();
		}

		if (Ifit.playback() != null) {
			Ifit.playback().removeListener(playbackListener);
			if (footer != null) {
				Ifit.playback().removeListener(footer.getStopWorkoutListener());
			}
		}

		if (Ifit.machine() != null) {
			Ifit.machine().removeListener(machineListener);
		}

		if (Ifit.model() != null) {
			Ifit.model().removeListener(modelListener);
		}
		User.removeListener(userListener);
	}

	/**
	 * shutdownNow is permanent. After it, the scheduler rejects new tasks, so no browser reopen
	 * can be scheduled again in this activity's life.
	 */
	protected void killReopen() {
		try {
			scheduler.shutdownNow();
		}
		catch (final Exception e) {}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Selecting settings pauses playback with the Settings activity as the pause target and
		// consumes the event.
		switch (item.getItemId()) {
		case R.id.settings:
			LogManager.d(TAG, "Pausing workout because 'settings' was selected in the options menu");

			Ifit.playback().pausePlaybackWithIntent(Settings.class.getCanonicalName());

			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Each pause creates a new one-thread scheduler. After 150 seconds it finishes the console
		// if the console was not resumed and checkSafetyKey returns false.
		needsKilling = true;

		Executors.newScheduledThreadPool(1).schedule(new Runnable() {
			@Override
			public void run() {
				if (needsKilling && !IfitActivity.checkSafetyKey()) {
					finish();
				}
			}
		}, 150, TimeUnit.SECONDS);

		super.onPause();
		if (map != null) {
			map.pauseStreetViewRendering();
		}

	}

	@Override
	protected void onDestroy() {
		// Teardown order: cancel the reopen, release the wake lock, stop the frozen check,
		// unregister listeners, then kill the process. super.onDestroy runs only if killProcess
		// returns.
		killReopen();
		wl.release();

		try {
			resetScheduler.shutdownNow();
		}
		catch (final Exception e) {}

		prepareToDie();

		android.os.Process.killProcess(android.os.Process.myPid());

		super.onDestroy();

	}

	private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
		@Override
		public void onSafetyKeyChanged(final int value) {
			// Any safety key change cancels a pending browser reopen for good.
			killReopen();
		}

		@Override
		public void onBroadcastVisionValueChanged(final int value) {

		}

		@Override
		public void onCalWattsRpmChanged(final int value) {}

		@Override
		public void onCalibrate(final int value) {}

		@Override
		public void onCalibrateWattsChanged(final int value) {}

		@Override
		public void onConsoleLiftChange(final int value) {}

		@Override
		public void onConsoleTiltChange(final int value) {}

		@Override
		public void onDistanceChanged() {

		}

		@Override
		public void onFrontGearChanged(final int value) {}

		@Override
		public void onInclineResistanceChanged(final int value) {}

		@Override
		public void onKeyPress(final int value) {
			// Only constant-watts workouts react. The right gear keys change the goal by 1 and the
			// left keys by 10, and the result is clamped to 0..500. For example, 495 plus left up
			// gives 505, which is stored as 500. Other keys leave the number as it was but still
			// write it back.
			if (workout != null) {
				if (workout.getIsConstantWatts()) {

					int currentGoalWatts = Ifit.playback().getTargetGoalWatts();
					switch (value) {
					case MachineKeys.RIGHT_EXTERNAL_GEAR_UP:
						currentGoalWatts++;
						break;
					case MachineKeys.RIGHT_EXTERNAL_GEAR_DOWN:
						currentGoalWatts--;
						break;
					case MachineKeys.LEFT_EXTERNAL_GEAR_UP:
						currentGoalWatts += 10;
						break;
					case MachineKeys.LEFT_EXTERNAL_GEAR_DOWN:
						currentGoalWatts -= 10;
						break;
					}

					if (currentGoalWatts < 0) {
						currentGoalWatts = 0;
					}

					if (currentGoalWatts > 500) {
						currentGoalWatts = 500;
					}

					workout.setConstantWatts(true, currentGoalWatts);
					Ifit.playback().setTargetGoalWatts(currentGoalWatts);
					final View child = space.getChildAt(0);
					if (child instanceof ConstantWattsBox) {
						((ConstantWattsBox) child).setWorkout(workout);
					}
				}
			}
		}

		@Override
		public void onManifestSettingChanged(final int value) {}

		@Override
		public void onMessage(final int code, final String message) {}

		@Override
		public void onMachineLifeCycleEvent(final int state) {
			// Each state 3 schedules a new restart 5300 seconds out, overwriting the stored
			// handle, then re-runs the service check and reads the commercial flag.
			if (state == 3) {
				restartConsoleHandle = restartConsoleScheduler.schedule(restartConsole, RESTART_TIMER, TimeUnit.SECONDS);

				checkServices("MachineUpdateEventListener LS_CONNECTED");

				isCommercial = Ifit.machine().getIsCommerical();
			}
		}

		@Override
		public void onProximityFenceChanged(final int value) {}

		@Override
		public void onRearGearChanged(final int resistance) {}

		@Override
		public void onRpmChange() {}

		@Override
		public void onSpeedChange() {}

		@Override
		public void onTorqueChange() {

		}

		@Override
		public void onTorqueOffsetChanged(final int value) {}

		@Override
		public void onVerticalMetersChanged() {

		}

		@Override
		public void onWattsChange() {

		}

		@Override
		public void onBiometricEventChange(final int value) {
			// Adds the heart chart once, when a pulse first appears after screens are built, and
			// refreshes the dots so the new page is counted.
			if (Ifit.machine().getPulse() > 0 && !heartChartAdded && consoleHasBeenSetup) {
				heartChartAdded = true;
				space.addScreen(ConsoleScreens.HEART_CHART);
				space.updateDots();
			}
		}

	};

	@Override
	public void onConsoleControlClick(final boolean forward) {
		// Footer arrows step the swiper one screen forward or back.
		if (forward) {
			space.showNext();
		}
		else {
			space.showPrevious();
		}
	}

	/**
	 * Login, logout or a changed user closes any open component, so no list shows data for the
	 * previous user.
	 */
	private final User.UserListener userListener = new User.UserListener() {
		@Override
		public void onUserChanged() {
			closeIfitComponent();
		}

		@Override
		public void onUserListLoaded(final User.ResponseStatus status) {}

		@Override
		public void onUserLogin(final User.ResponseStatus status) {
			closeIfitComponent();
		}

		@Override
		public void onUserLogout() {
			closeIfitComponent();
		}

		@Override
		public void onUserWorkoutQueueLoaded(final User.ResponseStatus status) {}
	};

	private int internetSpeed = 0;

	protected final Runnable reopenBrowser = new Runnable() {
		@Override
		public void run() {
			// Runs on the scheduler thread 10 seconds after being scheduled. The last URL is
			// opened only if checkSafetyKey returns false.
			if (!IfitActivity.checkSafetyKey()) {
				Websites.openUrl(Ifit.model().getUserSettings().getLastUrl());
			}
		}
	};

	protected final Runnable closeConsoleIfFrozen = new Runnable() {
		@Override
		public void run() {
			// Runs 15 seconds after onCreate; if services never produced a workout by then, the
			// console closes itself.
			if (workout == null) {
				Console.this.finish();
			}
		}
	};

	private ScheduledFuture videoToastHandle;
	private Runnable soundIsAvailable = new Runnable() {

		@Override
		public void run() {
			// Runs on a scheduler thread, so the toast is posted to the UI thread.
			hasToastedVideoMsg = true;
			Ifit.runOnUi(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(Ifit.getAppContext(), R.string.audio_available, Toast.LENGTH_LONG).show();
				}
			});
		}
	};
	private ScheduledFuture restartConsoleHandle;
	private Runnable restartConsole = new Runnable() {

		@Override
		public void run() {
			// The toast is built on the UI thread. This scheduler thread then sleeps 3.75 seconds
			// so the message is seen before the process is killed.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final LayoutInflater inflater = getLayoutInflater();
					final View layout = inflater.inflate(R.layout.large_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
					final TextView text = (TextView) layout.findViewById(R.id.lblText);
					text.setText(R.string.equipment_refresh);
					final Toast toast = new Toast(getApplicationContext());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setDuration(Toast.LENGTH_LONG);
					toast.setView(layout);
					toast.show();
				}
			});

			try {
				Thread.sleep(3750);
			}
			catch (final InterruptedException e) {
				e.printStackTrace();
			}
			Log.d("TDF_MEMORY_REFRESH", "Requesting Android to kill this process: " + android.os.Process.myPid());

			android.os.Process.killProcess(android.os.Process.myPid());
		}
	};

	public void openIfitComponent(final int componentId) {
		// Runs on the UI thread because it can be reached from service callbacks through
		// checkServices. Ids 0 to 6 pick maps, compete, train, track, goal, lose weight and video;
		// any other id falls back to the maps list. Train and track fall back to console versions
		// when no user is logged in.
		Ifit.runOnUi(new Runnable() {
			@Override
			public void run() {
				ViewGroup newView;
				final boolean hideTitle = false;

				switch (componentId) {
				case 0:
					newView = new IfitMapsListComponent(Console.this, hideTitle);

					break;
				case 1:
					newView = new IfitCompeteListComponent(Console.this, hideTitle);

					break;
				case 2:
					if (Ifit.model().getCurrentUser().isLoggedIn) {
						newView = new IfitTrainListComponent(Console.this, hideTitle);
					}
					else {
						newView = new IfitConsoleTrainComponent(Console.this);
					}

					break;
				case 3:
					if (Ifit.model().getCurrentUser().isLoggedIn) {
						newView = new IfitTrackListComponent(Console.this, hideTitle);
					}
					else {
						newView = new IfitTrackComponent(Console.this);
					}

					break;
				case 4:
					// A configured goal workout is started with its total calories truncated to an
					// int.
					final SetGoal goal = new SetGoal(Console.this, true);
					newView = goal;
					goal.setStartWorkoutListener(new SetGoal.StartGoalWorkoutListener() {

						@Override
						public void onWorkoutConfigured(final Workout workout) {
							IfitWorkout.startWorkout(workout, (int) workout.getTotalCalories());

						}
					});
					break;

				case 5:
					if (!Ifit.model().isUserLoggedIn()) {
						final IfitLoseWeightConfigurator configurator = new IfitLoseWeightConfigurator(Console.this, null);

						configurator.setOnWorkoutStartListener(new IfitLoseWeightConfigurator.OnWorkoutStartListener() {

							@Override
							public void onStart(final Workout workout) {
								IfitWorkout.startWorkout(workout, (int) workout.getTotalCalories());
							}
						});

						newView = configurator;
					}
					else {
						newView = new IfitLoseWeightListComponent(Console.this, hideTitle);
					}

					break;
				case 6:
					newView = new IfitVideoListComponent(Console.this, hideTitle);

					break;
				default:
					newView = new IfitMapsListComponent(Console.this, hideTitle);
					break;
				}

				((RelativeLayout) findViewById(R.id.spaceForNonIfitSwiper)).setVisibility(View.GONE);
				((RelativeLayout) findViewById(R.id.spaceForNonIfit)).setVisibility(View.GONE);

				// The workout areas are hidden and the container holds only the new component. The
				// id is saved in the model so checkServices can reopen it.
				final LinearLayout ifitComponentContainer = (LinearLayout) findViewById(R.id.ifitComponentContainer);
				ifitComponentContainer.removeAllViews();
				ifitComponentContainer.addView(newView);
				ifitComponentContainer.setVisibility(View.VISIBLE);
				hideTitleBar(newView);
				// On non-tablet sizes the return button uses the small background and the
				// component's own header is hidden.
				if (!isTabletSize()) {
					returnToWorkoutBtn.setBackgroundResource(R.drawable.btn_returnworkout_small);
				}

				returnToWorkoutBtn.setVisibility(View.VISIBLE);

				Ifit.model().setIfitComponentType(componentId);
			}
		});

	}

	private void hideTitleBar(final View v) {
		// Expects every component to contain a view with id header; it is hidden only on
		// non-tablet sizes.
		if (!isTabletSize()) {
			final View header = v.findViewById(R.id.header);
			header.setVisibility(View.GONE);
		}
	}

	public void closeIfitComponent() {
		// Reverses openIfitComponent and stores -1 so checkServices will not reopen anything.
		final LinearLayout ifitComponentContainer = (LinearLayout) findViewById(R.id.ifitComponentContainer);
		ifitComponentContainer.removeAllViews();
		ifitComponentContainer.setVisibility(View.GONE);
		returnToWorkoutBtn.setVisibility(View.GONE);
		((RelativeLayout) findViewById(R.id.spaceForNonIfitSwiper)).setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.spaceForNonIfit)).setVisibility(View.VISIBLE);
		Ifit.model().setIfitComponentType(-1);
	}

	@Override
	protected void handleStartPress() {
		Ifit.playback().resumePlayback();
	}

	private ConsoleMap getMap() {

		// The recorded index is tried first. If that child is not a map, all children are scanned,
		// and null is returned when none is a ConsoleMap.
		if ((space.getChildAt(mapIndex) instanceof ConsoleMap)) {
			return (ConsoleMap) space.getChildAt(mapIndex);
		}
		else {
			for (int i = 0, n = space.getChildCount(); i < n; i++) {
				if (space.getChildAt(i) instanceof ConsoleMap) {
					return (ConsoleMap) space.getChildAt(i);
				}
			}
			return null;
		}

	}

	public void updateDots(final int pos, final int count) {
		if (map != null) {
			// Street view treats itself as on screen only when the swiper shows position 0.
			map.onMapView = pos == 0;
		}
		consoleDots.updateDots(pos, count);
	}

	protected void checkChartPersistence(final int currentSeconds) {
		// Runs every 5 seconds of playback. If the history holds 100 items at second 120, the gap
		// is 20, which is more than 10. The list is then cleared and replaced once with playback's
		// own status items.
		if (currentSeconds < 10) {
			hasRefreshedCharts = true;
		}
		if (!hasRefreshedCharts) {
			// reload the chart data once if it has fallen behind the elapsed seconds
			if ((currentSeconds - workout.actualSummary.status.size()) > 10) {
				hasRefreshedCharts = true;
				workout.actualSummary.status.clear();
				workout.actualSummary.status = Ifit.playback().getWorkoutStatusItems();
			}
		}
	}

	public Segment getCurrentSegment() {

		// The segment index comes from the model's segment count and is clamped to the last
		// segment. With 5 segments and a count of 7, segment 4 is returned.
		if (isWarmingUp) {
			return (Segment) workout.getWarmUp().getWarmUpSegments().get(0);
		}

		if (getSegmentAsInt() < workout.segments.size()) {
			return workout.segments.get(getSegmentAsInt());
		}
		else {
			return workout.segments.get(workout.segments.size() - 1);
		}
	}

	public int getSegmentAsInt() {
		return Ifit.model().getSegmentCount();
	}

	@Override
	public void shownViewChanged(final int pos) {
		// Playback is told which screen is shown. When pos is 31, the RMR screen is told it is
		// visible, but only if RMR is enabled and a user is logged in.
		final String screen = ConsoleScreens.nameOfScreen(pos);
		Ifit.playback().setCurrentConsoleScreen(screen);

		if (pos == 31) {
			if (Ifit.model().getUserSettings().getRmrEnabled() && Ifit.model().getCurrentUser().isLoggedIn) {
				final ViewGroup quameVioScreen = (ViewGroup) space.getChildAt(rmrIndex);
				((QuameVioScreen) quameVioScreen).onScreenIsVisible();
			}
		}

		// After 20 seconds of playback on a map workout, the map is looked up once and cached.
		// Street view renders only while the map screen is shown and pauses on every other screen.
		if (workout.isMapBased()) {
			if (Ifit.playback().getCurrentSeconds() > 20) {
				if (map == null) {
					map = getMap();
				}

				if (map == null) {
					return;
				}

				if (screen.equals(ConsoleScreens.nameOfScreen(ConsoleScreens.CONSOLE_MAP))) {
					map.resumeStreetViewRendering();
				}
				else {
					map.pauseStreetViewRendering();
				}
			}
		}

	}
}
