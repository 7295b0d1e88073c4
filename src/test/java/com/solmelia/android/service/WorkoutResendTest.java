/*
 * Signs in the sample user, marks the model offline and has WorkoutCompleteService try to send a
 * workout result, which is saved as a file in WorkoutResendService's directory. A connectivity
 * check then lets the saved result reach the server and empties the directory.
 */
package com.solmelia.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.AccountSteps;
import com.solmelia.android.vo.WorkoutCompleteRequest;
import com.solmelia.android.webservice.WorkoutCompleteService;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutResendTest {

    @Test
    public void aResultSavedWhileOfflineIsSentWhenTheConnectionComesBack() {
        Host host = Host.startToLanding();
        AccountSteps.signInSampleUser(host);

        // The connection is lost as the workout ends: the result is saved, not sent.
        Ifit.model().setInternetConnected(false);
        WorkoutCompleteRequest request = new WorkoutCompleteRequest();
        request.setupDefaults();
        // The hash is taken from the server for the sample username. The session id is the value
        // the last assertion reads back from the server.
        request.userHash = HostApplication.server.userHash(AppServerStandIn.SAMPLE_USERNAME);
        request.workoutSessionId = "offline-walk";
        WorkoutCompleteService service = WorkoutCompleteService.getInstance();
        service.setRequest(request);
        // While offline, startLoad returns false and exactly one file is written for the request.
        assertFalse(service.startLoad());
        assertEquals(1, WorkoutResendService.createWorkoutDirectory().listFiles().length);

        // The next check finds the connection again.
        ConnectivityService.checkInternetConnectivity("test");
        // The directory empties once the resend has gone through. The server's first
        // WORKOUT_COMPLETE request carries the offline session id.
        assertTrue(host.waitFor(() -> WorkoutResendService.createWorkoutDirectory().listFiles().length == 0, 20000));
        assertEquals("offline-walk", HostApplication.server.received(AppServerStandIn.WORKOUT_COMPLETE).get(0).get("workoutSessionId"));
    }
}
