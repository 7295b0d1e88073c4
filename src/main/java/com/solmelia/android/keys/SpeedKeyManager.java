package com.solmelia.android.keys;

import android.os.SystemClock;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.OnBoardingConsole;
import com.solmelia.android.component.TwoTouchToast;
import com.solmelia.android.service.MachineController;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns speed key presses into speed changes during a workout or warm-up. Each mapped key code
 * carries a fixed target speed in either MPH or KPH. Speed increases on commercial or
 * isBostonTread machines need a second press to confirm, and the class keeps the state for that
 * (last key, last press time).
 */
public class SpeedKeyManager extends KeyManagerBase {
    /**
     * Passed to changeValue only from the no-confirmation path, and only when the user settings
     * are not metric. Metric users, and every call made while confirmation is active, pass null in
     * its place.
     */
    protected List<KeyManagerBase.QuickValue> quickSpeedHistory = new ArrayList<>();
    /**
     * SystemClock.elapsedRealtime() of the press that opened the current confirmation window, or
     * of the last press applied without confirmation. It starts at 0. Since lastPressedKey also
     * starts at 0 and no code mapped in checkMph or checkKph is 0, that starting value is never
     * compared against.
     */
    private long lastButtonPress = 0L;
    /**
     * Confirmation window in milliseconds. The second press of the same key must come strictly
     * less than 2000 ms after the first. With a first press at 10000, a press at 11999 applies and
     * a press at 12000 shows the prompt again.
     */
    private long waitTime = 2000L;
    /**
     * Key code of the press that opened the current confirmation window. Matching is by key code,
     * not by target value. Keys 1000 and 2006 both ask for 1.0, yet neither confirms the other.
     */
    private int lastPressedKey;

    /**
     * The MachineController only goes to the base constructor; this class keeps no reference of
     * its own.
     */
    public SpeedKeyManager(MachineController machineController) {
        super(machineController);
        // Zero matches no key code handled in checkMph or checkKph. So the first speed key press
        // after construction always opens a new confirmation window and never confirms one.
        this.lastPressedKey = 0;
    }

    /**
     * Keys for which isFirst is false are returned unchanged and skip both the speed tables and
     * the base handler. Any other key is checked against both tables and then passed to the base
     * class, whether or not a table acted on it.
     */
    @Override
    public MachineKey checkForKey(MachineKey machineKey) {
        if (!this.isFirst(machineKey)) {
            return machineKey;
        }
        else {
            // The MPH codes (1000–1039, 2000–2196) and the KPH codes (1100–1123, 2500–2811) do not
            // overlap. At most one of these two calls reaches changeSpeed; the other finds no
            // matching case.
            this.checkMph(machineKey);
            this.checkKph(machineKey);
            // Reached even after a speed was set, prompted or refused above, so a speed key never
            // suppresses the base-class handling.
            return super.checkForKey(machineKey);
        }
    }

    /**
     * Requests a change to value, in the unit given by n (MPH_TYPE or KPH_TYPE), on behalf of
     * machineKey. Outside a workout or warm-up, and during a heart rate fitness test, the request
     * is refused with playBeepSound(false) and no state changes. Otherwise the change is applied
     * at once, or, when confirmation is active and the speed would not drop, held until the same
     * key is pressed again within waitTime. Worked case on a confirming machine running at 6.0:
     * key 2066 (7.0) shows "7"; a second 2066 within 2000 ms applies 7.0. Key 2056 (6.0) also
     * prompts, because it is not lower. Key 2046 (5.0) applies at once.
     */
    public void changeSpeed(final int n, final MachineKey machineKey, final double value) {
        final boolean inWorkout = Ifit.playback().getIsInWorkout();
        final boolean inWarmUp = Ifit.playback().getIsInWarmUp();
        // Either flag is enough to allow a change; the two are read once per call.
        if (inWorkout || inWarmUp) {
            // Speed keys are refused during this test even though a workout is running. Nothing is
            // logged and the confirmation state is left as it was.
            if (Ifit.playback().getWorkout().getIsHeartRateFitnessTest()) {
                KeySounds.getInstance().playBeepSound(false);
            }
            else {
                // Logged for every accepted request, including one that only shows the
                // confirmation prompt and changes nothing yet.
                Log.d("FAKE", "Change speed to: " + value);
                // Confirmation applies only while the user has not turned it off and the machine
                // reports getIsCommerical() or isBostonTread(). Every other machine takes the else
                // branch and changes speed on the first press.
                if (!Ifit.model().getUserSettings().isTwoTouchConfirmationDisabled() && (Ifit.machine().getIsCommerical() || Ifit.machine().isBostonTread())) {
                    // Lowering the speed never waits for a second press. value is compared as
                    // given with getSpeed(), and an equal value is handled like a rise, so it goes
                    // through confirmation.
                    if (value < Ifit.machine().getSpeed()) {
                        // This path passes null as history and leaves lastPressedKey and
                        // lastButtonPress untouched. A confirmation window already open for a
                        // faster key therefore stays open across a speed decrease.
                        this.playBeepSound(this.changeValue(n, machineKey, value, null), n, value);
                    }
                    else if (this.lastPressedKey == machineKey.keyCode) {
                        // elapsedRealtime counts from boot and is not moved by wall-clock changes,
                        // so a clock adjustment cannot stretch or cut short the 2000 ms window.
                        if (SystemClock.elapsedRealtime() - this.lastButtonPress < this.waitTime) {
                            // The state is not reset after a confirmed press, so more presses of
                            // the same key keep applying until 2000 ms have passed since the first
                            // one. Presses at 0, 1500 and 1900 ms prompt, apply, apply; a press at
                            // 2100 ms prompts again.
                            this.playBeepSound(this.changeValue(n, machineKey, value, null), n, value);
                        }
                        else {
                            // The window expired: this press becomes the new first press and must
                            // itself be confirmed.
                            this.lastPressedKey = machineKey.keyCode;
                            this.lastButtonPress = SystemClock.elapsedRealtime();
                            // The state is recorded before the prompt is shown; this press does
                            // not change the speed.
                            showTwoTouchToast(value);
                        }
                    }
                    else {
                        // A different key, even one asking for the same value, drops any open
                        // window and starts a new one for this key.
                        this.lastPressedKey = machineKey.keyCode;
                        this.lastButtonPress = SystemClock.elapsedRealtime();
                        showTwoTouchToast(value);
                    }
                }
                else {
                    // No confirmation: the change is applied on the first press.
                    List<KeyManagerBase.QuickValue> quickHistory;
                    // Metric users pass null here. This is the only call in the class that hands
                    // quickSpeedHistory to changeValue.
                    if (Ifit.model().getUserSettings().isMetric()) {
                        quickHistory = null;
                    }
                    else {
                        quickHistory = this.quickSpeedHistory;
                    }
                    // changeValue runs first, and its result goes to playBeepSound together with
                    // the unit and the value.
                    this.playBeepSound(this.changeValue(n, machineKey, value, quickHistory), n, value);
                    // Recorded even though nothing is pending. If confirmation is switched on
                    // within 2000 ms, the next press of this same key counts as the confirming
                    // second press.
                    this.lastPressedKey = machineKey.keyCode;
                    this.lastButtonPress = SystemClock.elapsedRealtime();
                }
            }
        }
        else {
            // Not in a workout or warm-up: refused with the same beep as the fitness-test case,
            // without touching any state.
            KeySounds.getInstance().playBeepSound(false);
        }
    }

    /**
     * Shows the confirmation prompt for the target speed. value is final so the anonymous Runnable
     * can capture it.
     */
    private void showTwoTouchToast(final double value) {
        Ifit.runOnUi(new Runnable() {
            @Override
            public void run() {
                // The cast to int drops the fraction before formatting: 7.9 shows "7", 0.5 shows
                // "0" and 14.5 shows "14".
                TwoTouchToast.showTwoTouchToast(Ifit.getAppContext(), String.valueOf((int)value));
            }
        });
    }

    /**
     * Maps MPH key codes to target speeds in three ranges. 1000–1014 give whole speeds 1.0–15.0;
     * 1025–1039 give half speeds 0.5–14.5; 2000–2196 give tenths from 0.5 to 20.0, with 2000
     * meaning 0.0. Codes outside these ranges, including the gap 1015–1024, do nothing here.
     */
    public void checkMph(final MachineKey machineKey) {
        // While OnBoardingConsole is the viewed activity, speed keys are ignored here, but
        // checkForKey still passes the key to the base class.
        if (!Ifit.isInstanceOfCurrentlyViewedActivity(OnBoardingConsole.class)) {
            switch (machineKey.keyCode) {
                // Whole row: value = code − 999, e.g. 1007 → 8.0, 1014 → 15.0.
                case 1000:
                    this.changeSpeed(MPH_TYPE, machineKey, 1.0);
                    break;
                case 1001:
                    this.changeSpeed(MPH_TYPE, machineKey, 2.0);
                    break;
                case 1002:
                    this.changeSpeed(MPH_TYPE, machineKey, 3.0);
                    break;
                case 1003:
                    this.changeSpeed(MPH_TYPE, machineKey, 4.0);
                    break;
                case 1004:
                    this.changeSpeed(MPH_TYPE, machineKey, 5.0);
                    break;
                case 1005:
                    this.changeSpeed(MPH_TYPE, machineKey, 6.0);
                    break;
                case 1006:
                    this.changeSpeed(MPH_TYPE, machineKey, 7.0);
                    break;
                case 1007:
                    this.changeSpeed(MPH_TYPE, machineKey, 8.0);
                    break;
                case 1008:
                    this.changeSpeed(MPH_TYPE, machineKey, 9.0);
                    break;
                case 1009:
                    this.changeSpeed(MPH_TYPE, machineKey, 10.0);
                    break;
                case 1010:
                    this.changeSpeed(MPH_TYPE, machineKey, 11.0);
                    break;
                case 1011:
                    this.changeSpeed(MPH_TYPE, machineKey, 12.0);
                    break;
                case 1012:
                    this.changeSpeed(MPH_TYPE, machineKey, 13.0);
                    break;
                case 1013:
                    this.changeSpeed(MPH_TYPE, machineKey, 14.0);
                    break;
                // Last whole key. 1015–1024 are not mapped and fall through every nested switch
                // without effect.
                case 1014:
                    this.changeSpeed(MPH_TYPE, machineKey, 15.0);
                    break;
                // Each nested default only tries the next range. The ranges are disjoint, so their
                // order does not change which value a code gets.
                default: {
                    switch (machineKey.keyCode) {
                        // Half row: value = (code − 1025) + 0.5, e.g. 1030 → 5.5. There is no 15.5
                        // key; 1039 → 14.5 is the last.
                        case 1025:
                            this.changeSpeed(MPH_TYPE, machineKey, 0.5);
                            break;
                        case 1026:
                            this.changeSpeed(MPH_TYPE, machineKey, 1.5);
                            break;
                        case 1027:
                            this.changeSpeed(MPH_TYPE, machineKey, 2.5);
                            break;
                        case 1028:
                            this.changeSpeed(MPH_TYPE, machineKey, 3.5);
                            break;
                        case 1029:
                            this.changeSpeed(MPH_TYPE, machineKey, 4.5);
                            break;
                        case 1030:
                            this.changeSpeed(MPH_TYPE, machineKey, 5.5);
                            break;
                        case 1031:
                            this.changeSpeed(MPH_TYPE, machineKey, 6.5);
                            break;
                        case 1032:
                            this.changeSpeed(MPH_TYPE, machineKey, 7.5);
                            break;
                        case 1033:
                            this.changeSpeed(MPH_TYPE, machineKey, 8.5);
                            break;
                        case 1034:
                            this.changeSpeed(MPH_TYPE, machineKey, 9.5);
                            break;
                        case 1035:
                            this.changeSpeed(MPH_TYPE, machineKey, 10.5);
                            break;
                        case 1036:
                            this.changeSpeed(MPH_TYPE, machineKey, 11.5);
                            break;
                        case 1037:
                            this.changeSpeed(MPH_TYPE, machineKey, 12.5);
                            break;
                        case 1038:
                            this.changeSpeed(MPH_TYPE, machineKey, 13.5);
                            break;
                        case 1039:
                            this.changeSpeed(MPH_TYPE, machineKey, 14.5);
                            break;
                        // Codes 1040 and up that are not in the half row reach here; the KPH codes
                        // 1100–1123 pass through here and are handled in checkKph.
                        default: {
                            switch (machineKey.keyCode) {
                                // 2000 maps to 0.0 and breaks the pattern of this row. By the
                                // formula used from 2001 on it would be 0.4, and no MPH key asks
                                // for 0.4.
                                case 2000:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.0);
                                    break;
                                // Tenths row: value = (code − 1996) / 10 for 2001–2196, e.g. 2002
                                // → 0.6, 2046 → 5.0, 2196 → 20.0. 2001 asks for the same 0.5 as
                                // 1025.
                                case 2001:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.5);
                                    break;
                                case 2002:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.6);
                                    break;
                                case 2003:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.7);
                                    break;
                                case 2004:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.8);
                                    break;
                                case 2005:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.9);
                                    break;
                                // Same 1.0 as key 1000 but a different code, so confirmation
                                // treats the two keys as unrelated.
                                case 2006:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.0);
                                    break;
                                case 2007:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.1);
                                    break;
                                case 2008:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.2);
                                    break;
                                case 2009:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.3);
                                    break;
                                case 2010:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.4);
                                    break;
                                case 2011:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.5);
                                    break;
                                case 2012:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.6);
                                    break;
                                case 2013:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.7);
                                    break;
                                case 2014:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.8);
                                    break;
                                case 2015:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.9);
                                    break;
                                // Same 2.0 as key 1001; values whose tenth is 0 or 5 also have a
                                // whole- or half-row key, e.g. 2.5 is 2021 and 1026.
                                case 2016:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.0);
                                    break;
                                case 2017:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.1);
                                    break;
                                case 2018:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.2);
                                    break;
                                case 2019:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.3);
                                    break;
                                case 2020:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.4);
                                    break;
                                case 2021:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.5);
                                    break;
                                case 2022:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.6);
                                    break;
                                case 2023:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.7);
                                    break;
                                case 2024:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.8);
                                    break;
                                case 2025:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.9);
                                    break;
                                case 2026:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.0);
                                    break;
                                case 2027:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.1);
                                    break;
                                case 2028:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.2);
                                    break;
                                case 2029:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.3);
                                    break;
                                case 2030:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.4);
                                    break;
                                case 2031:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.5);
                                    break;
                                case 2032:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.6);
                                    break;
                                case 2033:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.7);
                                    break;
                                case 2034:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.8);
                                    break;
                                case 2035:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.9);
                                    break;
                                case 2036:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.0);
                                    break;
                                case 2037:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.1);
                                    break;
                                case 2038:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.2);
                                    break;
                                case 2039:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.3);
                                    break;
                                case 2040:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.4);
                                    break;
                                case 2041:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.5);
                                    break;
                                case 2042:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.6);
                                    break;
                                case 2043:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.7);
                                    break;
                                case 2044:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.8);
                                    break;
                                case 2045:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.9);
                                    break;
                                case 2046:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.0);
                                    break;
                                case 2047:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.1);
                                    break;
                                case 2048:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.2);
                                    break;
                                case 2049:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.3);
                                    break;
                                case 2050:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.4);
                                    break;
                                case 2051:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.5);
                                    break;
                                case 2052:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.6);
                                    break;
                                case 2053:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.7);
                                    break;
                                case 2054:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.8);
                                    break;
                                case 2055:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.9);
                                    break;
                                case 2056:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.0);
                                    break;
                                case 2057:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.1);
                                    break;
                                case 2058:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.2);
                                    break;
                                case 2059:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.3);
                                    break;
                                case 2060:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.4);
                                    break;
                                case 2061:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.5);
                                    break;
                                case 2062:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.6);
                                    break;
                                case 2063:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.7);
                                    break;
                                case 2064:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.8);
                                    break;
                                case 2065:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.9);
                                    break;
                                case 2066:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.0);
                                    break;
                                case 2067:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.1);
                                    break;
                                case 2068:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.2);
                                    break;
                                case 2069:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.3);
                                    break;
                                case 2070:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.4);
                                    break;
                                case 2071:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.5);
                                    break;
                                case 2072:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.6);
                                    break;
                                case 2073:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.7);
                                    break;
                                case 2074:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.8);
                                    break;
                                case 2075:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.9);
                                    break;
                                case 2076:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.0);
                                    break;
                                case 2077:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.1);
                                    break;
                                case 2078:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.2);
                                    break;
                                case 2079:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.3);
                                    break;
                                case 2080:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.4);
                                    break;
                                case 2081:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.5);
                                    break;
                                case 2082:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.6);
                                    break;
                                case 2083:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.7);
                                    break;
                                case 2084:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.8);
                                    break;
                                case 2085:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.9);
                                    break;
                                case 2086:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.0);
                                    break;
                                case 2087:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.1);
                                    break;
                                case 2088:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.2);
                                    break;
                                case 2089:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.3);
                                    break;
                                case 2090:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.4);
                                    break;
                                case 2091:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.5);
                                    break;
                                case 2092:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.6);
                                    break;
                                case 2093:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.7);
                                    break;
                                case 2094:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.8);
                                    break;
                                case 2095:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.9);
                                    break;
                                case 2096:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.0);
                                    break;
                                case 2097:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.1);
                                    break;
                                case 2098:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.2);
                                    break;
                                case 2099:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.3);
                                    break;
                                case 2100:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.4);
                                    break;
                                case 2101:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.5);
                                    break;
                                case 2102:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.6);
                                    break;
                                case 2103:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.7);
                                    break;
                                case 2104:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.8);
                                    break;
                                case 2105:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.9);
                                    break;
                                case 2106:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.0);
                                    break;
                                case 2107:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.1);
                                    break;
                                case 2108:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.2);
                                    break;
                                case 2109:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.3);
                                    break;
                                case 2110:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.4);
                                    break;
                                case 2111:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.5);
                                    break;
                                case 2112:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.6);
                                    break;
                                case 2113:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.7);
                                    break;
                                case 2114:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.8);
                                    break;
                                case 2115:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.9);
                                    break;
                                case 2116:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.0);
                                    break;
                                case 2117:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.1);
                                    break;
                                case 2118:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.2);
                                    break;
                                case 2119:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.3);
                                    break;
                                case 2120:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.4);
                                    break;
                                case 2121:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.5);
                                    break;
                                case 2122:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.6);
                                    break;
                                case 2123:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.7);
                                    break;
                                case 2124:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.8);
                                    break;
                                case 2125:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.9);
                                    break;
                                case 2126:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.0);
                                    break;
                                case 2127:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.1);
                                    break;
                                case 2128:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.2);
                                    break;
                                case 2129:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.3);
                                    break;
                                case 2130:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.4);
                                    break;
                                case 2131:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.5);
                                    break;
                                case 2132:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.6);
                                    break;
                                case 2133:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.7);
                                    break;
                                case 2134:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.8);
                                    break;
                                case 2135:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.9);
                                    break;
                                case 2136:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.0);
                                    break;
                                case 2137:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.1);
                                    break;
                                case 2138:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.2);
                                    break;
                                case 2139:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.3);
                                    break;
                                case 2140:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.4);
                                    break;
                                case 2141:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.5);
                                    break;
                                case 2142:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.6);
                                    break;
                                case 2143:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.7);
                                    break;
                                case 2144:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.8);
                                    break;
                                case 2145:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.9);
                                    break;
                                case 2146:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.0);
                                    break;
                                case 2147:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.1);
                                    break;
                                case 2148:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.2);
                                    break;
                                case 2149:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.3);
                                    break;
                                case 2150:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.4);
                                    break;
                                case 2151:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.5);
                                    break;
                                case 2152:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.6);
                                    break;
                                case 2153:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.7);
                                    break;
                                case 2154:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.8);
                                    break;
                                case 2155:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.9);
                                    break;
                                case 2156:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.0);
                                    break;
                                case 2157:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.1);
                                    break;
                                case 2158:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.2);
                                    break;
                                case 2159:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.3);
                                    break;
                                case 2160:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.4);
                                    break;
                                case 2161:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.5);
                                    break;
                                case 2162:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.6);
                                    break;
                                case 2163:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.7);
                                    break;
                                case 2164:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.8);
                                    break;
                                case 2165:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.9);
                                    break;
                                case 2166:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.0);
                                    break;
                                case 2167:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.1);
                                    break;
                                case 2168:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.2);
                                    break;
                                case 2169:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.3);
                                    break;
                                case 2170:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.4);
                                    break;
                                case 2171:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.5);
                                    break;
                                case 2172:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.6);
                                    break;
                                case 2173:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.7);
                                    break;
                                case 2174:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.8);
                                    break;
                                case 2175:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.9);
                                    break;
                                case 2176:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.0);
                                    break;
                                case 2177:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.1);
                                    break;
                                case 2178:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.2);
                                    break;
                                case 2179:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.3);
                                    break;
                                case 2180:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.4);
                                    break;
                                case 2181:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.5);
                                    break;
                                case 2182:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.6);
                                    break;
                                case 2183:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.7);
                                    break;
                                case 2184:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.8);
                                    break;
                                case 2185:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.9);
                                    break;
                                case 2186:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.0);
                                    break;
                                case 2187:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.1);
                                    break;
                                case 2188:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.2);
                                    break;
                                case 2189:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.3);
                                    break;
                                case 2190:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.4);
                                    break;
                                case 2191:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.5);
                                    break;
                                case 2192:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.6);
                                    break;
                                case 2193:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.7);
                                    break;
                                case 2194:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.8);
                                    break;
                                case 2195:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.9);
                                    break;
                                // 2196 → 20.0 is the highest MPH target in any row; the whole row
                                // stops at 15.0 and the half row at 14.5.
                                case 2196:
                                    this.changeSpeed(MPH_TYPE, machineKey, 20.0);
                                    break;
                                // Unmapped codes end here. Nothing is logged, no beep is played
                                // and no confirmation state changes.
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Maps KPH key codes in two ranges. 1100–1123 give whole speeds 1.0–24.0; 2500–2811 give
     * tenths 1.0–32.0, with 2500 meaning 0.0. No KPH key asks for anything between 0.0 and 1.0,
     * while the MPH tables go down to 0.5.
     */
    public void checkKph(final MachineKey machineKey) {
        // Same onboarding rule as checkMph, written as an early return. checkForKey still calls
        // the base class afterwards.
        if (Ifit.isInstanceOfCurrentlyViewedActivity(OnBoardingConsole.class)) {
            return;
        }
        switch (machineKey.keyCode) {
            // Whole row: value = code − 1099, e.g. 1110 → 11.0, 1123 → 24.0.
            case 1100:
                this.changeSpeed(KPH_TYPE, machineKey, 1.0);
                break;
            case 1101:
                this.changeSpeed(KPH_TYPE, machineKey, 2.0);
                break;
            case 1102:
                this.changeSpeed(KPH_TYPE, machineKey, 3.0);
                break;
            case 1103:
                this.changeSpeed(KPH_TYPE, machineKey, 4.0);
                break;
            case 1104:
                this.changeSpeed(KPH_TYPE, machineKey, 5.0);
                break;
            case 1105:
                this.changeSpeed(KPH_TYPE, machineKey, 6.0);
                break;
            case 1106:
                this.changeSpeed(KPH_TYPE, machineKey, 7.0);
                break;
            case 1107:
                this.changeSpeed(KPH_TYPE, machineKey, 8.0);
                break;
            case 1108:
                this.changeSpeed(KPH_TYPE, machineKey, 9.0);
                break;
            case 1109:
                this.changeSpeed(KPH_TYPE, machineKey, 10.0);
                break;
            case 1110:
                this.changeSpeed(KPH_TYPE, machineKey, 11.0);
                break;
            case 1111:
                this.changeSpeed(KPH_TYPE, machineKey, 12.0);
                break;
            case 1112:
                this.changeSpeed(KPH_TYPE, machineKey, 13.0);
                break;
            case 1113:
                this.changeSpeed(KPH_TYPE, machineKey, 14.0);
                break;
            case 1114:
                this.changeSpeed(KPH_TYPE, machineKey, 15.0);
                break;
            case 1115:
                this.changeSpeed(KPH_TYPE, machineKey, 16.0);
                break;
            case 1116:
                this.changeSpeed(KPH_TYPE, machineKey, 17.0);
                break;
            case 1117:
                this.changeSpeed(KPH_TYPE, machineKey, 18.0);
                break;
            case 1118:
                this.changeSpeed(KPH_TYPE, machineKey, 19.0);
                break;
            case 1119:
                this.changeSpeed(KPH_TYPE, machineKey, 20.0);
                break;
            case 1120:
                this.changeSpeed(KPH_TYPE, machineKey, 21.0);
                break;
            case 1121:
                this.changeSpeed(KPH_TYPE, machineKey, 22.0);
                break;
            case 1122:
                this.changeSpeed(KPH_TYPE, machineKey, 23.0);
                break;
            // Last whole key. Codes 1124 and up fall into the tenths switch and do nothing unless
            // they lie in 2500–2811.
            case 1123:
                this.changeSpeed(KPH_TYPE, machineKey, 24.0);
                break;
            // Reached by every code that is not in the whole row, including the MPH codes checkMph
            // has already handled; those match nothing below.
            default: {
                switch (machineKey.keyCode) {
                    // 2500 maps to 0.0 and breaks the pattern of this row. By the formula used
                    // from 2501 on it would be 0.9.
                    case 2500:
                        this.changeSpeed(KPH_TYPE, machineKey, 0.0);
                        break;
                    // Tenths row: value = (code − 2491) / 10 for 2501–2811, e.g. 2502 → 1.1, 2541
                    // → 5.0, 2811 → 32.0. 2501 asks for the same 1.0 as 1100 but counts as a
                    // different key for confirmation.
                    case 2501:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.0);
                        break;
                    case 2502:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.1);
                        break;
                    case 2503:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.2);
                        break;
                    case 2504:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.3);
                        break;
                    case 2505:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.4);
                        break;
                    case 2506:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.5);
                        break;
                    case 2507:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.6);
                        break;
                    case 2508:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.7);
                        break;
                    case 2509:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.8);
                        break;
                    case 2510:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.9);
                        break;
                    case 2511:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.0);
                        break;
                    case 2512:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.1);
                        break;
                    case 2513:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.2);
                        break;
                    case 2514:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.3);
                        break;
                    case 2515:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.4);
                        break;
                    case 2516:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.5);
                        break;
                    case 2517:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.6);
                        break;
                    case 2518:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.7);
                        break;
                    case 2519:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.8);
                        break;
                    case 2520:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.9);
                        break;
                    case 2521:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.0);
                        break;
                    case 2522:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.1);
                        break;
                    case 2523:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.2);
                        break;
                    case 2524:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.3);
                        break;
                    case 2525:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.4);
                        break;
                    case 2526:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.5);
                        break;
                    case 2527:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.6);
                        break;
                    case 2528:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.7);
                        break;
                    case 2529:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.8);
                        break;
                    case 2530:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.9);
                        break;
                    case 2531:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.0);
                        break;
                    case 2532:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.1);
                        break;
                    case 2533:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.2);
                        break;
                    case 2534:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.3);
                        break;
                    case 2535:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.4);
                        break;
                    case 2536:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.5);
                        break;
                    case 2537:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.6);
                        break;
                    case 2538:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.7);
                        break;
                    case 2539:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.8);
                        break;
                    case 2540:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.9);
                        break;
                    case 2541:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.0);
                        break;
                    case 2542:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.1);
                        break;
                    case 2543:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.2);
                        break;
                    case 2544:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.3);
                        break;
                    case 2545:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.4);
                        break;
                    case 2546:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.5);
                        break;
                    case 2547:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.6);
                        break;
                    case 2548:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.7);
                        break;
                    case 2549:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.8);
                        break;
                    case 2550:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.9);
                        break;
                    case 2551:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.0);
                        break;
                    case 2552:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.1);
                        break;
                    case 2553:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.2);
                        break;
                    case 2554:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.3);
                        break;
                    case 2555:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.4);
                        break;
                    case 2556:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.5);
                        break;
                    case 2557:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.6);
                        break;
                    case 2558:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.7);
                        break;
                    case 2559:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.8);
                        break;
                    case 2560:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.9);
                        break;
                    case 2561:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.0);
                        break;
                    case 2562:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.1);
                        break;
                    case 2563:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.2);
                        break;
                    case 2564:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.3);
                        break;
                    case 2565:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.4);
                        break;
                    case 2566:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.5);
                        break;
                    case 2567:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.6);
                        break;
                    case 2568:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.7);
                        break;
                    case 2569:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.8);
                        break;
                    case 2570:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.9);
                        break;
                    case 2571:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.0);
                        break;
                    case 2572:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.1);
                        break;
                    case 2573:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.2);
                        break;
                    case 2574:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.3);
                        break;
                    case 2575:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.4);
                        break;
                    case 2576:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.5);
                        break;
                    case 2577:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.6);
                        break;
                    case 2578:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.7);
                        break;
                    case 2579:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.8);
                        break;
                    case 2580:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.9);
                        break;
                    case 2581:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.0);
                        break;
                    case 2582:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.1);
                        break;
                    case 2583:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.2);
                        break;
                    case 2584:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.3);
                        break;
                    case 2585:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.4);
                        break;
                    case 2586:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.5);
                        break;
                    case 2587:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.6);
                        break;
                    case 2588:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.7);
                        break;
                    case 2589:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.8);
                        break;
                    case 2590:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.9);
                        break;
                    // Same 10.0 as key 1109. Every whole value from 1.0 to 24.0 has both a
                    // whole-row code and a tenths-row code.
                    case 2591:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.0);
                        break;
                    case 2592:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.1);
                        break;
                    case 2593:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.2);
                        break;
                    case 2594:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.3);
                        break;
                    case 2595:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.4);
                        break;
                    case 2596:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.5);
                        break;
                    case 2597:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.6);
                        break;
                    case 2598:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.7);
                        break;
                    case 2599:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.8);
                        break;
                    case 2600:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.9);
                        break;
                    case 2601:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.0);
                        break;
                    case 2602:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.1);
                        break;
                    case 2603:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.2);
                        break;
                    case 2604:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.3);
                        break;
                    case 2605:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.4);
                        break;
                    case 2606:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.5);
                        break;
                    case 2607:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.6);
                        break;
                    case 2608:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.7);
                        break;
                    case 2609:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.8);
                        break;
                    case 2610:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.9);
                        break;
                    case 2611:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.0);
                        break;
                    case 2612:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.1);
                        break;
                    case 2613:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.2);
                        break;
                    case 2614:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.3);
                        break;
                    case 2615:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.4);
                        break;
                    case 2616:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.5);
                        break;
                    case 2617:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.6);
                        break;
                    case 2618:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.7);
                        break;
                    case 2619:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.8);
                        break;
                    case 2620:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.9);
                        break;
                    case 2621:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.0);
                        break;
                    case 2622:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.1);
                        break;
                    case 2623:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.2);
                        break;
                    case 2624:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.3);
                        break;
                    case 2625:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.4);
                        break;
                    case 2626:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.5);
                        break;
                    case 2627:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.6);
                        break;
                    case 2628:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.7);
                        break;
                    case 2629:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.8);
                        break;
                    case 2630:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.9);
                        break;
                    case 2631:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.0);
                        break;
                    case 2632:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.1);
                        break;
                    case 2633:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.2);
                        break;
                    case 2634:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.3);
                        break;
                    case 2635:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.4);
                        break;
                    case 2636:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.5);
                        break;
                    case 2637:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.6);
                        break;
                    case 2638:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.7);
                        break;
                    case 2639:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.8);
                        break;
                    case 2640:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.9);
                        break;
                    case 2641:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.0);
                        break;
                    case 2642:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.1);
                        break;
                    case 2643:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.2);
                        break;
                    case 2644:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.3);
                        break;
                    case 2645:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.4);
                        break;
                    case 2646:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.5);
                        break;
                    case 2647:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.6);
                        break;
                    case 2648:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.7);
                        break;
                    case 2649:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.8);
                        break;
                    case 2650:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.9);
                        break;
                    case 2651:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.0);
                        break;
                    case 2652:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.1);
                        break;
                    case 2653:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.2);
                        break;
                    case 2654:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.3);
                        break;
                    case 2655:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.4);
                        break;
                    case 2656:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.5);
                        break;
                    case 2657:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.6);
                        break;
                    case 2658:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.7);
                        break;
                    case 2659:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.8);
                        break;
                    case 2660:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.9);
                        break;
                    case 2661:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.0);
                        break;
                    case 2662:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.1);
                        break;
                    case 2663:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.2);
                        break;
                    case 2664:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.3);
                        break;
                    case 2665:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.4);
                        break;
                    case 2666:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.5);
                        break;
                    case 2667:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.6);
                        break;
                    case 2668:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.7);
                        break;
                    case 2669:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.8);
                        break;
                    case 2670:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.9);
                        break;
                    case 2671:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.0);
                        break;
                    case 2672:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.1);
                        break;
                    case 2673:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.2);
                        break;
                    case 2674:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.3);
                        break;
                    case 2675:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.4);
                        break;
                    case 2676:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.5);
                        break;
                    case 2677:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.6);
                        break;
                    case 2678:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.7);
                        break;
                    case 2679:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.8);
                        break;
                    case 2680:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.9);
                        break;
                    case 2681:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.0);
                        break;
                    case 2682:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.1);
                        break;
                    case 2683:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.2);
                        break;
                    case 2684:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.3);
                        break;
                    case 2685:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.4);
                        break;
                    case 2686:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.5);
                        break;
                    case 2687:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.6);
                        break;
                    case 2688:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.7);
                        break;
                    case 2689:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.8);
                        break;
                    case 2690:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.9);
                        break;
                    case 2691:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.0);
                        break;
                    case 2692:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.1);
                        break;
                    case 2693:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.2);
                        break;
                    case 2694:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.3);
                        break;
                    case 2695:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.4);
                        break;
                    case 2696:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.5);
                        break;
                    case 2697:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.6);
                        break;
                    case 2698:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.7);
                        break;
                    case 2699:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.8);
                        break;
                    case 2700:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.9);
                        break;
                    case 2701:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.0);
                        break;
                    case 2702:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.1);
                        break;
                    case 2703:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.2);
                        break;
                    case 2704:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.3);
                        break;
                    case 2705:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.4);
                        break;
                    case 2706:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.5);
                        break;
                    case 2707:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.6);
                        break;
                    case 2708:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.7);
                        break;
                    case 2709:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.8);
                        break;
                    case 2710:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.9);
                        break;
                    case 2711:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.0);
                        break;
                    case 2712:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.1);
                        break;
                    case 2713:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.2);
                        break;
                    case 2714:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.3);
                        break;
                    case 2715:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.4);
                        break;
                    case 2716:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.5);
                        break;
                    case 2717:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.6);
                        break;
                    case 2718:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.7);
                        break;
                    case 2719:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.8);
                        break;
                    case 2720:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.9);
                        break;
                    case 2721:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.0);
                        break;
                    case 2722:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.1);
                        break;
                    case 2723:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.2);
                        break;
                    case 2724:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.3);
                        break;
                    case 2725:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.4);
                        break;
                    case 2726:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.5);
                        break;
                    case 2727:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.6);
                        break;
                    case 2728:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.7);
                        break;
                    case 2729:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.8);
                        break;
                    case 2730:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.9);
                        break;
                    // 24.0 is the top of the whole row; above it only the tenths codes reach
                    // higher speeds.
                    case 2731:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.0);
                        break;
                    case 2732:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.1);
                        break;
                    case 2733:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.2);
                        break;
                    case 2734:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.3);
                        break;
                    case 2735:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.4);
                        break;
                    case 2736:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.5);
                        break;
                    case 2737:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.6);
                        break;
                    case 2738:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.7);
                        break;
                    case 2739:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.8);
                        break;
                    case 2740:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.9);
                        break;
                    case 2741:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.0);
                        break;
                    case 2742:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.1);
                        break;
                    case 2743:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.2);
                        break;
                    case 2744:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.3);
                        break;
                    case 2745:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.4);
                        break;
                    case 2746:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.5);
                        break;
                    case 2747:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.6);
                        break;
                    case 2748:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.7);
                        break;
                    case 2749:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.8);
                        break;
                    case 2750:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.9);
                        break;
                    case 2751:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.0);
                        break;
                    case 2752:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.1);
                        break;
                    case 2753:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.2);
                        break;
                    case 2754:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.3);
                        break;
                    case 2755:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.4);
                        break;
                    case 2756:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.5);
                        break;
                    case 2757:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.6);
                        break;
                    case 2758:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.7);
                        break;
                    case 2759:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.8);
                        break;
                    case 2760:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.9);
                        break;
                    case 2761:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.0);
                        break;
                    case 2762:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.1);
                        break;
                    case 2763:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.2);
                        break;
                    case 2764:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.3);
                        break;
                    case 2765:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.4);
                        break;
                    case 2766:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.5);
                        break;
                    case 2767:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.6);
                        break;
                    case 2768:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.7);
                        break;
                    case 2769:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.8);
                        break;
                    case 2770:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.9);
                        break;
                    case 2771:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.0);
                        break;
                    case 2772:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.1);
                        break;
                    case 2773:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.2);
                        break;
                    case 2774:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.3);
                        break;
                    case 2775:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.4);
                        break;
                    case 2776:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.5);
                        break;
                    case 2777:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.6);
                        break;
                    case 2778:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.7);
                        break;
                    case 2779:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.8);
                        break;
                    case 2780:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.9);
                        break;
                    case 2781:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.0);
                        break;
                    case 2782:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.1);
                        break;
                    case 2783:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.2);
                        break;
                    case 2784:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.3);
                        break;
                    case 2785:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.4);
                        break;
                    case 2786:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.5);
                        break;
                    case 2787:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.6);
                        break;
                    case 2788:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.7);
                        break;
                    case 2789:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.8);
                        break;
                    case 2790:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.9);
                        break;
                    case 2791:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.0);
                        break;
                    case 2792:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.1);
                        break;
                    case 2793:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.2);
                        break;
                    case 2794:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.3);
                        break;
                    case 2795:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.4);
                        break;
                    case 2796:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.5);
                        break;
                    case 2797:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.6);
                        break;
                    case 2798:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.7);
                        break;
                    case 2799:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.8);
                        break;
                    case 2800:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.9);
                        break;
                    case 2801:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.0);
                        break;
                    case 2802:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.1);
                        break;
                    case 2803:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.2);
                        break;
                    case 2804:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.3);
                        break;
                    case 2805:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.4);
                        break;
                    case 2806:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.5);
                        break;
                    case 2807:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.6);
                        break;
                    case 2808:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.7);
                        break;
                    case 2809:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.8);
                        break;
                    case 2810:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.9);
                        break;
                    // 2811 → 32.0 is the highest KPH target.
                    case 2811:
                        this.changeSpeed(KPH_TYPE, machineKey, 32.0);
                        break;
                    // Unmapped codes end here with no log, no beep and no change to the
                    // confirmation state.
                    default:
                        break;
                }
                break;
            }
        }
    }
}
