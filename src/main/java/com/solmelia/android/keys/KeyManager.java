/*
 * Tracks which key codes are held down and marks the first event of each press. It passes first
 * presses, plus a fixed set of adjustment keys on every repeat, to each sub-manager in list order.
 * Dispatch is skipped while the Keycodes or Update screen is showing. First presses are also
 * reported to the machine through sendKeyPressed. checkForKey is synchronized, so updates to the
 * pressed-key map from different threads do not interleave.
 */
package com.solmelia.android.keys;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.Keycodes;
import com.solmelia.android.activity.Update;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.service.MachineController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeyManager implements IKeyManager {

    /**
     * Keys are the decimal string of a key code, and values are the held field of that press's
     * first event. Only whether an entry exists is read; an entry is dropped when a later event
     * for that code carries held == -1.
     */
    protected HashMap<String, String> pressedKeys = new HashMap<String, String>();
    /**
     * Filled by the constructor, and that order is the order in which sub-managers see each key.
     * All of them receive the same MachineKey object, so a change one makes is visible to the
     * next.
     */
    protected List<IKeyManager> managers = new ArrayList<IKeyManager>();
    public int blue = -1;
    protected MachineController machine;

    public KeyManager(MachineController machine) {
        this.machine = machine;
        managers.add(new BasicsKeyManager(machine));
        managers.add(new ProgramKeyManager(machine));
        managers.add(new InclineKeyManager(machine));
        managers.add(new SpeedKeyManager(machine));
        managers.add(new MiscKeyManager(machine));
        managers.add(new ResistanceKeyManager(machine));
    }

    @Override
    public synchronized MachineKey checkForKey(MachineKey key) {

        String checkValue = pressedKeys.get(Integer.toString(key.keyCode));

        // Example: code 7 arrives with held 0 and no entry, so it is stored and isFirst is set.
        // Later events with held 0 leave isFirst as the caller sent it. An event with held -1
        // removes the entry, so the next event for 7 counts as a first press again.
        if (checkValue == null) {
            pressedKeys.put(Integer.toString(key.keyCode), Integer.toString(key.held));

            key.isFirst = true;
        }

        if (checkValue != null && key.held == -1) {
            pressedKeys.remove(Integer.toString(key.keyCode));
        }

        // these key codes are handled on every repeat, not only on the first press
        if (key.isFirst || key.keyCode == MachineKeys.SPEED_UP || key.keyCode == MachineKeys.SPEED_DOWN
                || key.keyCode == MachineKeys.INCLINE_UP || key.keyCode == MachineKeys.INCLINE_DOWN
                || key.keyCode == MachineKeys.RESISTANCE_UP || key.keyCode == MachineKeys.RESISTANCE_DOWN
                || key.keyCode == MachineKeys.MYFIT_TILT_BACK_KEYCODE || key.keyCode == MachineKeys.MYFIT_TILT_FORWARD_KEYCODE
                || key.keyCode == MachineKeys.MYFIT_UPRIGHTS_DOWN_KEYCODE
                || key.keyCode == MachineKeys.MYFIT_UPRIGHTS_UP_KEYCODE
                || key.keyCode == MachineKeys.RIGHT_EXTERNAL_GEAR_DOWN || key.keyCode == MachineKeys.RIGHT_EXTERNAL_GEAR_UP
                || key.keyCode == MachineKeys.LEFT_EXTERNAL_GEAR_DOWN
                || key.keyCode == MachineKeys.LEFT_EXTERNAL_GEAR_UP ) {
            boolean showingKeycodes = false;
            boolean showingUpdate = false;
            try {
                // Any exception from these checks is swallowed, leaving both flags false, so the
                // key is still dispatched.
                boolean showingKeycodesTemp = Ifit.isInstanceOfCurrentlyViewedActivity(Keycodes.class);
                showingKeycodes = showingKeycodesTemp ? true : showingKeycodes;
                boolean showingUpdateTemp = Ifit.isInstanceOfCurrentlyViewedActivity(Update.class);
                showingUpdate = showingUpdateTemp ? true : showingUpdate;
            } catch (Exception e) {}

            if ( !showingKeycodes && !showingUpdate ) {
                for (IKeyManager manager : managers) {
                    manager.checkForKey(key);
                }
            }

            // Runs after the sub-managers, and also when the screen check suppressed dispatch.
            if (key.isFirst) {
                machine.sendKeyPressed(key.keyCode);
            }
        }
        return key;
    }
}
