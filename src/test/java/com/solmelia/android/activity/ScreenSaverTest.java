/*
 * Runs Landing's screen saver task directly instead of waiting for the idle timer. It checks that
 * the saver shows and the start button is gone. It then sends a touch to the saver and waits for
 * the start button to return and the saver to be gone.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {

    @Test
    public void idlingOnLandingShowsTheScreenSaverAndATouchBringsTheButtonsBack() {
        final Host host = Host.startToLanding();
        Landing landing = (Landing) host.top();
        // what Landing's idle timer runs after five idle minutes
        landing.startScreenSaver.run();
        host.settle();
        View saver = host.find("treadmill_screen_saver");
        assertEquals(View.VISIBLE, saver.getVisibility());
        assertEquals(View.GONE, host.find("start_button").getVisibility());

        // a touch fades the saver out, and its end brings Landing's buttons back
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10), with equal down and event times, is the whole touch;
        // no up event is sent.
        saver.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(host.waitFor(() -> host.find("start_button").getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, saver.getVisibility());
    }
}
