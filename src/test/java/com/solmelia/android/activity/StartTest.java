/*
 * Starts the app from nothing with Host.start and follows the first-run path. Both Ifit bindings
 * must be set, Update must appear within 20 s and the intro within 90 s. The machine and model
 * must then show the downloaded manifest's part number and workout count.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartDownloadsTheManifestThroughUpdateRestartsAndShowsTheIntro() {
        Host host = Host.start();
        assertTrue(Ifit.machineIsBound && Ifit.modelIsBound);
        assertTrue(host.waitForActivity(Update.class, 20000));
        assertTrue(host.waitForActivity(IntroGetStartedActivity.class, 90000));
        assertEquals("391233", Ifit.machine().getPartNumber());
        assertEquals(17, Ifit.model().totalBuiltInWorkouts());
        // The manifest is requested exactly once, so downloading it again during the restart after
        // Update would fail this check.
        assertEquals(1, HostApplication.server.requestCount("/files/manifest/391233.xml"));
    }
}
