/*
 * Turns resistance-level keys from the machine console into resistance changes. checkForKey drops
 * keys isFirst rejects, maps each RESISTANCE_n code to the level n (0 to 40) and calls
 * changeResistance, then passes every first-seen key, matched or not, to the base class.
 * changeResistance hands the level to the base changeValue together with this manager's
 * quickResistanceHistory list and plays a beep whose arguments include whether changeValue
 * consumed the key.
 */
package com.solmelia.android.keys;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.service.MachineController;

import java.util.ArrayList;
import java.util.List;

public class ResistanceKeyManager extends KeyManagerBase {

    /**
     * Owned by this manager and passed to changeValue on every resistance key, so its contents
     * persist across key presses for the manager's lifetime.
     */
    protected List<QuickValue> quickResistanceHistory = new ArrayList<QuickValue>();

    public ResistanceKeyManager(
            MachineController machine) {
        super(machine);
    }

    @Override
    public MachineKey checkForKey(
            MachineKey key) {

        Ifit.isRunningWorkout();

        // make sure this is the first time we've seen it
        if (!isFirst(key)) {
            // A key that isFirst rejects is returned unchanged, without a resistance change or a
            // call to the base class.
            return key;
        }

        // Each case passes the level written in its constant's name, for example RESISTANCE_14
        // becomes 14; a code with no case skips the change and only reaches the base class below.
        switch (key.keyCode) {
            case MachineKeys.RESISTANCE_0:
                changeResistance(RESISTANCE_TYPE, key, 0);
                break;
            case MachineKeys.RESISTANCE_1:
                changeResistance(RESISTANCE_TYPE, key, 1);
                break;
            case MachineKeys.RESISTANCE_9:
                changeResistance(RESISTANCE_TYPE, key, 9);
                break;
            case MachineKeys.RESISTANCE_10:
                changeResistance(RESISTANCE_TYPE, key, 10);
                break;
            case MachineKeys.RESISTANCE_14:
                changeResistance(RESISTANCE_TYPE, key, 14);
                break;
            case MachineKeys.RESISTANCE_18:
                changeResistance(RESISTANCE_TYPE, key, 18);
                break;
            case MachineKeys.RESISTANCE_19:
                changeResistance(RESISTANCE_TYPE, key, 19);
                break;
            case MachineKeys.RESISTANCE_2:
                changeResistance(RESISTANCE_TYPE, key, 2);
                break;
            case MachineKeys.RESISTANCE_3:
                changeResistance(RESISTANCE_TYPE, key, 3);
                break;
            case MachineKeys.RESISTANCE_4:
                changeResistance(RESISTANCE_TYPE, key, 4);
                break;
            case MachineKeys.RESISTANCE_5:
                changeResistance(RESISTANCE_TYPE, key, 5);
                break;
            case MachineKeys.RESISTANCE_6:
                changeResistance(RESISTANCE_TYPE, key, 6);
                break;
            case MachineKeys.RESISTANCE_7:
                changeResistance(RESISTANCE_TYPE, key, 7);
                break;
            case MachineKeys.RESISTANCE_8:
                changeResistance(RESISTANCE_TYPE, key, 8);
                break;
            case MachineKeys.RESISTANCE_15:
                changeResistance(RESISTANCE_TYPE, key, 15);
                break;
            case MachineKeys.RESISTANCE_20:
                changeResistance(RESISTANCE_TYPE, key, 20);
                break;
            case MachineKeys.RESISTANCE_11:
                changeResistance(RESISTANCE_TYPE, key, 11);
                break;
            case MachineKeys.RESISTANCE_12:
                changeResistance(RESISTANCE_TYPE, key, 12);
                break;
            case MachineKeys.RESISTANCE_16:
                changeResistance(RESISTANCE_TYPE, key, 16);
                break;
            case MachineKeys.RESISTANCE_13:
                changeResistance(RESISTANCE_TYPE, key, 13);
                break;
            case MachineKeys.RESISTANCE_17:
                changeResistance(RESISTANCE_TYPE, key, 17);
                break;
            case MachineKeys.RESISTANCE_21:
                changeResistance(RESISTANCE_TYPE, key, 21);
                break;
            case MachineKeys.RESISTANCE_22:
                changeResistance(RESISTANCE_TYPE, key, 22);
                break;
            case MachineKeys.RESISTANCE_23:
                changeResistance(RESISTANCE_TYPE, key, 23);
                break;
            case MachineKeys.RESISTANCE_24:
                changeResistance(RESISTANCE_TYPE, key, 24);
                break;
            case MachineKeys.RESISTANCE_25:
                changeResistance(RESISTANCE_TYPE, key, 25);
                break;
            case MachineKeys.RESISTANCE_26:
                changeResistance(RESISTANCE_TYPE, key, 26);
                break;
            case MachineKeys.RESISTANCE_27:
                changeResistance(RESISTANCE_TYPE, key, 27);
                break;
            case MachineKeys.RESISTANCE_28:
                changeResistance(RESISTANCE_TYPE, key, 28);
                break;
            case MachineKeys.RESISTANCE_29:
                changeResistance(RESISTANCE_TYPE, key, 29);
                break;
            case MachineKeys.RESISTANCE_30:
                changeResistance(RESISTANCE_TYPE, key, 30);
                break;
            case MachineKeys.RESISTANCE_31:
                changeResistance(RESISTANCE_TYPE, key, 31);
                break;
            case MachineKeys.RESISTANCE_32:
                changeResistance(RESISTANCE_TYPE, key, 32);
                break;
            case MachineKeys.RESISTANCE_33:
                changeResistance(RESISTANCE_TYPE, key, 33);
                break;
            case MachineKeys.RESISTANCE_34:
                changeResistance(RESISTANCE_TYPE, key, 34);
                break;
            case MachineKeys.RESISTANCE_35:
                changeResistance(RESISTANCE_TYPE, key, 35);
                break;
            case MachineKeys.RESISTANCE_36:
                changeResistance(RESISTANCE_TYPE, key, 36);
                break;
            case MachineKeys.RESISTANCE_37:
                changeResistance(RESISTANCE_TYPE, key, 37);
                break;
            case MachineKeys.RESISTANCE_38:
                changeResistance(RESISTANCE_TYPE, key, 38);
                break;
            case MachineKeys.RESISTANCE_39:
                changeResistance(RESISTANCE_TYPE, key, 39);
                break;
            case MachineKeys.RESISTANCE_40:
                changeResistance(RESISTANCE_TYPE, key, 40);
                break;
        }

        // Resistance keys also reach the base class after their change has been applied.
        return super.checkForKey(key);
    }

    /**
     * Takes the kind of value to change, the triggering key and the target level as a double, so
     * an integer level such as 14 arrives as 14.0.
     */
    public void changeResistance(
            int type,
            MachineKey k,
            double value) {

        // The beep below reflects this result, so a key changeValue does not consume still
        // produces a beep call, with consumed false.
        boolean consumed = changeValue(type, k, value, quickResistanceHistory);

        playBeepSound(consumed, type, value);
    }

}
