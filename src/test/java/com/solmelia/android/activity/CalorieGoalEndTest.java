package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.util.WplGenerator;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A calorie goal ends by its calories. */
@RunWith(RobolectricTestRunner.class)
public class CalorieGoalEndTest {

    @Test
    public void threeCalorieGoalEndsWellBeforeAMinuteOrATenthOfAMile() {
        Host host = WorkoutRun.landing();
        // Three calories at 12 mph are burned in seconds, well before a minute or a tenth of a mile.
        double[] ran = WorkoutRun.runGoal(host, WplGenerator.calorieGoal("Calorie Goal", 3, 0, 12.0, 0, 0), 90000);
        assertTrue("ran " + ran[0] + " s", ran[0] < 45);
        assertTrue("ran " + ran[1] + " mi", ran[1] < 0.1);
    }
}
