package com.solmelia.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map, compete and video lists from Landing's tiles, signed out and signed in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {

    private static void open(final Host host, String tile, final String shown) {
        host.tap(tile);
        // a user waits for the queue's loading to end before going back (back would cancel it)
        assertTrue(tile + ": " + host.texts(), host.waitFor(() -> host.texts().contains(shown)
                && !host.texts().contains("Loading queue…"), 10000));
    }

    private static void backToLanding(Host host) {
        host.back();
        assertTrue("" + host.top(), host.waitForActivity(Landing.class, 5000));
    }

    @Test
    public void theListsShowTheManifestsDemosSignedOutAndTheUsersQueueSignedIn() {
        HostApplication.server.queueWorkout(AppServerStandIn.SAMPLE_USERNAME, "speed_intervals", "7");
        final Host host = Host.startToLanding();
        open(host, "map_button", "Ofu Beach Run"); // the manifest's demo_map section
        backToLanding(host);
        open(host, "compete_button", "Beach Race"); // demo_comp
        backToLanding(host);

        AccountSteps.signInSampleUser(host);
        open(host, "compete_button", "5K Challenge"); // the queue's button 5
        assertFalse(host.texts().contains("Beach Race"));
        backToLanding(host);
        open(host, "video_button", "Speed Intervals"); // the queue's button 7
        backToLanding(host);
        // an unpaid user's map list: the demo maps, and a listed one starts
        open(host, "map_button", "Ofu Beach Run");
        assertTrue(host.texts().contains("Draw a Map"));
        host.tap("mapListItemStartBtn");
        assertTrue("" + host.top(), host.waitForActivity(BuiltinDetail.class, 10000));
        assertTrue(host.texts().contains("Ofu Beach Run"));
    }
}
