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
import com.solmelia.android.service.MachineController;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.Workout;

/**
 * Handles program and iFit section keys. Each first press is checked against both key tables and
 * then passed to the base manager.
 */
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
            return key;
        }

        // iFit keys are checked first. A 9000-range code then reaches the default branch in
        // checkBuiltinKeys, which turns off its beep, so only one beep plays.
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

        boolean consumed = false;
        // This starts true, so every listed case beeps. Only the default branch silences it.
        boolean triggerVoice = true;
        boolean isRunningWorkout = false;
        int seconds = 0;
        switch (key.keyCode) {
            case 5000:
                // During onboarding the manual start is skipped, but the key still counts as
                // consumed and beeps.
                if (!Ifit.isInstanceOfCurrentActivity(OnBoardingActivity.class)) {
                    Ifit.startManual(true);
                }
                consumed = true;
                break;
            case 5001:
                seconds = Ifit.playback().getCurrentSeconds();
                isRunningWorkout = Ifit.model().isRunningWorkout();

                // The end key only acts during a running workout, outside warm-up and cool-down,
                // and past 10 seconds. Otherwise the beep is played with consumed false.
                if (isRunningWorkout
                        && !Ifit.playback().getIsInCoolDown()
                        && !Ifit.playback().getIsInWarmUp()
                        && (seconds > 10)) {
                    consumed = true;
                }

                if (consumed) {
                    Ifit.goToConsole();
                    // A workout without a cool-down gets one generated with 180 and is set back on
                    // playback before it is completed.
                    if (Ifit.playback().getWorkout().getCoolDown() == null) {
                        Workout newWorkout = Ifit.playback().getWorkout();
                        WplGenerator.generateCoolDown(newWorkout, 180);
                        Ifit.playback().setWorkout(newWorkout, true);
                    }
                    // A workout that is not running is resumed first, so playbackComplete always
                    // runs on resumed playback.
                    if (!Ifit.isRunningWorkout()) {
                        Ifit.playback().resumePlayback();
                    }
                    Ifit.playback().playbackComplete();
                }
                break;
            case 5400:
                navigateTo(HillWorkouts.class, "incline");
                consumed = true;
                break;
            case 5300:
                navigateTo(SpeedWorkouts.class, "speed");
                consumed = true;
                break;
            case 5200:
                navigateTo(IntensityWorkouts.class, "intensity");
                consumed = true;
                break;
            case 6200:
                navigateTo(HillWorkouts.class, "endurance");
                consumed = true;
                break;
            case 6300:
                // On steptical machines this key opens the incline list instead of the performance
                // list.
                if (Ifit.machine().isSteptical()) {
                    navigateTo(HillWorkouts.class, "incline");
                } else {
                    navigateTo(SpeedWorkouts.class, "performance");
                }
                consumed = true;
                break;
            case 6000:
                navigateTo(UserDefinedWorkoutList.class, null);
                consumed = true;
                break;
            case 6100:
                navigateTo(IntervalWorkouts.class, "interval");
                triggerVoice = true;
                consumed = true;
                break;
            case 5600:
                navigateTo(Heart.class, "pulse");
                triggerVoice = true;
                consumed = true;
                break;
            case 5100:
                navigateTo(CalorieWorkouts.class, "calorie");
                consumed = true;
                break;
            // These codes are consumed and beep but open nothing.
            case 5500:
            case 5700:
            case 5800:
                consumed = true;
                break;
            case 5900:
                navigateTo(AllTerrain.class, "all terrain");
                triggerVoice = true;
                consumed = true;
                break;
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

        boolean consumed = false;
        // Several codes share one section. The index passed on is 0 map, 1 compete, 2 train, 3
        // track, 4 goal, 5 lose weight, 6 video.
        switch (key.keyCode) {
            case 9001:
            case 9021:
                sendToIfitSection(IfitTrainerList.class, 2, "train");
                consumed = true;
                break;
            case 9000:
            case 9002:
            case 9020:
                sendToIfitSection(IfitMapList.class, 0, "map");
                consumed = true;
                break;
            case 9005:
            case 9022:
                sendToIfitSection(IfitCompList.class, 1, "compete");
                consumed = true;
                break;
            case 9006:
            case 9024:
                sendToIfitSection(Goal.class, 4, "set a goal");
                consumed = true;
                break;
            case 9004:
            case 9007:
            case 9026:
                sendToIfitSection(LoseWeight.class, 5, "lose weight");
                consumed = true;
                break;
            case 9003:
            case 9025:
                sendToIfitSection(IfitVideoList.class, 6, "video");
                consumed = true;
                break;
            case 9023:
                sendToIfitSection(IfitTrackList.class, 3, "track");
                consumed = true;
                break;
            default:
                consumed = false;
                break;
        }
        // The beep plays here even when sendToIfitSection returns early.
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
        if (IfitActivity.checkSafetyKey()) {
            return;
        }

        // The key press is reported before the early returns below, so it is spoken even if
        // nothing opens.
        if (speech != null) {
            reportKeyPress(speech);
        }

        // On machines without a back button, or commercial ones, the map key closes the cooliris
        // player or is ignored while a YouTube video plays.
        if (!Ifit.machine().getMachineFeatures().hasBackButton() || Ifit.machine().getIsCommerical()) {
            if (index == 0 && Ifit.getCurrentActivity().matches("com.cooliris(.*?)")) {
                Browser.killNativePlayer();
                return;
            } else if ((index == 0) && Ifit.model().isYoutubeVideoPlaying()) {
                return;
            }
        }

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

        ModelState.killBrowser();
        // During a workout the index goes to the machine as a program key. Otherwise the section
        // activity is started.
        if (Ifit.model().isRunningWorkout()) {
            Ifit.goToConsole();
            machine.sendProgramKeyPressed(index);
        } else {
            Intent hr = new Intent(Ifit.getAppContext(), activityToLaunch);
            // The activity is started from the application context rather than an activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            hr.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Ifit.getAppContext().startActivity(hr);
        }
    }
}
