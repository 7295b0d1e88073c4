/*
 * Keeps a local mirror of a playback controller that is reached through one shared static remote
 * interface, so UI code can read workout progress and send commands. Almost every method forwards
 * one call to that controller inside a try/catch that logs the exception and then returns either
 * the last cached field value or a fixed default such as 0, -1, null, false, true or an empty
 * list. handleIncoming takes numeric codes. For codes 103, 101, 9 and 10 it runs a Runnable on the
 * shared pool that refreshes cached fields and then posts a dispatcher to the UI thread; codes 102
 * and 104 are posted directly. Listeners are kept in a copy-on-write list, and the RMR and music
 * methods let RemoteException reach the caller.
 */
package com.solmelia.android.vo;

import android.os.RemoteException;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.interfaces.IState;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.interfaces.RunnableFactory;
import com.solmelia.android.service.IfitEventDispatcher;
import com.solmelia.android.service.responseobject.ChallengeStatusResponseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Most getters either re-query the controller on every call or return a field that only
 * secondsUpdater or segmentUpdater refresh, so read the getter body before relying on how fresh a
 * value is.
 */
public class PlaybackState implements IfitEventDispatcher<PlaybackEventListener>, IState {

	/**
	 * Written only by getIsRunning, so a failed query returns whatever the previous successful
	 * query stored, which starts as false.
	 */
	protected boolean isRunning;
	protected Workout workout;
	/**
	 * Refreshed only by segmentUpdater, so it stays null until the first event with code 9, 10 or
	 * 101 has been handled.
	 */
	private Segment currentSegment;
	private Segment watchSegment;
	/**
	 * Written both by updatePlaybackProgress and by secondsUpdater, so the most recent of the two
	 * writes is what getPlaybackProgress returns.
	 */
	private int playbackProgress = 0;
	/**
	 * Zero here means "not fetched yet" to getCurrentSeconds, which queries the controller only
	 * while the value is still 0.
	 */
	private int currentSeconds = 0;
	private int lapTime = 0;
	private boolean isInWarmUp = false;
	private boolean isInCoolDown = false;
	private int coolDownSeconds = 0;
	private int cadence = 0;
	private int runningEfficiency = 0;
	private boolean isInWorkout = false;
	protected boolean isManualMph = false;
	protected boolean isManualKph = false;
	protected boolean isManualResistance = false;
	protected boolean isManualIncline = false;
	/**
	 * Only secondsUpdater assigns this list. setCompetitionStatusReport sends a report to the
	 * controller without touching it, so the new report shows here only after the next code 103
	 * refresh.
	 */
	private List<ChallengeStatusResponseObject> competitionReport;
	/**
	 * The four doubles below keep full precision, and their int getters round with Math.round; for
	 * example, 12.5 watts reads as 13 and 12.49 as 12.
	 */
	protected double heightGained;
	protected double totalWatts;
	protected double caloriesBurned;
	protected double caloriesPerHour;
	/**
	 * The constructor sets this to an empty list, so getWorkoutStatusItems returns an empty list
	 * rather than null if its first controller query throws.
	 */
	protected List<WorkoutStatus> workoutStatusItems;

	private static final String TAG = "PlaybackState";

	public PlaybackState() {
		super();
		workoutStatusItems = new ArrayList<WorkoutStatus>();
	}

	public boolean getIsInWarmUp() {
		return isInWarmUp;
	}

	/**
	 * Unlike the other getters, a failed query here overwrites the cache with false instead of
	 * keeping the previous answer, so a missing controller reads as "not in a workout".
	 */
	public boolean getIsInWorkout() {
		try {
			isInWorkout = Ifit.mIPlaybackController.getIsInWorkout();
		} catch (Exception e) {
			isInWorkout = false;
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in PlaybackState.getIsInWorkout()");
		}
		return isInWorkout;
	}

	public boolean getIsInCoolDown() {
		return isInCoolDown;
	}

	public int getCoolDownSeconds() {
		return coolDownSeconds;
	}

	public Workout getWorkout() {
		return getWorkout(false);
	}

	/**
	 * With checkService false, the controller is asked only while nothing is cached. If the
	 * controller reference is null or the call throws, the cached workout, which may be null, is
	 * returned unchanged.
	 */
	public Workout getWorkout(boolean checkService) {
		if (checkService || workout == null) {
			try {
				if (Ifit.mIPlaybackController != null) {
					workout = Ifit.mIPlaybackController.getWorkout();
				}
			} catch (Exception e) {
				Log.d(TAG, e.getClass().getCanonicalName()
						+ " caught in PlaybackState.getWorkout(boolean)");
			}
		}
		return workout;

	}

	/**
	 * Relies on the cached workout, fetching it only when none is cached. The caller needs a
	 * workout with at least one segment: an empty segment list gives index -1, and a null workout
	 * fails on the field access.
	 */
	public Segment getLastSegment() {
		Workout workout = getWorkout();
		return workout.segments.get(workout.segments.size() - 1);
	}

	/**
	 * The local cache is set before the workout is forwarded as a non-free run. The two-argument
	 * overload forwards only and leaves the cache alone.
	 */
	public void setWorkout(Workout workout) {
		this.workout = workout;
		setWorkout(this.workout, false);
	}

	/**
	 * Does not update the cached workout, so getWorkout() keeps returning the old one until
	 * getWorkout(true) or code 29 re-fetches it.
	 */
	public void setWorkout(Workout workout, boolean isFreeRun) {
		try {
			Ifit.mIPlaybackController.setWorkout(workout, isFreeRun);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in PlaybackState.setWorkout(Workout, boolean)");
		}
	}

	/**
	 * Resumes with forceResume set to true by default.
	 */
	public void resumePlayback() {
		resumePlayback(true);
	}

	public void playbackComplete() {
		try {
			Ifit.mIPlaybackController.playbackComplete();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in PlaybackState.playbackComplete()");
		}
	}

	public void resumePlayback(boolean forceResume) {
		try {
			Ifit.mIPlaybackController.resumePlayback(forceResume);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in PlaybackState.resumePlayback(boolean)");
		}

	}

	/**
	 * The speed variant calls a separate controller method, resumePlaybackSpeed, and takes no
	 * force flag.
	 */
	public void resumePlayback(double speed) {
		try {
			Ifit.mIPlaybackController.resumePlaybackSpeed(speed);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in PlaybackState.resumePlayback(double)");
		}
	}

	public void stopPlayback(boolean showWorkoutResultScreen) {
		try {
			Ifit.mIPlaybackController.stopPlayback(showWorkoutResultScreen);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in PlaybackState.stopPlayback()");
		}
	}

	public void stopPlaybackForNewWorkout() {
		try {
			Ifit.mIPlaybackController.stopPlaybackForNewWorkout();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in PlaybackState.stopPlaybackForNewWorkout()");
		}
	}

	/**
	 * This single-argument form calls pausePlaybackIntent, which takes no force flag. The
	 * three-argument form defaults forcePause to false, while pausePlayback() defaults it to true.
	 */
	public void pausePlaybackWithIntent(String intent) {
		try {
			Ifit.mIPlaybackController.pausePlaybackIntent(intent);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() +
					" caught in PlaybackState.pausePlaybackWithIntent(String)");
		}
	}

	public void pausePlaybackWithIntent(String intent, String extraName, String extraValue) {
		pausePlaybackWithIntent(intent, extraName, extraValue, false);
	}

	public void pausePlaybackWithIntent(String intent, String extraName, String extraValue, boolean forcePause){
		try {
			Ifit.mIPlaybackController.pausePlaybackIntentExtras(intent, extraName, extraValue, forcePause);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() +
					" caught in PlaybackState.pausePlaybackWithIntent(String, String)");
		}
	}

	public void pausePlayback() {
		pausePlayback(true);
	}

	public void pausePlayback(boolean forcePause) {
		try {
			Ifit.mIPlaybackController.pausePlayback(forcePause);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.pausePlayback(boolean)");
		}
	}

	/**
	 * Only RemoteException is caught here, unlike most wrappers, so a null controller reference
	 * raises NullPointerException in the caller.
	 */
	public void skipWarmUp() {
		try {
			Ifit.mIPlaybackController.skipWarmUp();
		} catch (RemoteException e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.skipWarmUp()");
		}
	}

	/**
	 * Queries the controller on every call and keeps the last known value if the query fails.
	 */
	public boolean getIsRunning() {
		try {
			isRunning = Ifit.mIPlaybackController.getIsRunning();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIsRunning()");
		}
		return isRunning;
	}

	public void setIsManualMph(boolean isManualMph) {
		try {
			Ifit.mIPlaybackController.setIsManualMph(isManualMph);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setIsManualMph(boolean)");
		}
	}

	/**
	 * Uses the same pattern as the other manual-mode getters: each call re-queries the controller,
	 * and the cached flag survives a failed query.
	 */
	public boolean getIsManualKph() {
		try {
			isManualKph = Ifit.mIPlaybackController.getIsManualKph();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIsManualKph()");;
		}
		return isManualKph;
	}

	public void setIsManualKph(boolean isManualKph) {
		try {
			Ifit.mIPlaybackController.setIsManualKph(isManualKph);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setIsManualKph(boolean)");
		}
	}

	public boolean getIsManualResistance() {
		try {
			isManualResistance = Ifit.mIPlaybackController.getIsManualResistance();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIsManualResistance()");
		}
		return isManualResistance;
	}

	public void setIsManualResistance(boolean isManualResistance) {
		try {
			Ifit.mIPlaybackController.setIsManualResistance(isManualResistance);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setIsManualResistance(boolean)");
		}
	}

	public boolean getIsManualIncline() {
		try {
			isManualIncline = Ifit.mIPlaybackController.getIsManualIncline();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIsManualIncline()");
		}
		return isManualIncline;
	}

	public void setIsManualIncline(boolean isManualIncline) {
		try {
			Ifit.mIPlaybackController.setIsManualIncline(isManualIncline);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setIsManualIncline(boolean)");
		}
	}

	public List<ChallengeStatusResponseObject> getCompetitionReport() {
		return competitionReport;
	}

	public int getHeightGained() {
		return (int)Math.round(heightGained);
	}

	public int getTotalWatts() {
		return (int)Math.round(totalWatts);
	}

	/**
	 * Queries the controller only while the cache is exactly 0.0. For example, a first call that
	 * fetches 57.3 makes later calls return 57.3 until secondsUpdater overwrites it. If the
	 * service really reports 0.0, every call queries again.
	 */
	public double getCaloriesBurned() {
		if(caloriesBurned == 0.0)
			try {
				caloriesBurned = Ifit.mIPlaybackController.getCaloriesBurned();
			} catch (Exception e) {
				Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getCaloriesBurned()");
			}
		return caloriesBurned;
	}

	/**
	 * Never queries the controller, so it reads 0.0 until the first fetch or code 103 refresh has
	 * filled the cache.
	 */
	public double getCaloriesBurnedUnrounded() {
		return caloriesBurned;
	}

	public int getCaloriesPerHour() {
		return (int)Math.round(caloriesPerHour);
	}

	/**
	 * Posts a dispatcher Runnable to the UI thread. The leading 1 is passed the same way by every
	 * dispatch in this class.
	 */
	protected void sendPlaybackEvent(int type, int thing) {
		Ifit.runOnUi(RunnableFactory.getDispatcher(1, type, thing));
	}

	/**
	 * -1 is the extra value sent when an event has none.
	 */
	protected void sendPlaybackEvent(int type) {
		sendPlaybackEvent(type, -1);
	}

	/**
	 * Stores the value, then posts the same dispatch that handleIncoming(104) would produce, type
	 * 104 with extra -1.
	 */
	protected void updatePlaybackProgress(int value) {
		playbackProgress = value;
		Ifit.runOnUi(RunnableFactory.getDispatcher(1, 104, -1));
	}

	/**
	 * Follows the same fetch-while-zero rule as getCaloriesBurned. Once the value is nonzero, only
	 * secondsUpdater changes it.
	 */
	public int getCurrentSeconds() {
		if(currentSeconds == 0)
			try {
				currentSeconds = Ifit.mIPlaybackController.getCurrentSeconds();
			} catch (Exception e) {
				Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getCurrentSeconds()");
			}
		return currentSeconds;
	}

	public int getLapTime() {
		return lapTime;
	}

	/**
	 * Sends the same lifecycle dispatch as handleLifecycle, but never unbinds the service.
	 */
	protected void onLifecycle(int intentExtra) {
		Ifit.runOnUi(RunnableFactory.getDispatcher(1, 100, intentExtra));
	}

	public Segment getCurrentSegment() {
		return currentSegment;
	}

	/**
	 * Warm-up and cool-down are not tracked as separate segments; both accessors return the one
	 * segment that segmentUpdater refreshes.
	 */
	public Segment getCurrentWarmUpSegment() {
		return getCurrentSegment();
	}

	public Segment getCurrentCoolDownSegment() {
		return getCurrentSegment();
	}

	/**
	 * Re-queries on every call. Only RemoteException is caught, and on that failure the last
	 * fetched segment, possibly null, is returned.
	 */
	public Segment getWatchSegment() {
		try {
			watchSegment = Ifit.mIPlaybackController.getWatchSegment();
		} catch (RemoteException e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getWatchSegment()");
		}
		return watchSegment;
	}

	public int getPlaybackProgress() {
		return playbackProgress;
	}

	/**
	 * Subtracts the seconds elapsed since the coolDownSeconds mark from the watch segment's time.
	 * For example, a segment time of 300, currentSeconds 1000 and coolDownSeconds 850 give 300 -
	 * 150 = 150. A null watch segment throws here.
	 */
	public int getCoolDownSecondsRemaining() {
		return getWatchSegment().getCurrentTime() -
		(getCurrentSeconds() - getCoolDownSeconds());
	}

	/**
	 * Ignores a null report without calling the controller, and the cached competitionReport is
	 * not changed by this call.
	 */
	public void setCompetitionStatusReport(List<ChallengeStatusResponseObject> competitionStatusReportResponse) {
		if (competitionStatusReportResponse == null) {
			return;
		}

		try {
			Ifit.mIPlaybackController.setCompStatusReport(competitionStatusReportResponse);
		} catch (RemoteException e) {
			Log.d(TAG, e.getClass().getCanonicalName() +
					" caught in PlaybackState.setCompetitionStatusReport(CompetitionStatusReportResponse)");
		}
	}

	/**
	 * The lifecycle dispatch is posted to the UI thread first, and only an extra of exactly 1 also
	 * unbinds the playback service right away on the calling thread.
	 */
	public void handleLifecycle(int intentExtra) {
		Ifit.runOnUi(RunnableFactory.getDispatcher(1, 100, intentExtra));
		if (intentExtra == 1){
			Ifit.appRoot.doUnbindPlabackService();
		}
	}

	public void sendKillSignal() {
		try {
			Ifit.mIPlaybackController.sendKillSignal();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.sendKillSignal()");
		}
	}

	/**
	 * Re-queries on every call, so the returned list is whatever the controller handed back. If
	 * the query fails, it is the previous list.
	 */
	public List<WorkoutStatus> getWorkoutStatusItems() {
		try {
			workoutStatusItems = Ifit.mIPlaybackController.getWorkoutStatusItems();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getWorkoutStatusItems()");
		}
		return workoutStatusItems;
	}

	/**
	 * Runs on the shared pool thread. If one query throws, the remaining assignments are skipped,
	 * so fields before that query hold new values and fields after it hold old ones. Event 103 is
	 * sent either way, so listeners are notified even after a failed refresh.
	 */
	protected Runnable secondsUpdater = new Runnable(){
		@Override
		public void run() {
			try {
				currentSeconds = Ifit.mIPlaybackController.getCurrentSeconds();
				heightGained = Ifit.mIPlaybackController.getHeightGained();
				lapTime = Ifit.mIPlaybackController.getLapTime();
				caloriesPerHour = Ifit.mIPlaybackController.getCaloriesPerHour();
				caloriesBurned = Ifit.mIPlaybackController.getCaloriesBurned();
				totalWatts = Ifit.mIPlaybackController.getTotalWatts();
				playbackProgress = Ifit.mIPlaybackController.getPlaybackProgress();
				competitionReport = Ifit.mIPlaybackController.getCompetitionReport();
				isInCoolDown = Ifit.mIPlaybackController.getIsInCoolDown();
				coolDownSeconds = Ifit.mIPlaybackController.getCoolDownSeconds();
				isInWorkout = Ifit.mIPlaybackController.getIsInWorkout();
				isInWarmUp = Ifit.mIPlaybackController.getIsInWarmup();
			} catch (Exception e) {
				//do nothing
			}
			sendPlaybackEvent(103);
		}
	};

	/**
	 * This single instance is reused for each segment code: handleIncoming writes what before
	 * handing it to the pool.
	 */
	protected SegmentRunnable segmentUpdater = new SegmentRunnable();

	protected class SegmentRunnable implements Runnable {
		/**
		 * This is the extra that run sends with event 101. It starts at -1 and is overwritten with
		 * the incoming code before each execution.
		 */
		public int what = -1;
		@Override
		public void run() {
			try {
				currentSegment = Ifit.mIPlaybackController.getCurrentSegment();
				watchSegment = Ifit.mIPlaybackController.getWatchSegment();
			}catch (Exception e) {
				//do nothing
			}
			// Codes 9, 10 and 101 all reach listeners as event 101, and the code that triggered
			// the refresh goes out as the extra value.
			sendPlaybackEvent(101, what);
		}
	}

	/**
	 * Codes not listed in the switch are ignored. Codes 103, 101, 9 and 10 are handled off the UI
	 * thread, and listeners learn of the result through the dispatch each Runnable sends.
	 */
	@Override
	public void handleIncoming(int what) {
		//Service queries run on the pool so the ui thread isn't blocked.
		
		switch(what){
		case 103:
			Ifit.pool.execute(secondsUpdater);
			break;
		case 9:
		case 10:
		case 101:
			segmentUpdater.what = what;
			Ifit.pool.execute(segmentUpdater);
			break;
		case 102:
		case 104:
			sendPlaybackEvent(what);
			break;
		case 29:
			getWorkout(true);
			break;
		}
	}

	/**
	 * A copy-on-write list lets dispatch code iterate over listeners while others are added or
	 * removed, and the contains check keeps a listener from being registered twice.
	 */
	private List<PlaybackEventListener> listeners = new CopyOnWriteArrayList<PlaybackEventListener>();

	@Override
	public void addListener(PlaybackEventListener listener) {
		if(!listeners.contains(listener))
			listeners.add(listener);
	}

	@Override
	public void removeListener(PlaybackEventListener listener) {
		listeners.remove(listener);
	}

	@Override
	public List<PlaybackEventListener> getListeners() {
		// Returns the live list rather than a copy, so changes a caller makes affect dispatch.
		return listeners;
	}


	private int rmrMintuesListenedThisSession;

	/**
	 * Returns null when the controller call fails, so callers must check for null before using the
	 * Interval.
	 */
	public Interval startInterval(int seconds, double target, int numSegment) {
		try {
			return Ifit.mIPlaybackController.startInterval(seconds, target, numSegment);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.startInterval(int, double, int)");
		}
		return null;
	}
	
	public void checkCreateIntervalManager(long workoutTimeMillis) {
		try {
			Ifit.mIPlaybackController.checkCreateIntervalManager(workoutTimeMillis);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.checkCreateIntervalManager(long)");
		}
	}

	/**
	 * Returns null on failure. isIntervalManagerNull asks the controller directly instead of using
	 * this.
	 */
	public Intervals getIntervalManager() {
		try {
			return Ifit.mIPlaybackController.getIntervalManager();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIntervalManager()");
			return null;
		}
	}
	
	/**
	 * The averaging getters return 0 on failure, which callers cannot tell apart from a real
	 * average of zero.
	 */
	public double getWattsAverage() {
		try {
			return Ifit.mIPlaybackController.getWattsAverage();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getWattsAverage()");
			return 0;
		}
	}
	
	public double getRpmAverage() {
		try {
			return Ifit.mIPlaybackController.getRpmAverage();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getRpmAverage()");
			return 0;
		}
	}

	public double getSpeedAverage() {
		try {
			return Ifit.mIPlaybackController.getSpeedAverage();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getSpeedAverage()");
			return 0;
		}
	}
	
	public double getHeartAverage() {
		try {
			return Ifit.mIPlaybackController.getHeartAverage();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getHeartAverage()");
			return 0;
		}
	}
	
	public int getIntervalTime(int num){
		try {
			return Ifit.mIPlaybackController.getIntervalTime(num);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIntervalTime(int)");
			return 0;
		}
	}
	
	/**
	 * Copies the controller's array into a new mutable list. If the call throws, or the array is
	 * null so that the list constructor throws, the empty list created first is returned.
	 */
	public ArrayList<String> getIntervalHeaders(){
		ArrayList<String> result = new ArrayList<String>();
		try {
			result = new ArrayList<String>(Arrays.asList(Ifit.mIPlaybackController.getIntervalHeaders()));
			return result;
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIntervalHeaders()");
			return result;
		}
	}
	
	/**
	 * Follows the same copy-or-empty rule as getIntervalHeaders, so the caller always gets a
	 * non-null list it may modify.
	 */
	public ArrayList<Interval> getIntervals(){
		ArrayList<Interval> result = new ArrayList<Interval>();
		try {
			result = new ArrayList<Interval>(Arrays.asList(Ifit.mIPlaybackController.getIntervals()));
			return result;
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getIntervals()");
			return result;
		}
	}

	/**
	 * When enabling, the cached workout's type key is changed before the controller is told. With
	 * no cached workout that step throws, and the controller call is skipped. Disabling leaves the
	 * type key as it is.
	 */
	public void setConstantWatts(boolean enable) {
		try {
			if(enable) workout.setTypeKey("CONSTANT_WATTS");
			Ifit.mIPlaybackController.setConstantWatts(enable);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setConstantWatts(boolean)");
		}
	}

	public boolean getConstantWatts() {
		try {
			return Ifit.mIPlaybackController.getConstantWatts();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getConstantWatts()");
			return false;
		}
	}


	public void setTargetGoalWatts(int value) {
		try {
			Ifit.mIPlaybackController.setTargetGoalWatts(value);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setTargetGoalWatts(int)");;
		}
	}

	/**
	 * -1 is returned when the controller call fails, which keeps it apart from a real target of 0.
	 */
	public int getTargetGoalWatts() {
		try {
			return Ifit.mIPlaybackController.getTargetGoalWatts();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getTargetGoalWatts()");;
			return -1;
		}
	}

	/**
	 * Re-queries on every call and keeps the last known cadence if the query fails.
	 */
	public int getRunningCadence() {
		try {
			cadence = Ifit.mIPlaybackController.getRunningCadence();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getRunningCadence()");;
		}
		return cadence;
	}

	public void setTargetCadence(int value) {
		try {
			Ifit.mIPlaybackController.setTargetCadence(value);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setTargetCadence(int)");;
		}
	}

	public int getTargetCadence() {
		try {
			return Ifit.mIPlaybackController.getTargetCadence();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getTargetCadence()");;
			return -1;
		}
	}

	public int getRunningEfficiency() {
		try {
			runningEfficiency = Ifit.mIPlaybackController.getRunningEfficiency();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getRunningEfficiency()");;
		}
		return runningEfficiency;
	}

	/**
	 * A failed query reports true, so callers treat the manager as absent.
	 */
	public boolean isIntervalManagerNull() {
		try {
			return Ifit.mIPlaybackController.isIntervalManagerNull();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.isIntervalManagerNull()");;
			return true;
		}
	}
	
	/**
	 * getAverageSpeed and getSpeedAverage call different controller methods, so use the one whose
	 * controller semantics you need.
	 */
	public double getAverageSpeed(){
		try {
			return Ifit.mIPlaybackController.getAverageSpeed();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getAverageSpeed()");
			return 0;
		}
	}
	
	public double getAverageRpm(){
		try {
			return Ifit.mIPlaybackController.getAverageRpm();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getAverageRpm()");
			return 0;
		}
	}

	public double getAverageWatts(){
		try {
			return Ifit.mIPlaybackController.getAverageWatts();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getAverageWatts()");
			return 0;
		}
	}
	public double getAveragePulse(){
		try {
			return Ifit.mIPlaybackController.getAveragePulse();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getAveragePulse()");
			return 0;
		}
	}

	public void resetAverages(){
		try {
			Ifit.mIPlaybackController.resetAverages();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.resetAverages()");
		}
	}

	/**
	 * The check-and-set methods only forward the value. Any comparison with the stored maximum
	 * happens in the controller, and failures are just logged.
	 */
	public void checkAndSetMaxSpeed(double speed){
		try {
			Ifit.mIPlaybackController.checkAndSetMaxSpeed(speed);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.checkAndSetMaxSpeed(double)");
		}
	}

	public double getMaxSpeed(){
		try {
			return Ifit.mIPlaybackController.getMaxSpeed();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getMaxSpeed()");
            return 0;
		}
	}

	public void checkAndSetMaxCadence(double cadence){
		try {
			Ifit.mIPlaybackController.checkAndSetMaxCadence(cadence);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.checkAndSetMaxCadence(double)");
		}
	}

	public double getMaxCadence(){
		try {
			return Ifit.mIPlaybackController.getMaxCadence();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getMaxCadence()");
			return 0;
		}
	}
	
	public void checkAndSetMaxWatts(double watts){
		try {
			Ifit.mIPlaybackController.checkAndSetMaxWatts(watts);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.checkAndSetMaxWatts(double)");
		}
	}

	public double getMaxWatts(){
		try {
			return Ifit.mIPlaybackController.getMaxWatts();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getMaxWatts()");
            return 0;
		}
	}
	
	public void checkAndSetMaxGrade(double grade){
		try {
			Ifit.mIPlaybackController.checkAndSetMaxGrade(grade);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.checkAndSetMaxGrade(double)");
		}
	}

	public double getMaxGrade(){
		try {
			return Ifit.mIPlaybackController.getMaxGrade();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getMaxGrade()");
			return 0;
		}
	}

	public void checkAndSetMaxHeartRate(double bpm){
		try {
			Ifit.mIPlaybackController.checkAndSetMaxHeartRate(bpm);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.checkAndSetMaxHeartRate(double)");
		}
	}

	public double getMaxHeartRate(){
		try {
			return Ifit.mIPlaybackController.getMaxHeartRate();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getMaxHeartRate()");
			return 0;
		}
	}

	public void checkAndSetMaxResistance(double resistance){
		try {
			Ifit.mIPlaybackController.checkAndSetMaxResistance(resistance);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.checkAndSetMaxResistance(double)");
		}
	}

	public double getMaxResistance(){
		try {
			return Ifit.mIPlaybackController.getMaxResistance();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getMaxResistance()");
			return 0;
		}
	}

	/**
	 * The elevation getters return 0 when the controller call fails.
	 */
	public double getElevationGained(){
		try {
			return Ifit.mIPlaybackController.getElevationGained();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getElevationGained()");
			return 0;
		}
	}

	public double getElevationLost(){
		try {
			return Ifit.mIPlaybackController.getElevationLost();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getElevationLost()");
			return 0;
		}
	}

	public double getElevationChange(){
		try {
			return Ifit.mIPlaybackController.getElevationChange();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getElevationChange()");
			return 0;
		}
	}


	public void setCurrentConsoleScreen(String currentScreen) {
		try {
			Ifit.mIPlaybackController.setCurrentConsoleScreen(currentScreen);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setCurrentConsoleScreen(String)");
		}
	}
	
	/**
	 * Forwards both the screen name and the isTrackW flag to the controller in one call.
	 */
	public void setCurrentMapScreen(String currentScreen, boolean isTrackW) {
		try {
			Ifit.mIPlaybackController.setCurrentMapScreen(currentScreen, isTrackW);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setCurrentMapScreen(String)");
		}		
	}
	
	public void incrementRMRMinutesListened() {
		try {
			Ifit.mIPlaybackController.incrementRMRMinutesListened();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.setRMRminutesListened(int)");
		}
	}

	/**
	 * Keeps the last successful count, so a failed query returns the previous value, which starts
	 * at 0.
	 */
	public int getRMRMinutesListened() {
		try {
			rmrMintuesListenedThisSession = Ifit.mIPlaybackController.getRMRMinutesListened();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in PlaybackState.getRMRminutesListened()");
		}
		return rmrMintuesListenedThisSession;
	}

	/**
	 * These RMR and music methods have no try/catch, so RemoteException and any runtime exception
	 * such as a null controller reference reach the caller, who must handle them.
	 */
	public void startRMRService() throws RemoteException {
		Ifit.mIPlaybackController.startRMRService();
	}

	public void playRMR() throws RemoteException {
		Ifit.mIPlaybackController.playRMR();
	}

	public void pauseRMR() throws RemoteException {
		Ifit.mIPlaybackController.pauseRMR();
	}

	public void seekRMR() throws RemoteException {
		Ifit.mIPlaybackController.seekRMR();
	}

	public void stopRMR() throws RemoteException {
		Ifit.mIPlaybackController.stopRMR();
	}

	public boolean playingRMR() throws RemoteException {
		return Ifit.mIPlaybackController.playingRMR();
	}

	public void restartRMR() throws RemoteException {
		Ifit.mIPlaybackController.restartRMR();
	}

	/**
	 * Passes the wrapper straight to the controller and returns its result unchanged.
	 */
	public boolean bindToRMRService(QuameVioWrapper wrapper) throws RemoteException{
		return Ifit.mIPlaybackController.bindToRMRService(wrapper);
	}
	

	public void stopService() throws RemoteException {
		Ifit.mIPlaybackController.stopService();
	}
	
	
	public void playTheMusic() throws RemoteException {
		Ifit.mIPlaybackController.playTheMusic();
	}

	public boolean isServiceConnected() throws RemoteException {
		return Ifit.mIPlaybackController.isServiceConnected();
	}

	/**
	 * Forwards the unbind request to the controller. This is separate from the
	 * doUnbindPlabackService call that handleLifecycle makes on the app root.
	 */
	public void unbindService() throws RemoteException {
		Ifit.mIPlaybackController.unbindService();
	}

	public QuameVioWrapper getPlayingMixObject() throws RemoteException{
		return Ifit.mIPlaybackController.getPlayingMixObject();
	}

}
