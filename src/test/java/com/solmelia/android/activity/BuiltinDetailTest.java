package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.solmelia.android.Ifit;
import com.solmelia.android.component.DataBoxBase;
import com.solmelia.android.util.WorkoutEstimatorTask;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** A built-in workout chosen from a category list: its detail screen, then the Console. */
@RunWith(RobolectricTestRunner.class)
public class BuiltinDetailTest {

    @Test
    public void aWorkoutOfTheHillListOpensItsDetailAndItsStartRunsItOnTheConsole() {
        final Host host = Host.startToLanding();
        assertTrue(WorkoutRun.workoutsLoaded(host));
        host.tap("footerWorkoutsBtn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        host.tapItem("workouts_grid_view", 0);
        assertTrue(host.waitForActivity(HillWorkouts.class, 10000));
        String name = Ifit.model().getMachineManifest().findSectionByName("hill").items.get(0).name;
        host.tapItem("builtin_workout_gridView", 0);
        assertTrue(host.waitForActivity(BuiltinDetail.class, 10000));
        assertTrue(host.texts().contains(Ifit.model().findWorkoutByName(name).title));
        // the estimated calories: what the workout's times, speeds and inclines burn. A workout
        // with speeds (a user-defined speed) is estimated on the spot from its segments, without
        // the shared estimator; any estimate still running must end before the box is read.
        assertTrue(host.waitFor(() -> WorkoutEstimatorTask.getInstance().getStatus() != AsyncTask.Status.RUNNING, 10000));
        double calories = Double.parseDouble(((DataBoxBase) host.find("detailCenterDataBox")).getStringData());
        double burnt = Ifit.model().findWorkoutByName(name).getTotalCaloriesCalculated(Ifit.model().getCurrentUser());
        assertEquals(burnt, calories, burnt / 5);
        host.tap("builtinStartBtn");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return host.top() instanceof Console && Ifit.model().getRunningWorkout() != null;
            }
        }, 20000));
        assertEquals(name, Ifit.model().getRunningWorkout().name);
    }
}
