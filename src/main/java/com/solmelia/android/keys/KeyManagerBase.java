/*
 * Shared helpers for the key sub-managers. They block navigation on some screens and otherwise
 * start an activity or pause the running workout, play beeps, and pause or end workouts behind
 * safety checks. The quick-value path lives in changeValue: two digit keys pressed within
 * QUICKSPEED_TIMEOUT are joined into one decimal value. setValue then applies that value to the
 * machine by type and trims the history list. checkForKey here returns the key untouched, and
 * subclasses override it.
 */
package com.solmelia.android.keys;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.Browser;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.OnBoardingConsole;
import com.solmelia.android.activity.WifiSettingsWindows;
import com.solmelia.android.service.MachineController;
import com.solmelia.android.util.FlurryEvents;
import com.solmelia.android.vo.ModelState;

import java.util.List;

public class KeyManagerBase implements IKeyManager {

    public static final String TAG = "KeyManagerBase";

    protected MachineController machine;

    /**
     * The amount of time before reverting to normal quickspeed
     */
    protected int QUICKSPEED_TIMEOUT = 1000;

    /**
     * Type codes passed to changeValue and setValue; they pick which machine setter and analytics
     * label are used.
     */
    protected int MPH_TYPE = 0, KPH_TYPE = 1, INCLINE_TYPE = 2, RESISTANCE_TYPE = 3;

    public KeyManagerBase(MachineController machine) {
        this.machine = machine;
    }

    /**
     * A key code of -1 never counts as a first press, even with isFirst set.
     */
    protected boolean isFirst(MachineKey key) {
        return key.keyCode != -1 && key.isFirst;
    }

    /**
     * Refuses in this order: on the Wi-Fi settings screen (with a toast), when checkSafetyKey
     * returns true, and when the browser is showing. Only after those checks does it kill the
     * browser and send analytics for a non-null category. It returns true only when a workout is
     * running, in which case it goes to the console and pauses playback with the target class's
     * canonical name instead of starting the activity.
     */
    protected boolean navigateTo(Class c, String analyticsCategory) {
        if (Ifit.isInstanceOfCurrentlyViewedActivity(WifiSettingsWindows.class)) {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Ifit.getAppContext(),
                            Ifit.getAppContext().getString(R.string.update_back_button), Toast.LENGTH_LONG).show();
                }
            });
            return false;
        }

        if (IfitActivity.checkSafetyKey()) {
            return false;
        }

        if (isTouchingBrowser()) {
            return false;
        }

        ModelState.killBrowser();

        if (analyticsCategory != null) {
        	reportKeyPress(analyticsCategory);
        }

        if (Ifit.model().isRunningWorkout()) {
            returnToConsole();
            Ifit.playback().pausePlaybackWithIntent(c.getCanonicalName());
            return true;
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
            // application context rather than from an Activity.
            Intent intent = new Intent(Ifit.getAppContext(), c);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Ifit.getAppContext().startActivity(intent);
            return false;
        }
    }

    protected void returnToConsole() {
        Ifit.goToConsole();
    }

    /**
     * History entry for changeValue. The timestamp is taken at construction and is what the next
     * key's window is measured from.
     */
    class QuickValue {
        public QuickValue(MachineKey key, double value) {
            this.key = key;
            this.value = value;
            this.timestamp = android.os.SystemClock.elapsedRealtime();
        }

        public MachineKey key;
        public double value;
        public long timestamp;
    };

    /**
     * Passes true only when a workout is running, isFromResume is set and checkSafetyKey returns
     * false. Otherwise it passes false, which KeySounds plays as the bad beep.
     */
    public void playBeepSound(boolean isFromResume, int type, double value) {
        boolean resuming = Ifit.isRunningWorkout() && isFromResume;
        boolean trainerActive = resuming ? !IfitActivity.checkSafetyKey() : resuming;
        KeySounds.getInstance().playBeepSound(trainerActive);
    }

    public void playBeepSound() {
        boolean trainerActive = !IfitActivity.checkSafetyKey();
        trainerActive = trainerActive ? !IfitActivity.checkSafetyKey() : trainerActive;
        KeySounds.getInstance().playBeepSound(trainerActive);
    }

    /**
     * Returns false without pausing when checkSafetyKey returns true. The running state is read
     * before pausePlayback, so the result tells whether a workout was running before this call.
     */
    protected boolean pauseWorkout() {
        LogManager.d("STOPKEY", "PAUSING WORKOUT");
        LogManager.d("STOPKEY", "IfitActivity.checkSafetyKey(): " + IfitActivity.checkSafetyKey());
        LogManager.d("STOPKEY", "Ifit.isRunningWorkout(): " + Ifit.isRunningWorkout());
        if (IfitActivity.checkSafetyKey()) {
            return false;
        }
        boolean isRunning = Ifit.isRunningWorkout();
        Ifit.playback().pausePlayback();
        return isRunning;
    }

    /**
     * Refuses when the safety key reads "Out" or the safety zone is 1, unless that check is
     * disabled on the machine. Otherwise it stops playback and returns true.
     */
    protected boolean endWorkout() {
        if (Ifit.machine().getSafetyKey().equals("Out") && !Ifit.machine().getSafetyKeyDisabled()) {
            return false;
        }
        if (Ifit.machine().getSafetyZone() == 1 && !Ifit.machine().getSafetyZoneDisabled()) {
            return false;
        }
        boolean isRunning = false;
        Ifit.playback().stopPlayback(isRunning);
        return true;
    }

    /**
     * Example: the last entry holds 5 from 400 ms ago, and a speed key now brings 3. The two are
     * joined into "5.3" and setMph(5.3) runs. If 3 came after the window closed, it would be
     * applied alone. Exceptions inside the combining step are logged, and the value then goes
     * through as given. A null list skips all history handling.
     */
    public boolean changeValue(int type, MachineKey key, double value, List<QuickValue> previousValues) {
        boolean validKey = true;

        double temp = value;
        if (previousValues != null) {
            QuickValue newValue = new QuickValue(key, value);

            if (previousValues.size() > 0) {
                try {
                    QuickValue previous = previousValues.get(previousValues.size() - 1);
                    String systemUnits = Ifit.machine().getDefaultUnits();
                    long now = SystemClock.elapsedRealtime();
                    long windowEndsAt = previous.timestamp + QUICKSPEED_TIMEOUT;

                    // When the machine's default units differ from the app's unit setting, digits
                    // are not joined and the value is applied as given.
                    if ((systemUnits.equals("English") && Ifit.isMetric())
                            || (systemUnits.equals("Metric") && !Ifit.isMetric())) {
                        validKey = true;
                    } else if (now < windowEndsAt) { // Within QUICKSPEED_TIMEOUT
                                                     // of the last button pressed
                        String tempV;
                        if (Ifit.isMetric()) {
                            // The int casts drop fractions, so a previous value of 5.0 and a value
                            // of 3.0 give "5.3".
                            tempV = (int) previous.value + "." + (int) value;
                        } else {
                            tempV = (int) previous.value + "." + (int) value;
                        }
                        double previousValue = Double.parseDouble(tempV);
                        if (type == MPH_TYPE || type == KPH_TYPE) {
                            // The joined value is used only for a single digit below 10 and when
                            // the previous value is not already the machine's maximum speed.
                            // Otherwise the key is rejected and setValue changes nothing.
                            if (value < 10.0 && previous.value != Ifit.machine().getMaxSpeed()) {
                                temp = previousValue;
                            } else {
                                validKey = false;
                            }
                        }
                    } else {
                        // if the timeout has passed then treat as new key
                        previousValues.add(newValue);
                    }
                } catch (Exception e) {
                    Log.d("KeyManagerBase",
                            "Exception caught in KeyManagerBase.changeValue(int, MachineKey, double, List<QuickValue>)");
                }
            }
            // Recorded so the next key can join with this one.
            previousValues.add(newValue);
        }
        return setValue(validKey, type, temp, previousValues);
    }

    /**
     * Invalid keys skip every machine call but still trim the list and return false. For speed and
     * resistance it first resumes a paused workout when one exists, checkSafetyKey returns false
     * and the onboarding console is not on screen. wasPaused then goes to setMph and setKph.
     * Resistance goes to setRearGear when the machine uses gears, and to setResistance otherwise.
     */
    private boolean setValue(boolean validKey, int type, double value, List<QuickValue> previousValuesList) {
        if (validKey) {
            boolean wasPaused = false;
            if ((type == MPH_TYPE || type == KPH_TYPE || type == RESISTANCE_TYPE)
                    && Ifit.model().getRunningWorkout() != null && !Ifit.playback().getIsRunning()
                    && !IfitActivity.checkSafetyKey()
                    && !Ifit.isInstanceOfCurrentlyViewedActivity(OnBoardingConsole.class)) {
                Ifit.playback().resumePlayback();
                wasPaused = true;
            }

            if (type == MPH_TYPE) {
                Ifit.machine().setMph(value, wasPaused);
                reportKeyPress("speed quick", value, false);
            } else if (type == KPH_TYPE) {
                Ifit.machine().setKph(value, wasPaused);
                reportKeyPress("speed quick", value, true);
            } else if (type == INCLINE_TYPE) {
                Ifit.machine().setIncline(value);
                reportKeyPress("incline quick", value, false);
            } else if (type == RESISTANCE_TYPE) {
                if(Ifit.machine().getMachineFeatures().usesGears()){
                    Ifit.machine().setRearGear((int) value);
                } else {
                    Ifit.machine().setResistance((int) value);
                }
                reportKeyPress("resistance quick", value, false);
            }
        }
        // At most one oldest entry is removed per call, once the list holds more than three.
        if (previousValuesList != null && previousValuesList.size() > 3) {
            previousValuesList.remove(0);
        }
        return validKey;
    }

    /**
     * Returns true and shows a toast on the UI thread whenever the Browser activity is on screen.
     * During a YouTube video, or when the current activity name matches the pattern, the message
     * depends on whether the machine has a back button. Otherwise it asks the user to return
     * first.
     */
    protected boolean isTouchingBrowser() {
        if (Ifit.isInstanceOfCurrentlyViewedActivity(Browser.class)) {
            Ifit.runOnUi(new Runnable() {
                public void run() {

                    String message;
                    if (Ifit.model().isYoutubeVideoPlaying()) {
                        message = Ifit.machine().getMachineFeatures().hasBackButton() ? Ifit.getAppContext()
                                .getString(R.string.back_button_exit_video) : Ifit.getAppContext().getString(
                                R.string.browser_exit_fullscreen);
                    } else {
                        if (Ifit.getCurrentActivity().matches("com.cooliris(.*?)")) {
                            message = Ifit.machine().getMachineFeatures().hasBackButton() ? Ifit.getAppContext()
                                    .getString(R.string.back_button_exit_video) : Ifit.getAppContext().getString(
                                    R.string.browser_exit_fullscreen);
                        } else {
                            message = Ifit.getAppContext().getString(R.string.return_first);
                        }
                    }

                    Toast.makeText(Ifit.getAppContext(), message, Toast.LENGTH_LONG).show();
                }
            });
            return true;
        }
        return false;
    }

    protected void reportKeyPress(String eventType){
    	// Sends -1000 as the speed and false for metric when the event has no value.
    	reportKeyPress(eventType, -1000, false);
    }

    protected void reportKeyPress(String eventType, double speed, boolean isMetric){
    	// The third argument is whether a running workout exists in the model.
    	FlurryEvents.sendButton(eventType, true, Ifit.model().getRunningWorkout() != null, speed, isMetric);
    }

	@Override
	public MachineKey checkForKey(MachineKey key) {
		// The base handles no keys; subclasses override this.
		return key;
	}

}
