/*
 * Runs a workout on an exercise machine as an abstract foreground service: it walks the workout's
 * warm-up, main and cool-down segment lists, pushes each segment's targets to the machine through
 * Ifit.machine(), and accumulates calories, elevation, watts, averages and maxima. A fixed-rate
 * scheduler posts a tick to secondHandler once a second. The handler runs the RPM auto-pause check
 * and then hands secondIncrement to a pool thread, which derives the elapsed second from
 * SystemClock minus paused time. setCurrentSeconds then fans out to the subclass hook, the segment
 * advance and the per-second value, status and competition updates. Clients drive the service
 * through the mBinder stub returned by onBind: setWorkout, then checkServices starts playback once
 * machine, model and playback are all bound, while pause, resume and stop route to pauseWorkout,
 * resumeWorkout and endWorkout.
 */
package com.solmelia.android.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solmelia.android.ICallback;
import com.solmelia.android.IPlaybackController;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.Browser;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.WorkoutSummary;
import com.solmelia.android.activity.console.ConsoleScreens;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.keys.KeySounds;
import com.solmelia.android.service.responseobject.ChallengeStatusResponseObject;
import com.solmelia.android.util.AverageCalculator;
import com.solmelia.android.util.ElevationTracker;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.util.HeartControls;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.BikeWorkoutSummary;
import com.solmelia.android.vo.Interval;
import com.solmelia.android.vo.Intervals;
import com.solmelia.android.vo.MockCompetition;
import com.solmelia.android.vo.QuameVioWrapper;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.Sound;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutCompleteItem;
import com.solmelia.android.vo.WorkoutCompleteRequest;
import com.solmelia.android.vo.WorkoutStatus;
import com.solmelia.android.vo.WorkoutStatusReportRequest;
import com.quamevio.access.services.RMRPlayService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply onInit, onSecondsChanged, onCaloriesChanged, onDistanceChanged and the
 * QuameVio service getter and setter. getServiceClass and onServiceConnected use instanceof checks
 * on getMyClass() to match the concrete playback subclass with its music service class.
 */
public abstract class PlaybackService extends ForegroundService {
	/**
	 * Message code for the once-a-second tick. Every other code posted to secondHandler in this
	 * class is below 150, so handleMessage can tell ticks from value notifications, which it
	 * forwards to sendValue.
	 */
	private static final int SECOND_TICK = 150;

	@SuppressWarnings("unused")
	private static final int PLAYBACK_NOTIFCATION_ID = 6666;

	private final String TAG = "PlaybackService";

	/**
	 * Snapshot of speed, incline and resistance that pause and resume use; restoreMachineState
	 * sends it to the rear gear on geared machines and to resistance otherwise. It is an inner
	 * (non-static) class because the no-argument constructor reads isEnding and the machine.
	 */
	private class SavedMachineStateValues {
		public double speed;
		public double incline;
		public int resistance;

		/**
		 * Stores the three values exactly as given; pauseWorkout passes the fixed resume speed
		 * here, not the current speed.
		 */
		public SavedMachineStateValues(double inSpeed, double inIncline,
				int inResistance) {
			speed = inSpeed;
			incline = inIncline;
			resistance = inResistance;
		}

		/**
		 * The no-argument state always has speed 0, incline 0 while ending, and the rear gear as
		 * resistance on geared machines.
		 */
		public SavedMachineStateValues() {
			speed = 0.0;

			if (isEnding)
				incline = 0.0;
			else
				incline = Ifit.machine().getIncline();

			if (Ifit.machine().getMachineFeatures().usesGears())
				resistance = Ifit.machine().getRearGear();
			else
				resistance = Ifit.machine().getResistance();
		}
	}

	/**
	 * Changed through setIsRunning so the handler is notified; startPlayback, pauseWorkout and
	 * resumeWorkout all test it to decide whether to act.
	 */
	protected boolean isRunning = false;

	/**
	 * elapsedRealtime of the first tick after a reset; 0 means not yet set, and secondIncrement
	 * fills it in lazily, so second 0 starts at the first tick, not at scheduling.
	 */
	private long startTime = 0;

	/**
	 * Total paused time in milliseconds, added in whole seconds by resumeWorkout and subtracted
	 * from elapsed time by secondIncrement.
	 */
	protected long pauseLength = 0;
	/**
	 * Last time workout was paused
	 */
	protected long pauseTime = 0;

	/**
	 * Running totals fed by onTickValuesUpdate once per processed second; totalWatts is the sum of
	 * one watts sample per second, not an average.
	 */
	protected double caloriesBurned;
	protected double caloriesPerHour;
	protected double heightGained;
	protected double totalWatts;

	/**
	 * Current seconds into the workout
	 */
	protected int currentSeconds;

	/**
	 * The number of seconds elapsed in the current lap
	 */
	protected int currentLapTime;

	/**
	 * The segment being executed
	 */
	protected Segment currentSegment;

	/**
	 * Mirror of currentSegment, leading it slightly.
	 */
	protected Segment watchSegment;

	/**
	 * The workout to run
	 */
	protected Workout workout;

	/**
	 * Phase flags. cooldownSeconds is currentSeconds at the moment cool-down starts: cool-down
	 * segment times are measured from it, and it becomes the reported workout time.
	 */
	private boolean isInWarmUp = false;
	private boolean isInCoolDown = false;
	private boolean isInWorkout = false;
	private int cooldownSeconds = 0;

	private User currentUser;
	/**
	 * Steps per minute from calculateCadence; keeps its last value when a step time gives no
	 * usable reading.
	 */
	private int cadence = 0; // global for storing the current caldence between
								// flows.
	private int runningEfficiency = 0; // store the running efficiency between
										// calculations
	private boolean isEnding = false;
	private int goalWatts;

	private boolean isConstantWatts = false;
	/**
	 * Set only through the binder; calculateRunningEfficiency divides by it, so with the default
	 * -1 the computed efficiency is zero or negative.
	 */
	private int targetCadence = -1;

	/**
	 * Lets onTickValuesUpdate read the machine capability flags on the first tick only, in case
	 * onCreate failed to read them.
	 */
	private boolean hasSetBooleans = false;

	/**
	 * Counted in bindToRMRService, sent with the workout stats to analytics, then reset there.
	 */
	private int mixesPlayed = 0;

	private boolean userIsLoggedIn = false;
	private UserSettingsVO userSettingsVO;

	/**
	 * Machine capability flags read in onCreate and again on the first tick; they choose the
	 * calorie formula and which status fields are sent.
	 */
	private boolean hasRpm;
	private boolean isElliptical;
	private boolean isBikeOrElliptical;
	private boolean isStrider;
	private boolean isStepical;
	private boolean usesGears;

	/**
	 * Built in startWorkout from a timestamp and two random digits, and sent with every status
	 * report and with the completion request.
	 */
	protected String workoutSessionId;

	/**
	 * The second of the workout at the last status update
	 */
	protected int lastUpdateSeconds = 0;

	/**
	 * The current pulse of the user
	 */
	protected int currentPulse = 0;
	/**
	 * Set by startCoolDown so setCurrentSegment ignores main-workout segment changes from then on.
	 */
	protected boolean coolDownStarted = false;
	/**
	 * Raised by machine speed, incline and distance events and cleared by the status report task.
	 */
	protected Boolean statusIsDirty = true;
	/**
	 * Raised by speed and incline events; checkSpeedOrInclineChange consumes it to decide whether
	 * to show the workout toast.
	 */
	protected Boolean speedOrInclineDirty = false;

	/**
	 * When a flag is true, updateFromSegment stops pushing that target to the machine. Key
	 * presses, the safety key and the binder setters turn them on, and the speed pair is set
	 * together by both binder setters.
	 */
	public boolean isManualMph = false;
	public boolean isManualKph = false;
	public boolean isManualResistance = false;
	public boolean isManualIncline = false;

	/**
	 * Set by setWorkout; when true, startPlayback skips its own resetMachineValues call.
	 */
	private boolean isOverExisting;

	/**
	 * Competition report
	 */
	private List<ChallengeStatusResponseObject> competitionReport;

	/**
	 * WorkoutCompleteService items
	 */
	private static List<WorkoutCompleteItem> workoutCompleteItems;

	/**
	 * To support mock competition this lets us track an arbitrary speed. We can
	 * add device/player speed to this for comparison.
	 */
	private MockCompetition mockCompetition;

	/**
	 * Supplies the unit labels shown in the workout toast.
	 */
	private MetricManager metricManager = MetricManager.getInstance();

	@SuppressWarnings("unused")
	private int playbackProgress = 0;

	/**
	 * The last second the lap time was reset to zero.
	 */
	protected int lastLapTimeStart = 0;

	/**
	 * The current lap
	 */
	protected int lapCount = 1;

	/**
	 * The current RPM
	 */
	private int rpm = 0;
	private long lastSecondChange = 0;

	/**
	 * Five-thread scheduler that runs only the second tick. endWorkout and onDestroy shut it down,
	 * and after that it accepts no new tasks.
	 */
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);

	/**
	 * Non-null once the second tick is scheduled; startPlayback schedules only while it is null.
	 */
	protected ScheduledFuture secondHandle;
	protected ScheduledFuture speedOrInclineChangeHandle;

	/**
	 * Holds the most recent player created by playSound; each call replaces it.
	 */
	private MediaPlayer mMediaPlayer;
	private ServiceConnection mServiceConnection;

	private List<PlaybackEventListener> listeners = new CopyOnWriteArrayList<PlaybackEventListener>();

	/**
	 * Each calculator gets one sample per second from calculateAverages; resetAverages swaps in
	 * fresh ones.
	 */
	private AverageCalculator inclineAverageCalc = new AverageCalculator();
	private AverageCalculator resistanceAverageCalc = new AverageCalculator();
	private AverageCalculator speedAverageCalc = new AverageCalculator();
	private AverageCalculator rpmAverageCalc = new AverageCalculator();
	private AverageCalculator wattsAverageCalc = new AverageCalculator();
	private AverageCalculator pulseAverageCalc = new AverageCalculator();
	/**
	 * Fed both by setHeightGained and by the playback listener's per-second update; it supplies
	 * the gain, loss and net change used in reports and summaries.
	 */
	private ElevationTracker elevationTracker = new ElevationTracker();
	/**
	 * Highest values seen this session, raised by machine listener callbacks and by the binder's
	 * checkAndSet methods; nothing in this class lowers them.
	 */
	private double maxSpeed = 0;
	private double maxCadence = 0;
	private double maxWatts = 0;
	private double maxGrade = 0;
	private double maxHeartRate = 0;
	private double maxResistance = 0;

	/**
	 * Created lazily by the binder's checkCreateIntervalManager or startInterval; several binder
	 * getters use it without a null check.
	 */
	private Intervals intervalManager;
	/**
	 * Milliseconds spent on each console screen, keyed by screen name. A name is counted only
	 * after setCurrentConsoleScreen has registered it with 0.
	 */
	private Map<String, Long> consoleScreenViewTimes = new HashMap<String, Long>();
	private String currentScreen = "";
	private Map<String, Long> consoleMapViewTimes = new HashMap<String, Long>();
	private boolean mapHasLoaded = false;
	private String currentMapScreen = "";

	/**
	 * Minutes of RMR music heard this session, sent to the summary activity for logged-in users.
	 */
	private int rmrMinutesListenedThisSession = 0;
	private int rmrSampleMinutesListenedThisSession;
	/**
	 * Defaults that startPlayback replaces from the user settings; rmrSampleSizeMinutes is the
	 * threshold checked in incrementRMRMinutesListened.
	 */
	private int rmrSampleSizeMinutes = 10;
	private int rmrSampleTimeFrame = 60;
	/**
	 * True between onServiceConnected and onServiceDisconnected of the RMR connection; playingRMR
	 * and startRMRService check it.
	 */
	private boolean mServiceConnectionBound = false;
	private QuameVioWrapper mixWrapper = null;

	protected Toast workoutToast;
	protected View layoutWorkoutToast;
	/**
	 * Built by the pausePlaybackIntent binder methods and handed to the summary activity in
	 * endWorkout; resume clears it.
	 */
	private PendingIntent pendingIntent;
	/**
	 * Heart-rate test state: checkForPulseMax records the second the limit was first passed, and
	 * onTickValuesUpdate starts cool-down after 15 seconds over it.
	 */
	private int secondsAtMaxHeartRateExceeded;
	private boolean maxHeartRateExceeded;

	/**
	 * Takes one sample of each metric from the machine; it is called once per playback-listener
	 * second.
	 */
	private void calculateAverages() {
		double speed = Ifit.machine().getSpeed();
		speedAverageCalc.addValue(speed);

		double rpm = Ifit.machine().getRpm();
		rpmAverageCalc.addValue(rpm);

		double watts = Ifit.machine().getWatts();
		wattsAverageCalc.addValue(watts);

		double pulse = Ifit.machine().getPulse();
		// Pulse readings of 10 or less are treated as no sensor and skipped, so they do not pull
		// the average down.
		if (pulse > 10) {
			pulseAverageCalc.addValue(pulse);
		}

		double incline = Ifit.machine().getIncline();
		inclineAverageCalc.addValue(incline);

		double resistance = Ifit.machine().getResistance();
		resistanceAverageCalc.addValue(resistance);
	}

	/**
	 * @return the average speed
	 */
	public double getAverageSpeed() {
		// Unlike the other average getters, this one asks Ifit.playback() instead of reading
		// speedAverageCalc directly.
		return Ifit.playback().getAverageSpeed();
	}

	/**
	 * @return the average rpm
	 */
	public double getAverageRpm() {
		return rpmAverageCalc.calculateAverage();
	}

	/**
	 * @return the average watts
	 */
	public double getAverageWatts() {
		return wattsAverageCalc.calculateAverage();
	}

	/**
	 * @return the average pulse
	 */
	public double getAveragePulse() {
		return pulseAverageCalc.calculateAverage();
	}

	/**
	 * @return the average incline
	 */
	public double getAverageIncline() {
		return inclineAverageCalc.calculateAverage();
	}

	/**
	 * @return the average resistance
	 */
	public double getAverageResistance() {
		return resistanceAverageCalc.calculateAverage();
	}

	/**
	 * Resets the averages for all the values, like speed, rpm, watts, pulse,
	 * incline and resistance.
	 */
	public void resetAverages() {
		// Replaces the calculators rather than clearing them. Maxima and elevation are untouched.
		// The playback lifecycle event 0 and the binder call this.
		Log.d("PlaybackService", "resetting averages");
		speedAverageCalc = new AverageCalculator();
		rpmAverageCalc = new AverageCalculator();
		wattsAverageCalc = new AverageCalculator();
		pulseAverageCalc = new AverageCalculator();
		inclineAverageCalc = new AverageCalculator();
		resistanceAverageCalc = new AverageCalculator();
	}

	/**
	 * Calculates the current cadence based on on the step finish timer
	 */
	public void calculateCadence(long stepTime) {
		// Turns the machine's step time into steps per minute as 1800 divided by stepTime/1000.
		double spm = 0;

		double calculatedMillis = 0;

		if (stepTime > 0) {
			// stepTime is a long, so stepTime / 1000 is integer division before the double
			// conversion: 60000 gives 60 and spm 30, while anything under 1000 gives 0 and leaves
			// cadence unchanged.
			calculatedMillis = stepTime / 1000;
		}

		if (calculatedMillis > 0) {
			spm = 1800 / calculatedMillis;

			cadence = (int) spm;
		}
	}

	/**
	 * Calculates the current running efficiency based on the cadence & the target
	 */
	public void calculateRunningEfficiency() {
		// Percentage of target, truncated: cadence 150 with target 160 gives 93.75, stored as 93.
		runningEfficiency = (int) (((double) cadence / targetCadence) * 100);
	}

	/**
	 * Sets the playback progress
	 */
	protected void setPlaybackProgress(int current) {
		// Like the other setters here, posts its code to secondHandler, whose handleMessage
		// forwards non-tick codes to sendValue on the handler's thread.
		playbackProgress = current;
		Message.obtain(secondHandler, 104).sendToTarget();
	}

	public void setCompetitionReport(List<ChallengeStatusResponseObject> report) {
		// A null report is ignored and the previous report stays available through the binder.
		if (report != null) {
			competitionReport = report;
			Message.obtain(secondHandler, 102).sendToTarget();
		}
	}

	/**
	 * Sets total watts
	 */
	protected void setTotalWatts(double watts) {
		totalWatts = watts;
		Message.obtain(secondHandler, 34).sendToTarget();
	}

	/**
	 * Sets calories burned
	 */
	protected void setCaloriesBurned(double calories) {
		caloriesBurned = calories;
		Message.obtain(secondHandler, 13).sendToTarget();
	}

	/**
	 * Sets calories per hour
	 */
	protected void setCaloriesPerHour(double perHour) {
		caloriesPerHour = perHour;
		Message.obtain(secondHandler, 14).sendToTarget();
	}

	/**
	 * Sets the elevation gained so far in the workout.
	 */
	protected void setHeightGained(double gained) {
		// Unlike the neighbouring setters, posts no message; it only mirrors the value into
		// elevationTracker.
		heightGained = gained;

		elevationTracker.setElevation((float) heightGained);
	}

	/**
	 * Sets the number of seconds that have past
	 */
	protected void setCurrentSeconds(int seconds) {
		// The notification and the subclass hook come first, then the warm-up and cool-down
		// segment check. The per-second value, status and competition work runs only during the
		// main workout and only once per distinct second, so warm-up and cool-down seconds add no
		// calories or watts.
		currentSeconds = seconds;
		Message.obtain(secondHandler, 103).sendToTarget();
		onSecondsChanged();
		doStuffOnSecondsChanged();

		if (isInWorkout) {
			// if the previous seconds is the same as this seconds and the
			// previous seconds isn't 0 just return
			if (previousSeconds == seconds && previousSeconds != 0) {
				return;
			}

			previousSeconds = seconds;
			secondsChanged();
		}
	}

	/**
	 * Advances warm-up or cool-down when the clock passes the watch segment's getCurrentTime. In
	 * cool-down the clock is measured from cooldownSeconds: cool-down starting at 1200 with a
	 * watch time of 60 advances at second 1261.
	 */
	private void doStuffOnSecondsChanged() {
		if (isInWarmUp) {
			if (currentSeconds > watchSegment.getCurrentTime()) {
				setCurrentWarmUpSegment(watchSegment);
			}
		} else if (isInCoolDown) {
			if (currentSeconds - cooldownSeconds > watchSegment.getCurrentTime()) {
				setCurrentCoolDownSegment(watchSegment);
			}
		}
	}

	/**
	 * Public entry for the binder's skipWarmUp; it does nothing outside warm-up.
	 */
	public void skipWarmUp() {
		warmUpComplete();
	}

	/**
	 * Acts only while isInWarmUp, so repeated calls are ignored. It drops the warm-up from the
	 * workout Ifit.playback() reports, announces the end of warm-up, then starts the main workout.
	 */
	private void warmUpComplete() {
		if (isInWarmUp) {
			LogManager.d("PlaybackService", "warm up is complete, starting workout");
			isInWarmUp = false;
			Ifit.playback().getWorkout().setWarmUp(null);

			lifeCycleChanged(PlaybackEventListener.LS_STOP_WARM_UP);
			startWorkout();
		}
	}

	/**
	 * Cool-down end counts as a normal completion with no new workout and no cancel.
	 */
	private void coolDownComplete() {
		lifeCycleChanged(PlaybackEventListener.LS_STOP_COOL_DOWN);
		endWorkout(false, true, false);
	}

	/**
	 * Ignored once ending or in cool-down. A new segment beeps when at least one axis is
	 * machine-controlled and a target speed, incline or resistance differs from the previous
	 * segment. The last segment in the list is never applied: reaching it calls completePlayback,
	 * so in segments A, B, C, setting C ends the main workout.
	 */
	protected void setCurrentSegment(Segment segment) {
		// if we've already called to stop the workout just return, no need to do
		// anything here.
		if (isEnding || Ifit.playback().getIsInCoolDown() || coolDownStarted) {
			return;
		}

		boolean isFirstSegment = false;

		// A null currentSegment marks the first segment, which gets no beep; that also keeps the
		// comparison below from reading a null segment.
		if (currentSegment == null) {
			LogManager.d("PlaybackService", "first segment");
			isFirstSegment = true;
		}

		LogManager.d("PlaybackService", "---------------------  starting segment -------------------");

		// The same object again is a no-op, though the separator has already been logged.
		if (segment == currentSegment) {
			return;
		}

		// The manual-speed flag that applies depends on the unit system.
		boolean hasManualSpeed = Ifit.isMetric() ? isManualKph : isManualMph;

		boolean hasIncline = Ifit.machine().hasIncline() ? !isManualIncline : false;
		boolean hasResistance = Ifit.machine().hasResistance() ? !isManualResistance : false;
		// TDF machines never count resistance toward the beep decision.
		hasResistance = !Ifit.machine().isTdf() ? hasResistance : false;
		boolean hasSpeed = Ifit.machine().hasSpeed() ? !hasManualSpeed : false;

		if ((hasIncline || hasResistance || hasSpeed) && !isFirstSegment) {
			if ((segment.getTargetSpeed() != currentSegment.getTargetSpeed())
					|| (segment.getTargetIncline() != currentSegment.getTargetIncline())
					|| (segment.getTargetResistance() != currentSegment.getTargetResistance())) {
				KeySounds.getInstance().playBeepSound(true);
			}
		}

		currentSegment = segment;

		// indexOf returns -1 for a segment not in the list, which is below size-1, so
		// segments.get(0) becomes the watch segment in that case.
		int index = workout.segments.indexOf(segment);

		if (index < workout.segments.size() - 1) {
			setWatchSegment(workout.segments.get(index + 1));
			updateFromSegment(segment);

			Message.obtain(secondHandler, 101).sendToTarget();
		} else {
			completePlayback();
		}
	}

	/**
	 * Same pattern as setCurrentSegment for the warm-up list: it posts its own code, and reaching
	 * the final warm-up segment ends warm-up instead of being applied.
	 */
	private void setCurrentWarmUpSegment(Segment segment) {
		if (segment == currentSegment) {
			return;
		}

		currentSegment = segment;
		List<Segment> segments = workout.getWarmUp().getWarmUpSegments();
		int index = segments.indexOf(segment);

		if (index < segments.size() - 1) {
			setWatchSegment(segments.get(index + 1));
			updateFromSegment(currentSegment);

			Message.obtain(secondHandler, 9).sendToTarget();
		} else {
			warmUpComplete();
		}
	}

	/**
	 * On every new cool-down segment, forces speed to 3 kph or 2 mph and incline to 0 before
	 * updateFromSegment, which may then override them unless the axis is manual. The final
	 * cool-down segment ends the workout.
	 */
	private void setCurrentCoolDownSegment(Segment segment) {
		if (segment == currentSegment) {
			return;
		}

		currentSegment = segment;

		if (Ifit.isMetric()) {
			Ifit.machine().setKph(3.0);
		} else {
			Ifit.machine().setMph(2.0);
		}
		Ifit.machine().setIncline(0.0);

		List<Segment> segments = workout.getCoolDown().getCoolDownSegments();
		int index = segments.indexOf(segment);

		if (index < segments.size() - 1) {
			setWatchSegment(segments.get(index + 1));
			updateFromSegment(currentSegment);

			Message.obtain(secondHandler, 10).sendToTarget();
		} else {
			coolDownComplete();
		}
	}

	/**
	 * The watch segment is the next one in the current list; doStuffOnSecondsChanged compares the
	 * clock with its time to decide when to advance.
	 */
	public void setWatchSegment(Segment segment) {
		watchSegment = segment;
		Message.obtain(secondHandler, 31).sendToTarget();
	}

	/**
	 * Sets the running state of the workout
	 */
	protected void setIsRunning(boolean value) {
		isRunning = value;
		Message.obtain(secondHandler, 16).sendToTarget();
	}

	/**
	 * An unchanged count is a no-op. Otherwise it records the second the lap began, which
	 * secondsChanged uses to compute currentLapTime.
	 */
	protected void setLapCount(int count) {
		if (count == lapCount) {
			return;
		}

		lapCount = count;

		lastLapTimeStart = currentSeconds;

		Message.obtain(secondHandler, 32).sendToTarget();
	}

	/**
	 * Takes a distance (unconverted) in miles or kilometers and sets the current
	 * lap number to the correct value.
	 *
	 * @param distance
	 *            The distance, either kilometers or miles
	 */
	public void updateLapInfo(double distance) {
		// Laps are 400 m and numbered from 1: 1 mile is 1609.344 m, so floor(4.02)+1 gives lap 5,
		// and 0.8 km is 800 m, giving lap 3.
		int lapNumber = 0;

		// Multiply by 1000 for meters to kilometers, or convert miles to meters
		if (Ifit.isMetric()) {
			distance *= 1000;
		} else {
			distance = Values.milesToMeters(distance);
		}

		lapNumber = (int) Math.floor(distance / 400) + 1;

		setLapCount(lapNumber);
	}

	/**
	 * Increments the current second from the elapsed time minus paused time.
	 */
	private synchronized void secondIncrement() {
		// Synchronized because it runs on Ifit.pool, not the handler thread. The long division by
		// 1000 already truncates, so Math.round adds no rounding: 12,750 ms of active time gives
		// second 12. While paused no second is set, and the pause is subtracted after resume.
		if (startTime == 0) {
			startTime = SystemClock.elapsedRealtime();
		}
		long currentTime = SystemClock.elapsedRealtime();

		currentTime = currentTime - startTime - pauseLength;

		if (isRunning) {
			setCurrentSeconds(Math.round(currentTime / 1000));
		}
	}

	/**
	 * Consecutive-tick counters kept by checkRpmRunning, one per state it watches.
	 */
	protected int timeRpmRunning = 0;
	protected int timeRpmStopped = 0;
	protected int timeStoppedInBrowser = 0;
	protected final int RPM_STOPPED_DELAY_TO_PAUSE = 3;
	protected final int RPM_RUNNING_DELAY_TO_RESUME = 2;

	protected final int RPM_STOPPED_DELAY_TO_PAUSE_WHILE_BROWSING = 20;

	/**
	 * Checks the running state of the workout given an RPM.
	 */
	protected void checkRpmRunning() {
		// skip this counter if we're on a video bike workout
		if (workout != null && workout.isVideo() && Ifit.machine().isBike())
			return;

		// Has the user gone into the browser
		final boolean isInBrowser = Ifit.isInstanceOfCurrentlyViewedActivity(Browser.class);
		// Called once per tick for RPM machines. While paused, ticks with rpm above 0 count toward
		// resume; while running, ticks with rpm 0 count toward pause. The counter that does not
		// fit the current running state is zeroed each tick.
		int timeoutSeconds = Ifit.model().getUserSettings().getNoRPMTimeout();

		if (!isRunning) {
			timeRpmStopped = 0;
		} else {
			timeRpmRunning = 0;

			timeStoppedInBrowser = 0;
		}

		// Paused with rpm resuming: tick 1 makes timeRpmRunning 1, tick 2 makes it 2, and tick 3
		// makes it 3, which exceeds RPM_RUNNING_DELAY_TO_RESUME and resumes.
		if (rpm > 0 && !isRunning) {
			timeRpmRunning++;

			timeRpmStopped = 0;
		} else if (rpm == 0 && isRunning) {
			timeRpmStopped++;
			timeRpmRunning = 0;
		}

		// Counts paused seconds spent in the Browser activity without pedalling; after more than
		// 20 of them the app returns to the console.
		if (rpm == 0 && isInBrowser && !isRunning) {
			timeStoppedInBrowser++;
		}

		// the workout isn't running and the rpms are above zero, they probably
		// started pedaling again
		if (!isRunning && timeRpmRunning > RPM_RUNNING_DELAY_TO_RESUME) {
			LogManager.d("RPM", "resumed workout because RPM started up again");
			resume(true);
		} else if (isRunning && timeRpmStopped > timeoutSeconds && isInBrowser) {

			// In the browser the workout pauses without leaving it, and the toast warns of the
			// later return to the console.
			Toast.makeText(Ifit.getAppContext(), "Workout paused returning to console in 20 seconds.",
					Toast.LENGTH_LONG).show();
			pauseWorkout(false);
		} else if (!isRunning && isInBrowser && timeStoppedInBrowser > RPM_STOPPED_DELAY_TO_PAUSE_WHILE_BROWSING) {
			Ifit.goToConsole();

		} else if (isRunning && timeRpmStopped > timeoutSeconds && !isInBrowser) {
			LogManager.d("RPM", "paused workout because RPM stopped");
			// Outside the browser, stopping pedalling for more than the user's no-RPM timeout
			// pauses and goes to the console.
			pauseWorkout();
		}
	}

	/**
	 * Executed on every second of the workout. Handles all of the updates we can
	 * do to values on the tick. These values can be polled by the console.
	 */
	protected void onTickValuesUpdate() {
		// Calculte calories.
		if (currentUser == null) {
			// The user may still be null if onCreate could not read it; calorie formulas for some
			// machines need the user.
			try {
				currentUser = Ifit.model().getCurrentUser();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Capability flags are read once and cached for later ticks.
		if (!hasSetBooleans) {
			hasRpm = Ifit.machine().hasRpm();
			isElliptical = Ifit.machine().isElliptical();
			isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
			isStrider = Ifit.machine().isStrider();
			isStepical = Ifit.machine().isSteptical();
			usesGears = Ifit.machine().getMachineFeatures().usesGears();

			hasSetBooleans = true;
		}

		double cal = 0;

		// The formula is chosen in this order: machines without RPM use weight, incline and speed;
		// ellipticals use torque and RPM with gears or RPM and resistance without; then strider,
		// steptical, geared bike and finally the torque-and-RPM default. Any exception leaves this
		// second's calories at 0.
		try {
			if (!hasRpm) {
				cal = Values.caloriesBurnedInOneSecond(Ifit.model().getCurrentUser().weight, Ifit.machine()
						.getIncline(), Ifit.machine().getSpeed());
			} else if (isElliptical) {
				if (Ifit.machine().getMachineFeatures().usesGears()) {
					cal = Values.caloriesBurnedInOneSecondRpm(Ifit.model().getCurrentUser(), Ifit.machine().getTorque(),
							Ifit.machine().getRpm());
				} else {
					cal = Values.calsPerSecElliptical(Ifit.machine().getRpm(), Ifit.machine().getResistance());
				}
			} else if (isStrider) {
				cal = Values.caloriesBurnedInOneSecondStrider(Ifit.model().getCurrentUser().weight, Ifit.machine()
						.getTorque(), Ifit.machine().getMph(), Ifit.machine().getRpm(), Ifit.machine().getResistance(),
						Ifit.machine().getIncline());
			} else if (isStepical) {
				cal = Values.caloriesBurnedInOneSecondSteptical(Ifit.model().getCurrentUser().weight, (int) Ifit
						.machine().getWatts());
			} else if (usesGears) {
				cal = Values.caloriesBurnedInOneSecondBike(Ifit.model().getCurrentUser().weight, (int) Ifit.machine()
						.getWatts());
			} else {
				cal = Values
						.caloriesBurnedInOneSecondRpm(currentUser, Ifit.machine().getTorque(), Ifit.machine().getRpm());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Scales the one-second figure to an hourly rate: 0.02 calories per second gives 72 per
		// hour.
		setCaloriesPerHour(cal * 60 * 60);

		setCaloriesBurned(caloriesBurned + cal);

		// Calculate vertical gain.
		if (Ifit.machine().isSteptical()) {
			// A steptical reports vertical meters directly, converted to feet for imperial units;
			// every other machine adds one second of gain computed from incline and speed.
			setHeightGained(Ifit.isMetric() ? Ifit.machine().getVerticalMeters() : Ifit.machine().getVerticalMeters()
					* 3.28084);
		} else {
			setHeightGained(heightGained
					+ Values.getElevationGainInOneSecond(Ifit.machine().getIncline(), Ifit.machine().getSpeed()));
		}

		setTotalWatts(totalWatts + Ifit.machine().getWatts());


		// status item every 5 seconds, on the first second and when ending
		if (((currentSeconds % 5) == 0) || (currentSeconds == 1) || isEnding) {

			// Status items are skipped during cool-down, though onTickValuesUpdate itself is
			// reached there only through endWorkout.
			if(!isInCoolDown) {
				createWorkoutStatusItem(this.workout, currentSeconds, caloriesBurned, secondHandler);
				Log.d("STATUSITEM", "IsEndingWorkout " + isEnding + "\n\n isInCoolDown " + isInCoolDown);
			}

		}

		// these need to be set at the end of the calculation methods
		// do updates for calories.
		onCaloriesChanged();
		// Starts cool-down once the pulse has stayed above the limit set by checkForPulseMax for
		// at least 15 seconds.
		if(maxHeartRateExceeded && currentSeconds - secondsAtMaxHeartRateExceeded >= 15){
			startCoolDown();
		}
	}

	/**
	 * Overload without a handler, so no notification code is posted after the item is added.
	 */
	public static void createWorkoutStatusItem(Workout workout, int currentSeconds,
			double caloriesBurned){
		createWorkoutStatusItem(workout, currentSeconds, caloriesBurned, null);
	}
	/**
	 * Static, reading live values through Ifit. It appends one WorkoutStatus to
	 * workout.actualSummary.status and one WorkoutCompleteItem to the static list in step, so
	 * index i in both describes the same sample; invokeWorkoutCompleteService copies by that
	 * index.
	 */
	public static void createWorkoutStatusItem(Workout workout, int currentSeconds,
			double caloriesBurned, Handler secondHandler){
		WorkoutStatus stats = null;
		try {

			double incline = Ifit.machine().getIncline();
			// if we're doing a map based workout then we already have the incline value for the bike in the segment
			if (workout.isMapBased() && Ifit.machine().isBike() && !Ifit.machine().isTdf()) {
				if ( Ifit.playback().getCurrentSegment() != null) {
					Segment segment =  Ifit.playback().getCurrentSegment();
					incline = segment.getTargetIncline();
				}
			}

			// Resistance holds the rear gear on geared machines. Elevation is converted from feet
			// to meters for imperial units, so 100 becomes 30.48.
			stats = new WorkoutStatus(currentSeconds,
					Ifit.machine().getLargeDistance(),
					Ifit.machine().getSpeed(),
					incline,
					Ifit.machine().getPulse(),
					caloriesBurned,
					Ifit.machine().getMachineFeatures().usesGears() ? Ifit.machine().getRearGear() : Ifit.machine()
							.getResistance(), Ifit.machine().getRpm(), Ifit.machine().getWatts(),
							Ifit.isMetric() ? Ifit.playback()
									.getElevationChange() : (Ifit.playback().getElevationChange())
									* 0.3048);

			if(workoutCompleteItems == null){
				workoutCompleteItems = new ArrayList<WorkoutCompleteItem>();
			}

			// Add the status to the actual summary
			workout.actualSummary.status.add(stats);

			// We use this to subtract from the incline if it's negative, then multiply the
			// incline by 2
			double minIncline = Math.abs(Ifit.machine().getMinIncline());

			WorkoutCompleteItem item = new WorkoutCompleteItem();
			// The int cast binds to stats.calories before the multiplication, so 12.7 calories
			// gives "120".
			item.workoutCalories = String.valueOf((int) stats.calories * 10);
			item.workoutDistance = String.valueOf(stats.getDistance() * 1000);
			item.workoutDuration = String.valueOf(stats.time);
			// Incline is shifted by the magnitude of the machine's minimum incline and doubled:
			// with minimum -3 and incline 2 it becomes (2 + 3) * 2 = 10.
			item.workoutIncline = String.valueOf((stats.incline + minIncline) * 2);
			item.workoutPulseRate = String.valueOf(stats.heartrate);
			item.workoutResistance = String.valueOf(stats.resistance);
			// Speed is converted to miles and then scaled by 10.
			item.workoutSpeed = String.valueOf(Metrics.milesFromValue(stats.speed) * 10);
			item.workoutRpm = String.valueOf(stats.rpm);
			item.workoutWatts = String.valueOf(stats.watts);
			item.workoutElevation = String.valueOf(stats.elevation);

			// add our item to the workout complete items.
			workoutCompleteItems.add(item);

			// Notifies listeners through the handler only when one was supplied.
			if(secondHandler != null) {
				Message.obtain(secondHandler, 33).sendToTarget();
			}
		} catch (Exception e) {
			LogManager.d(
					"PBS",
					""
							+ ("workout: " + (workout != null) + " sum: " + (workout.actualSummary != null) + " status: " + (workout.actualSummary != null)
							+ "" + (" statusItem: " + (stats != null))));
			e.printStackTrace();
		}
	}

	/**
	 * Executed on the tick. Checks to see if the current status item needs to be
	 * updated, and updates it if necessary. This is sent via a thread.
	 */
	protected synchronized void onTickStatusUpdateCheck() {
		// if it's been longer than 5 seconds since the last check send the update
		if (((currentSeconds - lastUpdateSeconds) > 5) || ((currentSeconds == 1) ? true : false) || (isEnding == true)) {

			// Runs when more than 5 seconds have passed since the last report (so every sixth
			// second), on second 1, or while ending. The network work goes to Ifit.pool, and
			// lastUpdateSeconds is updated inside that task.
			Ifit.pool.execute(new Runnable() {

				@Override
				public void run() {
					// Values are read when the task runs, not when the tick happened.
					double mileDistance = Ifit.machine().getMiles();
					double incline = Ifit.machine().getIncline();
					Ifit.machine().getResistance();

					statusIsDirty = false;
					lastUpdateSeconds = currentSeconds;

					WorkoutStatusReportRequest request = null;

					// send machine values to service

					if (Ifit.machineIsBound) {
						// A report is built only when the machine is bound, the current user is
						// logged in and the model is bound; otherwise the tick sends nothing.
						// Incline is sent raw for ellipticals; other machines shift it by the
						// minimum-incline magnitude and double it, then truncate, so -1 with
						// minimum -3 becomes 4.
						if (Ifit.model().getCurrentUser().isLoggedIn) {
							if (Ifit.modelIsBound) {
								request = new WorkoutStatusReportRequest();

								// TODO: set the machine type in the request
								request.machineType = "I0";
								request.modelNumber = Ifit.machine().getPartNumber();
								request.userHash = Ifit.model().getCurrentUser().userHash;
								// Calories in tenths, truncated after scaling: 12.77 becomes
								// "127".
								request.workoutCalories = String.valueOf((int) (caloriesBurned * 10));
								request.workoutDirection = "0";
								// Distance in thousandths of a mile, truncated: 2.3456 becomes
								// "2345".
								request.workoutDistance = String.valueOf((int) (mileDistance * 1000));
								request.workoutElevation = String.valueOf(elevationTracker.getElevationChange());

								// We use this to subtract from the incline if it's negative, then multiply the
								// incline by 2
								double minIncline = Math.abs(Ifit.machine().getMinIncline());
								// Elliptical doesn't need the subtraction from the incline or the doubling accuracy
								request.workoutIncline = String.valueOf((int) (Ifit.machine().isElliptical() ?
										incline :
										(incline += minIncline) * 2.0));

								// RPM is sent only for bikes, ellipticals, striders and
								// stepticals.
								if (isBikeOrElliptical || isStrider || isStepical) {
									request.workoutRpm = String.valueOf(Ifit.machine().getRpm());
								}
								request.workoutLatitude = Double.toString(Ifit.model().getCurrentStreetViewLatitude());
								request.workoutLongitude = Double.toString(Ifit.model().getCurrentStreetViewLongitude());
								request.workoutName = workout.name;
								// The larger of hand and chest pulse is reported.
								request.workoutPulseRate = String.valueOf(Math.max(
										Ifit.machine().getHandPulse(), Ifit.machine().getChestPulse()));
								request.workoutResistance = String.valueOf(Ifit.machine().getResistance());
								request.workoutTime = String.valueOf(currentSeconds);
								// Speed in tenths of a mile per hour, truncated: 6.47 becomes
								// "64".
								request.workoutSpeed = String.valueOf((int) (Ifit.machine().getMph() * 10));
								request.workoutWatts = String.valueOf(Ifit.machine().getWatts());
								request.workoutQueuedMedia = "abc.mp3";
								request.workoutSessionId = workoutSessionId;

								Ifit.model().sendWorkoutStatusReport(request);
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Returns true only when Ifit.getForegroundActivity() gives a value outside 0 through 7.
	 */
	private boolean checkIfNotForeground() {
		boolean isFor = false;

		int activity = Ifit.getForegroundActivity();

		isFor = activity == 0
				|| activity == 1
				|| activity == 2
				|| activity == 3
				|| activity == 4
				|| activity == 5
				|| activity == 7
				|| activity == 6;

		return !isFor;
	}

	/**
	 * When a speed or incline change is pending and the workout is running, shows the toast on the
	 * current activity's UI thread if the foreground check passes. The dirty flag is cleared
	 * either way.
	 */
	protected final Runnable checkSpeedOrInclineChange = new Runnable() {

		@Override
		public void run() {
			if (speedOrInclineDirty) {
				if (checkIfNotForeground() && isRunning) {
					Ifit.currentActivity.runOnUiThread(showWorkoutToast);
				}
			}
			speedOrInclineDirty = false;
		}
	};

	private final Runnable showWorkoutToast = new Runnable() {
		@Override
		public void run() {
			showWorkoutToast();
		}
	};

	/**
	 * Refreshes the views in layoutWorkoutToast, inflated in onCreate, and reuses one Toast. The
	 * duration is always set to LENGTH_SHORT, whose value is 0, so the else branch runs on every
	 * call, the first included, and shows the toast again with the refreshed view.
	 */
	public void showWorkoutToast() {
		Context appContext = getApplicationContext();

		TextView incline = (TextView) layoutWorkoutToast.findViewById(R.id.incline_percent);
		TextView speedLabel = (TextView) layoutWorkoutToast.findViewById(R.id.speed_lbl);
		TextView speed = (TextView) layoutWorkoutToast.findViewById(R.id.speed);
		TextView time = (TextView) layoutWorkoutToast.findViewById(R.id.time_elapse);
		TextView calorie = (TextView) layoutWorkoutToast.findViewById(R.id.calories);
		TextView distance = (TextView) layoutWorkoutToast.findViewById(R.id.distance);
		TextView distanceLabel = (TextView) layoutWorkoutToast.findViewById(R.id.distance_lbl);

		// Incline
		incline.setText(FormatUtils.formatDecimal(Ifit.machine().getIncline()));

		speedLabel.setText(String.format(appContext.getString(R.string.speed_paren),
				metricManager.getSpeedString()));

		// Speed
		speed.setText(FormatUtils.formatDecimal(Ifit.machine().getSpeed(), 1));

		// Distance
		distance.setText(Values.roundToSignificantFiguresString(Ifit.machine()
				.getLargeDistance(), 3));
		distanceLabel.setText(metricManager.getLargeDistanceLabelString(1));

		// Calories
		calorie.setText(FormatUtils.formatInteger((int) caloriesBurned));

		// Time
		time.setText(Values.formatedMinuteTimeFromSeconds(currentSeconds));

		if (workoutToast == null) {
			workoutToast = new Toast(appContext);
			workoutToast.setGravity(Gravity.CENTER, 0, 0);
			workoutToast.setView(layoutWorkoutToast);
			workoutToast.setDuration(Toast.LENGTH_SHORT);
			workoutToast.show();
		}
		if (workoutToast.getDuration() > 0) {
			workoutToast.setDuration(Toast.LENGTH_SHORT);
		} else {
			workoutToast.setDuration(Toast.LENGTH_SHORT);
			workoutToast.show();
		}
	}

	/**
	 * Called when playback starts, before the warm-up or the workout begins.
	 */
	protected abstract void onInit();

	/**
	 * Called when the current second changes. This is called before calories and
	 * average calculation.
	 */
	protected abstract void onSecondsChanged();

	/**
	 * Called when calories burned changes. This is called after calories and
	 * average calculation.
	 */
	protected abstract void onCaloriesChanged();

	/**
	 * Called by the machine listener only while isInWorkout is true, after the lap number has been
	 * updated.
	 */
	protected abstract void onDistanceChanged();

	/**
	 * Inflates the toast layout once and caches the machine flags and user. If reading them fails,
	 * defaults stay, and onTickValuesUpdate reads them again on the first tick.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		LogManager.d("PlaybackService", "PlaybackService onCreate");

		layoutWorkoutToast = ((LayoutInflater) getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.workout_toast,
						null);
		// These listeners are registered once, for the life of the service: onDestroy removes them.
		Ifit.machine().addListener(machineListener);
		Ifit.playback().addListener(playbackListener);
		Ifit.model().addListener(modelListener);
		try {
			hasRpm = Ifit.machine().hasRpm();
			isElliptical = Ifit.machine().isElliptical();
			isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
			isStrider = Ifit.machine().isStrider();
			isStepical = Ifit.machine().isSteptical();
			usesGears = Ifit.machine().getMachineFeatures().usesGears();
			currentUser = Ifit.model().getCurrentUser();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands every start intent to handleCommand; START_NOT_STICKY means the system does not
	 * recreate the service after killing it.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleCommand(intent);

		return START_NOT_STICKY;
	}

	/**
	 * Shuts the scheduler so no more ticks are posted, then detaches the three listeners added in
	 * onCreate.
	 */
	@Override
	public void onDestroy() {
		LogManager.d("PlaybackService", "Playback destroyed");

		scheduler.shutdownNow();
		Ifit.machine().removeListener(machineListener);
		Ifit.playback().removeListener(playbackListener);
		Ifit.model().removeListener(modelListener);

		super.onDestroy();
	}

	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

		@Override
		public void onBiometricEventChange(int whichPulse) {
			// Only whichPulse 0 updates currentPulse and runs the heart-rate test check; the
			// maximum below is raised for any value.
			if (whichPulse == 0) {
				handleUpdatePulse(Ifit.machine().getPulse());

				if (Ifit.playback().getWorkout().getIsHeartRateFitnessTest()) {
					checkForPulseMax(workout.getArmedForcesFitnessTestAge(),
							Ifit.machine().getPulse());

				}

			}
			if (maxHeartRate < Ifit.machine().getPulse()) {
				maxHeartRate = Ifit.machine().getPulse();
			}
		}

		@Override
		public void onTorqueChange() {
		}

		@Override
		public void onMachineLifeCycleEvent(int eventType) {
			// Machine lifecycle event 3 may be the last binding playback was waiting for, so the
			// service check runs again.
			if (eventType == 3) {
				checkServices();
			}
		}

		@Override
		public void onKeyPress(int which) {
			// Key 1 always switches speed to manual; key 2 does so only when the machine speed is
			// 0.
			switch (which) {
				case 1:
					// reset the displays to go to manual mode on key press
					isManualKph = true;
					isManualMph = true;
					break;
				case 2:
					if (Ifit.machine().getSpeed() == 0) {
						// reset the displays to go to manual mode on key press
						isManualKph = true;
						isManualMph = true;
					}
					break;
				default:
					// Nothing
					break;
			}

		}

		@Override
		public void onFrontGearChanged(int value) {

		}

		@Override
		public void onRearGearChanged(int value) {

		}

		@Override
		public void onSpeedChange() {
			if (!KeySounds.getInstance().getAudioLoaded()) {
				KeySounds.getInstance();
			}

			statusIsDirty = true;
			speedOrInclineDirty = true;

			// A treadmill slowed below 0.5 is set to 0 and paused; pauseWorkout does nothing
			// beyond clearing the step queue if already paused.
			if (Ifit.machine().getSpeed() < 0.5
					&& Ifit.machine().getMachineType().equals("Treadmill")) {
				Ifit.machine().setSpeed(Ifit.isMetric(), 0.0, true);
				LogManager.d("PlaybackService", "Pausing workout because of a speed change");
				pauseWorkout();
			}

			double most = Ifit.machine().getSpeed();

			maxSpeed = most > maxSpeed ? most : maxSpeed;
		}

		@Override
		public void onRpmChange() {
			// Cached for checkRpmRunning, which the next tick reads.
			rpm = Ifit.machine().getRpm();
			maxCadence = rpm > maxCadence ? rpm : maxCadence;

			// Targets are re-sent on every rpm change unless resistance is manual, once
			// currentSegment is set. On a steptical this also needs currentUser to be set.
			if (!isManualResistance && currentSegment != null) {
				if (isStepical) {
					Ifit.machine()
							.setTargetWatts(
									(int) Values.convertTargetWattsPerKgToTargetWatts(
											currentSegment.getTargetWattsPerKg(), currentUser.weight));
				}
				Ifit.machine().setTargetRpm(currentSegment.getTargetRpm());
			}
		}

		@Override
		public void onWattsChange() {
			double most = Ifit.machine().getWatts();

			maxWatts = most > maxWatts ? most : maxWatts;
		}

		@Override
		public void onVerticalMetersChanged() {
		}

		@Override
		public void onCalibrateWattsChanged(int value) {
		}

		@Override
		public void onManifestSettingChanged(int eventType) {
		}

		@Override
		public void onProximityFenceChanged(int value) {
			// A proximity fence change pauses only when IfitActivity.checkSafetyKey() returns
			// true.
			if ((IfitActivity.checkSafetyKey() == true)) {
				LogManager.d("PlaybackService", "Pausing workout because of a safety fence change");
				pauseWorkout();
			}
		}

		@Override
		public void onSafetyKeyChanged(int value) {
			// A fitness test ends as an abnormal completion on any safety key change; other
			// workouts pause and switch speed to manual.
			if (Ifit.playback().getWorkout().isFitnessTest()) {
				endWorkout(false, false, false);
			} else if ((IfitActivity.checkSafetyKey() == true)) {
				LogManager.d("PlaybackService", "Pausing workout because of a safety key change");
				pauseWorkout();
				isManualKph = true;
				isManualMph = true;
			}
		}

		@Override
		public void onMessage(int messageType, String message) {
		}

		@Override
		public void onDistanceChanged() {
			// Distance changes outside the main workout neither mark status dirty nor update laps.
			if (isInWorkout == true) {
				statusIsDirty = true;
				updateLapInfo(Ifit.machine().getCurrentDistance());

				PlaybackService.this.onDistanceChanged();
			}
		}

		@Override
		public void onConsoleTiltChange(int eventType) {

		}

		@Override
		public void onTorqueOffsetChanged(int eventType) {

		}

		@Override
		public void onCalibrate(int value) {

		}

		@Override
		public void onConsoleLiftChange(int eventType) {

		}

		@Override
		public void onInclineResistanceChanged(int eventType) {
			// Only event type 9 marks the status and toast dirty; both maxima are refreshed for
			// every event.
			if (eventType == 9) {
				statusIsDirty = true;
				speedOrInclineDirty = true;
			}

			double most = Ifit.machine().getIncline();

			maxGrade = most > maxGrade ? most : maxGrade;

			most = Ifit.machine().getResistance();

			maxResistance = most > maxResistance ? most : maxResistance;
		}



		@Override
		public void onBroadcastVisionValueChanged(int value) {

		}

		@Override
		public void onCalWattsRpmChanged(int eventType) {

		}

	};

	private ModelEventListener modelListener = new ModelEventListener() {

		@Override
		public void onValueChanged(int key) {
		}

		@Override
		public void onModelLifeCycleEvent(int eventType) {
			// Model lifecycle event 11 may complete the set of bindings, so the service check runs
			// again.
			if (eventType == 11) {
				checkServices();
			}
		}
	};

	/**
	 * This listens for playback events and helps accelerate flow control
	 */
	private PlaybackEventListener playbackListener = new PlaybackEventListener() {

		@Override
		public void onSegmentChanged(int index) {
		}

		// Once per playback second it updates interval averages, cadence, running efficiency and
		// the metric averages, adds one second of view time to the current console and map
		// screens, and copies Ifit.playback()'s height into elevationTracker.
		@Override
		public void onSecondsChanged() {

			if (intervalManager != null) {
				LogManager.i("INTERVAL", "Updating interval averages.");
				intervalManager.updateAverages(Ifit.machine().getWatts(), Ifit.machine()
						.getRpm(), Ifit.machine().getSpeed(), Math.max(Ifit.machine().getChestPulse(),
								Ifit.machine().getHandPulse()),
								currentSeconds);
			}
			calculateCadence(Ifit.machine().getStepTimeDifference());
			calculateRunningEfficiency();
			calculateAverages();

			// Adds 1000 ms to the current screen only if setCurrentConsoleScreen registered it.
			Long viewTime = consoleScreenViewTimes.get(currentScreen);
			if (viewTime != null) {
				viewTime += 1000;
				consoleScreenViewTimes.put(currentScreen, viewTime);
			}

			Long mapTime = consoleMapViewTimes.get(currentMapScreen);
			String currentMapsScreenName = ConsoleScreens.nameOfScreen(ConsoleScreens.CONSOLE_MAP);
			// Map time counts only while the console map screen is current and the map reports
			// loaded.
			if (mapTime != null && currentMapsScreenName.equals(currentScreen) && mapHasLoaded) {
				mapTime += 1000;
				consoleMapViewTimes.put(currentMapScreen, mapTime);
			}

			float heightGained = Ifit.playback().getHeightGained();
			elevationTracker.setElevation(heightGained);
		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		@Override
		public void onPlaybackLifeCycleEvent(int eventType) {
			// Event 11 re-runs the service check; event 0 resets the averages.
			if (eventType == 11) {
				checkServices();
			}
			if (eventType == 0) {
				resetAverages();
			}
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}
	};

	/**
	 * Playback starts only when all three services are bound and the model has no running workout.
	 * The model's running workout is set first, so a later trigger does not start it again.
	 */
	protected void checkServices() {
		Log.d("ServiceCheck:PLAYBACK", String.format("machine bound %b, modelbound %b, playbackbound %b",
				Ifit.machineIsBound, Ifit.modelIsBound, Ifit.playbackIsBound));
		if (!Ifit.playbackIsBound || !Ifit.modelIsBound || !Ifit.machineIsBound) {
			return;
		}
		if (Ifit.model().getRunningWorkout() == null) {
			Ifit.model().setRunningWorkout(workout);
			startPlayback();
		}
	}

	/**
	 * Posts a second tick to the second handler; scheduled once per second.
	 */
	protected final Runnable onSecondTick = new Runnable() {
		public void run() {
			Message.obtain(secondHandler, SECOND_TICK).sendToTarget();
		}
	};

	/**
	 * Last second passed to secondsChanged; setCurrentSeconds compares against it to skip repeats.
	 */
	private int previousSeconds = 0;

	/**
	 * A dedicated handler to do processing on the seconds ticks
	 */
	private Handler secondHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what != SECOND_TICK) {
				sendValue(msg.what);
			} else {

				if (currentSeconds % 20 == 0) {
					LogManager.d("PlaybackService", "on second tick " + currentSeconds
							+ " workout there: " + (workoutSessionId != null));
				}

				try {
					// A failing RPM check is only logged, so the clock still advances on this
					// tick.
					if (Ifit.machine() != null && Ifit.machine().getMachineType() != null) {
						if (Ifit.machine().getMachineType().equals("Elliptical") || Ifit.machine().getMachineType().equals("Bike") || Ifit.machine().getMachineType().equals("Free Strider") || Ifit.machine().getMachineType().equals("Steptical")) {
							checkRpmRunning();
						}
					}
				} catch (Exception ee) {
					LogManager.e(TAG,
							ee.getClass().getCanonicalName()
									+ " caught in PlaybackService.secondHandler.handleMessage(Message)");
				}

				Runnable localRunnable = new Runnable() {
					public void run() {
						secondIncrement();
					}
				};

				Ifit.pool.execute(localRunnable);
			}
		}
	};

	/**
	 * Override this method to provide a pointer to the quamevio service. If the
	 * service isn't null and playing QuameVio music, we should send stats to the
	 * server and stop playback.
	 */
	protected abstract QuameVioService getQuameVioService();

	/**
	 * Returns this service; used to pick the QuameVio service for the playback
	 * type when binding.
	 */
	public PlaybackService getMyClass() {
		// Returns this instance; the instanceof checks in getServiceClass and onServiceConnected
		// rely on its runtime subclass.
		Log.d("ABCD", getClass().getCanonicalName());
		return this;
	}

	/**
	 * Set the quamevio interface in the subclasses.
	 */

	protected abstract void setQuameVioService(QuameVioService service);

	/**
	 * startPlayback passes false, so only title, type key, wait_for and name are logged.
	 */
	private void logWorkoutInfo(boolean verbose) {
		LogManager.d("PlaybackService", "----------------- Workout info ------------------");

		LogManager.d("PlaybackService", "title: " + workout.title);
		LogManager.d("PlaybackService", "type_key: " + workout.type_key);
		LogManager.d("PlaybackService", "wait_for: " + workout.wait_for);

		LogManager.d("PlaybackService", "name: " + workout.name);

		if (!verbose) {
			return;
		}
		LogManager.d("PlaybackService", "description: " + workout.description);
		LogManager.d("PlaybackService", "subtitle: " + workout.subtitle);

		LogManager.d("PlaybackService", "MaxHeartRate: " + workout.MaxHeartRate);
		LogManager.d("PlaybackService", "MinHeartRate: " + workout.MinHeartRate);

		LogManager.d("PlaybackService", "videoName: " + workout.videoName);
		LogManager.d("PlaybackService", "isCompetition: " + workout.isCompetition);
		LogManager.d("PlaybackService", "isMockCompetition: " + workout.isMockCompetition);
		LogManager.d("PlaybackService", "startPaused: " + workout.startPaused);
		LogManager.d("PlaybackService", "videoOffset: " + workout.videoOffset);
		LogManager.d("PlaybackService", "competitionRank: " + workout.competitionRank);
		LogManager.d("PlaybackService", "intensity: " + workout.intensity);
		LogManager.d("PlaybackService", "profile_id: " + workout.profile_id);
	}

	private void logSegment(Segment segment, boolean verbose) {
		LogManager.d("PlaybackService", "   WorkoutTime: " + segment.getWorkoutTime());
		LogManager.d("PlaybackService", "   CurrentTime: " + segment.getCurrentTime());
		LogManager.d("PlaybackService", "   TargetDistance: " + segment.getTargetDistance());

		if (!verbose) {
			return;
		}
		LogManager.d("PlaybackService", "   CurrentCalories: " + segment.getCurrentCalories());
		LogManager.d("PlaybackService", "   CurrentDistance: " + segment.getCurrentDistance());
		LogManager.d("PlaybackService", "   CurrentDistanceMiles: " + segment.getCurrentDistanceKilometers());
		LogManager.d("PlaybackService", "   CurrentDistanceMiles: " + segment.getCurrentDistanceMiles());
		LogManager.d("PlaybackService", "   HeartRateLower: " + segment.getElevation());

		LogManager.d("PlaybackService", "   HeartRateLower: " + segment.getHeartRateLower());
		LogManager.d("PlaybackService", "   Latitude: " + segment.getHeartRateUpper());
		LogManager.d("PlaybackService", "   Latitude: " + segment.getLatitude());

		LogManager.d("PlaybackService", "   Longitude: " + segment.getLongitude());
		LogManager.d("PlaybackService", "   MaxResistance: " + segment.getMaxResistance());

		LogManager.d("PlaybackService", "   MaxSpeed: " + segment.getMaxSpeed());
		LogManager.d("PlaybackService", "   Pace: " + segment.getPace());
		LogManager.d("PlaybackService", "   TargetIncline: " + segment.getTargetIncline());

		LogManager.d("PlaybackService", "   TargetMets: " + segment.getTargetMets());
		LogManager.d("PlaybackService", "   TargetResistance: " + segment.getTargetResistance());
		LogManager.d("PlaybackService", "   TargetSpeed: " + segment.getTargetSpeed());
	}

	/**
	 * Sets the default speed the machine runs at when the workout is resumed.
	 */
	protected void setDefaultResumeSpeed() {
		// Unlike most of this class, the unit comes from the user settings instead of
		// Ifit.isMetric().
		if (Ifit.model().getUserSettings().isMetric()) {
			Ifit.machine().setKph(2.0, true, true);
		} else {
			Ifit.machine().setMph(1.0, true, true);
		}
	}

	/**
	 * Sets up the workout and its segments
	 */
	protected void startPlayback() {
		// Order matters: setIsRunning(true) comes first so a second call returns. The next workout
		// is cleared and the settings read before onInit, then the optional reset, then warm-up or
		// the main workout. The tick is scheduled last, with a 1 second delay and period, and only
		// once.
		if (isRunning) {
			return;
		}

		setIsRunning(true);

		Ifit.model().setNextWorkout(null);

		userIsLoggedIn = Ifit.model().isUserLoggedIn();
		userSettingsVO = Ifit.model().getUserSettings();

		rmrSampleSizeMinutes = userSettingsVO.getRMRSampleSize();
		rmrSampleTimeFrame = userSettingsVO.getRMRTimeFrame();

		onInit();

		if (!isOverExisting) {
			resetMachineValues();
		}

		if (workout.getWarmUp() != null) {
			startWarmUp();
		} else {
			startWorkout();
		}

		if (secondHandle == null) {
			secondHandle = scheduler.scheduleAtFixedRate(onSecondTick,
					1L, 1L,
					TimeUnit.SECONDS);
			lastSecondChange = SystemClock.elapsedRealtime();
		}

		logWorkoutInfo(false);

	}

	/**
	 * Resets total/current seconds, calories, height gain, and miles/kilometers.
	 */
	private void resetMachineValues() {
		// Reset the pause time
		pauseTime = 0;
		// Zeroing startTime makes secondIncrement re-base on the next tick. setCurrentSeconds(0)
		// runs the full seconds path once, so order relative to isInWorkout decides whether
		// secondsChanged runs.
		pauseLength = 0;
		startTime = 0;
		setCurrentSeconds(0);
		setCaloriesBurned(0);
		setHeightGained(0);
		Ifit.machine().setMiles(0);
		Ifit.machine().setKilometers(0);
	}

	/**
	 * The flag is set before the first segment. With a single-segment warm-up, index 0 equals
	 * size-1, so warm-up ends at once and the main workout starts.
	 */
	private void startWarmUp() {
		isInWarmUp = true;
		setCurrentWarmUpSegment(workout.getWarmUp().getWarmUpSegments().get(0));
		lifeCycleChanged(PlaybackEventListener.LS_START_WARM_UP);
	}

	/**
	 * isInWorkout is cleared first so per-second value updates stop. coolDownStarted blocks main
	 * segment changes. isInCoolDown is set last, after the first cool-down segment is applied and
	 * the start is announced, and a single-segment cool-down ends the workout right away.
	 */
	private void startCoolDown() {
		isInWorkout = false;
		cooldownSeconds = currentSeconds;
		coolDownStarted = true;
		setCurrentCoolDownSegment(workout.getCoolDown().getCoolDownSegments().get(0));
		lifeCycleChanged(PlaybackEventListener.LS_START_COOL_DOWN);
		isInCoolDown = true;
	}

	/**
	 * Sends the start message when online, reports the time since the last workout, resets
	 * counters and values, and builds the session id from a 14-digit local timestamp plus two
	 * random digits. The first segment is applied before the status lists are cleared. A
	 * startPaused workout pauses at the end.
	 */
	protected void startWorkout() {
		if (Ifit.model().internetConnected()) {
			Ifit.sendSegmentStartWorkoutMessage(workout);
		}
		LogManager.d("PlaybackService", "starting workout: " + workout.name);
		UserSettingsVO userSettings = Ifit.model().getUserSettings();
		// Milliseconds since the stored last-workout time; it is sent to analytics only when
		// positive.
		long lastWorkout = System.currentTimeMillis() - userSettings.getLastWorkoutTime();
		if(lastWorkout > 0){
			//Send this to google analytics to see of the time between workouts
			GoogleAnalytics ga = new GoogleAnalytics(Ifit.getAppContext());
			ga.sendTimeSinceLastWorkout(lastWorkout);
		}
		Ifit.model().incrementSegmentCount(0);
		// Restarts the local segment count; updateFromSegment increments it for each segment
		// applied.
		segmentCount = 0;
		// Runs before isInWorkout is set, so the setCurrentSeconds(0) inside it does not reach
		// secondsChanged.
		resetMachineValues();

		isInWorkout = true;

		setIsRunning(true);

		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = Ifit.dateNow();
		Random r = new Random();
		workoutSessionId = dateFormat.format(date) + String.valueOf(r.nextInt(10))
				+ String.valueOf(r.nextInt(10));

		// With a one-segment main list, this goes straight to completePlayback.
		setCurrentSegment(workout.segments.get(0));

		// clear the workout status items before we start
		workout.actualSummary.status.clear();
		// The static list is cleared alongside the workout's status list, keeping the two in step
		// from the first item.
		if (workoutCompleteItems != null) {
			workoutCompleteItems.clear();
		}

		lifeCycleChanged(PlaybackEventListener.LS_START);

		if (workout.startPaused) {
			LogManager.d("PlaybackService", "Pausing workout on startup because 'startPaused' flag is set");
			pauseWorkout();
		}
	}

	/**
	 * Applies the heart-rate band to main-workout segments only, and caps each with the machine's
	 * maximum resistance and speed.
	 */
	protected void imposeHeartRate(int upper, int lower) {
		for (Segment segment : workout.segments) {
			segment.setHeartRateUpper(upper);
			segment.setHeartRateLower(lower);

			segment.setMaxResistance(Ifit.machine().getMaxResistance());
			segment.setMaxSpeed(Ifit.machine().getMaxSpeed());

		}
	}

	/**
	 * Handles playing a sound.
	 */
	protected void playSound(Sound sound) {
		// Builds a new player for each sound from the model's base path plus sounds/<name>.mp3 and
		// releases it on completion. prepare() is synchronous, and any failure is only logged.
		mMediaPlayer = new MediaPlayer();

		try {
			String path = Ifit.model().getBasePath();
			mMediaPlayer.setDataSource(path + "sounds/" + sound.name + ".mp3");
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mMediaPlayer.prepare();
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mMediaPlayer.start();
				}

			});
		} catch (Exception e) {
			Log.d("PlaybackService",
					e.getClass().getCanonicalName() + " caught in PlaybackService.playSound(Sound)");
		}
	}

	/**
	 * Called to complete the playback normally.
	 */
	protected void completePlayback() {
		// Runs cool-down when the workout has one, otherwise ends as a normal completion; the
		// warm-up and workout flags are cleared after either path.
		if (this.workout.getCoolDown() != null) {
			startCoolDown();
		} else {
			endWorkout(false, true, false);
		}
		isInWarmUp = false;
		isInWorkout = false;
	}

	/**
	 * Number of segments started in this workout; passed to the model for stats.
	 */
	public int segmentCount;

	/**
	 * Builds the completion request from the status items collected this session, fills the
	 * workout's actual summary totals, optionally saves a custom workout, and sends the request
	 * through the model.
	 */
	private void invokeWorkoutCompleteService(boolean normalCompletion) {
		LogManager.d("PlaybackService", "Building WorkoutCompleteService");

		// Build workout complete request object

		WorkoutCompleteRequest request = new WorkoutCompleteRequest();
		request.setupDefaults();

		Ifit.machine().hasSpeed();

		// A normal completion keeps whatever workoutCompleted value setupDefaults gave.
		if (!normalCompletion) {
			request.workoutCompleted = "false";
		}
		request.workoutHash = workout.name;

		request.workoutSessionId = workoutSessionId;

		int statusSize = workout.actualSummary.status.size();

		request.timeDistanceSegmentsDetail = new WorkoutCompleteItem[statusSize];

		LogManager.d("PlaybackService", "Number of stat items in workout summary: " + statusSize);

		WorkoutCompleteItem[] completeItemsArray = new WorkoutCompleteItem[workoutCompleteItems
		                                                                   .size()];
		completeItemsArray = workoutCompleteItems.toArray(completeItemsArray);

		// Copies the first statusSize entries of the static list; this relies on it being at least
		// as long as the status list.
		for (int i = 0; i < statusSize; i++) {
			request.timeDistanceSegmentsDetail[i] = completeItemsArray[i];
		}

		// The JSON is only logged; the request object itself is what gets sent.
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		String jsonOutput = gson.toJson(request.timeDistanceSegmentsDetail);
		Log.d("asdf", jsonOutput);
		// fill in the summary information here
		workout.actualSummary.totalCalories = (int) caloriesBurned;
		workout.actualSummary.maxHeartRate = (int) maxHeartRate;
		if (Ifit.isMetric()) {
			workout.actualSummary.totalDistanceKilometers = Ifit.machine().getKilometers();
		} else {
			workout.actualSummary.totalDistanceMiles = Ifit.machine().getMiles();
		}

		workout.actualSummary.totalElevationFeet = (int) elevationTracker.getElevationChange();
		workout.actualSummary.elevationLossFeet = (int) elevationTracker.getLostElevation();
		workout.actualSummary.elevationGainFeet = (int) elevationTracker.getGainElevation();
		// When cool-down ran, the reported time stops at its start: cool-down beginning at 1800
		// and ending at 2100 reports 1800 seconds.
		workout.actualSummary.workoutTimeSeconds = cooldownSeconds > 0 ? cooldownSeconds : currentSeconds;

		competitionReport = null;

		if (Ifit.model().getShouldSaveCustomWorkout()) {
			Workout.saveFile(WorkoutCompleteRequest.createWorkoutFromCompleteRequestForUserDefined(request));
			Ifit.model().setShouldSaveCustomWorkout(false);
		}

		LogManager.d("PlaybackService", "sending workout complete to the model");

		Ifit.model().sendWorkoutComplete(request, workout.type_key);

		if (Ifit.model().internetConnected()) {
			Ifit.sendSegmentEndWorkoutMessage(workout.actualSummary, workout);
		}
	}

	/**
	 * Filled by pauseWorkout and restored by resumeWorkout when asked to restore.
	 */
	protected SavedMachineStateValues savedValues;

	/**
	 * Pauses the current workout and saves the machine state for resuming.
	 */
	protected void pauseWorkout(boolean goToConsole) {
		// The elliptical step queue is cleared on every call; everything else happens only while
		// running.
		LogManager.d("STOPKEY", "PAUSING WORKING IN PLAYBACK SERVICE");

		// clear step queue for elliptical
		Ifit.machine().clearStepsQueue();

		if (isRunning) {
			// resumeWorkout measures the pause from this moment.
			pauseTime = SystemClock.elapsedRealtime();
			if (isRunning) {
				if (!isEnding) {
					if (goToConsole) {
						Ifit.goToConsole();
					}
				}
			}

			// The resume speed is fixed at 2 kph or 1 mph, not the current speed. Incline and
			// resistance are current, using the rear gear on geared machines.
			savedValues = new SavedMachineStateValues(Ifit.isMetric() ? 2.0
					: 1.0, Ifit.machine().getIncline(), Ifit.machine()
							.getMachineFeatures().usesGears() ? Ifit.machine().getRearGear() : Ifit.machine()
									.getResistance());

			// Clears any watts target so the machine does not hold resistance while paused.
			Ifit.machine().setTargetWatts(0);

			if (savedValues.speed == 0.0) {
				savedValues.speed = Ifit.isMetric() ? 2.0 : 1.0;
			}

			// The no-argument state has speed 0 and the current incline and resistance or gear, so
			// restoring it stops the belt without moving the other axes.
			restoreMachineState(new SavedMachineStateValues());

			setIsRunning(false);

			lifeCycleChanged(PlaybackEventListener.LS_PAUSE);
		}
	}

	protected void pauseWorkout() {
		pauseWorkout(true);
	}

	/**
	 * Resumes the current workout, adding the paused time to the pause length
	 */
	protected void resumeWorkout(boolean save) {
		if (isRunning) {
			return;
		}

		// Long division truncates the pause to whole seconds before Math.round, so a 4.8 second
		// pause adds 4000 ms.
		pauseLength += (long) (Math
				.round((SystemClock.elapsedRealtime() - pauseTime) / 1000) * 1000);
		setIsRunning(true);

		// Restoring applies the fixed resume speed and the resistance saved at pause time. With no
		// earlier pause, a fresh no-argument state is used, whose speed is 0.
		if (save) {
			if (savedValues == null) {
				savedValues = new SavedMachineStateValues();
			}
			savedValues.incline = Ifit.machine().getIncline();
			restoreMachineState(savedValues);
		}

		lifeCycleChanged(PlaybackEventListener.LS_RESTART);
	}

	/**
	 * Sets speed and resistance or rear gear; incline is never restored here.
	 */
	protected void restoreMachineState(SavedMachineStateValues values) {
		LogManager.i("SPDRESTO", "Setting the speed: " + values.speed);
		Ifit.machine().setSpeed(Ifit.isMetric(), values.speed, true, true);
		if (Ifit.machine().getMachineFeatures().usesGears()) {
			Ifit.machine().setRearGear(values.resistance);
		} else {
			Ifit.machine().setResistance(values.resistance, true, true);
		}
	}

	/**
	 * Ends the current workout and saves its state to an interal variable in
	 * Model, so that console can take it and load workout summary
	 */
	private void endWorkout(boolean loadNewWorkout, boolean normalCompletion, boolean cancel) {


		// Runs once: isEnding stops later calls. It posts RMR stats and stops music if playing,
		// stops the metronome, takes a final status and value update, cancels the tick, sends the
		// completion request, resets the machine unless a new workout follows, then opens the
		// summary and stops the service.
		Ifit.imStillHere();
		if (isEnding) {
			return;
		}

		if (getQuameVioService() != null && getQuameVioService().playingMedia()) {
			Ifit.model().sendEndWorkoutPostRMRStats(getQuameVioService().getStartPoint(),
					getQuameVioService().getTotalTime(),
					getQuameVioService().getMixIdString());
			try {
				mBinder.stopService();
			} catch (RemoteException e) {
			}
		}

		LogManager.d("PlaybackService", "ending workout " + cancel);
		Ifit.model().getUserSettings().setLastWorkoutTime(System.currentTimeMillis());
		// make sure we stop the metronome playing when the workout ends
		Ifit.machine().stopPlayingMetronome();
		Ifit.machine().forgetMetronomeMemory();

		// Running is cleared and isEnding set before the final updates, so onTickStatusUpdateCheck
		// reports and onTickValuesUpdate adds a final status item outside cool-down.
		setIsRunning(false);
		isEnding = true;

		onTickStatusUpdateCheck();
		onTickValuesUpdate();

		try {
			// Cancelling and shutting the scheduler stops further ticks; it cannot be rescheduled
			// afterward.
			secondHandle.cancel(false);
			scheduler.shutdownNow();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Ifit.model().setIfitComponentType(-1);

		// if fans are still running stop them
		if (Ifit.machine().getFanSpeed() > 0) {
			Ifit.machine().setFanSpeed(0);
		}

		Ifit.model().setRunningWorkout(null);

		// The completion request is built before the machine distance is zeroed below, so it still
		// carries the final distance.
		invokeWorkoutCompleteService(normalCompletion);

		// When a new workout follows, the summary handoff and machine reset are skipped, but the
		// summary activity is still started.
		if (!loadNewWorkout) {
			if (Ifit.machine().isBike() && intervalManager != null) {
				try {
					Interval[] intervals = intervalManager.getIntervals();
					if (Ifit.machine().isBike() && intervals.length > 0) {
						workout.actualSummary.intervals = Arrays.asList(intervals);
					}

				} catch (NullPointerException e) {
					Log.d("PlaybackService",
							"NullPointerException in PlaybackService.endWorkout(boolean, boolean)");
				} catch (Exception ease) {
					ease.printStackTrace();
				}
			}

			Ifit.model().setFinishedWorkout(workout);

			if (Ifit.machine().isBike()){
				sendStickyWorkoutProgressSummary();
			}

			Ifit.machine().setMiles(0);
			Ifit.machine().setKilometers(0);

			Ifit.machine().setTargetWatts(0);
			Ifit.machine().setResistance(0);

			Ifit.machine().setMph(0);

			Ifit.model().setNextWorkout(null);

			Ifit.machine().passWorkoutType("NONE");

			// TDF bikes return both gears to 1; other bikes only the rear gear.
			if (Ifit.machine().isTdf()) {
				Ifit.machine().setFrontGear(1);
				Ifit.machine().setRearGear(1);
			} else if (Ifit.machine().isBike()) {
				Ifit.machine().setRearGear(1);
			}
		}

		sendWorkoutStatsToGoogleAnalytics();

		LogManager.d("PlaybackService", "Starting summary activity");
		// The summary gets the pause PendingIntent, possibly null, and, for logged-in users, the
		// RMR minutes.
		Intent intent = new Intent(Ifit.appRoot.getApplicationContext(), WorkoutSummary.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("com.solmelia.android.extra.PENDING_INTENT", pendingIntent);
		if(Ifit.model().isUserLoggedIn()) {
			intent.putExtra("RMR_MINUTES_LISTENED", rmrMinutesListenedThisSession);
		}
		startActivity(intent);

		lifeCycleChanged(PlaybackEventListener.LS_STOP);

		LogManager.d("PlaybackService", "Stopping Playback Service");

		killMe();
	}

	private void sendWorkoutStatsToGoogleAnalytics() {
		// Workouts under 30 seconds send no analytics.
		if (workout.actualSummary.workoutTimeSeconds < 30) {
			//Dont send statistics of really Short workouts (Less then 30 seconds).
			return;
		}

		GoogleAnalytics.WorkoutStats stats = new GoogleAnalytics.WorkoutStats();
		stats.miles = workout.actualSummary.totalDistanceMiles;
		stats.durationMillis = workout.actualSummary.workoutTimeSeconds * 1000;
		stats.avgSpeedMph = this.getAverageSpeed();
		stats.maxSpeedMph = this.maxSpeed;
		stats.avgIncline = this.getAverageIncline();
		stats.maxIncline = this.maxGrade;
		stats.avgResistance = this.getAverageResistance();
		stats.maxResistance = this.maxResistance;
		stats.calories = workout.actualSummary.totalCalories;
		stats.workoutType = workout.getTypeKey();
		stats.machineType = Ifit.machine().getMachineType();
		stats.isPremiumUser = Ifit.model().isPremiumUser();
		stats.isSignedIn = Ifit.model().isUserLoggedIn();
		stats.rmrMixesPlayed = mixesPlayed;

		if(Ifit.isMetric()){
			// Metric distances are converted to miles for the report: 10 km becomes about 6.21.
			stats.miles = workout.actualSummary.totalDistanceKilometers / 1.609344;
			stats.avgSpeedMph = Values.convertKphtoMph(this.getAverageSpeed());
			stats.maxSpeedMph = Values.convertKphtoMph(this.maxSpeed);
		}

		GoogleAnalytics googleAnalytics = new GoogleAnalytics(Ifit.getAppContext());
		googleAnalytics.sendWorkoutStats(stats);

		// Values are the millisecond totals built up one second at a time in the playback
		// listener.
		for (String key : consoleScreenViewTimes.keySet()) {
			Long seconds = consoleScreenViewTimes.get(key);
			googleAnalytics.sendWorkoutScreenUsage(key, seconds);
		}

		for (String key : consoleMapViewTimes.keySet()) {
			Long seconds = consoleMapViewTimes.get(key);
			googleAnalytics.sendWorkoutMapScreenUsage(key, seconds);
		}
		mixesPlayed = 0;
	}

	/**
	 * Used to load segment-based commands onto the machine and start processing
	 * from the start of the segment
	 */
	protected void updateFromSegment(Segment segment) {
		// Applies a segment's targets: incline rounded to the nearest half, then resistance, watts
		// or gear by machine type, then speed, each skipped when that axis is manual. The model is
		// told the count before the local count increments.
		Ifit.imStillHere();
		Ifit.model().incrementSegmentCount(segmentCount);
		segmentCount++;
		if (!isManualIncline) {
			Ifit.machine().setIncline(roundIncline(segment.getTargetIncline()), true, true);
		}

		if (!isManualResistance) {
			// this is a steptical with a resistance console but we want to set a
			// target watts for the incline.
			if (Ifit.machine().isSteptical() && workout.builtInWorkout && !workout.isMapBased() && !workout.isCompetition && !workout.isVideo()) {
				// Built-in stepticals outside map, competition and video workouts get a watts
				// target from watts per kg times the user's weight, plus an RPM target, and
				// resistance only during warm-up; currentUser must be set.
				Ifit.machine().setTargetWatts(
						(int) Values.convertTargetWattsPerKgToTargetWatts(
								segment.getTargetWattsPerKg(), currentUser.weight));

				Ifit.machine().setTargetRpm(segment.getTargetRpm());

				if (isInWarmUp) {
					Ifit.machine().setResistance(segment.getTargetResistance(), true);
				}
			} else {
				// Machines without gears take resistance. Geared bikes on non-map workouts take
				// the rear gear unless they are multi-gear TDF machines. Geared ellipticals take
				// the rear gear. Other geared machines get nothing.
				if (!Ifit.machine().getMachineFeatures().usesGears()) {
					// for everything that's not using gears, do this.
					Ifit.machine().setResistance(segment.getTargetResistance(), true, true);
				} else if (Ifit.machine().isBike() && !workout.isMapBased()) {
					// handle bikes with gears
					if (!Ifit.machine().isTdf()) {
						Ifit.machine().setRearGear(segment.getTargetResistance(), true);
					} else if (Ifit.machine().isTdf()
							&& Ifit.machine().getMachineFeatures().isSingleGear()) {
						Ifit.machine().setRearGear(segment.getTargetResistance(), true);
					}
				} else if (Ifit.machine().isElliptical()) { // handle
					// ellipticals
					Ifit.machine().setRearGear(segment.getTargetResistance(), true);
				}
			}
		}

		// Speed is pushed in the current unit unless the matching manual flag is set.
		if (Ifit.isMetric() ? !isManualKph : !isManualMph) {
			Ifit.machine().setSpeed(Ifit.isMetric(), segment.getTargetSpeed(), true, true);
		}
	}

	/**
	 * Rounds to the nearest half: 2.3 gives 2.5 and 2.2 gives 2.0; Math.round rounds halves up, so
	 * -1.25 becomes -1.0.
	 */
	private double roundIncline(double incline) {
		double oldIncline = incline;
		incline = Math.round(oldIncline * 2) / 2.;

		return incline;
	}

	/**
	 * Called by onSecondTick every 5 seconds and contains flow to update the
	 * competition status, if we're doing a competition workout. Also contains
	 * mock competition flow.
	 */
	protected void onTickCompStatusUpdateCheck() {
		// Acts only on seconds divisible by 5.
		if (currentSeconds % 5 != 0) {
			return;
		}

		// Do mock competition if it's loaded.
		if (workout.isMockCompetition) {
			LogManager.d("PlaybackService", "Updating mock competition.");

			updateMockCompetition();

		} else if (workout.isCompetition) {
			Ifit.model().sendCompetitionStatusRequest(workout.challengeId, currentSeconds);
		}
	}

	/**
	 * Updates the mock competition for 2 mock players and adds the player to the
	 * player grid manager in the appropriate order.
	 */
	public void updateMockCompetition() {
		// The mock opponents are created once, with speeds 17 and 8 for metric or 11 and 5 for
		// imperial. Rows for best, average and the user are rebuilt each call and published
		// through setCompetitionReport.
		if (mockCompetition == null) {
			mockCompetition = new MockCompetition((float) (Ifit.isMetric() ? 17
					: 11), (float) (Ifit.isMetric() ? 8 : 5));
		}

		List<ChallengeStatusResponseObject> simulatedResponseObjects = new ArrayList<ChallengeStatusResponseObject>();

		ChallengeStatusResponseObject bestResponse = new ChallengeStatusResponseObject();
		bestResponse.username = Ifit.appRoot.getString(R.string.best);
		bestResponse.meters = mockCompetition.getLeaderDistance();
		bestResponse.metersPerSecond = (Ifit.isMetric() ? Values
				.KPHToMPS(mockCompetition.getLeaderSpeed()) : Values
				.MPHToMPS(mockCompetition.getLeaderSpeed()));
		bestResponse.time = currentSeconds;

		ChallengeStatusResponseObject averageResponse = new ChallengeStatusResponseObject();
		averageResponse.username = Ifit.appRoot.getString(R.string.average);
		averageResponse.meters = mockCompetition.getAverageDistance();
		averageResponse.metersPerSecond = Ifit.isMetric() ? Values
				.KPHToMPS(mockCompetition.getAverageSpeed()) : Values
				.MPHToMPS(mockCompetition.getAverageSpeed());
		averageResponse.time = currentSeconds;

		ChallengeStatusResponseObject userResponse = new ChallengeStatusResponseObject();
		userResponse.username = (Ifit.model().isUserLoggedIn() ? Ifit.model().getCurrentUser().username
				: "User");
		// The user's distance and speed come from the machine in the current unit, converted to
		// meters and meters per second.
		userResponse.meters = (Ifit.isMetric() ? Values.KMToM(Ifit.machine()
				.getKilometers()) : Values.MIToM(Ifit.machine().getMiles()));
		userResponse.metersPerSecond = (Ifit.isMetric() ? Values.KPHToMPS(Ifit
				.machine().getKph()) : Values.MPHToMPS(Ifit.machine()
						.getMph()));
		userResponse.time = currentSeconds;

		simulatedResponseObjects.add(bestResponse);
		simulatedResponseObjects.add(averageResponse);

		// Insert the user into the list depending on what their distance is.
		if (userResponse.meters > bestResponse.meters) {
			simulatedResponseObjects.add(0, userResponse);
		} else if (userResponse.meters > averageResponse.meters) {
			simulatedResponseObjects.add(1, userResponse);
		} else {
			simulatedResponseObjects.add(userResponse);
		}
		setCompetitionReport(simulatedResponseObjects);
	}

	/**
	 * Resumes the workout with given restoreValues state
	 *
	 * @param restoreValues
	 */
	public void resume(boolean restoreValues) {
		// Resuming clears the pending intent so the summary no longer gets it.
		pendingIntent = null;
		resumeWorkout(restoreValues);
	}

	/**
	 * Applies the given speed, or the default resume speed for 0, then resumes without restoring
	 * saved state so that speed is kept.
	 */
	public void resume(double speed) {
		if (speed != 0.0) {
			Ifit.machine().setSpeed(Ifit.isMetric(), speed, true, true);
		} else {
			setDefaultResumeSpeed();
		}

		resume(false);
	}

	/**
	 * Order: lap time, then values, then the status report check, then the competition check.
	 */
	private void secondsChanged() {
		currentLapTime = currentSeconds - lastLapTimeStart;
		onTickValuesUpdate();
		onTickStatusUpdateCheck();
		onTickCompStatusUpdateCheck();
	}

	/**
	 * Sets the flag showing that the user's max heart rate (85% of 220 - age)
	 * has been exceeded.
	 * @param age of user being tested
	 * @param pulse of user
	 */
	private void checkForPulseMax(int age, int pulse) {
		// The limit is 85% of 220 minus age: age 40 gives 153. The first reading above it records
		// the second and later readings above it keep that second. A reading below clears the
		// flag, and a reading exactly at the limit changes nothing.
		double max = 220 - age;
		max *= 0.85;
		if (pulse > max && maxHeartRateExceeded == false) {
			secondsAtMaxHeartRateExceeded = currentSeconds;
			maxHeartRateExceeded = true;
		} else if(pulse < max){
			//if your BPM drop below 85%, we should reset the flag and the time
			maxHeartRateExceeded = false;
			secondsAtMaxHeartRateExceeded = 0;
		}
	}

	/**
	 * Check to see if the chest pulse is outside of the given segment min and max pulse.
	 * If it is make adjustments to the incline or resistance of the bike
	 * @param pulse
	 */
	protected void handleUpdateChestPulse(int pulse) {
		// Readings of 30 or less are discarded. Above the segment's upper bound, the distance from
		// that bound is passed with false; below the lower bound, with true. Pulse 158 against
		// upper 150 passes 8 and false. currentSegment must be set.
		if (pulse <= 30) {
			// not reliable reading, discard
			return;
		}
		if (pulse > currentSegment.getHeartRateUpper()) {
			HeartControls.changeHeartRate(
					Math.abs(pulse - currentSegment.getHeartRateUpper()), false);
		} else if (pulse < currentSegment.getHeartRateLower()) {
			// guarantee heart rate lower point
			HeartControls.changeHeartRate(
					Math.abs(pulse - currentSegment.getHeartRateLower()), true);
		}
	}

	/**
	 * Sets the member variable for the current pulse
	 * @param pulse
	 */
	protected void handleUpdatePulse(int pulse) {
		currentPulse = pulse;
		// Keeps the session maximum in step with every pulse update.
		setMaxHeartRateIfLarger(pulse);
	}

	/**
	 * Sets the current segment to the segment that the watch is seeing
	 */
	protected void loadNextSegment() {
		// Applies the segment that doStuffOnSecondsChanged and setCurrentSegment queued as next.
		setCurrentSegment(watchSegment);
	}

	/**
	 * Checks if the manual program has reached its time limit plus the warmup
	 * and cool down times.
	 *
	 * @return true if the workout was ended
	 */
	protected boolean checkForTimeLimit() {
		// The limit is WplGenerator's Boston treadmill duration, or the manual duration plus 60.
		// The workout ends normally at or past the limit, and a toast warns exactly 5 seconds
		// before it.
		final int limit;

		if (Ifit.machine().isBostonTread()) {
			limit = WplGenerator.BOSTON_TREAD_WORKOUT_DURATION;
		} else {
			limit = WplGenerator.MANUAL_WORKOUT_DURATION
					+ 60;
		}

		if (currentSeconds >= limit) {
			LogManager.d("PlaybackService", "Past the limit of the manual workout length! Ending workout");
			endWorkout(false, true, false);
			return true;
		} else if (currentSeconds == limit - 5) {
			// The toast must be shown on the UI thread.
			Ifit.runOnUi(new Runnable() {
				public void run() {
					Toast.makeText(
							getApplicationContext(),
							getString(R.string.workout_time_limit_maxed_out),
							Toast.LENGTH_LONG).show();
				}
			});
		}
		return false;
	}

	public void setMaxSpeed(double speed) {
		maxSpeed = speed;
	}

	public double getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxCadence(double maxCadence) {
		this.maxCadence = maxCadence;
	}

	public double getMaxCadence() {
		return maxCadence;
	}

	public void setMaxWatts(double maxWatts) {
		this.maxWatts = maxWatts;
	}

	public double getMaxWatts() {
		return maxWatts;
	}

	public void setMaxGrade(double maxGrade) {
		this.maxGrade = maxGrade;
	}

	public double getMaxGrade() {
		return maxGrade;
	}

	public double getMaxHeartRate() {
		return maxHeartRate;
	}

	public double getMaxResistance() {
		return maxResistance;
	}

	public void setMaxResistance(double maxResistance) {
		this.maxResistance = maxResistance;
	}

	/**
	 * Keeps the larger value, so a lower reading never lowers the maximum.
	 */
	public void setMaxHeartRateIfLarger(double maxHeartRate) {
		this.maxHeartRate = maxHeartRate >= this.maxHeartRate ? maxHeartRate : this.maxHeartRate;
	}

	/**
	 * Client interface returned by onBind. It reads and writes the service's fields without
	 * synchronization, and remote calls can arrive on binder threads. numBoundClients counts RMR
	 * service connections made through this stub.
	 */
	private final IPlaybackController.Stub mBinder = new IPlaybackController.Stub() {

		private int numBoundClients = 0;

		public void registerCallback(ICallback cb) throws RemoteException {
			// Null callbacks are ignored instead of registered.
			if (cb != null) {
				m_callbacks.register(cb);
			}
		}

		public void unregisterCallback(ICallback cb) throws RemoteException {
			if (cb != null) {
				m_callbacks.unregister(cb);
			}
		}

		@Override
		public int getPlaybackProgress() throws RemoteException {
			return playbackProgress;
		}

		@Override
		public List<ChallengeStatusResponseObject> getCompetitionReport() throws RemoteException {
			return competitionReport;
		}

		@Override
		public int getCurrentSeconds() throws RemoteException {
			return currentSeconds;
		}

		@Override
		public int getLapCount() throws RemoteException {
			return lapCount;
		}

		@Override
		public int getLapTime() throws RemoteException {
			return currentLapTime;
		}

		@Override
		public Segment getCurrentSegment() throws RemoteException {
			return currentSegment;
		}

		@Override
		public Segment getWatchSegment() throws RemoteException {
			return watchSegment;
		}

		@Override
		public double getCaloriesBurned() throws RemoteException {
			return caloriesBurned;
		}

		@Override
		public double getCaloriesPerHour() throws RemoteException {
			return caloriesPerHour;
		}

		@Override
		public double getHeightGained() throws RemoteException {
			return heightGained;
		}

		@Override
		public boolean getIsRunning() throws RemoteException {
			return isRunning;
		}

		@Override
		public boolean getIsInWarmup() throws RemoteException {

			return isInWarmUp;
		}

		@Override
		public boolean getIsInCoolDown() throws RemoteException {
			return isInCoolDown;
		}

		@Override
		public int getCoolDownSeconds() throws RemoteException {
			return cooldownSeconds;
		}

		@Override
		public boolean getIsInWorkout() throws RemoteException {
			return isInWorkout;
		}

		@Override
		public boolean getIsManualKph() throws RemoteException {
			return isManualKph;
		}

		@Override
		public boolean getIsManualMph() throws RemoteException {
			return isManualMph;
		}

		@Override
		public boolean getIsManualResistance() throws RemoteException {
			return isManualResistance;
		}

		@Override
		public boolean getIsManualIncline() throws RemoteException {
			return isManualIncline;
		}

		@Override
		public String getWorkoutSessionId() throws RemoteException {
			return workoutSessionId;
		}

		@Override
		public Workout getWorkout() throws RemoteException {
			return workout;
		}

		@Override
		public void resumePlayback(boolean restore) throws RemoteException {
			resume(restore);
		}

		// Builds a PendingIntent for the named activity class; an unknown class leaves the
		// previous pendingIntent. It then pauses with the return to the console.
		@Override
		public void pausePlaybackIntent(String packageClass) throws RemoteException {
			try {
				Intent intent = new Intent(Ifit.getAppContext(), Class.forName(packageClass));
				pendingIntent = PendingIntent.getActivity(Ifit.getAppContext(), 0, intent, 0);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			pausePlayback(true);
		}

		// Same as above with one string extra; it pauses with goToConsole true regardless of the
		// argument.
		@Override
		public void pausePlaybackIntentExtras(String packageClass, String key, String value, boolean goToConsole) throws RemoteException {
			try {
				Intent intent = new Intent(Ifit.getAppContext(), Class.forName(packageClass));
				intent.putExtra(key, value);
				pendingIntent = PendingIntent.getActivity(Ifit.getAppContext(), 0, intent, 0);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			pausePlayback(true);
		}

		/**
		 * Pauses the workout; a fitness test is ended first.
		 */
		public void pausePlayback(boolean goToConsole) throws RemoteException {
			// A fitness test is ended first; pauseWorkout then only clears the step queue, because
			// ending already cleared isRunning.
			if (Ifit.playback().getWorkout().isFitnessTest()) {
				endWorkout(false, false, false);
			}
			pauseWorkout(goToConsole);
		}

		// Stopping from a client is always an abnormal completion.
		@Override
		public void stopPlayback(boolean cancel) throws RemoteException {
			endWorkout(false, false, cancel);
		}

		@Override
		public void resumePlaybackSpeed(double speed) throws RemoteException {
			resume(speed);
		}

		@Override
		public void setIsManualIncline(boolean isManualIncline)
				throws RemoteException {
			PlaybackService.this.isManualIncline = isManualIncline;
		}

		// Both speed setters set the mph and kph flags together, so the unit system does not
		// matter.
		@Override
		public void setIsManualMph(boolean isManualMph) throws RemoteException {
			PlaybackService.this.isManualMph = isManualMph;
			PlaybackService.this.isManualKph = isManualMph;
		}

		@Override
		public void setIsManualKph(boolean isManualMph) throws RemoteException {
			PlaybackService.this.isManualMph = isManualMph;
			PlaybackService.this.isManualKph = isManualMph;
		}

		@Override
		public void setIsManualResistance(boolean isManualResistance)
				throws RemoteException {
			PlaybackService.this.isManualResistance = isManualResistance;
		}

		@Override
		public void playbackComplete() throws RemoteException {
			completePlayback();
		}

		@Override
		public void stopPlaybackForNewWorkout() throws RemoteException {
			// Ends without the summary handoff and machine reset, for a workout that replaces this
			// one.
			endWorkout(true, false, false);
		}

		@Override
		public void setWorkout(Workout newWorkout, boolean isOverExisting)
				throws RemoteException {
			LogManager.d("PlaybackService", "setting a new workout: "
					+ (newWorkout != null));

			// Only stores the workout. Playback begins through checkServices, here when playback
			// is not yet bound, or later through the lifecycle events.
			PlaybackService.this.workout = newWorkout;
			PlaybackService.this.isOverExisting = isOverExisting;

			if (!Ifit.playbackIsBound) {
				Ifit.appRoot.doBindModelService();
				Ifit.appRoot.doBindPlaybackService(newWorkout.getPlaybackType());

				checkServices();

			}

			Message.obtain(secondHandler, 29).sendToTarget();

		}

		@Override
		public void setCompStatusReport(List<ChallengeStatusResponseObject> report)
				throws RemoteException {
			setCompetitionReport(report);
		}

		@Override
		public void skipWarmUp() throws RemoteException {
			PlaybackService.this.skipWarmUp();
		}

		@Override
		public void sendKillSignal() throws RemoteException {
			killMe();
		}

		@Override
		public WorkoutStatus getMostRecentStatusItem() throws RemoteException {
			// Returns null when there are no items or no workout, because the exception is
			// swallowed.
			try {
				return workout.actualSummary.status.get(workout.actualSummary.status.size() - 1);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		public List<WorkoutStatus> getWorkoutStatusItems() throws RemoteException {
			List<WorkoutStatus> statItems;
			try {
				statItems = new ArrayList<WorkoutStatus>();

				int arraySize = workout.actualSummary.status.size();

				// Keeps items from the last 120 seconds, plus items whose distance exceeds a
				// threshold that starts 2 units below the current distance and rises 0.01 per kept
				// item. At distance 5.0 the threshold starts at 3.0. On any failure an empty list
				// is returned.
				double distHolder = Math.max(Ifit.machine().getLargeDistance() - 2, 0);

				for (int i = 0; i < arraySize; i++) {
					if (currentSeconds - workout.actualSummary.status.get(i).time < 120
							|| workout.actualSummary.status.get(i).getDistance() > distHolder) {
						distHolder += .01;
						statItems.add(workout.actualSummary.status.get(i));
					}
				}

				return statItems;
			} catch (Exception e) {
				e.printStackTrace();
			}
			statItems = new ArrayList<WorkoutStatus>();

			return statItems;
		}

		@Override
		public double getTotalWatts() throws RemoteException {
			return totalWatts;
		}

		/**
		 * Interval Manager specific stuff
		 */
		@Override
		public Interval startInterval(int type, double target, int is_distance)
				throws RemoteException {
			// Creates the manager on first use, passing the type value as its constructor
			// argument.
			checkCreateIntervalManager(type);

			return intervalManager.startInterval(type, target, is_distance);

		}

		@Override
		public double getWattsAverage() throws RemoteException {
			// These interval getters dereference intervalManager directly; clients can call
			// isIntervalManagerNull first.
			return intervalManager.getWattsAverage();
		}

		@Override
		public double getRpmAverage() throws RemoteException {
			return intervalManager.getRpmAverage();
		}

		@Override
		public double getSpeedAverage() throws RemoteException {
			return intervalManager.getSpeedAverage();
		}

		@Override
		public int getIntervalTime(int type) throws RemoteException {
			return intervalManager.timeDifference(type);
		}

		@Override
		public boolean isIntervalManagerNull() {
			return intervalManager == null;
		}

		@Override
		public String[] getIntervalHeaders() throws RemoteException {
			if (intervalManager != null) {
				return intervalManager.getIntervalHeader();
			}
			return new String[0];
		}

		@Override
		public void checkCreateIntervalManager(long length) throws RemoteException {
			if (intervalManager == null) {
				intervalManager = new Intervals(length);
			}

		}

		@Override
		public Intervals getIntervalManager() throws RemoteException {
			return intervalManager;
		}

		@Override
		public Interval[] getIntervals() throws RemoteException {
			if (intervalManager != null) {
				return intervalManager.getIntervals();
			}

			LogManager.i("INTERVALS", "Interval manager is null");

			return new Interval[0];
		}

		@Override
		public double getHeartAverage() throws RemoteException {

			return intervalManager.getHeartAverage();
		}

		@Override
		public void setConstantWatts(boolean constantWatts)
				throws RemoteException {
			isConstantWatts = constantWatts;
		}

		@Override
		public boolean getConstantWatts() throws RemoteException {
			return isConstantWatts;
		}

		@Override
		public void setTargetGoalWatts(int watts) throws RemoteException {
			goalWatts = watts;
		}

		@Override
		public int getTargetGoalWatts() throws RemoteException {
			return goalWatts;
		}

		@Override
		public int getRunningCadence() throws RemoteException {
			return cadence;
		}

		@Override
		public void setTargetCadence(int target) throws RemoteException {
			targetCadence = target;
		}

		@Override
		public int getTargetCadence() throws RemoteException {
			return targetCadence;
		}

		@Override
		public double getAverageSpeed() throws RemoteException {
			// Reads the local speed calculator, unlike the service method of the same name.
			return speedAverageCalc.calculateAverage();
		}

		@Override
		public double getAverageRpm() throws RemoteException {
			return rpmAverageCalc.calculateAverage();
		}

		@Override
		public double getAverageWatts() throws RemoteException {
			return wattsAverageCalc.calculateAverage();
		}

		@Override
		public double getAveragePulse() throws RemoteException {
			return pulseAverageCalc.calculateAverage();
		}

		@Override
		public int getRunningEfficiency() throws RemoteException {
			return runningEfficiency;
		}

		@Override
		public void resetAverages() {
			PlaybackService.this.resetAverages();
		}

		@Override
		public void checkAndSetMaxSpeed(double speed) {
			// The checkAndSet methods only ever raise a maximum.
			if (speed > maxSpeed) {
				maxSpeed = speed;
			}
		}

		@Override
		public double getMaxSpeed() {
			return maxSpeed;
		}

		@Override
		public void checkAndSetMaxCadence(double cadence) {
			if (cadence > maxCadence) {
				maxCadence = cadence;
			}
		}

		@Override
		public double getMaxCadence() {
			return maxCadence;
		}

		@Override
		public void checkAndSetMaxWatts(double watts) {
			if (watts > maxWatts) {
				maxWatts = watts;
			}
		}

		@Override
		public double getMaxWatts() {
			return maxWatts;
		}

		@Override
		public void checkAndSetMaxGrade(double grade) {
			if (grade > maxGrade) {
				maxGrade = grade;
			}
		}

		@Override
		public double getMaxGrade() {
			return maxGrade;
		}

		@Override
		public void checkAndSetMaxHeartRate(double heartRate) {
			if (heartRate > maxHeartRate) {
				maxHeartRate = heartRate;
			}
		}

		@Override
		public double getMaxHeartRate() {
			return maxHeartRate;
		}

		@Override
		public void checkAndSetMaxResistance(double resistance) {
			if (resistance > maxResistance) {
				maxResistance = resistance;
			}
		}

		@Override
		public double getMaxResistance() {
			return maxResistance;
		}

		@Override
		public double getElevationGained() {
			return elevationTracker.getGainElevation();
		}

		@Override
		public double getElevationLost() {
			return elevationTracker.getLostElevation();
		}

		@Override
		public double getElevationChange() {
			return elevationTracker.getElevationChange();
		}

		@Override
		public void setCurrentConsoleScreen(String screenName) {
			// Registering a screen with 0 is what lets the per-second counter add time to it; null
			// names are ignored.
			if (screenName != null) {
				currentScreen = screenName;
				if (!consoleScreenViewTimes.containsKey(currentScreen)) {
					consoleScreenViewTimes.put(currentScreen, 0L);
				}
			}
		}

		@Override
		public void setCurrentMapScreen(String screenName, boolean mapLoaded) {
			// Reporting the map as not loaded stops map time from counting but keeps the last map
			// screen name.
			mapHasLoaded = mapLoaded;
			if (mapLoaded) {
				if (screenName != null) {
					currentMapScreen = screenName;
					if (!consoleMapViewTimes.containsKey(currentMapScreen)) {
						consoleMapViewTimes.put(currentMapScreen, 0L);
					}
				}
			}
		}

		@Override
		public void incrementRMRMinutesListened() throws RemoteException {
			// Each minute broadcasts rmr_free_time_up. For users not logged in at playback start,
			// it also adds one to the stored minutes and broadcasts rmr_sample_used_up once stored
			// sample minutes reach the sample size.
			rmrMinutesListenedThisSession++;
			Ifit.getAppContext().sendBroadcast(new Intent("rmr_free_time_up"));

			if (!userIsLoggedIn) {
				Ifit.model().getUserSettings().setRMRMinutesListened(1);
				if (Ifit.model().getUserSettings().getRMRSampleMinutesListened() >= rmrSampleSizeMinutes) {
					Ifit.getAppContext().sendBroadcast(new Intent("rmr_sample_used_up"));
				}
			}
		}

		@Override
		public int getRMRMinutesListened() {
			return rmrMinutesListenedThisSession;
		}

		/**
		 * Set up a ServiceConnection to start the QuameVioService.
		 */
		@Override
		public void startRMRService() throws RemoteException {
			// Only creates the connection object and does not bind; bindToRMRService must follow
			// and uses it. Nothing is created while already bound.
			if(mServiceConnectionBound){
				return;
			}

			mServiceConnection = new ServiceConnection() {

				@Override
				public void onServiceDisconnected(ComponentName name) {
					numBoundClients--;
					Log.i("ryan",
							"Disconnected: num of clients connected to service = "
									+ numBoundClients);
					PlaybackService.this.mServiceConnectionBound = false;
				}

				@Override
				public void onServiceConnected(ComponentName name,
						IBinder service) {
					// Takes the service from the local binder and sets it as the QuameVio service
					// matching the playback subclass, then marks the connection bound and starts
					// the music.
					numBoundClients++;
					Log.i("ryan",
							"onServiceConnected has now been called. getMyClass is "
									+ getMyClass() + " num of connected = "
									+ numBoundClients);
					if (getMyClass() instanceof HeartPerformancePlaybackService) {
						setQuameVioService((HeartPerformanceQuameVioService) ((RMRPlayService.LocalBinder) service)
								.getService());
					} else if (getMyClass() instanceof HeartPlaybackService) {
						setQuameVioService((HeartQuameVioService) ((RMRPlayService.LocalBinder) service)
								.getService());
					} else if (getMyClass() instanceof TimePlaybackService) {
						Log.i("ryan", "TimePlayBackService");
						setQuameVioService((TimeQuameVioService) ((RMRPlayService.LocalBinder) service)
								.getService());
					} else if (getMyClass() instanceof DistancePlaybackService) {
						Log.i("ryan", "DistancePlaybackService");
						setQuameVioService((DistanceQuameVioService) ((RMRPlayService.LocalBinder) service)
								.getService());
					} else if (getMyClass() instanceof CaloriesPlaybackService) {
						Log.i("ryan", "caloriesPlayBackService");
						setQuameVioService((CaloriesQuameVioService) ((RMRPlayService.LocalBinder) service)
								.getService());
					}
					Log.i("ryan",
							"trying to play the music in onServiceConnected.");

					PlaybackService.this.mServiceConnectionBound = true;

					getQuameVioService().playTheMusic();
				}
			};
		}

		@Override
		public void playRMR() throws RemoteException {
			Log.i("ryan", "attempting to play mix in playRMR()");
			// The RMR control methods call getQuameVioService() directly, so a service must
			// already be set by onServiceConnected.
			getQuameVioService().playMedia();
		}

		@Override
		public void pauseRMR() throws RemoteException {
			getQuameVioService().pauseMedia();

		}

		@Override
		public void seekRMR() throws RemoteException {
			getQuameVioService().seekMedia();

		}

		@Override
		public void stopRMR() throws RemoteException {
			getQuameVioService().stopMedia();
		}

		@Override
		public boolean playingRMR() throws RemoteException {
			// Reports false instead of touching the service while not connected.
			return isServiceConnected() ? getQuameVioService().playingMedia() : false;
		}

		@Override
		public void restartRMR() throws RemoteException {
			getQuameVioService().restartMedia();
		}

		@Override
		public boolean bindToRMRService(QuameVioWrapper mWrapper)
				throws RemoteException {
			// Counts the mix, remembers its wrapper, and starts the service for this playback type
			// with the mix as an extra. It then binds through the connection from startRMRService
			// and returns bindService's result.
			Log.i("ryan",
					"I am binding to the service!!!"
							+ mWrapper.getaMix().getMixId());
			Context c = getApplicationContext();
			mixesPlayed++;
			mixWrapper = mWrapper;

			final Intent serviceClassIntent = getServiceClass(c);
			serviceClassIntent.putExtra("rmr_mix", mWrapper.getaMix());

			c.startService(serviceClassIntent);

			Log.i("ryan",
					"trying to start the service " + mServiceConnectionBound);

			return c.bindService(serviceClassIntent, mServiceConnection,
					Context.BIND_AUTO_CREATE);
		}

		@Override
		public void stopService() throws RemoteException {
			Intent intent;

			Log.i("ryan", "trying to stop the service ");

			Context c = getApplicationContext();

			// Stops the QuameVio service class that matches this playback subclass.
			intent = getServiceClass(c);

			c.stopService(intent);

		}

		@Override
		public QuameVioWrapper getPlayingMixObject() throws RemoteException {
			// The wrapper is returned only while music is playing.
			return playingRMR() ? mixWrapper : null;
		}

		@Override
		public void playTheMusic() throws RemoteException {
			getQuameVioService().playTheMusic();
		}

		@Override
		public boolean isServiceConnected() throws RemoteException {
			return mServiceConnectionBound;
		}

		@Override
		public void unbindService() {
			Log.i("ryan", "trying to unbind from the service ");
			getApplicationContext().unbindService(mServiceConnection);
		}

	};

	private Intent getServiceClass(Context c) {
		Intent i;
		// Picks the QuameVio service class for this playback subclass; any subclass not listed
		// gets the calories service.
		if (getMyClass() instanceof HeartPerformancePlaybackService) {
			i = new Intent(c, HeartPerformanceQuameVioService.class);
		} else if (getMyClass() instanceof HeartPlaybackService) {
			i = new Intent(c, HeartQuameVioService.class);
		} else if (getMyClass() instanceof TimePlaybackService) {
			Log.i("ryan", "TimePlayBackService in getServiceClass()");
			i = new Intent(c, TimeQuameVioService.class);
		} else if (getMyClass() instanceof DistancePlaybackService) {
			Log.i("ryan", "DistancePlaybackService in getServiceClass()");
			i = new Intent(c, DistanceQuameVioService.class);
		} else {
			Log.i("ryan", "caloriesPlayBackService in getServiceClass()");
			i = new Intent(c, CaloriesQuameVioService.class);
		}
		return i;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Every client gets the same stub.
		return mBinder;
	}

	private BikeWorkoutSummary createBikeWorkoutSummary() {
		BikeWorkoutSummary bikeWorkoutSummary = new BikeWorkoutSummary();
		bikeWorkoutSummary.setWorkoutTitle(workout.title);
		bikeWorkoutSummary.setTime(workout.actualSummary.workoutTimeSeconds);
		bikeWorkoutSummary.setDistance(workout.actualSummary.getTotalDistance());
		bikeWorkoutSummary.setSpeedMax(getMaxSpeed());
		// Average speed is distance over hours: 20 over 3600 seconds gives 20 per hour. With 0
		// seconds the double division yields Infinity or NaN instead of throwing.
		bikeWorkoutSummary.setSpeedAvg(workout.actualSummary.getTotalDistance() /
				(((double) workout.actualSummary.workoutTimeSeconds) / 3600));
		bikeWorkoutSummary.setCadenceMax((int) getMaxCadence());
		bikeWorkoutSummary.setCadenceAvg((int) getAverageRpm());
		bikeWorkoutSummary.setWattsMax((int) getMaxWatts());
		bikeWorkoutSummary.setWattsAvg((int) getAverageWatts());
		bikeWorkoutSummary.setElevationGain((int) elevationTracker.getGainElevation());
		bikeWorkoutSummary.setElevationLoss((int) elevationTracker.getLostElevation());
		bikeWorkoutSummary.setGradeMax(getMaxGrade());
		bikeWorkoutSummary.setHeartRateMax((int) getMaxHeartRate());
		bikeWorkoutSummary.setHeartRateAvg((int) getAveragePulse());
		bikeWorkoutSummary.setCalories(workout.actualSummary.totalCalories);

		return bikeWorkoutSummary;
	}

	/**
	 * Publishes the bike summary as a sticky broadcast, so receivers registered later still get
	 * the last one.
	 */
	private void sendStickyWorkoutProgressSummary() {
		Intent intent = new Intent("com.solmelia.android.BikeWorkoutSummary.ACTION");
		BikeWorkoutSummary progressSummary = createBikeWorkoutSummary();

		Bundle bundle = new Bundle();
		bundle.putParcelable("com.solmelia.android.BikeWorkoutSummary.EXTRA_NAME", progressSummary);
		intent.putExtras(bundle);

		sendStickyBroadcast(intent);
	}

	@Override
	protected int getForegroundTitle() {
		// Title resource for the foreground notification shown by ForegroundService.
		return R.string.playback_service_title;
	}
}
