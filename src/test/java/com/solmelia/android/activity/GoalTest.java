/*
 * Checks that Landing's goal button opens the Goal screen showing Pace, and that its bottom start
 * button brings a running workout onto the Console. The test drives the app through Host by view
 * ids and reads the app's shared model through Ifit.model().
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GoalTest {

    /**
     * Polls for up to 20 s until the Console is on top and the model holds a running workout, both
     * true on the same poll.
     */
    private static boolean consoleRuns(final Host host) {
        return host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return host.top() instanceof Console && Ifit.model().getRunningWorkout() != null;
            }
        }, 20000);
    }

    @Test
    public void goalFromLandingStartsItsWorkoutOnTheConsole() {
        Host host = Host.startToLanding();
        assertTrue(host.texts().contains("SET A GOAL"));
        host.tap("setagoal_button");
        assertTrue(host.waitForActivity(Goal.class, 10000));
        assertTrue(host.texts().contains("Pace"));
        host.tap("goalStartBtnBottom");
        assertTrue(consoleRuns(host));
    }

}
