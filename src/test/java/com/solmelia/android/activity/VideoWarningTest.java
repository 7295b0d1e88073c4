package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A video workout's start shows the video warning first; its accept runs the workout on the Console. */
@RunWith(RobolectricTestRunner.class)
public class VideoWarningTest {

    @Test
    public void aVideoWorkoutsStartGoesThroughTheVideoWarningToTheConsole() {
        AppServerStandIn server = HostApplication.server;
        server.setPremium(AppServerStandIn.SAMPLE_USERNAME, true); // the queue's workouts are premium
        server.queueWorkout(AppServerStandIn.SAMPLE_USERNAME, "valley_video_walk", "7");
        final Host host = Host.startToLanding();
        AccountSteps.signInSampleUser(host);
        host.tap("video_button");
        assertTrue(host.waitFor(() -> host.texts().contains("Valley Video Walk"), 10000));
        host.tap("mapListItemStartBtn");
        assertTrue("" + host.top(), host.waitForActivity(BuiltinDetail.class, 15000));
        // a streamed video's start shows once enough of the video has downloaded
        assertTrue(host.waitFor(() -> host.find("builtinStartBtn").isShown(), 30000));
        host.tap("builtinStartBtn");
        assertTrue("" + host.top(), host.waitForActivity(VideoWarning.class, 10000));
        host.tap("accept_button");
        assertTrue(host.waitFor(() -> host.top() instanceof Console && Ifit.model().getRunningWorkout() != null, 20000));
        assertEquals("valley_video_walk", Ifit.model().getRunningWorkout().name);
    }
}
