package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.util.WplGenerator;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A time goal ends by its time. */
@RunWith(RobolectricTestRunner.class)
public class TimeGoalEndTest {

    @Test
    public void oneMinuteTimeGoalEndsAfterItsMinuteShortOfATenthOfAMile() {
        Host host = WorkoutRun.landing();
        // A one-minute time goal at a slow walk ends after its minute, far short of a tenth of a mile.
        double[] ran = WorkoutRun.runGoal(host, WplGenerator.timeGoal("Time Card", 60, 0, 1.0, 0, 0), 120000);
        assertTrue("ran " + ran[0] + " s", ran[0] >= 55 && ran[0] < 90);
        assertTrue("ran " + ran[1] + " mi", ran[1] < 0.05);
    }
}
