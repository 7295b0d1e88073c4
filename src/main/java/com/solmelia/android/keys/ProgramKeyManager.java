/*
 * Routes program-selection and iFit keys from the machine console to app screens or to machine
 * commands. checkForKey drops keys isFirst rejects, then runs checkIfitKeys and checkBuiltinKeys
 * on the same key in that order, and finally hands it to the base class. The iFit path goes
 * through sendToIfitSection, which either opens a section's activity or, while a workout runs,
 * returns to the console and forwards the section's index to the MachineController. Built-in keys
 * open workout category screens through navigateTo, start manual mode, or push a running workout
 * into cooldown, and both paths confirm keys with a beep from the shared KeySounds instance.
 */
package com.solmelia.android.keys;

import android.content.Intent;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.AllTerrain;
import com.solmelia.android.activity.Browser;
import com.solmelia.android.activity.CalorieWorkouts;
import com.solmelia.android.activity.Goal;
import com.solmelia.android.activity.Heart;
import com.solmelia.android.activity.HillWorkouts;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.IfitCompList;
import com.solmelia.android.activity.IfitMapList;
import com.solmelia.android.activity.IfitTrackList;
import com.solmelia.android.activity.IfitTrainerList;
import com.solmelia.android.activity.IfitVideoList;
import com.solmelia.android.activity.IntensityWorkouts;
import com.solmelia.android.activity.IntervalWorkouts;
import com.solmelia.android.activity.LoseWeight;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.android.activity.SpeedWorkouts;
import com.solmelia.android.activity.UserDefinedWorkoutList;
import com.solmelia.android.activity.WifiSettingsWindows;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.service.MachineController;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.Workout;

public class ProgramKeyManager extends KeyManagerBase {

    public ProgramKeyManager(
            MachineController machine) {
        super(machine);
    }

    @Override
    public MachineKey checkForKey(
            MachineKey key) {

        // make sure this is the first time we've seen it
        if (!isFirst(key)) {
            // A key that isFirst rejects is returned unchanged, so neither key table runs and the
            // base class never sees it.
            return key;
        }

        // The iFit table runs first; an iFit code with no built-in case then reaches the built-in
        // default, which plays no sound, so such a key beeps only once.
        checkIfitKeys(key);

        checkBuiltinKeys(key);

        return super.checkForKey(key);
    }

    /**
     * Evaluates The keys the ProgramKeyManager can use
     * 
     * @param key
     */
    protected void checkBuiltinKeys(
            MachineKey key) {

        // consumed becomes the argument to the beep, and triggerVoice starts true so every listed
        // built-in case beeps unless the default turns it off.
        boolean consumed = false;
        boolean triggerVoice = true;
        boolean isRunningWorkout = false;
        int seconds = 0;
        switch (key.keyCode) {
            case MachineKeys.MANUAL_MODE:
                // On the onboarding screen manual mode is not started, yet the key is still
                // consumed and beeps.
                if (!Ifit.isInstanceOfCurrentActivity(OnBoardingActivity.class)) {
                    Ifit.startManual(true);
                }
                consumed = true;
                break;
            case MachineKeys.COOLDOWN:
                seconds = Ifit.playback().getCurrentSeconds();
                isRunningWorkout = Ifit.model().isRunningWorkout();

                // The key counts only mid-workout: for example, at 11 seconds with no warm-up or
                // cooldown active it is consumed, while at 10 seconds or less it is not, and the
                // beep then plays with false.
                if (isRunningWorkout
                        && !Ifit.playback().getIsInCoolDown()
                        && !Ifit.playback().getIsInWarmUp()
                        && (seconds > 10)) {
                    consumed = true;
                }

                if (consumed) {
                    Ifit.goToConsole();
                    // A workout without a cooldown segment gets one from WplGenerator with the
                    // argument 180, and the changed workout is set back on playback before
                    // completion is signalled.
                    if (Ifit.playback().getWorkout().getCoolDown() == null) {
                        Workout newWorkout = Ifit.playback().getWorkout();
                        WplGenerator.generateCoolDown(newWorkout, 180);
                        Ifit.playback().setWorkout(newWorkout, true);
                    }
                    // Paused playback is resumed before playbackComplete is called.
                    if (!Ifit.isRunningWorkout()) {
                        Ifit.playback().resumePlayback();
                    }
                    Ifit.playback().playbackComplete();
                }
                break;
            case MachineKeys.INCLINE_CATEGORY:
                navigateTo(HillWorkouts.class, "incline");
                consumed = true;
                break;
            case MachineKeys.SPEED_CATEGORY:
                navigateTo(SpeedWorkouts.class, "speed");
                consumed = true;
                break;
            case MachineKeys.INTENSITY_CATEGORY:
                navigateTo(IntensityWorkouts.class, "intensity");
                consumed = true;
                break;
            case MachineKeys.ENDURANCE_WORKOUT_KEYCODE:
                navigateTo(HillWorkouts.class, "endurance");
                consumed = true;
                break;
            case MachineKeys.PERFORMANCE_CATEGORY:
                // On a machine isSteptical reports true, the performance key opens the incline
                // hill list instead of the performance speed list.
                if (Ifit.machine().isSteptical()) {
                    navigateTo(HillWorkouts.class, "incline");
                } else {
                    navigateTo(SpeedWorkouts.class, "performance");
                }
                consumed = true;
                break;
            case MachineKeys.USER_DEFINED_WORKOUT_KEYCODE:
                navigateTo(UserDefinedWorkoutList.class, null);
                consumed = true;
                break;
            case MachineKeys.INTERVAL_WORKOUT_KEYCODE:
                navigateTo(IntervalWorkouts.class, "interval");
                triggerVoice = true;
                consumed = true;
                break;
            case MachineKeys.PULSE_CATEGORY:
                navigateTo(Heart.class, "pulse");
                triggerVoice = true;
                consumed = true;
                break;
            case MachineKeys.CALORIE_CATEGORY:
                navigateTo(CalorieWorkouts.class, "calorie");
                consumed = true;
                break;
            case MachineKeys.DISTANCE_CATEGORY:
            // These three categories open no screen; they are only consumed and beep.
            case MachineKeys.RPM_CATEGORY:
            case MachineKeys.RESISTANCE_CATEGORY:
                consumed = true;
                break;
            case MachineKeys.ALL_TERRAIN_CATEGORY:
                navigateTo(AllTerrain.class, "all terrain");
                triggerVoice = true;
                consumed = true;
                break;
            // Any other code is marked consumed but stays silent, since triggerVoice is false.
            default:
                triggerVoice = false;
                consumed = true;
                break;
        }

        if (triggerVoice) {
            KeySounds.getInstance().playBeepSound(consumed);
        }
    }

    /**
     * Evaluates the keys that open iFit sections
     * 
     * @param key
     */

    protected void checkIfitKeys(
            MachineKey key) {

        // Only a matched iFit key beeps here; each case passes its section's index (map 0, compete
        // 1, train 2, track 3, goal 4, lose weight 5, video 6) and a spoken label.
        boolean consumed = false;
        switch (key.keyCode) {
            case MachineKeys.IFIT_MY_TRAINER:
            case MachineKeys.IFIT_TRAIN:
                sendToIfitSection(IfitTrainerList.class, 2, "train");
                consumed = true;
                break;
            case MachineKeys.IFIT_CATEGORY:
            case MachineKeys.IFIT_MY_MAPS:
            case MachineKeys.IFIT_MAP:
                sendToIfitSection(IfitMapList.class, 0, "map");
                consumed = true;
                break;
            case MachineKeys.IFIT_COMPETE:
            case MachineKeys.IFIT_COMPETE_NEW:
                sendToIfitSection(IfitCompList.class, 1, "compete");
                consumed = true;
                break;
            case MachineKeys.IFIT_SET_GOAL:
            case MachineKeys.IFIT_GOAL:
                sendToIfitSection(Goal.class, 4, "set a goal");
                consumed = true;
                break;
            case MachineKeys.IFIT_EVENT_TRAINING:
            case MachineKeys.IFIT_LOSE_WEIGHT:
            case MachineKeys.IFIT_WEIGHT_LOSS:
                sendToIfitSection(LoseWeight.class, 5, "lose weight");
                consumed = true;
                break;
            case MachineKeys.IFIT_WORLD_TOUR:
            case MachineKeys.IFIT_VIDEO:
                sendToIfitSection(IfitVideoList.class, 6, "video");
                consumed = true;
                break;
            case MachineKeys.IFIT_TRACK:
                sendToIfitSection(IfitTrackList.class, 3, "track");
                consumed = true;
                break;
            default:
                consumed = false;
                break;
        }
        // The beep plays even when sendToIfitSection returns early without opening anything.
        if (consumed) {
            KeySounds.getInstance().playBeepSound(true);
        }
    }

    /**
     * Opens the given iFit section, or forwards the program key to the
     * machine while a workout is running.
     * 
     */
    protected void sendToIfitSection(
            final Class activityToLaunch,
            int index,
            String speech) {
        // When checkSafetyKey returns true the key is dropped before any speech or navigation.
        if (IfitActivity.checkSafetyKey()) {
            return;
        }

        if (speech != null) {
            reportKeyPress(speech);
        }

        // Only on machines without a back button, or commercial machines, is the map key (index 0)
        // blocked while media is showing.
        if (!Ifit.machine().getMachineFeatures().hasBackButton() || Ifit.machine().getIsCommerical()) {
            // When the current activity name matches the com.cooliris pattern, the native player
            // is killed and the map section does not open.
            if (index == 0 && Ifit.getCurrentActivity().matches("com.cooliris(.*?)")) {
                Browser.killNativePlayer();
                return;
            } else if ((index == 0) && Ifit.model().isYoutubeVideoPlaying()) {
                return;
            }
        }

        // The Wi-Fi settings screen is never left from here; a long toast is shown instead, posted
        // through runOnUi because Toast must be shown on the UI thread.
        if (Ifit.isInstanceOfCurrentlyViewedActivity(WifiSettingsWindows.class)) {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(
                            Ifit.getAppContext(),
                            Ifit.getAppContext().getString(R.string.update_back_button),
                            Toast.LENGTH_LONG).show();
                }
            });
            return;
        }

        if (isTouchingBrowser()) {
            return;
        }

        // The browser is killed before either branch, so it is closed whether the section opens or
        // the key goes to the machine.
        ModelState.killBrowser();
        // During a running workout no activity is started; the console is brought forward and the
        // section index goes to the machine as a program key.
        if (Ifit.model().isRunningWorkout()) {
            Ifit.goToConsole();
            machine.sendProgramKeyPressed(index);
        } else {
            Intent hr = new Intent(Ifit.getAppContext(), activityToLaunch);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity.
            hr.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Ifit.getAppContext().startActivity(hr);
        }
    }
}
