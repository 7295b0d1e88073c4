/*
 * Runs a quick-start workout from Landing, then opens the browser from the footer. It checks that
 * the WebView was handed the footer's page and that the elapsed-time box keeps following the
 * running workout.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.solmelia.android.Ifit;
import com.solmelia.android.util.Values;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Test
    public void theFooterOpensTheBrowserWithTheRunningWorkoutsFigures() {
        final Host host = Host.startToLanding();
        host.tap("quick_start");
        // Quick start must reach the Console with a running workout before playback time can be
        // read.
        assertTrue(host.waitFor(() -> host.top() instanceof Console && Ifit.model().getRunningWorkout() != null, 30000));
        // Two played seconds first, so the later check for at least four shows the clock kept
        // moving while the browser was open.
        assertTrue(host.waitFor(() -> Ifit.playback().getCurrentSeconds() >= 2, 20000));

        host.tap("footerWebBtn");
        host.tapText("OK"); // the browser's limitations
        assertTrue(host.waitForActivity(Browser.class, 10000));

        // the WebView loads nothing here: the page it was given is the footer's
        assertEquals("http://www.google.com/", shadowOf((WebView) host.find("browserWebView")).getLastLoadedUrl());
        // the elapsed-time box follows the running workout
        assertTrue(host.waitFor(() -> host.texts().contains(
                Values.formatedMinuteTimeFromSeconds(Ifit.playback().getCurrentSeconds()))
                && Ifit.playback().getCurrentSeconds() >= 4, 20000));
        assertTrue(host.texts().contains("time"));
    }
}
