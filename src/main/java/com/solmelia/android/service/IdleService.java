package com.solmelia.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.activity.ResetWarningPopup;
import com.solmelia.android.activity.Start;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.UserSettingsVO;

/**
 * The idle timer. An alarm starts this service when the reset timeout of the user settings has
 * passed since the last sign of a user (Ifit.imStillHere, kept as the model's last report). If
 * nobody has been there since, ResetWarningPopup is shown; when nobody cancels it within
 * WARNING_MILLIS the application is restarted to Start. Nothing is reset while a workout runs, nor
 * on the home screen when no user is logged in. The static methods keep the alarm: setAlarm arms
 * it, renewAlarm restarts the count while armed, cancelAlarms disarms it (updates).
 */
public class IdleService extends IfitService {

	private static final String TAG = "IdleService";

	/** Time the warning stays up before the restart. */
	private static final long WARNING_MILLIS = 15 * 1000L;
	/** Used when the settings cannot be read. */
	private static final long DEFAULT_TIMEOUT_MILLIS = 60 * 1000L;
	/** Delay between the end of this process and the new start. */
	private static final long RESTART_DELAY_MILLIS = 1000L;

	private static final int IDLE_REQUEST = 0;
	private static final int RESTART_REQUEST = 1;

	/** Set by setAlarm, cleared by cancelAlarms: renewAlarm and the check do nothing without it. */
	private static boolean armed = false;
	/** Elapsed real time of setAlarm or renewAlarm; counts as a sign of a user. */
	private static long armedAt = 0;
	/** Elapsed real time the warning was shown, 0 when it is not up. */
	private static long warningShownAt = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		checkIdle(this);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/** Arms the idle timer, counting from now. */
	public static synchronized void setAlarm() {
		armed = true;
		armedAt = SystemClock.elapsedRealtime();
		warningShownAt = 0;
		schedule(context(), nextCheck(SystemClock.elapsedRealtime()));
	}

	/** Restarts the count from now when the timer is armed. */
	public static synchronized void renewAlarm() {
		if (!armed) {
			return;
		}
		armedAt = SystemClock.elapsedRealtime();
		warningShownAt = 0;
		schedule(context(), nextCheck(SystemClock.elapsedRealtime()));
	}

	/** Disarms the idle timer until the next setAlarm. */
	public static synchronized void cancelAlarms() {
		armed = false;
		warningShownAt = 0;
		Context context = context();
		if (context != null) {
			AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			mgr.cancel(idleIntent(context));
		}
	}

	/** Ends this process and starts the application again at Start. */
	public static void restartApplication() {
		restartApplication(true);
	}

	/**
	 * Ends this process; with restart, an alarm starts Start again a moment later.
	 */
	public static void restartApplication(boolean restart) {
		LogManager.i(TAG, "Ending the application" + (restart ? " and starting it again" : ""));
		cancelAlarms();
		Context context = context();
		if (restart && context != null) {
			PendingIntent start = PendingIntent.getActivity(context, RESTART_REQUEST, startIntent(context),
					PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY_MILLIS, start);
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Like restartApplication, but Start is opened at once, in a new task, instead of by an alarm.
	 */
	public static void restartApplicationWithoutPendingIntent(boolean restart) {
		LogManager.i(TAG, "Ending the application" + (restart ? " and opening Start" : ""));
		cancelAlarms();
		Context context = context();
		if (restart && context != null) {
			context.startActivity(startIntent(context));
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/** Run when the alarm fires. */
	private static synchronized void checkIdle(Context context) {
		if (!armed) {
			return;
		}
		long now = SystemClock.elapsedRealtime();
		long timeout = getTimeoutMillis();
		if (timeout <= 0) {
			// "never": renewAlarm looks again when a screen opens
			warningShownAt = 0;
			return;
		}
		long lastSeen = lastSeen();
		if (now - lastSeen < timeout) {
			warningShownAt = 0;
			schedule(context, lastSeen + timeout);
		} else if (nothingToReset()) {
			warningShownAt = 0;
			schedule(context, now + timeout);
		} else if (warningShownAt == 0 || lastSeen > warningShownAt) {
			LogManager.i(TAG, "Idle for " + (now - lastSeen) / 1000 + " s, showing the reset warning");
			warningShownAt = now;
			Intent warning = new Intent(context, ResetWarningPopup.class);
			warning.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(warning);
			schedule(context, now + WARNING_MILLIS);
		} else if (now - warningShownAt >= WARNING_MILLIS) {
			LogManager.i(TAG, "Nobody answered the reset warning, restarting");
			warningShownAt = 0;
			restartApplication(true);
		} else {
			schedule(context, warningShownAt + WARNING_MILLIS);
		}
	}

	/** The next time the idle check is due, counted from the last sign of a user. */
	private static long nextCheck(long now) {
		long timeout = getTimeoutMillis();
		return timeout > 0 ? Math.max(lastSeen() + timeout, now) : -1;
	}

	private static long lastSeen() {
		long lastReport = 0;
		try {
			lastReport = Ifit.model().getLastReport();
		} catch (Exception e) {
			// no model: only the arming time counts
		}
		return Math.max(lastReport, armedAt);
	}

	/** A running workout, or the home screen with nobody logged in. */
	private static boolean nothingToReset() {
		ModelState model = Ifit.model();
		if (model.isRunningWorkout()) {
			return true;
		}
		return (Ifit.isInstanceOfCurrentlyViewedActivity(Landing.class) && !model.isUserLoggedIn())
				|| Ifit.isInstanceOfCurrentlyViewedActivity(Start.class);
	}

	/**
	 * The reset timeout of the user settings: 30 means 30 seconds, 0 never (returns 0), any other
	 * value minutes.
	 */
	private static long getTimeoutMillis() {
		UserSettingsVO settings = null;
		try {
			settings = Ifit.model().getUserSettings();
		} catch (Exception e) {
			// default below
		}
		if (settings == null) {
			return DEFAULT_TIMEOUT_MILLIS;
		}
		int timeout = settings.getResetTimeout();
		if (timeout <= 0) {
			return 0;
		}
		if (timeout == 30) {
			return 30 * 1000L;
		}
		return timeout * 60 * 1000L;
	}

	private static void schedule(Context context, long elapsedTime) {
		if (context == null) {
			return;
		}
		AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent intent = idleIntent(context);
		if (elapsedTime < 0) {
			mgr.cancel(intent);
			return;
		}
		// The same PendingIntent every time, so a new alarm replaces the pending one.
		mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedTime, intent);
	}

	private static PendingIntent idleIntent(Context context) {
		Intent i = new Intent(context, IdleService.class);
		return PendingIntent.getService(context, IDLE_REQUEST, i,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static Intent startIntent(Context context) {
		Intent i = new Intent(context, Start.class);
		i.setAction(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_LAUNCHER);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return i;
	}

	private static Context context() {
		Context context = Ifit.getAppContext();
		return context != null ? context : Ifit.appRoot;
	}
}
