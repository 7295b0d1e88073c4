package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.solmelia.android.Ifit;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.Workout;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoalWorkoutEndTest {

    /** Starts a workout as Goal does and waits for its summary; gives the seconds it ran. */
    private static long run(final Host host, Workout workout, long maxMillis) {
        Ifit.model().setNextWorkout(workout);
        Ifit.goToConsole();
        assertTrue(host.waitForActivity(Console.class, 20000));
        long start = SystemClock.uptimeMillis();
        assertTrue(host.waitForActivity(WorkoutSummary.class, maxMillis));
        return (SystemClock.uptimeMillis() - start) / 1000;
    }

    @Test
    public void timeDistanceAndCalorieGoalsEachEndByTheirOwnRule() {
        final Host host = WorkoutRun.landing();

        // A one-minute time goal at a slow walk ends after its minute, far from any distance.
        long seconds = run(host, WplGenerator.timeGoal("Time Card", 60, 0, 1.0, 0, 0), 90000);
        assertTrue("ran " + seconds, seconds >= 55);
        assertTrue(host.waitFor(() -> HostApplication.server.workoutResults().size() == 1, 20000));

        // A tenth of a mile at 12 mph ends when the machine has covered it, in about 30 s.
        seconds = run(host, WplGenerator.distanceGoal("Distance Goal", 0.1, 0, 12.0, 0, 0), 60000);
        assertTrue("ran " + seconds, seconds < 55);
        assertTrue(host.waitFor(() -> HostApplication.server.workoutResults().size() == 2, 20000));

        // Three calories at 12 mph end well before a minute.
        seconds = run(host, WplGenerator.calorieGoal("Calorie Goal", 3, 0, 12.0, 0, 0), 60000);
        assertTrue("ran " + seconds, seconds < 55);
        assertTrue(host.waitFor(() -> HostApplication.server.workoutResults().size() == 3, 20000));
        assertEquals(3, HostApplication.server.workoutResults().size());
    }
}
