package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Home (Landing) and choosing a workout, as a user reaches them from Landing and the footer. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Test
    public void footerMediaPopupAndWorkoutsOpenTheToolbarTheManifestsTilesAndTheHillList() {
        Host host = Host.startToLanding();
        // the footer's media button opens the media toolbar popup with the machine's sources;
        // its close button hides it
        host.tap("footerMediaBtn");
        assertTrue(host.find("consoleMediaBtnClose").isShown());
        assertEquals(Ifit.machine().getMachineFeatures().hasIPod(), host.find("consoleMediaBtnIpodArea").isShown());
        host.tap("consoleMediaBtnClose");
        assertFalse(host.find("consoleMediaBtnClose").isShown());
        // the web button warns of the browser's limits first
        host.tap("footerWebBtn");
        assertTrue(host.texts().contains("Browser Limitations"));
        host.back();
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
