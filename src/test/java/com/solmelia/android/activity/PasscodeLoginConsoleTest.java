/*
 * Sets a passcode through PasscodeSteps, goes back to Landing through the footer and taps quick
 * start. PasscodeLoginConsole must appear, and entering the same code must bring up the Console
 * with a running workout within 30 s.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With a passcode set, a workout's start asks for it first, then runs on the Console. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLoginConsoleTest {

    @Test
    public void quickStartAsksForThePasscodeThenRunsTheWorkout() {
        Host host = Host.startToLanding();
        PasscodeSteps.set(host, "2468");
        host.tap("footerHomeBtn");
        assertTrue(host.waitForActivity(Landing.class, 10000));
        host.tap("quick_start");
        assertTrue(host.waitForActivity(PasscodeLoginConsole.class, 10000));
        PasscodeSteps.enter(host, "2468");
        assertTrue(host.waitFor(() -> host.top() instanceof Console && Ifit.model().getRunningWorkout() != null, 30000));
    }
}
