/*
 * Sends app usage, machine and workout data to Google Analytics through the EasyTracker obtained
 * in the constructor. Each public method fixes a category and an action and passes them to one of
 * two private helpers. sendEvent builds an event hit and sendTimingEvent builds a timing hit, each
 * with MapBuilder, and both hand the hit to the tracker. sendMachineInfo reads and updates the
 * stored user settings so that machine details go out once per app version. sendMachineInfo and
 * sendWorkoutStats also read the current machine from Ifit to choose the values or fields they
 * send.
 */
package com.solmelia.android.util;

import android.content.Context;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.solmelia.android.Ifit;
import com.solmelia.android.vo.MachineState;
import com.solmelia.android.vo.UserSettingsVO;

/**
 * A class for use in sending information to Google Analytics.
 * 
 */
public class GoogleAnalytics
{
    /**
     * Log tag used by the debug and error messages in sendMachineInfo.
     */
    public static final String TAG = "GoogleAnalytics";

    // Custom event fields
    public static final String CAT_MACHINE_INFO = "Machine Info";
    public static final String CAT_WORKOUT_MAPS_VIEW_TIME = "Workout Maps View Time";
    public static final String CAT_USER_SETTINGS = "User Settings";
    public static final String CAT_REGISTRATION = "Registration";
    public static final String CAT_WORKOUT_SCREEN_VIEW_TIME = "Workout Screen View Time";
    public static final String CAT_WORKOUT_STATS = "Workout Stats";
    public static final String CAT_USAGE_METRICS = "Usage Metrics";
    /**
     * SIGN_IN_SIGN_UP and SKIPPED_SCREENS are event categories too, though they lack the CAT_
     * prefix.
     */
    public static final String SIGN_IN_SIGN_UP = "Sign In/Sign Up";
    public static final String SKIPPED_SCREENS = "Skip";
    private static final String PAYMENTS = "Payments";
    /**
     * RMR_SIGN_UP serves as both category and action in userPressedRMRSignUp.
     */
    private static final String RMR_SIGN_UP = "Sign up pressed in RMR";

    /**
     * Assigned once in the constructor; every hit in this class is sent through it.
     */
    private EasyTracker easyTracker;

    /**
     * Stats for a workout
     */
    public static class WorkoutStats
    {
        /**
         * The caller fills these fields before calling sendWorkoutStats, which sends each one as
         * its own event, except durationMillis, which goes out as a timing.
         */
        public String machineType;
        public String workoutType;
        /**
         * The incline pair is sent only when the machine reports incline, and the resistance pair
         * only when it reports resistance.
         */
        public double avgIncline;
        public double maxIncline;
        public double avgResistance;
        public double maxResistance;
        public double avgSpeedMph;
        public double maxSpeedMph;
        public double miles;
        public long durationMillis;
        public int calories;
        public int rmrMixesPlayed;
        public boolean isPremiumUser;
        public boolean isSignedIn;
    }

    public GoogleAnalytics(Context context)
    {
        easyTracker = EasyTracker.getInstance(context);
    }

    /**
     * Sends information about the machine to google analytics if it hasn't been done yet this version of the app. Does nothing if the machine info has already been sent for this version of the app.
     * 
     * @param appVersion
     *            version of the app
     */
    public void sendMachineInfo(String appVersion)
    {
        // The settings object stores the last app version for which machine info was sent, and is
        // the only guard against resending.
        UserSettingsVO userSettings = Ifit.model().getUserSettings();

        // Don't send the machine info more than once per app version.
        if (!appVersion.equals(userSettings.getLastGoogleAnalyticsVersion())) {

            // The version is recorded before any event is built.
            userSettings.setLastGoogleAnalyticsVersion(appVersion);

            Log.d(TAG, "Sending machine info to google analytics");

            // These defaults are what gets sent when no machine is available: two empty strings
            // and "false".
            String machinePartNumber = "";
            boolean isCommercial = false;
            String machineType = "";
            MachineState machine = Ifit.machine();
            if (machine != null) {
                machinePartNumber = machine.getPartNumber();
                isCommercial = machine.getIsCommerical();
                machineType = machine.getMachineType();
            }
            else {
                // Only logged; the four events below still go out with the defaults.
                Log.e(TAG,
                        "GoogleAnalytics.sendMachineInfo(Context, String); An error occurred while gathering data for google analytics");
            }

            // Each fact is a separate event in the same category, with the action naming the fact
            // and the data in the label. The numeric value is left null.
            sendEvent(CAT_MACHINE_INFO, "App version", appVersion, null);
            sendEvent(CAT_MACHINE_INFO, "Part number", machinePartNumber, null);
            // Concatenation turns the boolean into the text "true" or "false".
            sendEvent(CAT_MACHINE_INFO, "Club unit", isCommercial + "", null);
            sendEvent(CAT_MACHINE_INFO, "Machine type", machineType, null);
        }
    }

    /**
     * Sends information about the stats of a workout to google analytics
     * 
     * @param workout
     *            the stats about the workout
     */
    public void sendWorkoutStats(WorkoutStats workout)
    {
        // Requires Ifit.machine() to return a machine, because hasIncline and hasResistance are
        // called on it without a null check.
        sendEvent(CAT_WORKOUT_STATS, "Machine type", workout.machineType, null);
        sendEvent(CAT_WORKOUT_STATS, "Workout type", workout.workoutType, null);
        if (Ifit.machine().hasIncline()) {
            // Doubles become label text by concatenation, so 3.5 becomes "3.5" and 2 becomes
            // "2.0".
            sendEvent(CAT_WORKOUT_STATS, "Average incline", workout.avgIncline + "", null);
            sendEvent(CAT_WORKOUT_STATS, "Max incline", workout.maxIncline + "", null);
        }
        if (Ifit.machine().hasResistance()) {
            sendEvent(CAT_WORKOUT_STATS, "Average resistance", workout.avgResistance + "", null);
            sendEvent(CAT_WORKOUT_STATS, "Max resistance", workout.maxResistance + "", null);
        }
        sendEvent(CAT_WORKOUT_STATS, "Average speed (mph)", workout.avgSpeedMph + "", null);
        sendEvent(CAT_WORKOUT_STATS, "Max speed (mph)", workout.maxSpeedMph + "", null);
        sendEvent(CAT_WORKOUT_STATS, "Distance (miles)", workout.miles + "", null);
        // The long is autoboxed to the Long parameter of sendTimingEvent and sent as a timing
        // interval, not as a label.
        sendTimingEvent(CAT_WORKOUT_STATS, workout.durationMillis, "Workout duration", null);
        sendEvent(CAT_WORKOUT_STATS, "Calories burned", workout.calories + "", null);
        sendEvent(CAT_WORKOUT_STATS, "Is Premium", workout.isPremiumUser + "", null);
        sendEvent(CAT_WORKOUT_STATS, "Is signed in", workout.isSignedIn + "", null);
        sendEvent(CAT_WORKOUT_STATS, "RMR Mixes Played", workout.rmrMixesPlayed + "", null);
    }

    public void sendDoneRegistering()
    {
        // Registration and sign-in events carry only category and action, with no label or value.
        sendEvent(CAT_REGISTRATION, "Completed registration", null, null);
    }

    public void sendSkipRegister()
    {
        sendEvent(CAT_REGISTRATION, "Skipped registration", null, null);
    }

    public void userSawSignIn()
    {
        sendEvent(SIGN_IN_SIGN_UP, "Saw Sign In", null, null);
    }

    public void userSawRegister()
    {
        sendEvent(SIGN_IN_SIGN_UP, "Saw Register", null, null);
    }

    public void userSignInSucceed()
    {
        sendEvent(SIGN_IN_SIGN_UP, "Sign In Succeeded", null, null);
    }

    public void userSignInFail()
    {
        sendEvent(SIGN_IN_SIGN_UP, "Signed In Failed", null, null);
    }

    public void userSignedUpSuccess(String method)
    {
        // The sign-up method supplied by the caller becomes the event label.
        sendEvent(SIGN_IN_SIGN_UP, "Sign Up Succeeded", method, null);
    }

    public void userSignedUpFail()
    {
        sendEvent(SIGN_IN_SIGN_UP, "Sign Up Failed", null, null);
    }

    public void userSkipped(String screen)
    {
        // The screen name becomes the action itself under the "Skip" category.
        sendEvent(SKIPPED_SCREENS, screen, null, null);
    }

    public void userPressedRMRSignUp()
    {
        sendEvent(RMR_SIGN_UP, RMR_SIGN_UP, null, null);
    }

    public void userPressedRMRSignUpForPremium()
    {
        sendEvent(RMR_SIGN_UP, "Sign up for premium pressed in RMR", null, null);
    }

    public void paymentMade(String label, String value)
    {
        // The caller's value string fills the event label slot, not the numeric event value.
        sendEvent(PAYMENTS, label, value, null);
    }

    public void paymentError()
    {
        sendEvent(PAYMENTS, "Error", null, null);
    }

    public void paymentWithActivation(String value)
    {
        // The caller's value is sent as the label under the fixed action.
        sendEvent(PAYMENTS, "Payment With Activiation Code", value, null);
    }

    public void sendTimeSinceLastWorkout(long milliseconds)
    {
        // Sent as a timing, so the milliseconds are recorded as an interval rather than as label
        // text.
        sendTimingEvent(CAT_USAGE_METRICS, milliseconds, "Time between workouts", null);
    }

    public void sendWorkoutScreenUsage(String screen, long milliseconds)
    {
        // The screen name is used as the timing name, and the label is left null.
        sendTimingEvent(CAT_WORKOUT_SCREEN_VIEW_TIME, milliseconds, screen, null);
    }

    public void sendMapDrawn()
    {
        sendEvent(CAT_USAGE_METRICS, "Map drawn", null, null);
    }

    public void sendBrowserOpened()
    {
        sendEvent(CAT_USAGE_METRICS, "Browser opened", null, null);
    }

    public void sendBrowserFavoriteClicked(String url)
    {
        // The URL is sent as the event label.
        sendEvent(CAT_USAGE_METRICS, "Browser favorite clicked", url, null);
    }

    public void sendWorkoutMapScreenUsage(String screen, long milliseconds)
    {
        sendTimingEvent(CAT_WORKOUT_MAPS_VIEW_TIME, milliseconds, screen, null);
    }

    public void sendUserSettingsChange(String type, String value)
    {
        // The setting type becomes the action and its new value the label.
        sendEvent(CAT_USER_SETTINGS, type, value, null);
    }

    public void sendSwitchToSecondaryUser()
    {
        sendEvent(CAT_USAGE_METRICS, "Switched to secondary user", null, null);
    }

    /**
     * Sends an event to google analytics
     * 
     * @param category
     *            category of the event
     * @param action
     *            what happened
     * @param label
     *            optional label
     * @param value
     *            optional value
     */
    private void sendEvent(String category, String action, String label, Long value)
    {
        // Every caller in this class passes a null value, so events carry no numeric value.
        easyTracker.send(
                MapBuilder
                        .createEvent(category, action, label, value)
                        .build()
                );
    }

    /**
     * Sends a timing event to google analytics
     * 
     * @param category
     *            category of the event
     * @param timeValue
     *            the time value to record
     * @param timeName
     *            the name of the time value
     * @param timeLabel
     *            the label of the time event
     */
    private void sendTimingEvent(String category, Long timeValue, String timeName, String timeLabel)
    {
        // Every caller passes a null timeLabel, so timings are told apart only by category and
        // name.
        easyTracker.send(
                MapBuilder
                        .createTiming(category, timeValue, timeName, timeLabel)
                        .build()
                );
    }

}
