package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A weight-loss heart rate workout on the treadmill stand-in, whose incline goes down to -3 %. */
@RunWith(RobolectricTestRunner.class)
public class HeartWorkoutTest {

    @Test
    public void aPulseAboveTheZoneLowersTheInclineToTheMachinesMinimum() {
        final Host host = WorkoutRun.landing();
        host.tap("footerWorkoutsBtn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        HostApplication.machine.pressKey(MachineKeys.PULSE_CATEGORY);
        assertTrue(host.waitForActivity(Heart.class, 10000));
        host.tap("weightLossCustomToggle");
        host.tap("heartStartBtn");
        assertTrue(host.waitFor(() -> host.top() instanceof Console && Ifit.model().getRunningWorkout() != null, 20000));

        // the user has lowered the incline below level, and the pulse stays above the zone
        HostApplication.machine.set("Incline", "-2.5");
        HostApplication.machine.set("Chest Pulse", "200");
        assertTrue(HostApplication.machine.get("Incline"), WorkoutRun.await(host,
                () -> Double.parseDouble(HostApplication.machine.get("Incline")) == -3.0, 50000));
    }
}
