/*
 * Runs a one-minute time goal with no user signed in, then uses the summary's track button to type
 * an email address and confirm it. The test polls the server's received email leads and checks the
 * first one for the typed address, lead type 3 and at least one item.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.util.WplGenerator;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The summary of a workout without a signed-in user emails the workout on request. */
@RunWith(RobolectricTestRunner.class)
public class SummaryEmailTest {

    @Test
    public void trackMyWorkoutEmailsTheFinishedWorkoutsDetails() {
        Host host = WorkoutRun.landing();
        WorkoutRun.runGoal(host, WplGenerator.timeGoal("Email Card", 60, 0, 1.0, 0, 0), 120000);
        host.tap("trackButton");
        host.type("inputField", "walker@mail.example");
        host.tap("okButton");
        // Waits up to 20 s because the lead reaches the server only some time after the OK tap,
        // and get(0) below needs a list that is not empty.
        assertTrue(host.waitFor(() -> !HostApplication.server.received(AppServerStandIn.EMAIL_LEAD).isEmpty(), 20000));
        AppServerStandIn.Received lead = HostApplication.server.received(AppServerStandIn.EMAIL_LEAD).get(0);
        assertEquals("walker@mail.example", lead.get("emailAddress"));
        // lead type 3: track my workout, with the workout's segments
        assertEquals("3", lead.get("emailLeadTypeId"));
        assertFalse(lead.items.isEmpty());
    }
}
