package com.solmelia.android.util;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

/**
 * Starts a built-in workout picked at random (the machine's random-workout key).
 */
public class RandomWorkoutUtil {

    /**
     * The manifest sections that the Workouts grid offers as built-in categories.
     */
    private static final List<String> BUILT_IN_SECTIONS = Arrays.asList(
            MachineManifestWorkoutSection.CALORIE,
            MachineManifestWorkoutSection.INTENSITY,
            MachineManifestWorkoutSection.SPEED,
            MachineManifestWorkoutSection.HILL,
            MachineManifestWorkoutSection.ENDURANCE,
            MachineManifestWorkoutSection.INTERVAL,
            MachineManifestWorkoutSection.GLUTES_HAM_QUAD_CALF,
            MachineManifestWorkoutSection.CORE_GLUTES_HAM_QUAD_CALF,
            MachineManifestWorkoutSection.ELLIPTICAL_HAM_QUAD,
            MachineManifestWorkoutSection.STAGE,
            MachineManifestWorkoutSection.MARATHON_NOVICE,
            MachineManifestWorkoutSection.MARATHON_INTERMEDIATE,
            MachineManifestWorkoutSection.MARATHON_ADVANCED);

    private static final Random random = new Random();

    /**
     * Picks one item of the built-in sections in the machine manifest and starts it the way a
     * tile of BuiltinWorkouts does (flagged built-in, with the manifest's calories): on the
     * Console it becomes the next workout, elsewhere its detail screen opens.
     *
     * @throws ExecutionException when the manifest holds no built-in workout or the picked one
     *         cannot be loaded
     */
    public static void startRandomWorkout() throws ExecutionException {
        List<MachineManifestWorkoutItem> items = new ArrayList<MachineManifestWorkoutItem>();
        MachineManifest manifest = Ifit.model().getMachineManifest();
        if (manifest != null && manifest.workouts != null) {
            for (MachineManifestWorkoutSection section : manifest.workouts) {
                if (BUILT_IN_SECTIONS.contains(section.name) && section.items != null) {
                    items.addAll(section.items);
                }
            }
        }
        if (items.isEmpty()) {
            throw new ExecutionException("No built-in workouts in the machine manifest", null);
        }

        MachineManifestWorkoutItem item = items.get(random.nextInt(items.size()));
        Workout workout = Ifit.model().findWorkoutByName(item.name);
        if (workout == null) {
            Ifit.model().loadWorkoutByName(item.name);
            workout = Ifit.model().findWorkoutByName(item.name);
        }
        if (workout == null) {
            throw new ExecutionException("Built-in workout " + item.name + " could not be loaded", null);
        }

        workout.setBuiltInWorkout(true);
        IfitWorkout.startWorkout(workout, item.getCalories());
    }
}
