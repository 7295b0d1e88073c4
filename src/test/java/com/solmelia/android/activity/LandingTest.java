package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Home (Landing) and choosing a workout, as a user reaches them from Landing and the footer. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Test
    public void footerWorkoutsOpensTheManifestsTilesAndTheHillList() {
        Host host = Host.startToLanding();
        host.tap("footerWorkoutsBtn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        // the manifest's first section with a tile is "hill"
        host.tapItem("workouts_grid_view", 0);
        assertTrue(host.waitForActivity(HillWorkouts.class, 10000));
        assertTrue(host.texts().contains("INCLINE WORKOUTS"));
        host.tap("footerHomeBtn");
        assertTrue(host.waitForActivity(Landing.class, 10000));
    }
}
