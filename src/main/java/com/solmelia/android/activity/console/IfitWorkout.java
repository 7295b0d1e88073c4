/*
 * Starts a workout, either by handing it to the running console or by opening the built-in detail
 * screen. Both paths first prepend the user's warm-up time through WplGenerator. From the console,
 * the workout is queued as next and the current playback is stopped; from anywhere else, an Intent
 * carries the workout name and the given totals.
 */
package com.solmelia.android.activity.console;

import android.content.Intent;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.Browser;
import com.solmelia.android.activity.BuiltinDetail;
import com.solmelia.android.activity.Console;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.Workout;

public class IfitWorkout {
    /**
     * Workout type codes from -1 to 7.
     */
    public static final int DEFAULT = -1;
    public static final int MAPS = 0;
    public static final int COMPETE = 1;
    public static final int TRAIN = 2;
    public static final int TRACK = 3;
    public static final int GOAL = 4;
    public static final int LOSE_WEIGHT = 5;
    public static final int VIDEO = 6;
    public static final int CUSTOM = 7;

    public static void startWorkout(Workout workout, int totalTime) {
        // Defaults to a first run with zero actual time, calories and distance.
        startWorkout(workout, totalTime, false, 0, 0, 0);
    }

    public static void startWorkout(Workout workout, int totalTime,  boolean isRepeatWorkout, int actualTime, int actualCalories, double actualDistance) {
        WplGenerator.prependWarmupOnWorkout(workout, Ifit.model().getUserSettings().getWarmUpTime());
        if (Ifit.currentActivity instanceof Console) {
            // The workout is queued before the running playback is stopped.
            Ifit.model().setNextWorkout(workout);
            endPreviousWorkout();
        } else {

            Intent intent = new Intent(Ifit.currentActivity, BuiltinDetail.class);
            intent.putExtra("workoutName", workout.name);
            intent.putExtra("isRepeatWorkout", isRepeatWorkout);
            // totalTime is sent under the key estimatedCalories.
            intent.putExtra("estimatedCalories", totalTime);
            intent.putExtra("actualTime", actualTime);
            intent.putExtra("actualCalories", actualCalories);
            intent.putExtra("actualDistance", actualDistance);
            Ifit.currentActivity.startActivity(intent);
        }


    }

    public static void endPreviousWorkout() {
        // Stops playback only from the console or browser screens; any exception from the stop is
        // swallowed.
        if (Ifit.currentActivity instanceof Console || Ifit.currentActivity instanceof Browser) {
            try {
                Ifit.playback().stopPlaybackForNewWorkout();
            } catch (Exception e) {
            }
        }
    }

}
