/*
 * Turns console key events into machine changes (speed, incline, resistance, external gears,
 * console tilt and lift, and saved tilt and lift presets) and then plays a key beep. checkForKey
 * hands each event to checkBasicKeys, which switches on the key code. For step keys it first asks
 * isHeld to classify the event from the per-key holdMap, then uses the base class's isFirst to
 * tell a first press from a repeat, and calls an inc or dec helper that reads the current value
 * from Ifit.machine(), writes the new one, and reports whether it acted. That result picks the
 * beep. The memory key stores a press time in memoryClickTime, which handleErgoUserKey later reads
 * to choose between saving and restoring a preset.
 */
package com.solmelia.android.keys;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.LiftToast;
import com.solmelia.android.component.TiltToast;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.service.MachineController;
import com.solmelia.android.vo.TiltLiftSettings;
import com.solmelia.android.vo.UserSettingsVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Key manager for the basic machine console keys.
 */
public class BasicsKeyManager extends KeyManagerBase {

    private static final String TAG = "MachineKey";
    private static final String STOP_TAG = "STOPKEY";
    /**
     * Both resistance steps are 1, so a long hold on resistance moves one level per step, the same
     * as a tap or a regular hold.
     */
    private static final int BIG_RESISTANCE_INCREMENT = 1;
    private static final int REGULAR_RESISTANCE_INCREMENT = 1;
    /**
     * Speed steps count tenths, because incSpeed and decSpeed multiply by 0.1: 5 moves 0.5 mph or
     * kph, and 1 moves 0.1.
     */
    private static final int BIG_SPEED_INCREMENT = 5;
    private static final int REGULAR_SPEED_INCREMENT = 1;
    /**
     * Incline steps also count tenths: 10 becomes 1.0 and 5 becomes 0.5 of incline in incIncline
     * and decIncline.
     */
    private static final int BIG_INC_INCREMENT = 10;
    private static final int REGULAR_INC_INCREMENT = 5;
    /**
     * One step is shared by both gear pairs and by console tilt and lift, where it is applied as a
     * whole unit with no 0.1 scaling.
     */
    private static final int REGULAR_GEAR_INCREMENT = 1;

    /**
     * Holds one KeyTouch per key code that is being held. isHeld creates the entry on a key's
     * first event and removes it when a held value of -1 arrives.
     */
    private Map<Integer, KeyTouch> holdMap = new HashMap<Integer, KeyTouch>();
    /**
     * elapsedRealtime of the last memory key press, where 0 means no save is pending;
     * handleErgoUserKey compares against it and resets it after a save.
     */
    private long memoryClickTime = 0;
    /**
     * Set by each user key case just before handleErgoUserKey. The save toast's runnable reads
     * this field when it runs on the UI thread, not when it is posted.
     */
    private String settingsSavedUser = "";

    public BasicsKeyManager(MachineController controller)
    {
        super(controller);
    }
    
    
    /**
     * Returns the same event object it received; whether the key was handled shows only through
     * machine changes and the beep.
     */
    @Override
    public MachineKey checkForKey(MachineKey machineKey) 
    {
        checkBasicKeys(machineKey);
        return machineKey;
    }

    /* Checks for the basic console keys, such as speed/incline up
     * and down, and plays the key beep for handled presses.
     * Presses that do nothing (not first press, not yet a hold step, unknown key) return silently.
     */
    public void checkBasicKeys(MachineKey machineKey) 
    {
    	// Read once per event so that both incline cases use the same machine type.
    	boolean machineIsElliptical = Ifit.machine().isElliptical();
    
        // Passed to playBeepSound at the end, so a key the helpers refuse still beeps, but with
        // false.
        boolean keyHandled = false;
        // Each case either returns early, which means no beep at all, or breaks and falls through
        // to the beep step below the switch.
        switch(machineKey.keyCode){
	        case MachineKeys.STOP_KEY: // stop
	            // Stop acts only on the first event of a press, so repeat events from a held stop
	            // key return without a beep.
	            if(!isFirst(machineKey))
	                return;
	        	LogManager.d(STOP_TAG, "IS FIRST");
	        	// A running workout is paused and a paused workout is ended. In any other state
	        	// keyHandled stays false.
	        	try {
		        	if(Ifit.isRunningWorkout()) {
		                keyHandled = pauseWorkout();
		        	}
		        	else if (Ifit.isPausedWorkout()) {
		        		keyHandled = endWorkout();
		        	}
	        	}
	        	catch (Exception e) {
	        		e.printStackTrace();
	        		// An exception from pausing or ending still counts as handled, so the beep
	        		// reports the key as accepted.
	        		keyHandled = true;
	        	}
	        	// Runs after the try block in every stop case, including when no workout was
	        	// running or an exception was caught.
	        	Ifit.machine().setSpeed(false, 0.0);
	            
	            break;
	        case MachineKeys.START: // start
	            if (isFirst(machineKey))
	            {
	                // Handled only when no workout is running; during a running workout the press
	                // beeps with false.
	                keyHandled = !Ifit.isRunningWorkout();
	                if (keyHandled)
	                	reportKeyPress("start");
	            }
	            else
	                return;
	            break;
	        case MachineKeys.SPEED_UP: // speed up
	        {
	        	int inc = BIG_SPEED_INCREMENT;
	            // isHeld runs on every event, including the first, so the key's KeyTouch entry is
	            // created with its first held value before any repeat is judged.
	            int multiplier = isHeld(machineKey);
	            
	            LogManager.d(TAG, "speed increase increment" + multiplier);
	
	            // First press and regular-hold steps add 0.1. Long-hold steps add 0.5 or 0.1,
	            // depending on the check below.
	            if(isFirst(machineKey)) {
	                keyHandled = incSpeed(REGULAR_SPEED_INCREMENT);
	                if (keyHandled)
	                	reportKeyPress("speed up");
	            }
	            else if( multiplier == KeyTouch.REGULAR_INCREMENT)
	                keyHandled = incSpeed(REGULAR_SPEED_INCREMENT);
	            else if(multiplier == KeyTouch.LONG_INCREMENT) {
	            	// if they have not disabled two touch confirmations then increment by 1 mph 
	            	// if user has disabled two touch confirmations then increment by 5 mph
	            	if(Ifit.model().getUserSettings().isTwoTouchConfirmationDisabled() || 
	            	   (!Ifit.machine().getIsCommerical() && !Ifit.machine().isBostonTread())) {
	            		// Reached when two-touch confirmation is disabled, or when the machine is
	            		// neither commercial nor isBostonTread. Each long-hold step then adds 0.5,
	            		// for example 3.0 to 3.5.
	            		inc = BIG_SPEED_INCREMENT;
	            		keyHandled = incSpeed(inc);
	            	}
	            	else {
	            		// A commercial or isBostonTread machine with two-touch confirmation still
	            		// on keeps 0.1 steps even on a long hold.
	            		inc = REGULAR_SPEED_INCREMENT;
	                    keyHandled = incSpeed(inc);
	            	}
	            	
	            }
	            else
	                return;
	            break;
	        }
	        case MachineKeys.SPEED_DOWN: // speed down
	        {
	            // Unlike speed up, a long hold down always steps by 0.5 and does not check the
	            // confirmation setting.
	            int inc = BIG_SPEED_INCREMENT;
	            int multiplier = isHeld(machineKey);
	
	            if(isFirst(machineKey)) {
	                keyHandled = decSpeed(REGULAR_SPEED_INCREMENT);
	                if (keyHandled)
	                	reportKeyPress("speed down");
	            }
	            else if( multiplier == KeyTouch.REGULAR_INCREMENT)
	                keyHandled = decSpeed(REGULAR_SPEED_INCREMENT);
	            else if(multiplier == KeyTouch.LONG_INCREMENT) {
	                inc = BIG_SPEED_INCREMENT;
	                keyHandled = decSpeed(inc);
	            }
	            else
	                return;
	            break;
	        }
	        
	            
	            case MachineKeys.INCLINE_UP: // incline up
	            {
	                  int multiplier = isHeld(machineKey);
	                          
	                if(isFirst(machineKey)) {
	                    // Ellipticals take a 1.0 incline step on a first press or regular hold and
	                    // other machines take 0.5. Long holds use 1.0 on every machine.
	                    keyHandled = incIncline(machineIsElliptical ? BIG_INC_INCREMENT : REGULAR_INC_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("incline up");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = incIncline(machineIsElliptical ? BIG_INC_INCREMENT : REGULAR_INC_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = incIncline(BIG_INC_INCREMENT);
	                else
	                    return;
	            
	                break;
	            }
	            
	            case MachineKeys.INCLINE_DOWN: // incline down
	            { 
	                int multiplier = isHeld(machineKey);
	                
	    
	                if(isFirst(machineKey)) {
	                    // The same step sizes as incline up. decIncline clamps the result to the
	                    // machine's minimum incline.
	                    keyHandled = decIncline(machineIsElliptical ? BIG_INC_INCREMENT : REGULAR_INC_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("incline down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = decIncline(machineIsElliptical ? BIG_INC_INCREMENT : REGULAR_INC_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = decIncline(BIG_INC_INCREMENT);
	                else
	                    return;
	                
	                break;
	            }
	            
	            
	            case MachineKeys.RESISTANCE_UP: { // resistance up
	                int multiplier = isHeld(machineKey);
	                
	                if(isFirst(machineKey)) {
	                    // Resistance moves one level on every kind of event; on geared machines
	                    // incResistance moves the rear gear instead.
	                    keyHandled = incResistance(REGULAR_RESISTANCE_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("resistance up");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = incResistance(REGULAR_RESISTANCE_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = incResistance(BIG_RESISTANCE_INCREMENT);
	                else
	                    return;
	                
	                break;
	            }
	            case MachineKeys.RESISTANCE_DOWN: { // resistance down
	                int multiplier = isHeld(machineKey);
	                
	                if(isFirst(machineKey)) {
	                    keyHandled = decResistance(REGULAR_RESISTANCE_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("resistance down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = decResistance(REGULAR_RESISTANCE_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = decResistance(BIG_RESISTANCE_INCREMENT);
	                else
	                    return;
	                
	                break;
	            }
	            
	            /*** Left and right "gear" keys ***/
	            /*** The gear keys are also checked for the constant watts case ***/
	            
	            case MachineKeys.RIGHT_EXTERNAL_GEAR_UP: { // right gear up
	                int multiplier = isHeld(machineKey);
	                
	                // In a constant watts workout no gear is changed here. The key only counts as
	                // handled while the target goal watts is below 500. Because nothing in this
	                // branch returns, every event of a held key reaches the beep.
	                if(Ifit.playback().getWorkout().getIsConstantWatts()) {
	                	if(Ifit.playback().getTargetGoalWatts() < 500)
	                		keyHandled = true;
	                }
	                else if(isFirst(machineKey)) {
	                    // Outside constant watts, a first press, a regular hold step and a long
	                    // hold step all move the right gear by one.
	                    keyHandled = incRightGear(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("r gear up");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = incRightGear(REGULAR_GEAR_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = incRightGear(REGULAR_GEAR_INCREMENT);
	                else
	                    return;
	                
	                break;
	            }
	            case MachineKeys.RIGHT_EXTERNAL_GEAR_DOWN: { // right gear down
	                int multiplier = isHeld(machineKey);
	                
	                if(Ifit.playback().getWorkout().getIsConstantWatts()) {
	                	// For gear down in constant watts, the key counts as handled only while
	                	// the target goal watts is above 0.
	                	if(Ifit.playback().getTargetGoalWatts() > 0)
	                		keyHandled = true;
	                }
	                else if(isFirst(machineKey)) {
	                    keyHandled = decRightGear(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("r gear down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = decRightGear(REGULAR_GEAR_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = decRightGear(REGULAR_GEAR_INCREMENT);
	                else
	                    return;
	                
	                break;
	            }
	            case MachineKeys.LEFT_EXTERNAL_GEAR_UP: { // left gear up
	                int multiplier = isHeld(machineKey);
	                
	                // The left gear pair follows the same constant watts rule as the right pair,
	                // with the same 500 upper test.
	                if(Ifit.playback().getWorkout().getIsConstantWatts()) {
	                	if(Ifit.playback().getTargetGoalWatts() < 500)
	                		keyHandled = true;
	                }
	                else if(isFirst(machineKey)) {
	                    keyHandled = incLeftGear(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("l gear up");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = incLeftGear(REGULAR_GEAR_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = incLeftGear(REGULAR_GEAR_INCREMENT);
	                else
	                    return;
	                
	                break;
	            }
	            case MachineKeys.LEFT_EXTERNAL_GEAR_DOWN: { // left gear down
	                int multiplier = isHeld(machineKey);
	                
	                if(Ifit.playback().getWorkout().getIsConstantWatts()) {
	                	// The lower bound for left gear down is the same as for right gear down:
	                	// target goal watts above 0.
	                	if(Ifit.playback().getTargetGoalWatts() > 0)
	                		keyHandled = true;
	                }
	                else if(isFirst(machineKey)) {
	                    keyHandled = decLeftGear(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("l gear down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = decLeftGear(REGULAR_GEAR_INCREMENT);
	                else if(multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = decLeftGear(REGULAR_GEAR_INCREMENT);
	                else
	                    return;
	                
	                break;
	            }
	            /*** END left and right "gear" keys ***/
	
	            
	            
	            
	            /*** START console tilt and lift buttons ***/
	    
	            case MachineKeys.MYFIT_TILT_FORWARD_KEYCODE: // tilt up
	                // Declared here without braces, so it stays in scope for the following tilt
	                // and lift cases, which assign it before use.
	                int multiplier = isHeld(machineKey);
	                // Tilt moves only on a first press or a regular-hold step. Once isHeld starts
	                // returning LONG_INCREMENT, after the hold passes LONG_HOLD_DELAY, tilt keys
	                // return without acting or beeping.
	                if (isFirst(machineKey))
	                {
	                    // The tilt changes by one whole unit, because incTilt adds the increment
	                    // directly.
	                    keyHandled = incTilt(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("incline down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = incTilt(REGULAR_GEAR_INCREMENT);
	                else
	                    return;
	                
	                break;
	            case MachineKeys.MYFIT_TILT_BACK_KEYCODE: // tilt down
	                multiplier = isHeld(machineKey);
	                
	                if (isFirst(machineKey))
	                {
	                    keyHandled = decTilt(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("incline down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = decTilt(REGULAR_GEAR_INCREMENT);
	                else
	                    return;
	                
	                break;
	                
	            case MachineKeys.MYFIT_UPRIGHTS_UP_KEYCODE: // lift up
	                multiplier = isHeld(machineKey);
	                
	                if (isFirst(machineKey))
	                {
	                    // Unlike tilt, lift keeps stepping one unit per long-hold step as well.
	                    keyHandled = incLift(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("incline down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = incLift(REGULAR_GEAR_INCREMENT);
	                else if (multiplier == KeyTouch.LONG_INCREMENT) {
	                    keyHandled = incLift(REGULAR_GEAR_INCREMENT);
	                }
	                else
	                    return;
	
	                break;
	            case MachineKeys.MYFIT_UPRIGHTS_DOWN_KEYCODE: // lift down
	                multiplier = isHeld(machineKey);
	                
	                if (isFirst(machineKey))
	                {
	                    keyHandled = decLift(REGULAR_GEAR_INCREMENT);
	                    if (keyHandled)
	                    	reportKeyPress("incline down");
	                }
	                else if(multiplier == KeyTouch.REGULAR_INCREMENT)
	                    keyHandled = decLift(REGULAR_GEAR_INCREMENT);
	                else if (multiplier == KeyTouch.LONG_INCREMENT)
	                    keyHandled = decLift(REGULAR_GEAR_INCREMENT);
	                else
	                    return;
	                
	                break;
	            /*** END console tilt and lift buttons ***/
	            
	        case MachineKeys.MYFIT_MEMORY_KEYCODE: // memory
	        	// There is no isFirst check, so every event of this key re-shows the toast and
	        	// refreshes memoryClickTime.
	        	handleMemoryKeyPressed();
	        	keyHandled = true;
	           break;
	            
	        case MachineKeys.MYFIT_USER_1_KEYCODE: // memory user 1
        		// Set before the call so that a save toast names this user. The text is set even
        		// on machines where handleErgoUserKey returns at once.
        		settingsSavedUser = Ifit.getAppContext().getString(R.string.memory_saved_user_1);
	        	// Each user key passes its own integer, which userSettings uses as the slot for
	        	// storing and looking up TiltLiftSettings.
	        	handleErgoUserKey(405);
	        	// Always counted as handled, even when handleErgoUserKey does nothing because the
	        	// machine lacks both tilt and lift.
	        	keyHandled = true;
	            break;
	            
	        case MachineKeys.MYFIT_USER_2_KEYCODE: // memory user 2
        		settingsSavedUser = Ifit.getAppContext().getString(R.string.memory_saved_user_2);
	        	handleErgoUserKey(406);
	        	keyHandled = true;
	            break;
	            
	        case MachineKeys.MYFIT_USER_3_KEYCODE: // memory user 3
        		settingsSavedUser = Ifit.getAppContext().getString(R.string.memory_saved_user_3);
	        	handleErgoUserKey(407);
	        	keyHandled = true;
	            break;
	            
	        case MachineKeys.MYFIT_USER_4_KEYCODE: // memory user 4
        		settingsSavedUser = Ifit.getAppContext().getString(R.string.memory_saved_user_4);
	        	handleErgoUserKey(408);
	        	keyHandled = true;
	            break;

	        // Keys this manager does not know return without a beep.
	        default:
	            return;
	        }
        // No beep for the start key while the workout summary is open
        if (!(Ifit.model().workoutSummaryOpen() && machineKey.keyCode == MachineKeys.START))
        {
        	// Only cases that break reach this point; every early return in the switch skips the
        	// beep.
        	KeySounds.getInstance().playBeepSound(keyHandled);
        }
    }

	
	/**
     *  Handles what to do when the memory key is pressed:
     *  shows a toast asking the user to choose a user and remembers when the key was pressed
     */
    private void handleMemoryKeyPressed() {
    	// The toast goes through Ifit.runOnUi so that it is created on the UI thread, whatever
    	// thread delivers the key event.
    	Ifit.runOnUi(new Runnable() {
			public void run() {
				String chooseUserMsg = Ifit.getAppContext().getString(R.string.memory_select_choose_user);
				Toast.makeText(Ifit.getAppContext(), chooseUserMsg, Toast.LENGTH_LONG).show();
			}
		});
		
		// Set the time when this button is first pressed
		memoryClickTime = SystemClock.elapsedRealtime();
    }
    
	/**
	 * Handles saving and setting the user's tilt and lift settings
	 * 
	 * @param keyMemory
	 *            : The original keyCode of the memory key button
	 */
	private void handleErgoUserKey(int keyMemory) {

    	//Only set the tilt lift if it is supported
    	if(!Ifit.machine().getMachineFeatures().hasConsoleTilt() && 
    	   !Ifit.machine().getMachineFeatures().hasUprightHeight())
    	{
    		// Returns before memoryClickTime is read or reset, so on such machines user keys have
    		// no effect at all.
    		return;
    	}

		// Example: a memory press at 10000 followed by a user key at 13000 gives a difference of
		// 3000, which is below 5000, so the preset is saved. At 16000 the difference is 6000, so
		// the saved preset is restored instead. The reset means a second user key press restores
		// rather than saving again.
		UserSettingsVO userSettings = Ifit.model().getUserSettings();
		// If the memory key was pressed less than 5 seconds ago
		if(memoryClickTime != 0 && (SystemClock.elapsedRealtime() - memoryClickTime) < 5000) {
			// Reset the time
			memoryClickTime = 0;
			
			// Save this
			LogManager.d(TAG, "Saving the tilt and lift settings.");
			// Only supported features are copied from the machine; the other field is left as the
			// new object holds it.
			TiltLiftSettings tiltLiftSettings = new TiltLiftSettings();
			if (Ifit.machine().getMachineFeatures().hasUprightHeight()) {
				tiltLiftSettings.setLift(Ifit.machine().getConsoleLift());
			}
			if (Ifit.machine().getMachineFeatures().hasConsoleTilt()) {
				tiltLiftSettings.setTilt(Ifit.machine().getConsoleTilt());
			}
			// Stored under the user key's slot integer, the same value the restore branch passes
			// to getTitleLiftSettingForUser.
			userSettings.setTiltLiftSettingForUser(keyMemory, tiltLiftSettings);
			
	
			// Show the message
			Ifit.runOnUi(new Runnable() {
				public void run() {
					// Shows the user text that the switch set in settingsSavedUser before this
					// call.
					Toast.makeText(Ifit.getAppContext(), settingsSavedUser, Toast.LENGTH_LONG).show();
				}
			});
		}
		else {
			// Got saved settings
			LogManager.d(TAG, "Setting the saved tilt and lift settings.");
			// A null result is treated as no saved preset for this slot: a "not set" toast is
			// shown and nothing moves.
			TiltLiftSettings tiltLietSetting = userSettings.getTitleLiftSettingForUser(keyMemory);
			if(tiltLietSetting == null) {
				// Set message to not set
				Ifit.runOnUi(new Runnable() {
					public void run() {
						String notSet = Ifit.getAppContext().getString(R.string.memory_not_set);
						Toast.makeText(Ifit.getAppContext(), notSet, Toast.LENGTH_LONG).show();
					}
				});
				
				return;
			}
			
			if (Ifit.machine().getMachineFeatures().hasUprightHeight()) 
			{
				// Exact double comparison. When lift already matches, the machine is not commanded
				// and a toast of the current lift is shown instead, so the press always gives
				// feedback.
				double machineLift = Ifit.machine().getConsoleLift();
				double settingLift = tiltLietSetting.getLift();
				// Set the lift if the machine's lift is not set to the setting
				if (machineLift != settingLift) 
				{
					Ifit.machine().setConsoleLift(settingLift);
				} else 
				{
					Ifit.runOnUi(new Runnable() {
						
						public void run() 
						{
							// Reads the lift again when the runnable runs, not the value compared
							// above.
							LiftToast.showFromMyFitKey(Ifit.getAppContext(), Ifit.machine().getConsoleLift());
						}
					});
				}
			}
			// Checked independently of lift, so one press can restore both lift and tilt.
			if (Ifit.machine().getMachineFeatures().hasConsoleTilt()) 
			{
				double machineTilt = Ifit.machine().getConsoleTilt();
				double settingTilt = tiltLietSetting.getTilt();
				// Set the tilt if the machine's tilt is not set to the setting
				if (machineTilt != settingTilt) 
				{
					Ifit.machine().setConsoleTilt(settingTilt);
				} else 
				{
					Ifit.runOnUi(new Runnable() {
						public void run() 
						{
							TiltToast.showFromMyFitKey(Ifit.getAppContext(), Ifit.machine().getConsoleTilt());
						}
					});
				}
			}
		}
	}
	
    /**
     * Returns NO_INCREMENT for a key's first event and for repeats that fall inside the intervals.
     * It returns REGULAR_INCREMENT once held is more than 500 past the first value and more than
     * 200 past the last step, and LONG_INCREMENT when, in addition, held is more than 1500 past
     * the first value. Example with first 100: 650 gives REGULAR, 700 gives NONE, 900 gives
     * REGULAR, and 1700 gives LONG.
     */
    private int isHeld(MachineKey machineKey) {
        if(!holdMap.containsKey(machineKey.keyCode)) {
            KeyTouch keyTouch = new KeyTouch();
            
            keyTouch.setHeldValue(machineKey.held);
            holdMap.put(machineKey.keyCode, keyTouch);
        }
        else if(holdMap.containsKey(machineKey.keyCode) &&
                (machineKey.held - holdMap.get(machineKey.keyCode).getFirstHeldValue()) > KeyTouch.INITIAL_HOLD_INTERVAL &&
                (machineKey.held - holdMap.get(machineKey.keyCode).getCurrentHeldValue()) > KeyTouch.HOLD_INTERVAL &&
                (machineKey.held - holdMap.get(machineKey.keyCode).getFirstHeldValue()) > KeyTouch.LONG_HOLD_DELAY) {
            // Recording the step value is what spaces the following steps at least HOLD_INTERVAL
            // apart.
            holdMap.get(machineKey.keyCode).setHeldValue(machineKey.held);
            
            return KeyTouch.LONG_INCREMENT;
        }
        else if(holdMap.containsKey(machineKey.keyCode) &&
                (machineKey.held - holdMap.get(machineKey.keyCode).getFirstHeldValue()) > KeyTouch.INITIAL_HOLD_INTERVAL &&
                (machineKey.held - holdMap.get(machineKey.keyCode).getCurrentHeldValue()) > KeyTouch.HOLD_INTERVAL) {
            holdMap.get(machineKey.keyCode).setHeldValue(machineKey.held);
            
            return KeyTouch.REGULAR_INCREMENT;
        }
        else if (machineKey.held == -1) {
            // A release value of -1 fails every interval test above, lands here and clears the
            // entry, so the next press starts fresh.
            holdMap.remove(machineKey.keyCode);
        }
        
        return KeyTouch.NO_INCREMENT;
    }

    /**
     * Acts only during a running workout that is not a heart rate fitness test, and uses kph when
     * the app is metric. Example: 3.0 mph plus 5 times 0.1 sets 3.5. Only an exact match with the
     * maximum refuses the step.
     */
    private boolean incSpeed(int speedIncrement) {

        if(Ifit.isRunningWorkout() && !Ifit.playback().getWorkout().getIsHeartRateFitnessTest()) {
        	
            if (!Ifit.isMetric()) {
                double mph = Ifit.machine().getMph();
                if(mph == Ifit.machine().getMaxMph())
                    return false;
                
                // Below 0.5 mph the key resumes playback at 1.0 rather than adding to the current
                // speed.
                if (mph < 0.5) {
                    Ifit.playback().resumePlayback(1.0);
                }
                else
                    Ifit.machine().setMph(mph + speedIncrement*0.1);
            }
            else {
                double kph = Ifit.machine().getKph();
                if(kph == Ifit.machine().getMaxKph())
                    return false;
                
                // The metric threshold is 1 kph; here the resume call is wrapped so that an
                // exception is only printed.
                if (kph < 1) {
                	try {
                		Ifit.playback().resumePlayback(1.0);
                	} 
                	catch (Exception e) {
                		e.printStackTrace();
                	}
                }
                else
                    Ifit.machine().setKph(kph + speedIncrement*0.1);
            }
            
            return true;
        }
        
        return false;
    }

    /**
     * Returns true whenever a workout is running and it is not a heart rate fitness test,
     * including when the step pauses the workout.
     */
    private boolean decSpeed(int speedIncrement) {
        
        if(Ifit.isRunningWorkout() && !Ifit.playback().getWorkout().getIsHeartRateFitnessTest()) {
            if (!Ifit.isMetric()) {
                double mph = Ifit.machine().getMph();
                
                // 0.5 mph or less pauses the workout. Above 0.5 and up to 0.6 the speed is set to
                // 0.5. Otherwise the step is subtracted, for example 3.0 minus 0.5 gives 2.5.
                if(mph <= 0.5)
                    pauseWorkout();
                else if (mph < 0.5) {
                    Ifit.machine().setMph(0.0);
                }
                else if(mph <= 0.6)
                    Ifit.machine().setMph(0.5);
                else                    
                    Ifit.machine().setMph(mph - speedIncrement*0.1);
            }
            else {
                
                double kph = Ifit.machine().getKph();
                
                // Metric uses the same pattern with 1 kph: 1 or less pauses, up to 1.1 sets 1.0,
                // and otherwise the step is subtracted.
                if(kph <= 1)
                    pauseWorkout();
                else if (kph < 1) {
                    Ifit.machine().setKph(0.0);
                }
                else if(kph <= 1.1)
                    Ifit.machine().setKph(1.);
                else                    
                    Ifit.machine().setKph(kph - speedIncrement*0.1);
            }
            
            return true;
        }
        
        return false;
    }

    /**
     * Unlike speed, incline does not require a running workout. Fitness tests refuse it, and an
     * incline exactly at the maximum refuses it. Example: 2.0 plus 5 times 0.1 gives 2.5.
     */
    private boolean incIncline(int inclineIncremnet) {
        
        double incline = Ifit.machine().getIncline();
        if(incline == Ifit.machine().getMaxIncline())
            return false;
        
        if(Ifit.playback().getWorkout().isFitnessTest())
            return false;
        
        Ifit.machine().setIncline(incline + inclineIncremnet * 0.1);
        
        return true;
    }

    private boolean decIncline(int inclineIncremnet) {
        double incline = Ifit.machine().getIncline();
        
        if(incline == Ifit.machine().getMinIncline())
            return false;
        
        if(Ifit.playback().getWorkout().isFitnessTest())
            return false;
     
        // Example with a minimum of 0.0: an incline of 0.3 minus 0.5 gives -0.2, so the minimum is
        // set instead.
        double newIncline = incline - (inclineIncremnet * 0.1);
        
        if( newIncline >= Ifit.machine().getMinIncline())
        	Ifit.machine().setIncline(newIncline);
        else
        	Ifit.machine().setIncline(Ifit.machine().getMinIncline());
        
        return true;
    }

    
    private boolean incTilt(int tiltIncrement) {
    	// On machines that are not bikes or ellipticals, with the safety key not disabled, a
    	// safety key reading "Out" refuses every tilt and lift step.
    	if(!Ifit.machine().isBikeOrElliptical() && !Ifit.machine().getSafetyKeyDisabled() && 
    			Ifit.machine().getSafetyKey().equals("Out")) {
    		return false;
    	}
        double tilt = Ifit.machine().getConsoleTilt();
        // The step is refused only when tilt equals the maximum exactly; otherwise one unit is
        // added.
        if(tilt == Ifit.machine().getMaxTilt())
            return false;
        Ifit.machine().setConsoleTilt(tilt + tiltIncrement);
        return true;
    }

    private boolean decTilt(int tiltIncrement) {
    	if(!Ifit.machine().isBikeOrElliptical() && !Ifit.machine().getSafetyKeyDisabled() && 
    			Ifit.machine().getSafetyKey().equals("Out")) {
    		return false;
    	}
        double tilt = Ifit.machine().getConsoleTilt();
        if(tilt == Ifit.machine().getMinTilt())
            return false;
        Ifit.machine().setConsoleTilt(tilt - tiltIncrement);
        return true;
    }
    
    private boolean incLift(int liftIncrement) {
    	// The same safety key guard as tilt. Lift is likewise refused only at exactly its maximum.
    	if(!Ifit.machine().isBikeOrElliptical() && !Ifit.machine().getSafetyKeyDisabled() && 
    			Ifit.machine().getSafetyKey().equals("Out")) {
    		return false;
    	}
        double lift = Ifit.machine().getConsoleLift();
        if(lift == Ifit.machine().getMaxLift())
            return false;
        Ifit.machine().setConsoleLift(lift + liftIncrement);
        return true;
    }

    private boolean decLift(int liftIncrement) {
    	// The same guard again, with the lower limit taken from getMinLift.
    	if(!Ifit.machine().isBikeOrElliptical() && !Ifit.machine().getSafetyKeyDisabled() && 
    			Ifit.machine().getSafetyKey().equals("Out")) {
    		return false;
    	}
        double lift = Ifit.machine().getConsoleLift();
        if(lift == Ifit.machine().getMinLift())
            return false;
        Ifit.machine().setConsoleLift(lift - liftIncrement);
        return true;
    }

    
    private boolean incResistance(int resistanceIncrement) {
        // Geared machines read the rear gear and cap it with the right gear maximum; other
        // machines use resistance and its own maximum.
        int currentValue = Ifit.machine().getMachineFeatures().usesGears() ? Ifit.machine().getRearGear() : Ifit.machine().getResistance();
        if(currentValue == (Ifit.machine().getMachineFeatures().usesGears() ? Ifit.machine().getMaxRightGear() : Ifit.machine().getMaxResistance())) 
            return false;
        else {
            // The result is capped, so for example a maximum of 20 with a value of 19 plus 1 gives
            // 20, and a value already at 20 returns false.
            currentValue = Math.min( Ifit.machine().getMachineFeatures().usesGears() ? Ifit.machine().getMaxRightGear() : Ifit.machine().getMaxResistance(), currentValue + resistanceIncrement);
            if(Ifit.machine().getMachineFeatures().usesGears())
                Ifit.machine().setRearGear(currentValue);
            else
                Ifit.machine().setResistance(currentValue);
            return true;
        }
    }

    private boolean decResistance(int resistanceIncrement) {
        // The floor is a fixed 1 rather than a machine query, so 1 returns false, and 3 minus 1
        // gives 2.
        int currentValue = Ifit.machine().getMachineFeatures().usesGears() ? Ifit.machine().getRearGear() : Ifit.machine().getResistance();
        if(currentValue == 1)
            return false;
        else {
            currentValue = Math.max( 1, currentValue - resistanceIncrement);
            if(Ifit.machine().getMachineFeatures().usesGears())
                Ifit.machine().setRearGear(currentValue);
            else
                Ifit.machine().setResistance(currentValue);
            return true;
        }
    }

    /*** START left and right "gear" keys ***/
    
    private boolean incRightGear(int gearIncrement) {
        // The result is capped at getMaxRightGear. The second argument to setRightExtGear is the
        // machine's isSingleGear flag.
        int currentValue = Ifit.machine().getRightExtGear();
        if(currentValue == Ifit.machine().getMaxRightGear())
            return false;
        else {
            currentValue = Math.min(Ifit.machine().getMaxRightGear(), currentValue +
                    gearIncrement);
            if(Ifit.machine().getMachineFeatures().isSingleGear()) 
                Ifit.machine().setRightExtGear(currentValue, true);
            else
                Ifit.machine().setRightExtGear(currentValue, false);
            return true;
        }
    }

    private boolean decRightGear(int gearIncrement) {
        // The floor is 1, as with resistance; a value of 1 refuses the step.
        int currentValue = Ifit.machine().getRightExtGear();
        if(currentValue == 1)
            return false;
        else {
            currentValue = Math.max( 1, currentValue - gearIncrement);
            if(Ifit.machine().getMachineFeatures().isSingleGear()) 
                Ifit.machine().setRightExtGear(currentValue, true);
            else
                Ifit.machine().setRightExtGear(currentValue, false);
            return true;
        }
    }

    private boolean incLeftGear(int gearIncrement) {
        // The left gear is capped by its own maximum, and its setter takes no single-gear flag.
        int currentValue = Ifit.machine().getLeftExtGear();
        if(currentValue == Ifit.machine().getMaxLeftGear())
            return false;
        else {
            currentValue = Math.min(Ifit.machine().getMaxLeftGear(), currentValue +
                    gearIncrement);
            Ifit.machine().setLeftExtGear(currentValue);
            return true;
        }
    }

    private boolean decLeftGear(int gearIncrement) {
        // The lower bound of 1 matches the right gear.
        int currentValue = Ifit.machine().getLeftExtGear();
        if(currentValue == 1)
            return false;
        else {
            currentValue = Math.max( 1, currentValue - gearIncrement);
            Ifit.machine().setLeftExtGear(currentValue);
            return true;
        }
    }
    
    /*** END left and right "gear" keys ***/
    
	private void goToActivity(Class<?> toActivity) {
		Context ctx = Ifit.getAppContext();
		Intent newA = new Intent(ctx, toActivity);
		// FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an Activity,
		// starts the activity.
		newA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(newA);
	}
	
    /**
     * Tracks one held key. The first held value anchors the initial and long delays, and the
     * current value anchors the spacing between repeat steps.
     */
    private class KeyTouch {
        
        /**
         * Return codes from isHeld that the switch compares against to pick a step size.
         */
        public static final int NO_INCREMENT = 0;
        public static final int REGULAR_INCREMENT = 1;
        public static final int LONG_INCREMENT = 2;
        
        /**
         * Thresholds are in the same units as MachineKey.held and are compared as differences from
         * the stored values.
         */
        public static final float INITIAL_HOLD_INTERVAL = 500;
        public static final float HOLD_INTERVAL = 200;
        public static final float LONG_HOLD_DELAY = 1500;
        
        private int firstHeldValue = 0;
        private int currentHeldValue = 0;
        
        public void setHeldValue(int heldValue) {
            // Zero counts as "not yet set", so a held value of 0 is never latched as the first
            // value; the first nonzero value stored becomes the anchor.
            if(firstHeldValue == 0)
                this.firstHeldValue = heldValue;
            this.currentHeldValue = heldValue;
        }
        
        public int getFirstHeldValue() {
            return firstHeldValue;
        }
        
        public int getCurrentHeldValue() {
            return currentHeldValue;
        }
    }
}
