/*
 * Builds bare Workout objects with only wait_for and type_key set. It compares the class
 * getPlaybackType returns with the expected playback service, including a measure that gets none.
 */
package com.solmelia.android.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solmelia.android.service.CaloriesPlaybackService;
import com.solmelia.android.service.DistancePlaybackService;
import com.solmelia.android.service.HeartPerformancePlaybackService;
import com.solmelia.android.service.HeartWeightLossPlaybackService;
import com.solmelia.android.service.TimePlaybackService;

import org.junit.Test;

/** The playback service that runs a workout follows its wait_for, and for time workouts its type. */
public class WorkoutPlaybackTypeTest {

    private static Class<?> type(String waitFor, String typeKey) {
        Workout workout = new Workout();
        workout.wait_for = waitFor;
        workout.type_key = typeKey;
        return workout.getPlaybackType();
    }

    @Test
    public void timeWorkoutsPlayByTimeUnlessTheyAreHeartWorkouts() {
        assertEquals(TimePlaybackService.class, type(Workout.CURRENT_TIME, "TIME_GOAL"));
        // Under CURRENT_TIME, the two heart type keys select the heart services instead of
        // TimePlaybackService.
        assertEquals(HeartWeightLossPlaybackService.class, type(Workout.CURRENT_TIME, Workout.HEART_WEIGHT_LOSS));
        assertEquals(HeartPerformancePlaybackService.class, type(Workout.CURRENT_TIME, Workout.HEART_PERFORMANCE));
    }

    @Test
    public void distanceInAnyUnitPlaysByDistanceAndCaloriesByCalories() {
        assertEquals(DistancePlaybackService.class, type(Workout.CURRENT_DISTANCE, "DISTANCE_GOAL"));
        assertEquals(DistancePlaybackService.class, type(Workout.CURRENT_MILES, "DISTANCE_GOAL"));
        assertEquals(DistancePlaybackService.class, type(Workout.CURRENT_KILOMETERS, "DISTANCE_GOAL"));
        // The heart type key has no effect on calorie workouts: CURRENT_CALORIES still gives
        // CaloriesPlaybackService.
        assertEquals(CaloriesPlaybackService.class, type(Workout.CURRENT_CALORIES, Workout.HEART_WEIGHT_LOSS));
        // A wait_for outside the tested values gives null rather than a service.
        assertNull(type("CurrentSteps", "TIME_GOAL"));
    }
}
