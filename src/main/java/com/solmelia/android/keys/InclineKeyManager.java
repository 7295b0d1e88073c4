/*
 * Translates incline key codes arriving from the machine into numeric incline targets and applies
 * them through the value-changing routine inherited from KeyManagerBase. checkForKey is the entry
 * point: it first asks isFirst whether the key should be handled at all, then a switch turns the
 * code into a level and calls changeIncline. Direct incline keys give whole levels and slider keys
 * give half levels, both spanning -30 to 50. changeIncline returns early with a KeySounds beep
 * while the current playback workout is a fitness test. Otherwise it passes the value and this
 * instance's quickInclineHistory to changeValue, then plays the inherited beep. After the switch,
 * every handled key is passed on to the base class's checkForKey.
 */
package com.solmelia.android.keys;

import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.service.MachineController;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls incline key presses
 */
public class InclineKeyManager extends KeyManagerBase {
	
    /**
     * History list owned by this instance and passed by reference to changeValue on every accepted
     * incline change. It starts empty, and nothing in this class reads, clears or trims it, so its
     * contents depend on what changeValue does with it. Being protected, it is the same list
     * instance for any subclass.
     */
    protected List<QuickValue> quickInclineHistory = new ArrayList<QuickValue>();
	
	/**
	 * @param machineController the machine controller
	 */
	public InclineKeyManager(MachineController machineController) {
        // Only forwards the controller to KeyManagerBase. The quickInclineHistory field
        // initializer runs right after this super call, so the list exists before construction
        // returns and changeIncline can be used immediately.
        super(machineController);
    }

	/**
	 * Changes the incline level
	 * @param type the type of changing keys (hold down or instant_change)
	 * @param machineKey the key object received from the machine
	 * @param value the new incline level
	 */
	public void changeIncline(final int type, final MachineKey machineKey, double value) {
	    // Logged before the fitness-test check, so a value that is then rejected still shows up in
	    // the debug log. It is written on every call, whether it comes from a direct key or a
	    // slider key.
	    Log.d("FAKE", "Incline value is: " + value);
	    // The null test comes first so that && short-circuits and isFitnessTest is never called on
	    // a null workout. getWorkout is called twice, and each call goes through Ifit.playback()
	    // again. When no workout is loaded, the change proceeds as normal.
	    if (Ifit.playback().getWorkout() != null && Ifit.playback().getWorkout().isFitnessTest()) {
	        // In the fitness-test case the beep comes from the KeySounds singleton with false as
	        // its argument, not from the inherited playBeepSound used on success. The early return
	        // leaves changeValue uncalled and quickInclineHistory untouched.
	        KeySounds.getInstance().playBeepSound(false);
	        return;
	    }
        // Every accepted change goes through the base routine together with this instance's own
        // history list, so the history updated there is the one this manager owns. The type is
        // forwarded as received, and every call from checkForKey passes INCLINE_TYPE.
        changeValue(type, machineKey, value, quickInclineHistory);
        // Played only after changeValue returns. If changeValue throws, no success beep sounds and
        // the exception propagates out through checkForKey.
        playBeepSound();
    }

    /* (non-Javadoc)
	 * @see com.solmelia.android.keys.KeyManagerBase#checkForKey(com.solmelia.android.keys.MachineKey)
	 */
	@Override
	public MachineKey checkForKey(MachineKey machineKey) {
		
		// Only a key for which isFirst returns true is translated. Any other key object is
		// returned at once, skipping both the switch and the base class's checkForKey. Neither an
		// incline change nor base handling happens on this path.
		if(!isFirst(machineKey))
		{
			return machineKey;
		}
		
		// keyCode is compared against MachineKeys constants. Java requires each case label to be a
		// distinct compile-time constant, so two keys sharing a code would fail to compile rather
		// than silently map to two levels. A code not listed here reaches default and changes
		// nothing.
		switch (machineKey.keyCode) {
	    	// Direct incline keys: one case per whole level from -30 through 50, 81 cases in all,
	    	// each passing the number in its constant's name as a double. For example,
	    	// INCLINE_NEG_30 becomes changeIncline(INCLINE_TYPE, machineKey, -30.00), which logs
	    	// -30.0 and, outside a fitness test, hands -30.0 to changeValue.
	    	case MachineKeys.INCLINE_NEG_30:             changeIncline(INCLINE_TYPE, machineKey, -30.00);       break;
	    	case MachineKeys.INCLINE_NEG_29:             changeIncline(INCLINE_TYPE, machineKey, -29.00);       break;
	    	case MachineKeys.INCLINE_NEG_28:             changeIncline(INCLINE_TYPE, machineKey, -28.00);       break;
	    	case MachineKeys.INCLINE_NEG_27:             changeIncline(INCLINE_TYPE, machineKey, -27.00);       break;
	    	case MachineKeys.INCLINE_NEG_26:             changeIncline(INCLINE_TYPE, machineKey, -26.00);       break;
	    	case MachineKeys.INCLINE_NEG_25:             changeIncline(INCLINE_TYPE, machineKey, -25.00);       break;
	    	case MachineKeys.INCLINE_NEG_24:             changeIncline(INCLINE_TYPE, machineKey, -24.00);       break;
	    	case MachineKeys.INCLINE_NEG_23:             changeIncline(INCLINE_TYPE, machineKey, -23.00);       break;
	    	case MachineKeys.INCLINE_NEG_22:             changeIncline(INCLINE_TYPE, machineKey, -22.00);       break;
	    	case MachineKeys.INCLINE_NEG_21:             changeIncline(INCLINE_TYPE, machineKey, -21.00);       break;
	    	// Trace for INCLINE_NEG_20: the case matches and changeIncline logs -20.0. With no
	    	// fitness test running, it passes -20.0 with INCLINE_TYPE and quickInclineHistory to
	    	// changeValue and beeps. The break then leads to super.checkForKey.
	    	case MachineKeys.INCLINE_NEG_20:             changeIncline(INCLINE_TYPE, machineKey, -20.00);       break;
	    	case MachineKeys.INCLINE_NEG_19:             changeIncline(INCLINE_TYPE, machineKey, -19.00);       break;
	    	case MachineKeys.INCLINE_NEG_18:             changeIncline(INCLINE_TYPE, machineKey, -18.00);       break;
	    	case MachineKeys.INCLINE_NEG_17:             changeIncline(INCLINE_TYPE, machineKey, -17.00);       break;
	    	case MachineKeys.INCLINE_NEG_16:             changeIncline(INCLINE_TYPE, machineKey, -16.00);       break;
	    	case MachineKeys.INCLINE_NEG_15:             changeIncline(INCLINE_TYPE, machineKey, -15.00);       break;
	    	case MachineKeys.INCLINE_NEG_14:             changeIncline(INCLINE_TYPE, machineKey, -14.00);       break;
	    	case MachineKeys.INCLINE_NEG_13:             changeIncline(INCLINE_TYPE, machineKey, -13.00);       break;
	    	case MachineKeys.INCLINE_NEG_12:             changeIncline(INCLINE_TYPE, machineKey, -12.00);       break;
	    	case MachineKeys.INCLINE_NEG_11:             changeIncline(INCLINE_TYPE, machineKey, -11.00);       break;
	    	// Adding a new whole level needs its own constant in MachineKeys and its own case
	    	// here. The switch has no arithmetic fallback that derives a level from a key code.
	    	case MachineKeys.INCLINE_NEG_10:             changeIncline(INCLINE_TYPE, machineKey, -10.00);       break;
	    	case MachineKeys.INCLINE_NEG_9:             changeIncline(INCLINE_TYPE, machineKey, -9.00);       break;
	    	case MachineKeys.INCLINE_NEG_8:             changeIncline(INCLINE_TYPE, machineKey, -8.00);       break;
	    	case MachineKeys.INCLINE_NEG_7:             changeIncline(INCLINE_TYPE, machineKey, -7.00);       break;
	    	case MachineKeys.INCLINE_NEG_6:             changeIncline(INCLINE_TYPE, machineKey, -6.00);       break;
	    	case MachineKeys.INCLINE_NEG_5:             changeIncline(INCLINE_TYPE, machineKey, -5.00);       break;
	    	case MachineKeys.INCLINE_NEG_4:             changeIncline(INCLINE_TYPE, machineKey, -4.00);       break;
	    	case MachineKeys.INCLINE_NEG_3:             changeIncline(INCLINE_TYPE, machineKey, -3.00);       break;
	    	case MachineKeys.INCLINE_NEG_2:             changeIncline(INCLINE_TYPE, machineKey, -2.00);       break;
	    	case MachineKeys.INCLINE_NEG_1:             changeIncline(INCLINE_TYPE, machineKey,  -1.00);       break;
	    	// Level zero is requested as 0.00 by INCLINE_0 and, further down, by SLIDER_INC_0_0,
	    	// so either key produces the identical changeIncline call.
	    	case MachineKeys.INCLINE_0:             changeIncline(INCLINE_TYPE, machineKey, 0.00);       break;
	    	case MachineKeys.INCLINE_1:             changeIncline(INCLINE_TYPE, machineKey, 1.00);       break;
	    	case MachineKeys.INCLINE_2:             changeIncline(INCLINE_TYPE, machineKey, 2.00);       break;
	    	case MachineKeys.INCLINE_3:             changeIncline(INCLINE_TYPE, machineKey, 3.00);       break;
	    	case MachineKeys.INCLINE_4:             changeIncline(INCLINE_TYPE, machineKey, 4.00);       break;
	    	case MachineKeys.INCLINE_5:             changeIncline(INCLINE_TYPE, machineKey, 5.00);       break;
	    	case MachineKeys.INCLINE_6:             changeIncline(INCLINE_TYPE, machineKey, 6.00);       break;
	    	case MachineKeys.INCLINE_7:             changeIncline(INCLINE_TYPE, machineKey, 7.00);       break;
	    	case MachineKeys.INCLINE_8:             changeIncline(INCLINE_TYPE, machineKey, 8.00);       break;
	    	case MachineKeys.INCLINE_9:             changeIncline(INCLINE_TYPE, machineKey, 9.00);       break;
	    	case MachineKeys.INCLINE_10:             changeIncline(INCLINE_TYPE, machineKey, 10.00);       break;
	    	case MachineKeys.INCLINE_11:             changeIncline(INCLINE_TYPE, machineKey, 11.00);       break;
	    	case MachineKeys.INCLINE_12:             changeIncline(INCLINE_TYPE, machineKey, 12.00);       break;
	    	case MachineKeys.INCLINE_13:             changeIncline(INCLINE_TYPE, machineKey, 13.00);       break;
	    	case MachineKeys.INCLINE_14:             changeIncline(INCLINE_TYPE, machineKey, 14.00);       break;
	    	case MachineKeys.INCLINE_15:             changeIncline(INCLINE_TYPE, machineKey, 15.00);       break;
	    	case MachineKeys.INCLINE_16:             changeIncline(INCLINE_TYPE, machineKey, 16.00);       break;
	    	case MachineKeys.INCLINE_17:             changeIncline(INCLINE_TYPE, machineKey, 17.00);       break;
	    	case MachineKeys.INCLINE_18:             changeIncline(INCLINE_TYPE, machineKey, 18.00);       break;
	    	case MachineKeys.INCLINE_19:             changeIncline(INCLINE_TYPE, machineKey, 19.00);       break;
	    	// Each case ends with break. Dropping one would fall through into the next case and
	    	// issue a second changeIncline with the next level, giving two log lines, two
	    	// changeValue calls and two beeps for one key.
	    	case MachineKeys.INCLINE_20:             changeIncline(INCLINE_TYPE, machineKey, 20.00);       break;
	    	case MachineKeys.INCLINE_21:             changeIncline(INCLINE_TYPE, machineKey, 21.00);       break;
	    	case MachineKeys.INCLINE_22:             changeIncline(INCLINE_TYPE, machineKey, 22.00);       break;
	    	case MachineKeys.INCLINE_23:             changeIncline(INCLINE_TYPE, machineKey, 23.00);       break;
	    	case MachineKeys.INCLINE_24:             changeIncline(INCLINE_TYPE, machineKey, 24.00);       break;
	    	case MachineKeys.INCLINE_25:             changeIncline(INCLINE_TYPE, machineKey, 25.00);       break;
	    	case MachineKeys.INCLINE_26:             changeIncline(INCLINE_TYPE, machineKey, 26.00);       break;
	    	case MachineKeys.INCLINE_27:             changeIncline(INCLINE_TYPE, machineKey, 27.00);       break;
	    	case MachineKeys.INCLINE_28:             changeIncline(INCLINE_TYPE, machineKey, 28.00);       break;
	    	case MachineKeys.INCLINE_29:             changeIncline(INCLINE_TYPE, machineKey, 29.00);       break;
	    	// Above 30 the levels continue only on the positive side. The negative range stops at
	    	// -30, so the direct keys cover 80 units from -30 to 50.
	    	case MachineKeys.INCLINE_30:             changeIncline(INCLINE_TYPE, machineKey, 30.00);       break;
	    	case MachineKeys.INCLINE_31:             changeIncline(INCLINE_TYPE, machineKey, 31.00);       break;
	    	case MachineKeys.INCLINE_32:             changeIncline(INCLINE_TYPE, machineKey, 32.00);       break;
	    	case MachineKeys.INCLINE_33:             changeIncline(INCLINE_TYPE, machineKey, 33.00);       break;
	    	case MachineKeys.INCLINE_34:             changeIncline(INCLINE_TYPE, machineKey, 34.00);       break;
	    	case MachineKeys.INCLINE_35:             changeIncline(INCLINE_TYPE, machineKey, 35.00);       break;
	    	case MachineKeys.INCLINE_36:             changeIncline(INCLINE_TYPE, machineKey, 36.00);       break;
	    	case MachineKeys.INCLINE_37:             changeIncline(INCLINE_TYPE, machineKey, 37.00);       break;
	    	case MachineKeys.INCLINE_38:             changeIncline(INCLINE_TYPE, machineKey, 38.00);       break;
	    	case MachineKeys.INCLINE_39:             changeIncline(INCLINE_TYPE, machineKey, 39.00);       break;
	    	case MachineKeys.INCLINE_40:             changeIncline(INCLINE_TYPE, machineKey, 40.00);       break;
	    	case MachineKeys.INCLINE_41:             changeIncline(INCLINE_TYPE, machineKey, 41.00);       break;
	    	case MachineKeys.INCLINE_42:             changeIncline(INCLINE_TYPE, machineKey, 42.00);       break;
	    	case MachineKeys.INCLINE_43:             changeIncline(INCLINE_TYPE, machineKey, 43.00);       break;
	    	case MachineKeys.INCLINE_44:             changeIncline(INCLINE_TYPE, machineKey, 44.00);       break;
	    	case MachineKeys.INCLINE_45:             changeIncline(INCLINE_TYPE, machineKey, 45.00);       break;
	    	case MachineKeys.INCLINE_46:             changeIncline(INCLINE_TYPE, machineKey, 46.00);       break;
	    	case MachineKeys.INCLINE_47:             changeIncline(INCLINE_TYPE, machineKey, 47.00);       break;
	    	case MachineKeys.INCLINE_48:             changeIncline(INCLINE_TYPE, machineKey, 48.00);       break;
	    	case MachineKeys.INCLINE_49:             changeIncline(INCLINE_TYPE, machineKey, 49.00);       break;
	    	// Upper end of the direct keys. No clamping happens in this class, so the values this
	    	// method can request come only from these literals: at most 50.0 and at least -30.0,
	    	// from either key family.
	    	case MachineKeys.INCLINE_50:             changeIncline(INCLINE_TYPE, machineKey, 50.00);       break;

	    	// Slider keys cover the same -30 to 50 range in 0.5 steps, 161 cases in all. Their
	    	// whole-step cases pass the same values as the direct keys above, so
	    	// SLIDER_INC_NEG_30_0 and INCLINE_NEG_30 both request -30.0.
	    	case MachineKeys.SLIDER_INC_NEG_30_0:             changeIncline(INCLINE_TYPE, machineKey, -30.00);       break;
	    	// Each slider case passes the value matching the digits of its constant. For example,
	    	// SLIDER_INC_NEG_29_5 passes -29.5, halfway between the -30.00 and -29.00 cases around
	    	// it.
	    	case MachineKeys.SLIDER_INC_NEG_29_5:             changeIncline(INCLINE_TYPE, machineKey,  -29.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_29_0:             changeIncline(INCLINE_TYPE, machineKey, -29.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_28_5:             changeIncline(INCLINE_TYPE, machineKey, -28.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_28_0:             changeIncline(INCLINE_TYPE, machineKey, -28.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_27_5:             changeIncline(INCLINE_TYPE, machineKey, -27.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_27_0:             changeIncline(INCLINE_TYPE, machineKey, -27.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_26_5:             changeIncline(INCLINE_TYPE, machineKey, -26.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_26_0:             changeIncline(INCLINE_TYPE, machineKey, -26.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_25_5:             changeIncline(INCLINE_TYPE, machineKey, -25.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_25_0:             changeIncline(INCLINE_TYPE, machineKey, -25.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_24_5:             changeIncline(INCLINE_TYPE, machineKey, -24.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_24_0:             changeIncline(INCLINE_TYPE, machineKey, -24.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_23_5:             changeIncline(INCLINE_TYPE, machineKey, -23.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_23_0:             changeIncline(INCLINE_TYPE, machineKey, -23.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_22_5:             changeIncline(INCLINE_TYPE, machineKey, -22.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_22_0:             changeIncline(INCLINE_TYPE, machineKey, -22.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_21_5:             changeIncline(INCLINE_TYPE, machineKey, -21.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_21_0:             changeIncline(INCLINE_TYPE, machineKey, -21.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_20_5:             changeIncline(INCLINE_TYPE, machineKey, -20.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_20_0:             changeIncline(INCLINE_TYPE, machineKey, -20.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_19_5:             changeIncline(INCLINE_TYPE, machineKey, -19.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_19_0:             changeIncline(INCLINE_TYPE, machineKey, -19.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_18_5:             changeIncline(INCLINE_TYPE, machineKey, -18.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_18_0:             changeIncline(INCLINE_TYPE, machineKey, -18.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_17_5:             changeIncline(INCLINE_TYPE, machineKey, -17.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_17_0:             changeIncline(INCLINE_TYPE, machineKey, -17.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_16_5:             changeIncline(INCLINE_TYPE, machineKey, -16.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_16_0:             changeIncline(INCLINE_TYPE, machineKey, -16.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_15_5:             changeIncline(INCLINE_TYPE, machineKey,  -15.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_15_0:             changeIncline(INCLINE_TYPE, machineKey, -15.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_14_5:             changeIncline(INCLINE_TYPE, machineKey, -14.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_14_0:             changeIncline(INCLINE_TYPE, machineKey, -14.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_13_5:             changeIncline(INCLINE_TYPE, machineKey,  -13.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_13_0:             changeIncline(INCLINE_TYPE, machineKey, -13.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_12_5:             changeIncline(INCLINE_TYPE, machineKey, -12.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_12_0:             changeIncline(INCLINE_TYPE, machineKey, -12.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_11_5:             changeIncline(INCLINE_TYPE, machineKey, -11.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_11_0:             changeIncline(INCLINE_TYPE, machineKey, -11.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_10_5:             changeIncline(INCLINE_TYPE, machineKey, -10.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_10_0:             changeIncline(INCLINE_TYPE, machineKey, -10.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_9_5:             changeIncline(INCLINE_TYPE, machineKey, -9.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_9_0:             changeIncline(INCLINE_TYPE, machineKey, -9.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_8_5:             changeIncline(INCLINE_TYPE, machineKey, -8.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_8_0:             changeIncline(INCLINE_TYPE, machineKey, -8.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_7_5:             changeIncline(INCLINE_TYPE, machineKey, -7.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_7_0:             changeIncline(INCLINE_TYPE, machineKey, -7.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_6_5:             changeIncline(INCLINE_TYPE, machineKey, -6.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_6_0:             changeIncline(INCLINE_TYPE, machineKey, -6.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_5_5:             changeIncline(INCLINE_TYPE, machineKey, -5.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_5_0:             changeIncline(INCLINE_TYPE, machineKey, -5.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_4_5:             changeIncline(INCLINE_TYPE, machineKey, -4.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_4_0:             changeIncline(INCLINE_TYPE, machineKey, -4.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_3_5:             changeIncline(INCLINE_TYPE, machineKey, -3.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_3_0:             changeIncline(INCLINE_TYPE, machineKey, -3.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_2_5:             changeIncline(INCLINE_TYPE, machineKey, -2.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_2_0:             changeIncline(INCLINE_TYPE, machineKey, -2.00);       break;
	    	case MachineKeys.SLIDER_INC_NEG_1_5:             changeIncline(INCLINE_TYPE, machineKey, -1.5);       break;
	    	case MachineKeys.SLIDER_INC_NEG_1_0:             changeIncline(INCLINE_TYPE, machineKey, -1.00);       break;
	    	// -.5 is the double literal -0.5, the slider step just below zero. It reaches
	    	// changeValue as -0.5 like any other slider value.
	    	case MachineKeys.SLIDER_INC_NEG_0_5:             changeIncline(INCLINE_TYPE, machineKey, -.5);         break;
	    	case MachineKeys.SLIDER_INC_0_0:             changeIncline(INCLINE_TYPE, machineKey, 0.00);       break;
	    	// This case matches the key but calls nothing, so there is no changeIncline, no log
	    	// line, no changeValue and no beep. Execution still leaves the switch and reaches
	    	// super.checkForKey, which has the same runtime effect as leaving the code to default.
	    	case MachineKeys.SLIDER_INC_0_5:             										            break; // Don't have 0.5		
	    	// Positive slider steps resume at 1.0. Between 0.0 and 1.0 the slider can therefore
	    	// request only those two end values.
	    	case MachineKeys.SLIDER_INC_1_0:             changeIncline(INCLINE_TYPE, machineKey, 1.00);       break;
	    	case MachineKeys.SLIDER_INC_1_5:             changeIncline(INCLINE_TYPE, machineKey, 1.5);       break;
	    	case MachineKeys.SLIDER_INC_2_0:             changeIncline(INCLINE_TYPE, machineKey, 2.00);       break;
	    	case MachineKeys.SLIDER_INC_2_5:             changeIncline(INCLINE_TYPE, machineKey, 2.5);       break;
	    	case MachineKeys.SLIDER_INC_3_0:             changeIncline(INCLINE_TYPE, machineKey, 3.00);       break;
	    	case MachineKeys.SLIDER_INC_3_5:             changeIncline(INCLINE_TYPE, machineKey, 3.5);       break;
	    	case MachineKeys.SLIDER_INC_4_0:             changeIncline(INCLINE_TYPE, machineKey, 4.00);       break;
	    	case MachineKeys.SLIDER_INC_4_5:             changeIncline(INCLINE_TYPE, machineKey,  4.5);       break;
	    	case MachineKeys.SLIDER_INC_5_0:             changeIncline(INCLINE_TYPE, machineKey, 5.00);       break;
	    	case MachineKeys.SLIDER_INC_5_5:             changeIncline(INCLINE_TYPE, machineKey, 5.5);       break;
	    	case MachineKeys.SLIDER_INC_6_0:             changeIncline(INCLINE_TYPE, machineKey, 6.00);       break;
	    	case MachineKeys.SLIDER_INC_6_5:             changeIncline(INCLINE_TYPE, machineKey, 6.5);       break;
	    	case MachineKeys.SLIDER_INC_7_0:             changeIncline(INCLINE_TYPE, machineKey, 7.00);       break;
	    	case MachineKeys.SLIDER_INC_7_5:             changeIncline(INCLINE_TYPE, machineKey,  7.5);       break;
	    	case MachineKeys.SLIDER_INC_8_0:             changeIncline(INCLINE_TYPE, machineKey, 8.00);       break;
	    	case MachineKeys.SLIDER_INC_8_5:             changeIncline(INCLINE_TYPE, machineKey, 8.5);       break;
	    	case MachineKeys.SLIDER_INC_9_0:             changeIncline(INCLINE_TYPE, machineKey, 9.00);       break;
	    	case MachineKeys.SLIDER_INC_9_5:             changeIncline(INCLINE_TYPE, machineKey, 9.5);       break;
	    	case MachineKeys.SLIDER_INC_10_0:             changeIncline(INCLINE_TYPE, machineKey, 10.00);       break;
	    	case MachineKeys.SLIDER_INC_10_5:             changeIncline(INCLINE_TYPE, machineKey, 10.5);       break;
	    	case MachineKeys.SLIDER_INC_11_0:             changeIncline(INCLINE_TYPE, machineKey, 11.00);       break;
	    	case MachineKeys.SLIDER_INC_11_5:             changeIncline(INCLINE_TYPE, machineKey, 11.5);       break;
	    	case MachineKeys.SLIDER_INC_12_0:             changeIncline(INCLINE_TYPE, machineKey, 12.00);       break;
	    	case MachineKeys.SLIDER_INC_12_5:             changeIncline(INCLINE_TYPE, machineKey, 12.5);       break;
	    	case MachineKeys.SLIDER_INC_13_0:             changeIncline(INCLINE_TYPE, machineKey, 13.00);       break;
	    	case MachineKeys.SLIDER_INC_13_5:             changeIncline(INCLINE_TYPE, machineKey, 13.5);       break;
	    	case MachineKeys.SLIDER_INC_14_0:             changeIncline(INCLINE_TYPE, machineKey, 14.00);       break;
	    	case MachineKeys.SLIDER_INC_14_5:             changeIncline(INCLINE_TYPE, machineKey, 14.5);       break;
	    	// Trace for SLIDER_INC_15_0 while a fitness-test workout is loaded: changeIncline logs
	    	// 15.0, sees isFitnessTest return true, plays the KeySounds beep and returns. The
	    	// break still passes the key to super.checkForKey, so base handling runs even though
	    	// the incline was not changed.
	    	case MachineKeys.SLIDER_INC_15_0:             changeIncline(INCLINE_TYPE, machineKey, 15.00);       break;
	    	case MachineKeys.SLIDER_INC_15_5:             changeIncline(INCLINE_TYPE, machineKey, 15.5);       break;
	    	case MachineKeys.SLIDER_INC_16_0:             changeIncline(INCLINE_TYPE, machineKey, 16.00);       break;
	    	case MachineKeys.SLIDER_INC_16_5:             changeIncline(INCLINE_TYPE, machineKey, 16.5);       break;
	    	case MachineKeys.SLIDER_INC_17_0:             changeIncline(INCLINE_TYPE, machineKey, 17.00);       break;
	    	case MachineKeys.SLIDER_INC_17_5:             changeIncline(INCLINE_TYPE, machineKey, 17.5);       break;
	    	case MachineKeys.SLIDER_INC_18_0:             changeIncline(INCLINE_TYPE, machineKey, 18.00);       break;
	    	case MachineKeys.SLIDER_INC_18_5:             changeIncline(INCLINE_TYPE, machineKey, 18.5);       break;
	    	case MachineKeys.SLIDER_INC_19_0:             changeIncline(INCLINE_TYPE, machineKey, 19.00);       break;
	    	case MachineKeys.SLIDER_INC_19_5:             changeIncline(INCLINE_TYPE, machineKey, 19.5);       break;
	    	case MachineKeys.SLIDER_INC_20_0:             changeIncline(INCLINE_TYPE, machineKey, 20.00);       break;
	    	case MachineKeys.SLIDER_INC_20_5:             changeIncline(INCLINE_TYPE, machineKey, 20.5);       break;
	    	case MachineKeys.SLIDER_INC_21_0:             changeIncline(INCLINE_TYPE, machineKey, 21.00);       break;
	    	case MachineKeys.SLIDER_INC_21_5:             changeIncline(INCLINE_TYPE, machineKey, 21.5);       break;
	    	case MachineKeys.SLIDER_INC_22_0:             changeIncline(INCLINE_TYPE, machineKey, 22.00);       break;
	    	case MachineKeys.SLIDER_INC_22_5:             changeIncline(INCLINE_TYPE, machineKey, 22.5);       break;
	    	case MachineKeys.SLIDER_INC_23_0:             changeIncline(INCLINE_TYPE, machineKey, 23.00);       break;
	    	case MachineKeys.SLIDER_INC_23_5:             changeIncline(INCLINE_TYPE, machineKey, 23.5);       break;
	    	case MachineKeys.SLIDER_INC_24_0:             changeIncline(INCLINE_TYPE, machineKey, 24.00);       break;
	    	case MachineKeys.SLIDER_INC_24_5:             changeIncline(INCLINE_TYPE, machineKey, 24.5);       break;
	    	case MachineKeys.SLIDER_INC_25_0:             changeIncline(INCLINE_TYPE, machineKey, 25.00);       break;
	    	case MachineKeys.SLIDER_INC_25_5:             changeIncline(INCLINE_TYPE, machineKey, 25.5);       break;
	    	case MachineKeys.SLIDER_INC_26_0:             changeIncline(INCLINE_TYPE, machineKey, 26.00);       break;
	    	case MachineKeys.SLIDER_INC_26_5:             changeIncline(INCLINE_TYPE, machineKey, 26.5);       break;
	    	case MachineKeys.SLIDER_INC_27_0:             changeIncline(INCLINE_TYPE, machineKey, 27.00);       break;
	    	case MachineKeys.SLIDER_INC_27_5:             changeIncline(INCLINE_TYPE, machineKey, 27.5);       break;
	    	case MachineKeys.SLIDER_INC_28_0:             changeIncline(INCLINE_TYPE, machineKey, 28.00);       break;
	    	case MachineKeys.SLIDER_INC_28_5:             changeIncline(INCLINE_TYPE, machineKey, 28.5);       break;
	    	case MachineKeys.SLIDER_INC_29_0:             changeIncline(INCLINE_TYPE, machineKey, 29.00);       break;
	    	case MachineKeys.SLIDER_INC_29_5:             changeIncline(INCLINE_TYPE, machineKey, 29.5);       break;
	    	// From 30.5 upward the half steps continue beyond the size of the negative range, with
	    	// the same one-case-per-0.5 pattern through 50.0.
	    	case MachineKeys.SLIDER_INC_30_0:             changeIncline(INCLINE_TYPE, machineKey, 30.00);       break;
	    	case MachineKeys.SLIDER_INC_30_5:		       changeIncline(INCLINE_TYPE, machineKey, 30.5);		 break;
	    	case MachineKeys.SLIDER_INC_31_0:             changeIncline(INCLINE_TYPE, machineKey, 31.00);       break;
	    	case MachineKeys.SLIDER_INC_31_5:             changeIncline(INCLINE_TYPE, machineKey, 31.5);       break;
	    	case MachineKeys.SLIDER_INC_32_0:             changeIncline(INCLINE_TYPE, machineKey, 32.00);       break;
	    	case MachineKeys.SLIDER_INC_32_5:             changeIncline(INCLINE_TYPE, machineKey, 32.5);       break;
	    	case MachineKeys.SLIDER_INC_33_0:             changeIncline(INCLINE_TYPE, machineKey, 33.00);       break;
	    	case MachineKeys.SLIDER_INC_33_5:             changeIncline(INCLINE_TYPE, machineKey, 33.5);       break;
	    	case MachineKeys.SLIDER_INC_34_0:             changeIncline(INCLINE_TYPE, machineKey, 34.00);       break;
	    	case MachineKeys.SLIDER_INC_34_5:             changeIncline(INCLINE_TYPE, machineKey, 34.5);       break;
	    	case MachineKeys.SLIDER_INC_35_0:             changeIncline(INCLINE_TYPE, machineKey, 35.00);       break;
	    	case MachineKeys.SLIDER_INC_35_5:             changeIncline(INCLINE_TYPE, machineKey, 35.5);       break;
	    	case MachineKeys.SLIDER_INC_36_0:             changeIncline(INCLINE_TYPE, machineKey, 36.00);       break;
	    	case MachineKeys.SLIDER_INC_36_5:             changeIncline(INCLINE_TYPE, machineKey, 36.5);       break;
	    	case MachineKeys.SLIDER_INC_37_0:             changeIncline(INCLINE_TYPE, machineKey, 37.00);       break;
	    	case MachineKeys.SLIDER_INC_37_5:             changeIncline(INCLINE_TYPE, machineKey, 37.5);       break;
	    	case MachineKeys.SLIDER_INC_38_0:             changeIncline(INCLINE_TYPE, machineKey, 38.00);       break;
	    	case MachineKeys.SLIDER_INC_38_5:             changeIncline(INCLINE_TYPE, machineKey, 38.5);       break;
	    	case MachineKeys.SLIDER_INC_39_0:             changeIncline(INCLINE_TYPE, machineKey, 39.00);       break;
	    	case MachineKeys.SLIDER_INC_39_5:             changeIncline(INCLINE_TYPE, machineKey, 39.5);       break;
	    	case MachineKeys.SLIDER_INC_40_0:             changeIncline(INCLINE_TYPE, machineKey, 40.00);       break;
	    	case MachineKeys.SLIDER_INC_40_5:             changeIncline(INCLINE_TYPE, machineKey, 40.5);       break;
	    	case MachineKeys.SLIDER_INC_41_0:             changeIncline(INCLINE_TYPE, machineKey, 41.00);       break;
	    	case MachineKeys.SLIDER_INC_41_5:             changeIncline(INCLINE_TYPE, machineKey, 41.5);       break;
	    	case MachineKeys.SLIDER_INC_42_0:             changeIncline(INCLINE_TYPE, machineKey, 42.00);       break;
	    	case MachineKeys.SLIDER_INC_42_5:             changeIncline(INCLINE_TYPE, machineKey, 42.5);       break;
	    	case MachineKeys.SLIDER_INC_43_0:             changeIncline(INCLINE_TYPE, machineKey, 43.00);       break;
	    	case MachineKeys.SLIDER_INC_43_5:             changeIncline(INCLINE_TYPE, machineKey, 43.5);       break;
	    	case MachineKeys.SLIDER_INC_44_0:             changeIncline(INCLINE_TYPE, machineKey, 44.00);       break;
	    	case MachineKeys.SLIDER_INC_44_5:             changeIncline(INCLINE_TYPE, machineKey, 44.5);       break;
	    	case MachineKeys.SLIDER_INC_45_0:             changeIncline(INCLINE_TYPE, machineKey, 45.00);       break;
	    	case MachineKeys.SLIDER_INC_45_5:             changeIncline(INCLINE_TYPE, machineKey, 45.5);       break;
	    	case MachineKeys.SLIDER_INC_46_0:             changeIncline(INCLINE_TYPE, machineKey, 46.00);       break;
	    	case MachineKeys.SLIDER_INC_46_5:             changeIncline(INCLINE_TYPE, machineKey, 46.5);       break;
	    	case MachineKeys.SLIDER_INC_47_0:             changeIncline(INCLINE_TYPE, machineKey, 47.00);       break;
	    	case MachineKeys.SLIDER_INC_47_5:             changeIncline(INCLINE_TYPE, machineKey, 47.5);       break;
	    	case MachineKeys.SLIDER_INC_48_0:             changeIncline(INCLINE_TYPE, machineKey, 48.00);       break;
	    	case MachineKeys.SLIDER_INC_48_5:             changeIncline(INCLINE_TYPE, machineKey, 48.5);       break;
	    	case MachineKeys.SLIDER_INC_49_0:             changeIncline(INCLINE_TYPE, machineKey, 49.00);       break;
	    	case MachineKeys.SLIDER_INC_49_5:             changeIncline(INCLINE_TYPE, machineKey, 49.5);       break;
	    	// Last slider case. Any code not matched by a case above, whatever its value, goes to
	    	// default.
	    	case MachineKeys.SLIDER_INC_50_0:             changeIncline(INCLINE_TYPE, machineKey, 50.00);       break;

			// Unrecognized codes leave the switch without any incline change, log line or beep,
			// and are handed to the base class unchanged.
			default: break;

		}
		// Every key that passed isFirst reaches this line, whether or not it changed the incline,
		// so the base class sees matched incline keys as well as unmatched ones. On this path the
		// caller gets back whatever the base method returns, not necessarily the original key
		// object.
		return super.checkForKey(machineKey);
	}

}
