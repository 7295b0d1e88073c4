package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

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

    /** The machine's running time in seconds and distance in miles, as its odometer counts them. */
    private static double[] odometer() {
        String[] t = HostApplication.machine.get("Total Time").split(":");
        return new double[] { Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]),
                WorkoutRun.machine("Total Miles") };
    }

    /**
     * Starts a workout as Goal does and waits for its summary and its result at the server; gives
     * the seconds and miles the belt ran for it.
     */
    private static double[] run(Host host, Workout workout, long maxMillis) {
        double[] before = odometer();
        Ifit.model().setNextWorkout(workout);
        Ifit.goToConsole();
        assertTrue(WorkoutRun.awaitActivity(host, Console.class, 20000));
        assertTrue(WorkoutRun.awaitActivity(host, WorkoutSummary.class, maxMillis));
        assertTrue(WorkoutRun.await(host, () -> WorkoutRun.resultSent(Workout.MANUAL), 20000));
        double[] after = odometer();
        return new double[] { after[0] - before[0], after[1] - before[1] };
    }

    @Test
    public void timeDistanceAndCalorieGoalsEachEndByTheirOwnRule() {
        Host host = WorkoutRun.landing();

        // A one-minute time goal at a slow walk ends after its minute, far short of a tenth of a mile.
        double[] ran = run(host, WplGenerator.timeGoal("Time Card", 60, 0, 1.0, 0, 0), 120000);
        assertTrue("ran " + ran[0] + " s", ran[0] >= 55 && ran[0] < 90);
        assertTrue("ran " + ran[1] + " mi", ran[1] < 0.05);

        // A tenth of a mile at 12 mph ends once the belt has covered it, in about 30 s.
        ran = run(host, WplGenerator.distanceGoal("Distance Goal", 0.1, 0, 12.0, 0, 0), 90000);
        assertTrue("ran " + ran[1] + " mi", ran[1] >= 0.09 && ran[1] < 0.15);
        assertTrue("ran " + ran[0] + " s", ran[0] < 50);

        // Three calories at 12 mph are burned in seconds, well before a minute or a tenth of a mile.
        ran = run(host, WplGenerator.calorieGoal("Calorie Goal", 3, 0, 12.0, 0, 0), 90000);
        assertTrue("ran " + ran[0] + " s", ran[0] < 45);
        assertTrue("ran " + ran[1] + " mi", ran[1] < 0.1);
    }
}
