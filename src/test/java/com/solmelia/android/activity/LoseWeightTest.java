package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.util.Values;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Lose weight from Landing: the demo weight-loss workouts, the easy one started on the Console. */
@RunWith(RobolectricTestRunner.class)
public class LoseWeightTest {

    @Test
    public void loseWeightFromLandingStartsTheEasyWorkoutOnTheConsole() {
        final Host host = Host.startToLanding();
        assertTrue(WorkoutRun.workoutsLoaded(host));
        host.tap("lose_weight_button");
        assertTrue(host.waitForActivity(LoseWeight.class, 10000));
        // the easy workout (the section's first) is chosen: its time, to two figures, is shown
        String easy = Ifit.model().getMachineManifest().findSectionByName("demo_weight_loss").items.get(0).name;
        double seconds = Ifit.model().findWorkoutByName(easy).getTotalTimeSeconds();
        assertTrue(host.texts().contains(Values.formatedMinuteTimeFromSeconds((int) Values.roundToSignificantFigures(seconds, 2))));
        host.tap("startBtn");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return host.top() instanceof Console && Ifit.model().getRunningWorkout() != null;
            }
        }, 20000));
        assertEquals(easy, Ifit.model().getRunningWorkout().name);
    }
}
