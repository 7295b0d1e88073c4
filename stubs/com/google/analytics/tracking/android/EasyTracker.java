/*
 * A small stand-in for the outside analytics library's EasyTracker, written from its callers in
 * this project (util/GoogleAnalytics, activity/IfitActivity). Nothing is sent anywhere: the
 * methods accept their arguments and do nothing else.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker {

    private static EasyTracker instance;

    private EasyTracker() {
    }

    /** Returns the one tracker of the process, whatever the context. */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }

    /** Accepts a hit built by MapBuilder; nothing is sent. */
    public void send(Map<String, String> params) {
    }
}
