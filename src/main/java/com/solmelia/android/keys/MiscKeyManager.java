/*
 * Handles fan, TV and miscellaneous keys, on the first event of a press only. checkForKey runs
 * every key through all three checkers. Each checker's default case marks codes it does not own,
 * so only the group that matches plays a beep. Fan keys move between off, the five FanToast levels
 * and auto mode. TV keys pass a label to setTvKey or open popups by audio source. Other keys
 * navigate, open the keypad, change volume or mute.
 */
package com.solmelia.android.keys;

import android.media.AudioManager;
import android.util.Log;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.component.FanToast;
import com.solmelia.android.component.VolumeToast;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.interfaces.DisplayEventListener;
import com.solmelia.android.service.MachineController;

public class MiscKeyManager extends KeyManagerBase {

    public MiscKeyManager(MachineController machine) {
        super(machine);
    }

    @Override
    public MachineKey checkForKey(MachineKey key) {
        if (!isFirst(key)) {
            return key;
        }

        // A code not handled by a checker falls to its default case without side effects, so
        // running all three is harmless.
        checkFanKeys(key);
        checkTvKeys(key);
        checkMiscKeys(key);
        
        return key;
    }

    /**
     * validKey picks the good or bad beep. Example going up: level 5 in manual becomes auto, auto
     * becomes off, and any lower level steps up. Going down mirrors this: auto becomes level 5,
     * off becomes auto, and other levels step down.
     */
    public void checkFanKeys(MachineKey key) {
        boolean validKey = true;
        boolean validFanKey = true;
        switch (key.keyCode) {

            case MachineKeys.FAN_UP:
                // Reaching level 5 or more while manual switches to auto instead of stepping
                // further.
                if ((Ifit.machine().getFanSpeed() >= FanToast.fanSpeed5()) && !Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(true, true);
                } else
                // if fan mode is Auto, go to turn off
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                    Ifit.machine().setFanSpeed(0);
                } else {
                    validKey = incFanSpeed();
                }
                break;
            case MachineKeys.FAN_DOWN:
                // if Auto, then turn on at the highest level
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                    Ifit.machine().setFanSpeed(FanToast.fanSpeed5());
                } else
                // if fan speed is 0, and decremented, we set fan to auto
                if (Ifit.machine().getFanSpeed() <= 0) {
                    Ifit.machine().setIsFanAuto(true, true);
                } else {
                    validKey = decFanSpeed();
                }
                break;
            case MachineKeys.FAN_OFF:
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                }
                Ifit.machine().setFanSpeed(0);
                break;
            case MachineKeys.FAN_MANUAL:
                // step up one level, turning off after the highest level
                Ifit.machine().setIsFanAuto(false);
                if (Ifit.machine().getFanSpeed() >= FanToast.fanSpeed5()) {
                    Ifit.machine().setFanSpeed(0);
                } else {
                    incFanSpeed();
                }
                break;
            // Toggles auto mode without touching the stored speed.
            case MachineKeys.FAN_AUTO: {
                validKey = true;
                Ifit.machine().setIsFanAuto(!Ifit.machine().isFanAuto(), true);
                break;
            }
            // Direct level keys leave auto mode first, so the chosen level takes effect.
            case MachineKeys.FAN_1: {
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                }
                Ifit.machine().setFanSpeed(FanToast.fanSpeed1());
                break;
            }
            case MachineKeys.FAN_2: {
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                }
                Ifit.machine().setFanSpeed(FanToast.fanSpeed2());
                break;
            }
            case MachineKeys.FAN_3: {
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                }
                Ifit.machine().setFanSpeed(FanToast.fanSpeed3());
                break;
            }
            case MachineKeys.FAN_4: {
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                }
                Ifit.machine().setFanSpeed(FanToast.fanSpeed4());
                break;
            }
            case MachineKeys.FAN_5: {
                if (Ifit.machine().isFanAuto()) {
                    Ifit.machine().setIsFanAuto(false);
                }
                Ifit.machine().setFanSpeed(FanToast.fanSpeed5());
                break;
            }
            // if it hits here it means is not for the fan so we set validFanKey
            // to false so we dont play a sound
            default:
                validFanKey = false;
                break;
        }

        // Only fan codes reach this beep, which still goes through the safety key check in
        // KeySounds.
        if (validFanKey)
            KeySounds.getInstance().playBeepSound(validKey);
    }

    /**
     * raises the fan speed to the next level
     * 
     * @return if the fan was changed
     */
    public boolean incFanSpeed() {
        // Returns false at or above level 5. Otherwise it sets the first level above the current
        // speed. Example: a speed between level 2 and level 3 becomes level 3, and 0 becomes level
        // 1.
        int intFanSpeed = Ifit.machine().getFanSpeed();
        int setFanSpeed;

        if (intFanSpeed >= FanToast.fanSpeed5()) {
            return false;
        }

        // increments the fan speed of level by level
        if (intFanSpeed < FanToast.fanSpeed1()) { // not already set, so set to first fan level
            setFanSpeed = FanToast.fanSpeed1();
        } else if (intFanSpeed < FanToast.fanSpeed2()) { // fan speed is above first level and below second level
                                                         // sets to second level
            setFanSpeed = FanToast.fanSpeed2();
        } else if (intFanSpeed < FanToast.fanSpeed3()) {
            setFanSpeed = FanToast.fanSpeed3();
        } else if (intFanSpeed < FanToast.fanSpeed4()) {
            setFanSpeed = FanToast.fanSpeed4();
        } else if (intFanSpeed < FanToast.fanSpeed5()) {
            setFanSpeed = FanToast.fanSpeed5();
        } else {// if none of these, set to highest
            setFanSpeed = FanToast.fanSpeed5();
        }

        // clamp to the highest level
        if (setFanSpeed > FanToast.fanSpeed5()) {
            setFanSpeed = FanToast.fanSpeed5();
        }

        // set the fan speed setting to whatever case it looped into
        Ifit.machine().setFanSpeed(setFanSpeed);
        return true;

    }

    /**
     * lowers the fan speed to the previous level
     * 
     * @return if the fanSpeed was changed
     */
    public boolean decFanSpeed() {
        // Returns false at 0 or below. Otherwise it sets the next level below the current speed.
        // Example: anything above level 4 becomes level 4, and anything from level 1 down to just
        // above 0 becomes 0.
        int intFanSpeed = Ifit.machine().getFanSpeed();
        int setFanSpeed;
        if (intFanSpeed <= 0) {
            return false;
        }
        // decrement the fan speed by the level they are
        if (intFanSpeed > FanToast.fanSpeed4()) {
            setFanSpeed = FanToast.fanSpeed4();
        } else if (intFanSpeed > FanToast.fanSpeed3()) {
            setFanSpeed = FanToast.fanSpeed3();
        } else if (intFanSpeed > FanToast.fanSpeed2()) {
            setFanSpeed = FanToast.fanSpeed2();
        } else if (intFanSpeed > FanToast.fanSpeed1()) {
            setFanSpeed = FanToast.fanSpeed1();
        } else if (intFanSpeed > 0) {
            setFanSpeed = 0;
        } else { // already 0 so just set it to fan off
            setFanSpeed = 0;
        }

        // clamp to fan off
        if (setFanSpeed < 0) {
            setFanSpeed = 0;
        }
        Log.d("FAN", "Reset fan from MiscKeyManager.java fan speed to set is: " + setFanSpeed);
        Ifit.machine().setFanSpeed(setFanSpeed);
        return true;
    }

    /**
     * validKey starts false, and each handled case sets it. Channel keys get it from the audio
     * source check. The label is still sent to setTvKey when that check fails.
     */
    public void checkTvKeys(MachineKey key) {
        boolean validKey = false;
        boolean validTvKey = true;
        // when set, the beep does not check the safety key
        boolean ignoreSafetyKey = true;
        
        switch (key.keyCode) {
            case MachineKeys.TV_CHANNEL_UP:
                validKey = handleTvChannelChange();
                Ifit.machine().setTvKey("Channel Up");
                break;
            case MachineKeys.TV_CHANNEL_DOWN:
                validKey = handleTvChannelChange();
                Ifit.machine().setTvKey("Channel Down");
                break;
            case MachineKeys.TV_PREVIOUS:
                Ifit.machine().setTvKey("Recall");
                validKey = true;
                break;
            case MachineKeys.VOLUME_UP_ALT:
                Ifit.machine().setTvKey("Volume Up");
                validKey = true;
                break;
            case MachineKeys.VOLUME_DOWN_ALT:
                Ifit.machine().setTvKey("Volume Down");
                validKey = true;
                break;
            case MachineKeys.MUTE_ALT:
                Ifit.machine().setTvKey("Mute");
                validKey = true;
                break;
            case MachineKeys.TV_POWER_ON:
                Ifit.machine().setTvKey("Power");
                validKey = true;
                break;
            case MachineKeys.TV_MENU:
                Ifit.machine().setTvKey("Menu");
                validKey = true;
                break;
            case MachineKeys.TV_SOURCE:
                // The only TV key whose beep goes through the safety key check.
                ignoreSafetyKey = false;
                validKey = true;
                break;
            case MachineKeys.TV_SEEK:
                validKey = true;
                break;
            case MachineKeys.TV_CLOSED_CAPTIONS:
                Ifit.machine().setTvKey("CC");
                // Closed captions are accepted only for the "Personal TV" source; any other source
                // shows the invalid-key toast and gets the bad beep.
                if (!Ifit.machine().getAudioSource().equals("Personal TV")) {
                    showInvalidKey();
                } else {
                    validKey = true;
                }
                break;
            case MachineKeys.TV_CH_RECALL:
                Ifit.machine().setTvKey("Recall");
                validKey = true;
                break;
            default:
                validTvKey = false;
                break;
        }
        
        if(validTvKey){
            KeySounds.getInstance().playBeepSound(validKey, ignoreSafetyKey);
        }
    }

    /**
     * Keys here beep good by default. NAV_BACK beeps bad during a workout unless the browser is
     * open, and the keypad key beeps bad when the audio source has no keypad. MUTE passes isMute,
     * so its beep skips the safety key check. EQ and NAV_MENU only beep.
     */
    public void checkMiscKeys(MachineKey key) {
        boolean validKey = true;
        boolean validMiscKey = true;
        boolean isMute = false;
        switch (key.keyCode) {
            case MachineKeys.NAV_HOME:
                // The navigation result is ignored, so the beep is good even when navigation is
                // refused.
                navigateTo(Landing.class, null);
                break;
            case MachineKeys.NAV_KEYPAD:
                validKey = handleKeypad();
                break;
            case MachineKeys.VOLUME_UP:
                // volume keys play no beep
                validKey = sendCurrentVolumeUp();
                validMiscKey = false;
                break;
            case MachineKeys.VOLUME_DOWN:
                validKey = sendCurrentVolumeDown();
                validMiscKey = false;
                break;
            case MachineKeys.MUTE:
                Ifit.machine().muteVolume();
                isMute = true;
                break;
            case MachineKeys.SOURCE_SELECT:
                machine.sendDispalyEvent(DisplayEventListener.SHOW_MEDIA_TOOLBAR);
                break;
            case MachineKeys.EQ:
                break;
            case MachineKeys.NAV_BACK:
                if (Ifit.model().isRunningWorkout() && !Ifit.isBrowserOpen()) {
                    validKey = false;
                }
                break;
            case MachineKeys.NAV_MENU:
                break;
            default:
                validMiscKey = false;
                break;
        }
        
        if(validMiscKey){
            KeySounds.getInstance().playBeepSound(validKey, isMute);
        }
        
    }

    /**
     * At maximum volume it sends the same volume again, shows a toast with the current and maximum
     * values on the UI thread, and returns false. Otherwise it raises the volume by one.
     */
    private static boolean sendCurrentVolumeUp() {
        final int currentVolume = Ifit.machine().getVolume();
        final int maxVolume = Ifit.machine().getMaxVolume();
        final boolean volValidKey = true;
        if (currentVolume == maxVolume) {
            Ifit.machine().setVolume(currentVolume);
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    VolumeToast.showVolumeToast(Ifit.appRoot, currentVolume, Math.round(maxVolume));
                }
            });
            return false;
        } else {
            Ifit.machine().setVolume(currentVolume + 1);
            return volValidKey;
        }
    }

    /**
     * Mirrors sendCurrentVolumeUp, stopping at 0 with a toast and returning false.
     */
    private static boolean sendCurrentVolumeDown() {
        final int currentVolume = Ifit.machine().getVolume();
        final int maxVolume = Ifit.machine().getMaxVolume();
        final boolean volValidKey = true;
        if (currentVolume == 0) {
            Ifit.machine().setVolume(currentVolume);
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    VolumeToast.showVolumeToast(Ifit.appRoot, currentVolume, Math.round(maxVolume));
                }
            });
            return false;
        } else {
            Ifit.machine().setVolume(currentVolume - 1);
        }
        return volValidKey;
    }

    private static void setMute(boolean mute) {
        Ifit.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
        Ifit.audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, mute);
        Ifit.audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, mute);
    }

    /**
     * Radio and Wall TV open their popups. Personal TV is accepted with no display event. Any
     * other source shows the invalid-key toast and returns false.
     */
    private boolean handleTvChannelChange() {
        if (Ifit.machine().getAudioSource().equals("Radio")) {
            machine.sendDispalyEvent(DisplayEventListener.SHOW_RADIO_POPUP);
            return true;
        } else if (Ifit.machine().getAudioSource().equals("Wall TV")) {
            machine.sendDispalyEvent(DisplayEventListener.SHOW_WALL_POPUP);
            return true;
        } else if (Ifit.machine().getAudioSource().equals("Personal TV")) {

            return true;
        } else {
            showInvalidKey();
            return false;
        }
    }

    /**
     * Personal TV opens the numeric pad, and Radio and Wall TV open their popups. Any other source
     * shows the invalid-key toast and returns false.
     */
    private boolean handleKeypad() {
        if (Ifit.machine().getAudioSource().equals("Personal TV")) {
            machine.sendDispalyEvent(DisplayEventListener.SHOW_MEDIA_NUM_PAD);
            return true;
        } else if (Ifit.machine().getAudioSource().equals("Radio")) {
            machine.sendDispalyEvent(DisplayEventListener.SHOW_RADIO_POPUP);
            return true;
        } else if (Ifit.machine().getAudioSource().equals("Wall TV")) {
            machine.sendDispalyEvent(DisplayEventListener.SHOW_WALL_POPUP);
            return true;
        } else {
            showInvalidKey();
            return false;
        }
    }

    private void showInvalidKey() {
        // Posted through Ifit.runOnUi, so the toast is created on the UI thread even when a key
        // arrives on another thread.
        Ifit.runOnUi(new Runnable() {
            public void run() {
                Toast.makeText(Ifit.getAppContext(), Ifit.getAppContext().getString(R.string.invalid_key),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

}
