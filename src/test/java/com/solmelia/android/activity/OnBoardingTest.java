package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void firstStartWalksTheOnboardingStepsToLanding() {
        Host host = Host.start();
        // Host.start, unlike startToLanding, leaves the app at its first screen; up to 120 s are
        // allowed to reach the intro.
        assertTrue("" + host.top(), host.waitForActivity(IntroGetStartedActivity.class, 120000));
        host.tap("beginSetupButton");
        assertTrue(host.waitForActivity(OnBoardingActivity.class, 5000));
        host.tap("languageNextButton");
        // Two backs on the language step must leave it in place, shown by its language text still
        // being present.
        host.back();
        host.back(); // the language step ignores back
        assertTrue(host.texts().contains("English (United States)"));
        host.tap("languageNextButton");
        host.tap("metricNextButton");
        host.tap("selectNetworkNextButton");
        host.type("email_address", "new.rider@example.com");
        host.tap("register_button");
        // the video's skip button shows after its 30 seconds
        assertTrue(host.waitFor(() -> host.find("skipAdButton").isShown(), 45000));
        host.tap("skipAdButton");
        host.tap("intro_offer_skip_button_layout");
        host.tap("introConfirmDialogConfirmButtonText");
        // Landing opens the coaching tips over itself; closing them leaves Landing.
        assertTrue("" + host.top(), host.waitForActivity(CoachingActivity.class, 10000));
        host.tap("tooltip_close");
        assertTrue("" + host.top(), host.waitForActivity(Landing.class, 10000));
        // The registration may reach the server after Landing shows, so the test polls for up to 5
        // s before reading the email field of the first registration received.
        assertTrue(host.waitFor(() -> !HostApplication.server.received(AppServerStandIn.MACHINE_REGISTRATION).isEmpty(), 5000));
        assertEquals("new.rider@example.com",
                HostApplication.server.received(AppServerStandIn.MACHINE_REGISTRATION).get(0).get("email"));
    }
}
