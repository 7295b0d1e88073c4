/*
 * Taps quick start on Landing and waits up to 20 s for the Console to be on top with a running
 * workout, which must be the one named MANUAL.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class QuickStartTest {

    @Test
    public void quickStartOnLandingRunsAManualWorkoutOnTheConsole() {
        final Host host = Host.startToLanding();
        host.tap("quick_start");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions are checked on each poll, so a Console with no workout yet keeps
                // the wait going.
                return host.top() instanceof Console && Ifit.model().getRunningWorkout() != null;
            }
        }, 20000));
        assertEquals("MANUAL", Ifit.model().getRunningWorkout().name);
    }
}
