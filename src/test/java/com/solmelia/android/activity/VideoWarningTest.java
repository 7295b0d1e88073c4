package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** A video workout of a list: its detail's start shows the video warning, whose accept runs it on the Console. */
@RunWith(RobolectricTestRunner.class)
public class VideoWarningTest {

    @Test
    public void aVideoWorkoutsStartGoesThroughTheVideoWarningToTheConsole() {
        final Host host = Host.startToLanding();
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return host.find("workout_info_container").isShown();
            }
        }, 30000));
        host.tap("footerWorkoutsBtn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        host.tapItem("workouts_grid_view", 0);
        assertTrue(host.waitForActivity(HillWorkouts.class, 10000));
        // the stand-in's hill list holds one video workout
        List<MachineManifestWorkoutItem> items = Ifit.model().getMachineManifest().findSectionByName("hill").items;
        int video = 0;
        while (!Ifit.model().findWorkoutByName(items.get(video).name).isVideo()) {
            video++;
        }
        String name = items.get(video).name;
        host.tapItem("builtin_workout_gridView", video);
        assertTrue(host.waitForActivity(BuiltinDetail.class, 10000));
        host.tap("builtinStartBtn");
        assertTrue(host.waitForActivity(VideoWarning.class, 10000));
        host.tap("accept_button");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return host.top() instanceof Console && Ifit.model().getRunningWorkout() != null;
            }
        }, 20000));
        assertEquals(name, Ifit.model().getRunningWorkout().name);
    }
}
