/*
 * Turns speed key presses from the machine console into speed changes. checkForKey drops any event
 * that isFirst rejects, then runs the key through checkMph and checkKph, and finally hands it to
 * the base class. Those two lookups map each known quick-speed or slider key code to a fixed
 * target value and call changeSpeed with it. changeSpeed acts only during a workout or warm-up,
 * and outside a heart-rate fitness test it either applies the value at once through changeValue
 * or, when two-touch confirmation applies, waits for a second press of the same key within
 * waitTime. Successive calls share the last pressed key code and the time of that press, and
 * quickSpeedHistory is handed to changeValue for non-metric users on the immediate path.
 */
package com.solmelia.android.keys;

import android.os.SystemClock;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.OnBoardingConsole;
import com.solmelia.android.component.TwoTouchToast;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.service.MachineController;

import java.util.ArrayList;
import java.util.List;

/**
 * Speed handling on top of KeyManagerBase, which supplies checkForKey, isFirst, changeValue,
 * playBeepSound and the MPH_TYPE and KPH_TYPE codes used here. This class adds the key-code tables
 * and the two-touch confirmation state. That state lives in the instance and carries from one call
 * to the next, so a confirming second touch is only recognised when both presses go through the
 * same instance.
 */
public class SpeedKeyManager extends KeyManagerBase {
    /**
     * History passed as the last argument of changeValue on the immediate path, but only when the
     * user setting is not metric; metric users get null instead. It starts empty, is never
     * reassigned, and nothing in this class adds to it directly, so whatever it holds comes from
     * changeValue or from code outside this class that can reach the protected field.
     */
    protected List<KeyManagerBase.QuickValue> quickSpeedHistory = new ArrayList<>();
    /**
     * Elapsed-realtime timestamp in milliseconds of the press that last opened a confirmation
     * window or was applied on the immediate path. SystemClock.elapsedRealtime counts from boot
     * and does not jump when the wall clock is set, so a clock change cannot stretch or cut the
     * 2000 ms window. Starting at 0 means the first comparison measures from boot.
     */
    private long lastButtonPress = 0L;
    /**
     * Length of the two-touch confirmation window in milliseconds. The test is a strict less-than,
     * so a second press 1999 ms after the first confirms, while one at exactly 2000 ms shows the
     * toast again and restarts the window. The field is private and never reassigned in this
     * class.
     */
    private long waitTime = 2000L;
    /**
     * Key code of the press that last opened a confirmation window or was applied on the immediate
     * path; together with lastButtonPress it decides whether a raising press is the confirming
     * second touch. Only machineKey.keyCode is compared, so two keys that map to the same speed,
     * such as the 1.0 quick key and the 1.0 slider position, do not confirm each other when their
     * codes differ.
     */
    private int lastPressedKey;

    /**
     * Hands the machine controller straight to the base class; the constructor itself reads
     * nothing from it and only sets the confirmation state to its starting value.
     */
    public SpeedKeyManager(MachineController machineController) {
        super(machineController);
        // Zero stands for no key pressed yet, so on a two-touch machine the first raising press
        // takes the toast branch for any key whose code is not 0 and cannot be taken as a
        // confirmation.
        this.lastPressedKey = 0;
    }

    /**
     * Entry point for one key event. Only an event that isFirst accepts is looked at, and any
     * other event comes back unchanged without reaching the speed tables or the base class. For an
     * accepted event both unit tables run before the base class sees the key, so any speed change,
     * beep or toast has already happened when super.checkForKey is called, and the caller receives
     * whatever the base class returns.
     */
    @Override
    public MachineKey checkForKey(MachineKey machineKey) {
        // When isFirst reports false, the key is returned as is, so changeSpeed is not called and
        // lastPressedKey and lastButtonPress stay untouched. Without this gate, any further event
        // for the same key inside 2000 ms would reach changeSpeed and count as the confirming
        // touch.
        if (!this.isFirst(machineKey)) {
            return machineKey;
        }
        else {
            // Both tables are tried for every accepted event. A key that is in neither falls
            // through to each table's default and causes nothing here, and the MPH lookup with its
            // possible beep or toast always runs before the KPH lookup.
            this.checkMph(machineKey);
            this.checkKph(machineKey);
            // The base class still gets every accepted event, including ones already handled as
            // speed keys here, and its return value is passed back without change.
            return super.checkForKey(machineKey);
        }
    }

    /**
     * Applies or defers one speed request. n is the unit code passed on to changeValue and
     * playBeepSound (MPH_TYPE or KPH_TYPE from the callers here), machineKey is the pressed key
     * whose code feeds the confirmation check, and value is the target taken from the tables.
     * Outside a workout or warm-up, and during a heart-rate fitness test, the request only
     * produces playBeepSound(false) from KeySounds, and neither the speed nor the stored key and
     * time change.
     */
    public void changeSpeed(final int n, final MachineKey machineKey, final double value) {
        // Both flags are read once before any decision; either one being true is enough to go on,
        // so a warm-up is treated the same as a running workout.
        final boolean inWorkout = Ifit.playback().getIsInWorkout();
        final boolean inWarmUp = Ifit.playback().getIsInWarmUp();
        if (inWorkout || inWarmUp) {
            // During a heart-rate fitness test the speed keys are refused with the same false beep
            // used outside a workout. This test comes before the two-touch check, so no toast is
            // shown and the stored key and time are not touched either.
            if (Ifit.playback().getWorkout().getIsHeartRateFitnessTest()) {
                KeySounds.getInstance().playBeepSound(false);
            }
            else {
                // Debug log of every request that passed the workout and fitness-test checks,
                // written before the two-touch decision, so it also appears for presses that only
                // end in a toast.
                Log.d("FAKE", "Change speed to: " + value);
                // Two-touch applies only when the user has not disabled confirmation and the
                // machine reports itself as commercial or as a Boston tread; if either side fails,
                // the request goes to the immediate path below. With confirmation disabled, the &&
                // stops at its first operand, so neither machine query is made.
                if (!Ifit.model().getUserSettings().isTwoTouchConfirmationDisabled() && (Ifit.machine().getIsCommerical() || Ifit.machine().isBostonTread())) {
                    // Requests below the current speed apply on the first touch, so only increases
                    // and requests equal to the current speed need confirming. Running at 6.0, a
                    // 5.0 key applies 5.0 at once, while pressing 6.0 at 6.0 is not less and shows
                    // the toast. This branch leaves lastPressedKey and lastButtonPress as they
                    // were, so a decrease does not cancel a confirmation that is already waiting.
                    if (value < Ifit.machine().getSpeed()) {
                        // On this branch changeValue always gets a null history whatever the
                        // metric setting, and its result goes straight to playBeepSound together
                        // with the unit code and the value.
                        this.playBeepSound(this.changeValue(n, machineKey, value, null), n, value);
                    }
                    else if (this.lastPressedKey == machineKey.keyCode) {
                        // Strict window check against waitTime. With a toast at 10000 ms, the same
                        // key at 11500 ms gives 1500, which is below 2000, so the change is
                        // applied; at 12000 ms it gives 2000, which is not below, so the toast is
                        // shown again.
                        if (SystemClock.elapsedRealtime() - this.lastButtonPress < this.waitTime) {
                            // Confirmed second touch. The stored key and time are left alone here,
                            // so the window keeps running from the toast press. After a toast at
                            // 10000 ms, presses of the same key at 11000 and 11900 ms both apply,
                            // while one at 12100 ms shows the toast again and restarts the window.
                            this.playBeepSound(this.changeValue(n, machineKey, value, null), n, value);
                        }
                        else {
                            // The window has run out for this same key, so it restarts from now
                            // and a further press within the next 2000 ms will confirm. Both
                            // fields are set before showTwoTouchToast is called.
                            this.lastPressedKey = machineKey.keyCode;
                            this.lastButtonPress = SystemClock.elapsedRealtime();
                            // First touch of a raise: nothing goes to changeValue and no beep is
                            // played on this branch, so the machine speed is left as it is until a
                            // confirming press arrives.
                            showTwoTouchToast(value);
                        }
                    }
                    else {
                        // A different key from the stored one always starts a new window, however
                        // recent the stored press was. Pressing the 8.0 quick key and then the 9.0
                        // quick key within 500 ms shows two toasts and applies neither; the 9.0
                        // key must then be pressed again within 2000 ms of its own first press.
                        this.lastPressedKey = machineKey.keyCode;
                        this.lastButtonPress = SystemClock.elapsedRealtime();
                        showTwoTouchToast(value);
                    }
                }
                else {
                    // Immediate path, taken when two-touch does not apply. The history argument
                    // depends only on the metric user setting and not on n, so an MPH key pressed
                    // by a metric user also passes null.
                    List<KeyManagerBase.QuickValue> quickHistory;
                    if (Ifit.model().getUserSettings().isMetric()) {
                        quickHistory = null;
                    }
                    else {
                        // Non-metric users pass the one quickSpeedHistory list for both MPH and
                        // KPH presses, since the list is chosen without looking at n.
                        quickHistory = this.quickSpeedHistory;
                    }
                    // Unlike the two-touch path, every request here is applied, raise or lower,
                    // and its result is beeped before the key and time are stored.
                    this.playBeepSound(this.changeValue(n, machineKey, value, quickHistory), n, value);
                    // The key and time are stored even though no confirmation is pending on this
                    // path. If the next call does take the two-touch path with the same key within
                    // 2000 ms of this press, it counts as confirmed and applies without a toast.
                    this.lastPressedKey = machineKey.keyCode;
                    this.lastButtonPress = SystemClock.elapsedRealtime();
                }
            }
        }
        else {
            // Neither a workout nor a warm-up is running, so the key is refused with the false
            // beep and no speed change or state update happens.
            KeySounds.getInstance().playBeepSound(false);
        }
    }

    /**
     * Shows the confirmation toast for a pending raise. The toast call is wrapped in a Runnable
     * and given to Ifit.runOnUi rather than made directly from the caller; the Runnable can read
     * value because the parameter is final.
     */
    private void showTwoTouchToast(final double value) {
        Ifit.runOnUi(new Runnable() {
            @Override
            public void run() {
                // The cast to int drops the fraction before formatting, so the toast never shows a
                // decimal: 7.9 shows 7, 14.5 shows 14 and 0.5 shows 0. Two different targets such
                // as 12.0 and 12.9 therefore show the same number.
                TwoTouchToast.showTwoTouchToast(Ifit.getAppContext(), String.valueOf((int)value));
            }
        });
    }

    /**
     * Maps MPH key codes to target speeds and calls changeSpeed with MPH_TYPE. The lookup runs
     * through three nested switch statements: whole-number quick keys 1 to 15 first, then
     * half-step quick keys 0.5 to 14.5 from the outer default, then slider positions from the
     * inner default. A code that matches none of them reaches the innermost default and nothing
     * happens.
     */
    public void checkMph(final MachineKey machineKey) {
        // While the on-boarding console activity is in view, no MPH key is acted on, so this table
        // produces no beep, toast or state change there; checkForKey still passes the key on to
        // the base class afterwards.
        if (!Ifit.isInstanceOfCurrentlyViewedActivity(OnBoardingConsole.class)) {
            // Each nested switch only sees codes that the switch above it did not match, so if a
            // code ever appeared at more than one level, the outer level's value would be the one
            // used.
            switch (machineKey.keyCode) {
                // Quick key for 1.0. On a two-touch machine reading 3.0 it applies at once because
                // 1.0 is below 3.0; on a machine on the immediate path it applies at once whatever
                // the current speed.
                case MachineKeys.QUICKSPEED_MPH_1:
                    this.changeSpeed(MPH_TYPE, machineKey, 1.0);
                    break;
                // Quick key for 2.0. On a two-touch machine reading 1.0, the first press shows the
                // toast 2 and a second press of this key within 2000 ms applies 2.0.
                case MachineKeys.QUICKSPEED_MPH_2:
                    this.changeSpeed(MPH_TYPE, machineKey, 2.0);
                    break;
                // Quick key for 3.0. Pressing it and then the 3.0 slider position compares key
                // codes, not values, so the slider press opens its own window when the two codes
                // differ.
                case MachineKeys.QUICKSPEED_MPH_3:
                    this.changeSpeed(MPH_TYPE, machineKey, 3.0);
                    break;
                // Quick key for 4.0. With the current speed at exactly 4.0 the lower-speed test
                // fails, so a two-touch machine shows the toast 4 instead of applying it.
                case MachineKeys.QUICKSPEED_MPH_4:
                    this.changeSpeed(MPH_TYPE, machineKey, 4.0);
                    break;
                // Quick key for 5.0. Pressed when neither a workout nor a warm-up is running, it
                // only gives the false beep from KeySounds and 5.0 is not applied.
                case MachineKeys.QUICKSPEED_MPH_5:
                    this.changeSpeed(MPH_TYPE, machineKey, 5.0);
                    break;
                // Quick key for 6.0. During a heart-rate fitness test it beeps and changes
                // nothing, even on a two-touch machine, because that test comes before the
                // two-touch check.
                case MachineKeys.QUICKSPEED_MPH_6:
                    this.changeSpeed(MPH_TYPE, machineKey, 6.0);
                    break;
                // Quick key for 7.0. On the immediate path a non-metric user's press reaches
                // changeValue together with quickSpeedHistory, and a metric user's press with
                // null.
                case MachineKeys.QUICKSPEED_MPH_7:
                    this.changeSpeed(MPH_TYPE, machineKey, 7.0);
                    break;
                // Quick key for 8.0. After a press on the immediate path, lastPressedKey holds
                // this key's code and lastButtonPress the time of the press, ready for a later
                // two-touch comparison.
                case MachineKeys.QUICKSPEED_MPH_8:
                    this.changeSpeed(MPH_TYPE, machineKey, 8.0);
                    break;
                // Quick key for 9.0. With a toast at 20000 ms, a second press at 23000 ms is 3000
                // ms later, past the 2000 ms window, so the toast shows again and the window
                // restarts at 23000.
                case MachineKeys.QUICKSPEED_MPH_9:
                    this.changeSpeed(MPH_TYPE, machineKey, 9.0);
                    break;
                // Quick key for 10.0. Its toast shows 10, and the same key pressed 1200 ms later
                // applies 10.0 because 1200 is below waitTime.
                case MachineKeys.QUICKSPEED_MPH_10:
                    this.changeSpeed(MPH_TYPE, machineKey, 10.0);
                    break;
                // Quick key for 11.0. If a 5.0 key below the current reading is pressed while an
                // 11.0 toast is pending, 5.0 applies without touching the stored key, so an 11.0
                // press within 2000 ms of its toast still confirms.
                case MachineKeys.QUICKSPEED_MPH_11:
                    this.changeSpeed(MPH_TYPE, machineKey, 11.0);
                    break;
                // Quick key for 12.0. Pressed right after the 11.0 key's toast, it is a different
                // code, so it shows its own toast 12 and the 11.0 request is dropped.
                case MachineKeys.QUICKSPEED_MPH_12:
                    this.changeSpeed(MPH_TYPE, machineKey, 12.0);
                    break;
                // Quick key for 13.0. A press 1999 ms after its own toast confirms, while one 2000
                // ms after it shows the toast 13 again.
                case MachineKeys.QUICKSPEED_MPH_13:
                    this.changeSpeed(MPH_TYPE, machineKey, 13.0);
                    break;
                case MachineKeys.QUICKSPEED_MPH_14:
                    this.changeSpeed(MPH_TYPE, machineKey, 14.0);
                    break;
                // Quick key for 15.0, the highest whole-number MPH quick key; MPH targets above
                // 15.0 can only come from slider positions, which go up to 20.0.
                case MachineKeys.QUICKSPEED_MPH_15:
                    this.changeSpeed(MPH_TYPE, machineKey, 15.0);
                    break;
                // Codes that are not whole-number quick keys go on to the half-step quick keys.
                default: {
                    switch (machineKey.keyCode) {
                        // Half-step quick key for 0.5. Its toast reads 0 because the int cast
                        // drops the .5; the 0.5 slider position further down has the same target
                        // but its own case and code.
                        case MachineKeys.QUICKSPEED_MPH_0_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 0.5);
                            break;
                        // Half-step quick key for 1.5. Its toast shows 1, the same text as the 1.0
                        // quick key, so the number shown does not tell the two targets apart.
                        case MachineKeys.QUICKSPEED_MPH_1_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 1.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_2_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 2.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_3_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 3.5);
                            break;
                        // Half-step quick key for 4.5. On a two-touch machine reading 5.0 it
                        // applies at once, since 4.5 is below 5.0, and leaves the stored key and
                        // time unchanged.
                        case MachineKeys.QUICKSPEED_MPH_4_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 4.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_5_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 5.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_6_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 6.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_7_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 7.5);
                            break;
                        // Half-step quick key for 8.5. On the immediate path it applies whether it
                        // is above or below the current speed, then becomes the stored key.
                        case MachineKeys.QUICKSPEED_MPH_8_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 8.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_9_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 9.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_10_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 10.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_11_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 11.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_12_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 12.5);
                            break;
                        case MachineKeys.QUICKSPEED_MPH_13_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 13.5);
                            break;
                        // Half-step quick key for 14.5, the last one, whose toast reads 14; there
                        // is no 15.5 quick key.
                        case MachineKeys.QUICKSPEED_MPH_14_5:
                            this.changeSpeed(MPH_TYPE, machineKey, 14.5);
                            break;
                        // Codes matched by neither quick-key level go on to the slider table.
                        default: {
                            switch (machineKey.keyCode) {
                                // Slider position 0.0, the only slider value below 0.5. On a
                                // two-touch machine with a reading above 0.0 it is lower and
                                // applies on the first touch; with a reading of exactly 0.0 it is
                                // not lower and shows the toast 0 instead.
                                case MachineKeys.SLIDER_MPH_0_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.0);
                                    break;
                                // Slider positions restart at 0.5 and from there go up in 0.1
                                // steps to 20.0, with no positions for 0.1 to 0.4; with 0.0 that
                                // makes 197 slider cases.
                                case MachineKeys.SLIDER_MPH_0_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.5);
                                    break;
                                // Slider 0.6. Like every slider value below 1.0, its toast shows
                                // 0, because the int cast truncates toward zero.
                                case MachineKeys.SLIDER_MPH_0_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_0_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_0_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_0_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 0.9);
                                    break;
                                // Slider 1.0 has the same target as the 1.0 quick key but its own
                                // case, so the two behave alike apart from the key code stored for
                                // the confirmation check.
                                case MachineKeys.SLIDER_MPH_1_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.4);
                                    break;
                                // Slider 1.5. Moving the slider up through 1.3, 1.4 and 1.5 on a
                                // two-touch machine reading 1.0 sends a new code at each position
                                // that reaches changeSpeed, so each shows a toast and none applies
                                // until one position is repeated within 2000 ms.
                                case MachineKeys.SLIDER_MPH_1_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_1_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 1.9);
                                    break;
                                // Slider 2.0. Moving the slider down from a reading of 3.0 through
                                // 2.5 to 2.0 applies each position on the first touch, since each
                                // is below the current reading at the moment it is compared.
                                case MachineKeys.SLIDER_MPH_2_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_2_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 2.9);
                                    break;
                                // Slider 3.0. Its toast shows 3, the same as for 3.1 to 3.9,
                                // because the fraction is dropped before the number is shown.
                                case MachineKeys.SLIDER_MPH_3_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_3_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 3.9);
                                    break;
                                // Slider 4.0. On a two-touch machine reading 4.0 the equal value
                                // is not lower, so it shows the toast 4 instead of applying.
                                case MachineKeys.SLIDER_MPH_4_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_4_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 4.9);
                                    break;
                                // Slider 5.0. On the immediate path, with a metric user setting,
                                // changeValue receives null as history even though this is an MPH
                                // key.
                                case MachineKeys.SLIDER_MPH_5_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_5_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 5.9);
                                    break;
                                // Slider 6.0. If this position is reached 1500 ms after a toast
                                // for 5.9, the codes differ, so it opens its own window rather
                                // than confirming 5.9.
                                case MachineKeys.SLIDER_MPH_6_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_6_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 6.9);
                                    break;
                                // Slider 7.0. During a warm-up with no workout running it is still
                                // handled, since either flag lets the request through.
                                case MachineKeys.SLIDER_MPH_7_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_7_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 7.9);
                                    break;
                                // Slider 8.0. Holding the slider here after a toast has its effect
                                // only through further events that isFirst accepts; events
                                // rejected by isFirst never reach the window check.
                                case MachineKeys.SLIDER_MPH_8_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_8_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 8.9);
                                    break;
                                // Slider 9.0. A second touch 2500 ms after its toast is outside
                                // the 2000 ms window, so it shows toast 9 again and resets
                                // lastButtonPress to that moment.
                                case MachineKeys.SLIDER_MPH_9_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_9_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 9.9);
                                    break;
                                // Slider 10.0. It has the same target as the 10.0 quick key;
                                // alternating between the two inside 2000 ms shows a toast each
                                // time when their codes differ.
                                case MachineKeys.SLIDER_MPH_10_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_10_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 10.9);
                                    break;
                                // Slider 11.0. On a two-touch machine reading 12.0 it applies at
                                // once, since 11.0 is below 12.0.
                                case MachineKeys.SLIDER_MPH_11_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_11_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 11.9);
                                    break;
                                // Slider 12.0. If the user setting disables two-touch
                                // confirmation, it applies on the first touch even on a commercial
                                // machine.
                                case MachineKeys.SLIDER_MPH_12_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_12_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 12.9);
                                    break;
                                // Slider 13.0. On a machine that is neither commercial nor a
                                // Boston tread it always takes the immediate path, whatever the
                                // confirmation setting.
                                case MachineKeys.SLIDER_MPH_13_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_13_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 13.9);
                                    break;
                                // Slider 14.0. With a toast at 30000 ms, a repeat at 31999 ms
                                // confirms, and another repeat at 32001 ms shows the toast again.
                                case MachineKeys.SLIDER_MPH_14_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_14_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 14.9);
                                    break;
                                // Slider 15.0. Slider positions from here up to 20.0 have no quick
                                // key with the same target, since the MPH quick keys stop at 15.0.
                                case MachineKeys.SLIDER_MPH_15_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_15_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 15.9);
                                    break;
                                // Slider 16.0. Its toast shows 16 for every position from 16.0 to
                                // 16.9.
                                case MachineKeys.SLIDER_MPH_16_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_16_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 16.9);
                                    break;
                                // Slider 17.0. The value goes to changeSpeed unchanged; any limit
                                // on the speed the machine accepts is left to changeValue and the
                                // machine code.
                                case MachineKeys.SLIDER_MPH_17_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_17_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 17.9);
                                    break;
                                // Slider 18.0. Outside a workout it only gives the false beep,
                                // like every other key in these tables.
                                case MachineKeys.SLIDER_MPH_18_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_18_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 18.9);
                                    break;
                                // Slider 19.0. On the immediate path it becomes the stored key, so
                                // a two-touch press of the same code within 2000 ms afterwards
                                // would apply without a toast.
                                case MachineKeys.SLIDER_MPH_19_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.0);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_1:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.1);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_2:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.2);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_3:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.3);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_4:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.4);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_5:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.5);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_6:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.6);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_7:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.7);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_8:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.8);
                                    break;
                                case MachineKeys.SLIDER_MPH_19_9:
                                    this.changeSpeed(MPH_TYPE, machineKey, 19.9);
                                    break;
                                // Slider 20.0, the highest MPH target in these tables.
                                case MachineKeys.SLIDER_MPH_20_0:
                                    this.changeSpeed(MPH_TYPE, machineKey, 20.0);
                                    break;
                                // Codes in none of the three MPH levels are left alone here;
                                // checkKph and the base class still see them.
                                default:
                                    break;
                            }
                            // Ends the innermost default block so control leaves the half-step
                            // switch.
                            break;
                        }
                    }
                    // Ends the outer default block, which is the last branch of the outer switch.
                    break;
                }
            }
        }
    }

    /**
     * Maps KPH key codes to target speeds and calls changeSpeed with KPH_TYPE. It has two nested
     * levels: whole-number quick keys 1 to 24 first, then slider positions from the outer default;
     * there are no half-step KPH quick keys.
     */
    public void checkKph(final MachineKey machineKey) {
        // While the on-boarding console activity is in view, the method returns before the lookup,
        // giving the same skip as checkMph's enclosing if.
        if (Ifit.isInstanceOfCurrentlyViewedActivity(OnBoardingConsole.class)) {
            return;
        }
        // The slider switch only sees codes this switch did not match, so if a code appeared at
        // both levels, the quick-key value would be the one used.
        switch (machineKey.keyCode) {
            // Quick key for 1.0 with KPH_TYPE. On a two-touch machine it follows the same rules as
            // the MPH keys: lower than the current reading applies at once, otherwise the toast 1
            // waits for a second press.
            case MachineKeys.QUICKSPEED_KPH_1:
                this.changeSpeed(KPH_TYPE, machineKey, 1.0);
                break;
            // Quick key for 2.0. The history chosen for changeValue on the immediate path depends
            // only on the metric setting, so a non-metric user's KPH press also passes
            // quickSpeedHistory.
            case MachineKeys.QUICKSPEED_KPH_2:
                this.changeSpeed(KPH_TYPE, machineKey, 2.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_3:
                this.changeSpeed(KPH_TYPE, machineKey, 3.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_4:
                this.changeSpeed(KPH_TYPE, machineKey, 4.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_5:
                this.changeSpeed(KPH_TYPE, machineKey, 5.0);
                break;
            // Quick key for 6.0. Pressed 1000 ms after the MPH 6.0 quick key's toast, it is a
            // different code when the codes differ, so it shows its own toast instead of
            // confirming.
            case MachineKeys.QUICKSPEED_KPH_6:
                this.changeSpeed(KPH_TYPE, machineKey, 6.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_7:
                this.changeSpeed(KPH_TYPE, machineKey, 7.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_8:
                this.changeSpeed(KPH_TYPE, machineKey, 8.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_9:
                this.changeSpeed(KPH_TYPE, machineKey, 9.0);
                break;
            // Quick key for 10.0. During a heart-rate fitness test it only gives the false beep.
            case MachineKeys.QUICKSPEED_KPH_10:
                this.changeSpeed(KPH_TYPE, machineKey, 10.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_11:
                this.changeSpeed(KPH_TYPE, machineKey, 11.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_12:
                this.changeSpeed(KPH_TYPE, machineKey, 12.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_13:
                this.changeSpeed(KPH_TYPE, machineKey, 13.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_14:
                this.changeSpeed(KPH_TYPE, machineKey, 14.0);
                break;
            // Quick key for 15.0. A second touch at 1800 ms after its toast applies it, since 1800
            // is below 2000.
            case MachineKeys.QUICKSPEED_KPH_15:
                this.changeSpeed(KPH_TYPE, machineKey, 15.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_16:
                this.changeSpeed(KPH_TYPE, machineKey, 16.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_17:
                this.changeSpeed(KPH_TYPE, machineKey, 17.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_18:
                this.changeSpeed(KPH_TYPE, machineKey, 18.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_19:
                this.changeSpeed(KPH_TYPE, machineKey, 19.0);
                break;
            // Quick key for 20.0. Its toast shows 20 and, once confirmed, the stored key and time
            // stay as set by the toast press.
            case MachineKeys.QUICKSPEED_KPH_20:
                this.changeSpeed(KPH_TYPE, machineKey, 20.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_21:
                this.changeSpeed(KPH_TYPE, machineKey, 21.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_22:
                this.changeSpeed(KPH_TYPE, machineKey, 22.0);
                break;
            case MachineKeys.QUICKSPEED_KPH_23:
                this.changeSpeed(KPH_TYPE, machineKey, 23.0);
                break;
            // Quick key for 24.0, the highest KPH quick key; higher KPH targets come only from
            // slider positions, which go up to 32.0.
            case MachineKeys.QUICKSPEED_KPH_24:
                this.changeSpeed(KPH_TYPE, machineKey, 24.0);
                break;
            // Codes that are not KPH quick keys go on to the KPH slider table.
            default: {
                switch (machineKey.keyCode) {
                    // Slider position 0.0, the only KPH slider value below 1.0. With a reading
                    // above 0.0 it applies on the first touch on a two-touch machine; at a reading
                    // of 0.0 it shows the toast 0.
                    case MachineKeys.SLIDER_KPH_0_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 0.0);
                        break;
                    // Slider positions restart at 1.0 and go up in 0.1 steps to 32.0, with no
                    // positions for 0.1 to 0.9; with 0.0 that makes 312 slider cases.
                    case MachineKeys.SLIDER_KPH_1_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.0);
                        break;
                    case MachineKeys.SLIDER_KPH_1_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.1);
                        break;
                    case MachineKeys.SLIDER_KPH_1_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.2);
                        break;
                    case MachineKeys.SLIDER_KPH_1_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.3);
                        break;
                    case MachineKeys.SLIDER_KPH_1_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.4);
                        break;
                    // Slider 1.5. Its toast shows 1, the same as slider 1.0 to 1.9.
                    case MachineKeys.SLIDER_KPH_1_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.5);
                        break;
                    case MachineKeys.SLIDER_KPH_1_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.6);
                        break;
                    case MachineKeys.SLIDER_KPH_1_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.7);
                        break;
                    case MachineKeys.SLIDER_KPH_1_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.8);
                        break;
                    case MachineKeys.SLIDER_KPH_1_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 1.9);
                        break;
                    // Slider 2.0. Moving down from a reading of 3.0, each lower position applies
                    // on its first touch.
                    case MachineKeys.SLIDER_KPH_2_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.0);
                        break;
                    case MachineKeys.SLIDER_KPH_2_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.1);
                        break;
                    case MachineKeys.SLIDER_KPH_2_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.2);
                        break;
                    case MachineKeys.SLIDER_KPH_2_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.3);
                        break;
                    case MachineKeys.SLIDER_KPH_2_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.4);
                        break;
                    case MachineKeys.SLIDER_KPH_2_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.5);
                        break;
                    case MachineKeys.SLIDER_KPH_2_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.6);
                        break;
                    case MachineKeys.SLIDER_KPH_2_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.7);
                        break;
                    case MachineKeys.SLIDER_KPH_2_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.8);
                        break;
                    case MachineKeys.SLIDER_KPH_2_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 2.9);
                        break;
                    // Slider 3.0. Moving up from 2.0 on a two-touch machine shows a toast at every
                    // new position whose event reaches changeSpeed, and applies only once a
                    // position is repeated within 2000 ms.
                    case MachineKeys.SLIDER_KPH_3_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.0);
                        break;
                    case MachineKeys.SLIDER_KPH_3_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.1);
                        break;
                    case MachineKeys.SLIDER_KPH_3_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.2);
                        break;
                    case MachineKeys.SLIDER_KPH_3_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.3);
                        break;
                    case MachineKeys.SLIDER_KPH_3_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.4);
                        break;
                    case MachineKeys.SLIDER_KPH_3_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.5);
                        break;
                    case MachineKeys.SLIDER_KPH_3_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.6);
                        break;
                    case MachineKeys.SLIDER_KPH_3_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.7);
                        break;
                    case MachineKeys.SLIDER_KPH_3_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.8);
                        break;
                    case MachineKeys.SLIDER_KPH_3_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 3.9);
                        break;
                    // Slider 4.0. With confirmation disabled in the user settings it applies on
                    // the first touch, whatever the machine type.
                    case MachineKeys.SLIDER_KPH_4_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.0);
                        break;
                    case MachineKeys.SLIDER_KPH_4_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.1);
                        break;
                    case MachineKeys.SLIDER_KPH_4_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.2);
                        break;
                    case MachineKeys.SLIDER_KPH_4_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.3);
                        break;
                    case MachineKeys.SLIDER_KPH_4_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.4);
                        break;
                    case MachineKeys.SLIDER_KPH_4_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.5);
                        break;
                    case MachineKeys.SLIDER_KPH_4_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.6);
                        break;
                    case MachineKeys.SLIDER_KPH_4_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.7);
                        break;
                    case MachineKeys.SLIDER_KPH_4_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.8);
                        break;
                    case MachineKeys.SLIDER_KPH_4_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 4.9);
                        break;
                    // Slider 5.0. On a two-touch machine reading exactly 5.0 it shows the toast 5
                    // instead of applying.
                    case MachineKeys.SLIDER_KPH_5_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.0);
                        break;
                    case MachineKeys.SLIDER_KPH_5_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.1);
                        break;
                    case MachineKeys.SLIDER_KPH_5_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.2);
                        break;
                    case MachineKeys.SLIDER_KPH_5_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.3);
                        break;
                    case MachineKeys.SLIDER_KPH_5_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.4);
                        break;
                    case MachineKeys.SLIDER_KPH_5_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.5);
                        break;
                    case MachineKeys.SLIDER_KPH_5_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.6);
                        break;
                    case MachineKeys.SLIDER_KPH_5_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.7);
                        break;
                    case MachineKeys.SLIDER_KPH_5_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.8);
                        break;
                    case MachineKeys.SLIDER_KPH_5_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 5.9);
                        break;
                    // Slider 6.0. On the immediate path it is applied and beeped first, then
                    // stored as the last key.
                    case MachineKeys.SLIDER_KPH_6_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.0);
                        break;
                    case MachineKeys.SLIDER_KPH_6_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.1);
                        break;
                    case MachineKeys.SLIDER_KPH_6_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.2);
                        break;
                    case MachineKeys.SLIDER_KPH_6_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.3);
                        break;
                    case MachineKeys.SLIDER_KPH_6_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.4);
                        break;
                    case MachineKeys.SLIDER_KPH_6_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.5);
                        break;
                    case MachineKeys.SLIDER_KPH_6_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.6);
                        break;
                    case MachineKeys.SLIDER_KPH_6_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.7);
                        break;
                    case MachineKeys.SLIDER_KPH_6_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.8);
                        break;
                    case MachineKeys.SLIDER_KPH_6_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 6.9);
                        break;
                    // Slider 7.0. A press 2000 ms after its toast is not within the window and
                    // shows the toast again.
                    case MachineKeys.SLIDER_KPH_7_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.0);
                        break;
                    case MachineKeys.SLIDER_KPH_7_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.1);
                        break;
                    case MachineKeys.SLIDER_KPH_7_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.2);
                        break;
                    case MachineKeys.SLIDER_KPH_7_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.3);
                        break;
                    case MachineKeys.SLIDER_KPH_7_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.4);
                        break;
                    case MachineKeys.SLIDER_KPH_7_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.5);
                        break;
                    case MachineKeys.SLIDER_KPH_7_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.6);
                        break;
                    case MachineKeys.SLIDER_KPH_7_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.7);
                        break;
                    case MachineKeys.SLIDER_KPH_7_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.8);
                        break;
                    case MachineKeys.SLIDER_KPH_7_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 7.9);
                        break;
                    // Slider 8.0. The same target as the 8.0 KPH quick key, but its own case and
                    // code.
                    case MachineKeys.SLIDER_KPH_8_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.0);
                        break;
                    case MachineKeys.SLIDER_KPH_8_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.1);
                        break;
                    case MachineKeys.SLIDER_KPH_8_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.2);
                        break;
                    case MachineKeys.SLIDER_KPH_8_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.3);
                        break;
                    case MachineKeys.SLIDER_KPH_8_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.4);
                        break;
                    case MachineKeys.SLIDER_KPH_8_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.5);
                        break;
                    case MachineKeys.SLIDER_KPH_8_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.6);
                        break;
                    case MachineKeys.SLIDER_KPH_8_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.7);
                        break;
                    case MachineKeys.SLIDER_KPH_8_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.8);
                        break;
                    case MachineKeys.SLIDER_KPH_8_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 8.9);
                        break;
                    // Slider 9.0. During a warm-up it is handled the same as during a workout.
                    case MachineKeys.SLIDER_KPH_9_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.0);
                        break;
                    case MachineKeys.SLIDER_KPH_9_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.1);
                        break;
                    case MachineKeys.SLIDER_KPH_9_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.2);
                        break;
                    case MachineKeys.SLIDER_KPH_9_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.3);
                        break;
                    case MachineKeys.SLIDER_KPH_9_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.4);
                        break;
                    case MachineKeys.SLIDER_KPH_9_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.5);
                        break;
                    case MachineKeys.SLIDER_KPH_9_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.6);
                        break;
                    case MachineKeys.SLIDER_KPH_9_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.7);
                        break;
                    case MachineKeys.SLIDER_KPH_9_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.8);
                        break;
                    case MachineKeys.SLIDER_KPH_9_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 9.9);
                        break;
                    // Slider 10.0. If a lower position is applied while its toast is pending, the
                    // stored key still holds this code, so a repeat within 2000 ms still confirms.
                    case MachineKeys.SLIDER_KPH_10_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.0);
                        break;
                    case MachineKeys.SLIDER_KPH_10_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.1);
                        break;
                    case MachineKeys.SLIDER_KPH_10_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.2);
                        break;
                    case MachineKeys.SLIDER_KPH_10_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.3);
                        break;
                    case MachineKeys.SLIDER_KPH_10_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.4);
                        break;
                    case MachineKeys.SLIDER_KPH_10_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.5);
                        break;
                    case MachineKeys.SLIDER_KPH_10_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.6);
                        break;
                    case MachineKeys.SLIDER_KPH_10_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.7);
                        break;
                    case MachineKeys.SLIDER_KPH_10_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.8);
                        break;
                    case MachineKeys.SLIDER_KPH_10_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 10.9);
                        break;
                    // Slider 11.0. Outside a workout or warm-up it only gives the false beep.
                    case MachineKeys.SLIDER_KPH_11_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.0);
                        break;
                    case MachineKeys.SLIDER_KPH_11_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.1);
                        break;
                    case MachineKeys.SLIDER_KPH_11_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.2);
                        break;
                    case MachineKeys.SLIDER_KPH_11_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.3);
                        break;
                    case MachineKeys.SLIDER_KPH_11_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.4);
                        break;
                    case MachineKeys.SLIDER_KPH_11_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.5);
                        break;
                    case MachineKeys.SLIDER_KPH_11_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.6);
                        break;
                    case MachineKeys.SLIDER_KPH_11_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.7);
                        break;
                    case MachineKeys.SLIDER_KPH_11_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.8);
                        break;
                    case MachineKeys.SLIDER_KPH_11_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 11.9);
                        break;
                    // Slider 12.0. A metric user on the immediate path passes null as history to
                    // changeValue.
                    case MachineKeys.SLIDER_KPH_12_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.0);
                        break;
                    case MachineKeys.SLIDER_KPH_12_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.1);
                        break;
                    case MachineKeys.SLIDER_KPH_12_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.2);
                        break;
                    case MachineKeys.SLIDER_KPH_12_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.3);
                        break;
                    case MachineKeys.SLIDER_KPH_12_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.4);
                        break;
                    case MachineKeys.SLIDER_KPH_12_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.5);
                        break;
                    case MachineKeys.SLIDER_KPH_12_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.6);
                        break;
                    case MachineKeys.SLIDER_KPH_12_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.7);
                        break;
                    case MachineKeys.SLIDER_KPH_12_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.8);
                        break;
                    case MachineKeys.SLIDER_KPH_12_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 12.9);
                        break;
                    // Slider 13.0. A toast at 40000 ms followed by repeats at 41000 and 41900 ms
                    // applies it twice, since the window is measured from the toast press.
                    case MachineKeys.SLIDER_KPH_13_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.0);
                        break;
                    case MachineKeys.SLIDER_KPH_13_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.1);
                        break;
                    case MachineKeys.SLIDER_KPH_13_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.2);
                        break;
                    case MachineKeys.SLIDER_KPH_13_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.3);
                        break;
                    case MachineKeys.SLIDER_KPH_13_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.4);
                        break;
                    case MachineKeys.SLIDER_KPH_13_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.5);
                        break;
                    case MachineKeys.SLIDER_KPH_13_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.6);
                        break;
                    case MachineKeys.SLIDER_KPH_13_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.7);
                        break;
                    case MachineKeys.SLIDER_KPH_13_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.8);
                        break;
                    case MachineKeys.SLIDER_KPH_13_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 13.9);
                        break;
                    // Slider 14.0. Its toast shows 14 for every position from 14.0 to 14.9.
                    case MachineKeys.SLIDER_KPH_14_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.0);
                        break;
                    case MachineKeys.SLIDER_KPH_14_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.1);
                        break;
                    case MachineKeys.SLIDER_KPH_14_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.2);
                        break;
                    case MachineKeys.SLIDER_KPH_14_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.3);
                        break;
                    case MachineKeys.SLIDER_KPH_14_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.4);
                        break;
                    case MachineKeys.SLIDER_KPH_14_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.5);
                        break;
                    case MachineKeys.SLIDER_KPH_14_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.6);
                        break;
                    case MachineKeys.SLIDER_KPH_14_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.7);
                        break;
                    case MachineKeys.SLIDER_KPH_14_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.8);
                        break;
                    case MachineKeys.SLIDER_KPH_14_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 14.9);
                        break;
                    // Slider 15.0. On a two-touch machine reading 16.0 it applies at once as a
                    // decrease.
                    case MachineKeys.SLIDER_KPH_15_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.0);
                        break;
                    case MachineKeys.SLIDER_KPH_15_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.1);
                        break;
                    case MachineKeys.SLIDER_KPH_15_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.2);
                        break;
                    case MachineKeys.SLIDER_KPH_15_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.3);
                        break;
                    case MachineKeys.SLIDER_KPH_15_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.4);
                        break;
                    case MachineKeys.SLIDER_KPH_15_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.5);
                        break;
                    case MachineKeys.SLIDER_KPH_15_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.6);
                        break;
                    case MachineKeys.SLIDER_KPH_15_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.7);
                        break;
                    case MachineKeys.SLIDER_KPH_15_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.8);
                        break;
                    case MachineKeys.SLIDER_KPH_15_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 15.9);
                        break;
                    // Slider 16.0. On a machine that is neither commercial nor a Boston tread it
                    // takes the immediate path.
                    case MachineKeys.SLIDER_KPH_16_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.0);
                        break;
                    case MachineKeys.SLIDER_KPH_16_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.1);
                        break;
                    case MachineKeys.SLIDER_KPH_16_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.2);
                        break;
                    case MachineKeys.SLIDER_KPH_16_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.3);
                        break;
                    case MachineKeys.SLIDER_KPH_16_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.4);
                        break;
                    case MachineKeys.SLIDER_KPH_16_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.5);
                        break;
                    case MachineKeys.SLIDER_KPH_16_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.6);
                        break;
                    case MachineKeys.SLIDER_KPH_16_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.7);
                        break;
                    case MachineKeys.SLIDER_KPH_16_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.8);
                        break;
                    case MachineKeys.SLIDER_KPH_16_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 16.9);
                        break;
                    // Slider 17.0. During a heart-rate fitness test it only gives the false beep
                    // and leaves the stored key unchanged.
                    case MachineKeys.SLIDER_KPH_17_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.0);
                        break;
                    case MachineKeys.SLIDER_KPH_17_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.1);
                        break;
                    case MachineKeys.SLIDER_KPH_17_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.2);
                        break;
                    case MachineKeys.SLIDER_KPH_17_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.3);
                        break;
                    case MachineKeys.SLIDER_KPH_17_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.4);
                        break;
                    case MachineKeys.SLIDER_KPH_17_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.5);
                        break;
                    case MachineKeys.SLIDER_KPH_17_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.6);
                        break;
                    case MachineKeys.SLIDER_KPH_17_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.7);
                        break;
                    case MachineKeys.SLIDER_KPH_17_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.8);
                        break;
                    case MachineKeys.SLIDER_KPH_17_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 17.9);
                        break;
                    // Slider 18.0. A press 3000 ms after its toast restarts the window from that
                    // press.
                    case MachineKeys.SLIDER_KPH_18_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.0);
                        break;
                    case MachineKeys.SLIDER_KPH_18_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.1);
                        break;
                    case MachineKeys.SLIDER_KPH_18_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.2);
                        break;
                    case MachineKeys.SLIDER_KPH_18_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.3);
                        break;
                    case MachineKeys.SLIDER_KPH_18_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.4);
                        break;
                    case MachineKeys.SLIDER_KPH_18_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.5);
                        break;
                    case MachineKeys.SLIDER_KPH_18_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.6);
                        break;
                    case MachineKeys.SLIDER_KPH_18_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.7);
                        break;
                    case MachineKeys.SLIDER_KPH_18_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.8);
                        break;
                    case MachineKeys.SLIDER_KPH_18_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 18.9);
                        break;
                    // Slider 19.0. After a press on the immediate path it is the stored key, ready
                    // for a later two-touch comparison.
                    case MachineKeys.SLIDER_KPH_19_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.0);
                        break;
                    case MachineKeys.SLIDER_KPH_19_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.1);
                        break;
                    case MachineKeys.SLIDER_KPH_19_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.2);
                        break;
                    case MachineKeys.SLIDER_KPH_19_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.3);
                        break;
                    case MachineKeys.SLIDER_KPH_19_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.4);
                        break;
                    case MachineKeys.SLIDER_KPH_19_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.5);
                        break;
                    case MachineKeys.SLIDER_KPH_19_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.6);
                        break;
                    case MachineKeys.SLIDER_KPH_19_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.7);
                        break;
                    case MachineKeys.SLIDER_KPH_19_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.8);
                        break;
                    case MachineKeys.SLIDER_KPH_19_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 19.9);
                        break;
                    // Slider 20.0. Pressed right after another position's toast, it is a different
                    // code and shows its own toast 20.
                    case MachineKeys.SLIDER_KPH_20_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.0);
                        break;
                    case MachineKeys.SLIDER_KPH_20_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.1);
                        break;
                    case MachineKeys.SLIDER_KPH_20_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.2);
                        break;
                    case MachineKeys.SLIDER_KPH_20_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.3);
                        break;
                    case MachineKeys.SLIDER_KPH_20_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.4);
                        break;
                    case MachineKeys.SLIDER_KPH_20_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.5);
                        break;
                    case MachineKeys.SLIDER_KPH_20_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.6);
                        break;
                    case MachineKeys.SLIDER_KPH_20_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.7);
                        break;
                    case MachineKeys.SLIDER_KPH_20_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.8);
                        break;
                    case MachineKeys.SLIDER_KPH_20_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 20.9);
                        break;
                    // Slider 21.0. From 24.1 upward no KPH quick key has the same target, since
                    // the quick keys stop at 24.0.
                    case MachineKeys.SLIDER_KPH_21_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.0);
                        break;
                    case MachineKeys.SLIDER_KPH_21_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.1);
                        break;
                    case MachineKeys.SLIDER_KPH_21_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.2);
                        break;
                    case MachineKeys.SLIDER_KPH_21_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.3);
                        break;
                    case MachineKeys.SLIDER_KPH_21_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.4);
                        break;
                    case MachineKeys.SLIDER_KPH_21_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.5);
                        break;
                    case MachineKeys.SLIDER_KPH_21_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.6);
                        break;
                    case MachineKeys.SLIDER_KPH_21_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.7);
                        break;
                    case MachineKeys.SLIDER_KPH_21_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.8);
                        break;
                    case MachineKeys.SLIDER_KPH_21_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 21.9);
                        break;
                    // Slider 22.0. A second touch 1500 ms after its toast applies it.
                    case MachineKeys.SLIDER_KPH_22_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.0);
                        break;
                    case MachineKeys.SLIDER_KPH_22_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.1);
                        break;
                    case MachineKeys.SLIDER_KPH_22_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.2);
                        break;
                    case MachineKeys.SLIDER_KPH_22_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.3);
                        break;
                    case MachineKeys.SLIDER_KPH_22_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.4);
                        break;
                    case MachineKeys.SLIDER_KPH_22_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.5);
                        break;
                    case MachineKeys.SLIDER_KPH_22_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.6);
                        break;
                    case MachineKeys.SLIDER_KPH_22_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.7);
                        break;
                    case MachineKeys.SLIDER_KPH_22_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.8);
                        break;
                    case MachineKeys.SLIDER_KPH_22_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 22.9);
                        break;
                    // Slider 23.0. Its toast shows 23; the fraction of any 23.x position is
                    // dropped the same way.
                    case MachineKeys.SLIDER_KPH_23_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.0);
                        break;
                    case MachineKeys.SLIDER_KPH_23_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.1);
                        break;
                    case MachineKeys.SLIDER_KPH_23_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.2);
                        break;
                    case MachineKeys.SLIDER_KPH_23_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.3);
                        break;
                    case MachineKeys.SLIDER_KPH_23_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.4);
                        break;
                    case MachineKeys.SLIDER_KPH_23_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.5);
                        break;
                    case MachineKeys.SLIDER_KPH_23_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.6);
                        break;
                    case MachineKeys.SLIDER_KPH_23_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.7);
                        break;
                    case MachineKeys.SLIDER_KPH_23_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.8);
                        break;
                    case MachineKeys.SLIDER_KPH_23_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 23.9);
                        break;
                    // Slider 24.0. It has the same target as the 24.0 quick key, the highest one.
                    case MachineKeys.SLIDER_KPH_24_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.0);
                        break;
                    case MachineKeys.SLIDER_KPH_24_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.1);
                        break;
                    case MachineKeys.SLIDER_KPH_24_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.2);
                        break;
                    case MachineKeys.SLIDER_KPH_24_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.3);
                        break;
                    case MachineKeys.SLIDER_KPH_24_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.4);
                        break;
                    case MachineKeys.SLIDER_KPH_24_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.5);
                        break;
                    case MachineKeys.SLIDER_KPH_24_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.6);
                        break;
                    case MachineKeys.SLIDER_KPH_24_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.7);
                        break;
                    case MachineKeys.SLIDER_KPH_24_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.8);
                        break;
                    case MachineKeys.SLIDER_KPH_24_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 24.9);
                        break;
                    // Slider 25.0. It is only reachable through the slider, since no quick key
                    // exists above 24.0.
                    case MachineKeys.SLIDER_KPH_25_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.0);
                        break;
                    case MachineKeys.SLIDER_KPH_25_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.1);
                        break;
                    case MachineKeys.SLIDER_KPH_25_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.2);
                        break;
                    case MachineKeys.SLIDER_KPH_25_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.3);
                        break;
                    case MachineKeys.SLIDER_KPH_25_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.4);
                        break;
                    case MachineKeys.SLIDER_KPH_25_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.5);
                        break;
                    case MachineKeys.SLIDER_KPH_25_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.6);
                        break;
                    case MachineKeys.SLIDER_KPH_25_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.7);
                        break;
                    case MachineKeys.SLIDER_KPH_25_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.8);
                        break;
                    case MachineKeys.SLIDER_KPH_25_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 25.9);
                        break;
                    // Slider 26.0. On a two-touch machine reading 27.0 it applies on the first
                    // touch as a decrease.
                    case MachineKeys.SLIDER_KPH_26_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.0);
                        break;
                    case MachineKeys.SLIDER_KPH_26_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.1);
                        break;
                    case MachineKeys.SLIDER_KPH_26_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.2);
                        break;
                    case MachineKeys.SLIDER_KPH_26_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.3);
                        break;
                    case MachineKeys.SLIDER_KPH_26_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.4);
                        break;
                    case MachineKeys.SLIDER_KPH_26_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.5);
                        break;
                    case MachineKeys.SLIDER_KPH_26_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.6);
                        break;
                    case MachineKeys.SLIDER_KPH_26_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.7);
                        break;
                    case MachineKeys.SLIDER_KPH_26_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.8);
                        break;
                    case MachineKeys.SLIDER_KPH_26_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 26.9);
                        break;
                    // Slider 27.0. With confirmation disabled it applies at once and becomes the
                    // stored key.
                    case MachineKeys.SLIDER_KPH_27_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.0);
                        break;
                    case MachineKeys.SLIDER_KPH_27_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.1);
                        break;
                    case MachineKeys.SLIDER_KPH_27_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.2);
                        break;
                    case MachineKeys.SLIDER_KPH_27_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.3);
                        break;
                    case MachineKeys.SLIDER_KPH_27_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.4);
                        break;
                    case MachineKeys.SLIDER_KPH_27_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.5);
                        break;
                    case MachineKeys.SLIDER_KPH_27_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.6);
                        break;
                    case MachineKeys.SLIDER_KPH_27_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.7);
                        break;
                    case MachineKeys.SLIDER_KPH_27_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.8);
                        break;
                    case MachineKeys.SLIDER_KPH_27_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 27.9);
                        break;
                    // Slider 28.0. A press exactly 2000 ms after its toast shows the toast again
                    // because the window check is strict.
                    case MachineKeys.SLIDER_KPH_28_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.0);
                        break;
                    case MachineKeys.SLIDER_KPH_28_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.1);
                        break;
                    case MachineKeys.SLIDER_KPH_28_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.2);
                        break;
                    case MachineKeys.SLIDER_KPH_28_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.3);
                        break;
                    case MachineKeys.SLIDER_KPH_28_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.4);
                        break;
                    case MachineKeys.SLIDER_KPH_28_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.5);
                        break;
                    case MachineKeys.SLIDER_KPH_28_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.6);
                        break;
                    case MachineKeys.SLIDER_KPH_28_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.7);
                        break;
                    case MachineKeys.SLIDER_KPH_28_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.8);
                        break;
                    case MachineKeys.SLIDER_KPH_28_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 28.9);
                        break;
                    // Slider 29.0. Outside a workout or warm-up it only gives the false beep.
                    case MachineKeys.SLIDER_KPH_29_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.0);
                        break;
                    case MachineKeys.SLIDER_KPH_29_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.1);
                        break;
                    case MachineKeys.SLIDER_KPH_29_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.2);
                        break;
                    case MachineKeys.SLIDER_KPH_29_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.3);
                        break;
                    case MachineKeys.SLIDER_KPH_29_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.4);
                        break;
                    case MachineKeys.SLIDER_KPH_29_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.5);
                        break;
                    case MachineKeys.SLIDER_KPH_29_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.6);
                        break;
                    case MachineKeys.SLIDER_KPH_29_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.7);
                        break;
                    case MachineKeys.SLIDER_KPH_29_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.8);
                        break;
                    case MachineKeys.SLIDER_KPH_29_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 29.9);
                        break;
                    // Slider 30.0. Its toast shows 30 for positions 30.0 to 30.9.
                    case MachineKeys.SLIDER_KPH_30_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.0);
                        break;
                    case MachineKeys.SLIDER_KPH_30_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.1);
                        break;
                    case MachineKeys.SLIDER_KPH_30_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.2);
                        break;
                    case MachineKeys.SLIDER_KPH_30_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.3);
                        break;
                    case MachineKeys.SLIDER_KPH_30_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.4);
                        break;
                    case MachineKeys.SLIDER_KPH_30_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.5);
                        break;
                    case MachineKeys.SLIDER_KPH_30_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.6);
                        break;
                    case MachineKeys.SLIDER_KPH_30_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.7);
                        break;
                    case MachineKeys.SLIDER_KPH_30_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.8);
                        break;
                    case MachineKeys.SLIDER_KPH_30_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 30.9);
                        break;
                    // Slider 31.0. On the immediate path a non-metric user passes
                    // quickSpeedHistory to changeValue.
                    case MachineKeys.SLIDER_KPH_31_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.0);
                        break;
                    case MachineKeys.SLIDER_KPH_31_1:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.1);
                        break;
                    case MachineKeys.SLIDER_KPH_31_2:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.2);
                        break;
                    case MachineKeys.SLIDER_KPH_31_3:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.3);
                        break;
                    case MachineKeys.SLIDER_KPH_31_4:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.4);
                        break;
                    case MachineKeys.SLIDER_KPH_31_5:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.5);
                        break;
                    case MachineKeys.SLIDER_KPH_31_6:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.6);
                        break;
                    case MachineKeys.SLIDER_KPH_31_7:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.7);
                        break;
                    case MachineKeys.SLIDER_KPH_31_8:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.8);
                        break;
                    case MachineKeys.SLIDER_KPH_31_9:
                        this.changeSpeed(KPH_TYPE, machineKey, 31.9);
                        break;
                    // Slider 32.0, the highest KPH target in these tables.
                    case MachineKeys.SLIDER_KPH_32_0:
                        this.changeSpeed(KPH_TYPE, machineKey, 32.0);
                        break;
                    // Codes in neither KPH level are left alone here; the base class still sees
                    // them in checkForKey.
                    default:
                        break;
                }
                // Ends the outer default block, the last branch of the quick-key switch.
                break;
            }
        }
    }
}
