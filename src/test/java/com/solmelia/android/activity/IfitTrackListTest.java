package com.solmelia.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IfitTrackListTest {

    @Test
    public void theSignedInUsersHistoryAndQueueShowWhatTheServerHoldsAndAListedWorkoutDownloadsAndStarts() {
        // The server is seeded before Landing starts, so the lists can find this data once the
        // user signs in.
        AppServerStandIn server = HostApplication.server;
        server.addWorkoutResult(AppServerStandIn.SAMPLE_USERNAME, "summit_climb", "2026-12-01");
        server.setPremium(AppServerStandIn.SAMPLE_USERNAME, true); // the queue's workouts are premium
        final Host host = Host.startToLanding();
        AccountSteps.signInSampleUser(host);

        // history: the stored result, and its View downloads the workout for a repeat
        host.tap("track_button");
        assertTrue(host.waitFor(() -> host.texts().contains("Summit Climb"), 10000));
        host.tap("mapListItemStartBtn");
        assertTrue("" + host.top(), host.waitForActivity(BuiltinDetail.class, 15000));
        assertTrue(host.texts().contains("Summit Climb"));
        assertTrue(host.texts().contains("Repeat workout"));
        host.back();
        // Two backs: the first leaves the detail, the second leaves the history list, and Landing
        // must follow within 5 s.
        host.back();
        assertTrue("" + host.top(), host.waitForActivity(Landing.class, 5000));

        // queue: the user's trainer workouts (button 4), not those of the other buttons
        host.tap("train_button");
        assertTrue(host.waitFor(() -> host.texts().contains("Coach Dan") && host.texts().contains("Coach Ben"), 10000));
        assertFalse(host.texts().contains("Coach Cleo"));
        host.tap("mapListItemStartBtn");
        assertTrue("" + host.top(), host.waitForActivity(BuiltinDetail.class, 15000));
        assertTrue(host.texts().contains("Tempo Run"));
        // A positive count shows that the started workout was requested from the server by its
        // name and the machine's part number.
        assertTrue(server.requestCount("/workouts/get/tempo_run/" + AppServerStandIn.PART_NUMBER) > 0);
    }
}
