package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A built-in workout on the Console: segments, keys, safety key, stop, summary and result. */
@RunWith(RobolectricTestRunner.class)
public class BuiltinWorkoutConsoleTest {

    @Test
    public void builtInWorkoutRunsItsSegmentsTakesKeysAndSafetyKeyAndEndsInTheSummary() throws Exception {
        final Host host = WorkoutRun.landing();
        // As the workout tiles do: load the built-in workout, then its detail screen starts it.
        Ifit.model().loadWorkoutByName("rolling_hills");
        final Workout workout = Ifit.model().findWorkoutByName("rolling_hills");
        workout.setBuiltInWorkout(true);
        IfitWorkout.startWorkout(workout, 32);
        assertTrue(WorkoutRun.awaitActivity(host, BuiltinDetail.class, 30000));
        host.tap("builtinStartBtn");
        assertTrue(WorkoutRun.awaitActivity(host, Console.class, 30000));

        // Skipping the warm-up starts the first segment: 3.0 mph at 1 %, then 4 % a minute later.
        assertTrue(WorkoutRun.await(host, () -> host.find("warm_up_go_button").isShown(), 30000));
        if (host.find("console_stop_workout").isShown()) {
            host.tap("warm_up_go_button"); // the first touch closes the stop popup over the warm-up
        }
        host.tap("warm_up_go_button");
        assertTrue(WorkoutRun.await(host, () -> WorkoutRun.machine("MPH") == 3.0 && WorkoutRun.machine("Incline") == 1.0, 30000));
        assertTrue(WorkoutRun.await(host, () -> WorkoutRun.machine("Incline") == 4.0, 75000));
        assertTrue(WorkoutRun.await(host, () -> host.texts().contains("4.0") && host.texts().contains("3.0"), 30000));

        HostApplication.machine.pressKey(MachineKeys.SPEED_UP);
        assertTrue(WorkoutRun.await(host, () -> WorkoutRun.machine("MPH") == 3.1, 30000));
        HostApplication.machine.pressKey(MachineKeys.INCLINE_UP);
        assertTrue(WorkoutRun.await(host, () -> WorkoutRun.machine("Incline") > 4.0, 30000));
        assertTrue(WorkoutRun.await(host, () -> host.texts().contains("3.1"), 30000));

        HostApplication.machine.set("Safety Key", "Out");
        assertTrue(WorkoutRun.await(host, () -> host.top() instanceof SafetyScreen || host.top() instanceof SafetyScreenConsole, 30000));
        HostApplication.machine.set("Safety Key", "In");
        assertTrue(WorkoutRun.awaitActivity(host, Console.class, 30000));

        // The safety key paused the workout: stop now ends it.
        HostApplication.machine.pressKey(MachineKeys.STOP_KEY);
        // The summary shows the workout's figures (more than its first minute ran), and the
        // result reaches the server.
        assertTrue(WorkoutRun.awaitActivity(host, WorkoutSummary.class, 30000));
        int seconds = Ifit.model().getFinishedWorkout().actualSummary.workoutTimeSeconds;
        assertTrue(seconds >= 60);
        assertTrue(WorkoutRun.await(host, () -> host.texts().contains(Values.formatedMinuteTimeFromSeconds(seconds)), 30000));
        assertTrue(WorkoutRun.await(host, () -> WorkoutRun.resultSent("rolling_hills"), 30000));
    }
}
