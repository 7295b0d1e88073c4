/*
 * Walks a fresh start through setup with the wifi step skipped, then pages through the coaching
 * tips one tap at a time until the browser tip appears. One more tap is expected to land on
 * Landing.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoachingActivityTest {

    @Test
    public void skippingTheWifiStepOfflineOpensTheTipsWhoseNextWalksThemAllToLanding() {
        final Host host = Host.start();
        // A fresh start gets two minutes to reach the intro screen.
        assertTrue("" + host.top(), host.waitForActivity(IntroGetStartedActivity.class, 120000));
        host.tap("beginSetupButton");
        assertTrue(host.waitForActivity(OnBoardingActivity.class, 5000));
        host.tap("languageNextButton");
        host.tap("metricNextButton");
        host.tap("portal_activity_skip_button"); // no network here: skipping the wifi step asks
        host.tap("introConfirmDialogConfirmButtonText");
        assertTrue("" + host.top(), host.waitForActivity(CoachingActivity.class, 10000));
        assertTrue(host.texts().contains("Get right into a manual workout"));
        host.back(); // the tips ignore back
        // The first tip is already on screen, so the count starts at 1; the cap of 20 ends the
        // loop if the browser tip never appears.
        int tips = 1;
        while (!host.texts().contains("Browse the internet while you work out") && tips < 20) {
            host.tap("tooltip_btn");
            tips++;
        }
        // The browser tip is the ninth one shown.
        assertEquals(9, tips);
        host.tap("tooltip_btn");
        assertTrue("" + host.top(), host.waitForActivity(Landing.class, 5000));
    }
}
