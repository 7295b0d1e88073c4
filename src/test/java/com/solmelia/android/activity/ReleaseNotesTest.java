package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.solmelia.android.service.IdleService;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * After a new version is installed, the restarted app shows the release notes, then Landing, whose
 * new process loads the workouts for the lists again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesTest {

    @Test
    public void aNewVersionShowsTheReleaseNotesAndTheirButtonOpensLanding() {
        Host host = Host.startToLanding();
        // a new version installed: the package's version changes and the app restarts, as after Update's install
        PackageInfo info = shadowOf(host.app().getPackageManager()).getInternalMutablePackageInfo(host.app().getPackageName());
        info.versionName = info.versionName + ".1";
        IdleService.restartApplication(true);
        assertTrue(host.waitForActivity(ReleaseNotesActivity.class, 60000));
        host.tap("btnProceed");
        assertTrue(host.waitForActivity(Landing.class, 10000));
        // the new process has loaded the workouts again: a workout of a list opens its detail
        assertTrue(WorkoutRun.workoutsLoaded(host));
        host.tap("footerWorkoutsBtn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        host.tapItem("workouts_grid_view", 0);
        assertTrue(host.waitForActivity(HillWorkouts.class, 10000));
        host.tapItem("builtin_workout_gridView", 0);
        assertTrue(host.waitForActivity(BuiltinDetail.class, 10000));
    }
}
