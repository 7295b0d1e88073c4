/*
 * Walks the manifest's sections in order and handles each one that has a screen in TILES. It taps
 * the grid tile at the index counted so far, checks that the screen lists the section's workouts,
 * then goes back to Workouts. After eleven tiles the next index must open FitnessTests, and two
 * machine keys must open Heart and AllTerrain. Landing's workouts must be loaded first.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The category screens: each tile of the Workouts grid (the manifest's sections, then the fitness
 * tests) and the machine's pulse and all-terrain keys open their screen with its workouts.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutCategoriesTest {

    /** The screen of each section's tile, as Workouts maps them. */
    private static final Map<String, Class<? extends Activity>> TILES = new HashMap<>();
    static {
        // Keys are section names as the manifest gives them. A section not listed here is skipped
        // and takes no grid index.
        TILES.put("calorie", CalorieWorkouts.class);
        TILES.put("intensity", IntensityWorkouts.class);
        TILES.put("speed", SpeedWorkouts.class);
        TILES.put("hill", HillWorkouts.class);
        TILES.put("endurance", EnduranceWorkouts.class);
        TILES.put("interval", IntervalWorkouts.class);
        TILES.put("glutes_ham_quad_calf", GlutesWorkouts.class);
        TILES.put("core_glutes_ham_quad_calf", CoreGlutesWorkouts.class);
        TILES.put("elliptical_ham_quad", EllipticalWorkouts.class);
        TILES.put("stage", StageWorkouts.class);
        TILES.put("marathon_novice", BostonNovice.class);
        TILES.put("marathon_intermediate", BostonIntermediate.class);
        TILES.put("marathon_advanced", BostonAdvanced.class);
    }

    @Test
    public void eachCategoryTileAndKeyOpensItsScreenWithItsWorkouts() {
        final Host host = Host.startToLanding();
        assertTrue(WorkoutRun.workoutsLoaded(host));
        host.tap("footerWorkoutsBtn");
        assertTrue(host.waitForActivity(Workouts.class, 10000));
        List<Class<?>> opened = new ArrayList<>();
        for (MachineManifestWorkoutSection section : Ifit.model().getMachineManifest().workouts) {
            final Class<? extends Activity> screen = TILES.get(section.name);
            // Skipping leaves opened.size() unchanged, so the tile index assumes an unmapped
            // section has no tile before the mapped ones.
            if (screen == null) {
                continue;
            }
            // opened.size() is the next tile's index: after calorie and intensity it is 2, the
            // third grid item, which must belong to the third mapped section.
            host.tapItem("workouts_grid_view", opened.size());
            assertTrue(section.name, host.waitForActivity(screen, 10000));
            // Marathon screens are picked by the class name prefix. For them only the first item's
            // label is checked, not an item count.
            if (screen.getSimpleName().startsWith("Boston")) {
                // the list of the section's workouts, under the marathon advert
                final String label = section.items.get(0).label;
                assertTrue(section.name, host.waitFor(() -> host.texts().contains(label), 10000));
                assertTrue(host.find("bostonAdvertContainer").isShown());
            } else {
                AdapterView<?> grid = (AdapterView<?>) host.find("builtin_workout_gridView");
                // The adapter count must equal the section's item count. getChildCount above zero
                // also requires rows to be laid out.
                assertEquals(section.name, section.items.size(), grid.getAdapter().getCount());
                assertTrue(section.name, grid.getChildCount() > 0);
            }
            opened.add(screen);
            host.back();
            assertTrue(host.waitForActivity(Workouts.class, 10000));
        }
        // Eleven mapped sections must have been opened, and this number is also the grid index of
        // the fitness tests tile tapped next.
        assertEquals(11, opened.size());

        // the machine of the stand-in enables the fitness tests: their tile comes last
        host.tapItem("workouts_grid_view", opened.size());
        assertTrue(host.waitForActivity(FitnessTests.class, 10000));
        assertTrue(host.find("army_test_layout").isShown());
        host.back();
        assertTrue(host.waitForActivity(Workouts.class, 10000));

        // Each key is pressed from Workouts, and the test goes back after Heart so that the
        // all-terrain key starts from Workouts too.
        HostApplication.machine.pressKey(MachineKeys.PULSE_CATEGORY);
        assertTrue(host.waitForActivity(Heart.class, 10000));
        assertTrue(host.find("heartStartBtn").isShown());
        host.back();
        assertTrue(host.waitForActivity(Workouts.class, 10000));

        HostApplication.machine.pressKey(MachineKeys.ALL_TERRAIN_CATEGORY);
        assertTrue(host.waitForActivity(AllTerrain.class, 10000));
        // The expected label is the first item of the manifest's all_terrain_easy section.
        final String label = Ifit.model().getMachineManifest().findSectionByName("all_terrain_easy").items.get(0).label;
        assertTrue(host.waitFor(() -> host.texts().contains(label), 10000));
    }
}
