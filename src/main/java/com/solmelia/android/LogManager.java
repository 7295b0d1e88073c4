/*
 * Passes each call to android.util.Log at the level its name gives, under the caller's tag.
 */
package com.solmelia.android;

import android.util.Log;

/**
 * The app's log: a thin wrapper over android.util.Log.
 */
public class LogManager {
	/**
	 * Only versionLog uses this tag; every other method logs under the tag its caller passes.
	 */
	private static final String TAG = "LogManager";

	/**
	 * A null msg is logged as the text "null", because String.valueOf turns null into that text.
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg, Throwable t) {
		Log.w(tag, String.valueOf(msg), t);
	}

	/** Logs the app's version name. */
	public static void versionLog() {
		Log.i(TAG, "version " + Ifit.getAppVersion());
	}
}
