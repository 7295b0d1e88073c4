/*
 * Presses the machine's user-defined workout key from Landing, opens the second slot from the slot
 * list and taps record. The test then waits for the Console with a running workout and checks that
 * the workout is named MANUAL.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The machine's user-defined workout key: the slot list, a slot, recording a new run on the Console. */
@RunWith(RobolectricTestRunner.class)
public class UserDefinedWorkoutTest {

    @Test
    public void theUserDefinedKeyOpensTheSlotsAndRecordingStartsAManualWorkout() {
        final Host host = Host.startToLanding();
        // The key arrives as a machine key event through HostApplication.machine, not as a screen
        // tap.
        HostApplication.machine.pressKey(MachineKeys.USER_DEFINED_WORKOUT_KEYCODE);
        assertTrue(host.waitForActivity(UserDefinedWorkoutList.class, 10000));
        host.tap("user_defined_two");
        assertTrue(host.waitForActivity(UserDefinedWorkout.class, 10000));
        assertTrue(host.texts().contains(UserDefinedWorkout.WORKOUT_TWO_TITLE));
        host.tap("record_new_defined_workout");
        // Both conditions are polled together because the Console can be on top before the model
        // has a running workout, and reading its name at that point would throw on null.
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return host.top() instanceof Console && Ifit.model().getRunningWorkout() != null;
            }
        }, 20000));
        assertEquals("MANUAL", Ifit.model().getRunningWorkout().name);
    }
}
