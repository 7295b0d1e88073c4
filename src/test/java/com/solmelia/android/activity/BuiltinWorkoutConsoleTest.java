package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.vo.Workout;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuiltinWorkoutConsoleTest {

    @Test
    public void builtInWorkoutRunsItsSegmentsTakesKeysAndSafetyKeyAndEndsInTheSummary() throws Exception {
        final Host host = WorkoutRun.landing();
        // As the workout tiles do: load the built-in workout, then its detail screen starts it.
        Ifit.model().loadWorkoutByName("rolling_hills");
        Workout workout = Ifit.model().findWorkoutByName("rolling_hills");
        workout.setBuiltInWorkout(true);
        IfitWorkout.startWorkout(workout, 32);
        assertTrue(host.waitForActivity(BuiltinDetail.class, 10000));
        host.tap("builtinStartBtn");
        assertTrue(host.waitForActivity(Console.class, 20000));

        // Skipping the warm-up starts the first segment: 3.0 mph at 1 %, then 4 % a minute later.
        assertTrue(host.waitFor(() -> host.find("warm_up_go_button").isShown(), 10000));
        host.tap("warm_up_go_button");
        assertTrue(host.waitFor(() -> WorkoutRun.machine("MPH") == 3.0 && WorkoutRun.machine("Incline") == 1.0, 10000));
        assertTrue(host.waitFor(() -> WorkoutRun.machine("Incline") == 4.0, 75000));
        assertTrue(host.waitFor(() -> host.texts().contains("4.0") && host.texts().contains("3.0"), 5000));

        HostApplication.machine.pressKey(MachineKeys.SPEED_UP);
        assertTrue(host.waitFor(() -> WorkoutRun.machine("MPH") == 3.1, 5000));
        HostApplication.machine.pressKey(MachineKeys.INCLINE_UP);
        assertTrue(host.waitFor(() -> WorkoutRun.machine("Incline") > 4.0, 5000));
        assertTrue(host.waitFor(() -> host.texts().contains("3.1"), 5000));

        HostApplication.machine.set("Safety Key", "Out");
        assertTrue(host.waitFor(() -> host.top() instanceof SafetyScreen || host.top() instanceof SafetyScreenConsole, 10000));
        HostApplication.machine.set("Safety Key", "In");
        assertTrue(host.waitForActivity(Console.class, 10000));

        HostApplication.machine.pressKey(MachineKeys.STOP_KEY);
        assertTrue(host.waitFor(() -> host.find("consoleStopBtn").isShown(), 10000));
        host.tap("consoleStopBtn");
        assertTrue(host.waitForActivity(WorkoutSummary.class, 20000));
        assertTrue(host.texts().toString(), host.texts().contains("Rolling Hills"));
        assertTrue(host.waitFor(() -> !HostApplication.server.workoutResults().isEmpty(), 20000));
        AppServerStandIn.Received result = HostApplication.server.workoutResults().get(0);
        System.out.println("RESULT " + result + " TEXTS " + host.texts());
        assertFalse(result.toString().isEmpty());
        assertEquals(1, HostApplication.server.workoutResults().size());
    }
}
