package com.solmelia.android.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmelia.android.activity.ResetWarningPopup;
import com.solmelia.android.activity.Workouts;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IdleResetTest {

    @Test
    public void theIdleAlarmCountsFromTheLastTouchWarnsOfTheResetAndCancelKeepsTheScreen() {
        final Host host = Host.startToLanding();
        host.tap("footerWorkoutsBtn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        // a touch anywhere on the screen is a sign of a user: the timeout counts from it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        host.tap("footerBg");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        host.advance(1000);
        assertTrue(host.top() instanceof Workouts);
        // nobody touches the console for the reset timeout (a minute by default)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(host.waitForActivity(ResetWarningPopup.class, 10000));
        host.tap("cancel_btn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        // past the warning's 15 s nothing is reset: the cancel counted as a user
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        host.advance(1000);
        assertTrue(host.top() instanceof Workouts);
    }
}
