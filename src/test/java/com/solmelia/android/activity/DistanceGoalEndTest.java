package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.util.WplGenerator;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A distance goal ends by its distance. */
@RunWith(RobolectricTestRunner.class)
public class DistanceGoalEndTest {

    @Test
    public void tenthOfAMileGoalEndsOnceTheBeltHasCoveredIt() {
        Host host = WorkoutRun.landing();
        // A tenth of a mile at 12 mph ends once the belt has covered it, in about 30 s.
        double[] ran = WorkoutRun.runGoal(host, WplGenerator.distanceGoal("Distance Goal", 0.1, 0, 12.0, 0, 0), 90000);
        assertTrue("ran " + ran[1] + " mi", ran[1] >= 0.09 && ran[1] < 0.15);
        assertTrue("ran " + ran[0] + " s", ran[0] < 50);
    }
}
