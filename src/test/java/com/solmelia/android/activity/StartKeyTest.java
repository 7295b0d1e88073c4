package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.constant.MachineKeys;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartKeyTest {

    @Test
    public void theMachinesStartKeyOnLandingRunsAWorkoutOnTheConsole() {
        Host host = Host.startToLanding();
        HostApplication.machine.pressKey(MachineKeys.START);
        // waitForActivity keeps settling and advancing time in 100 ms steps, so the key press has
        // time to launch the Console.
        assertTrue(host.waitForActivity(Console.class, 30000));
    }
}
