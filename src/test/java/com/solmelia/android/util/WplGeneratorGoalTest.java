/*
 * Builds goal workouts with WplGenerator and checks each one's wait_for measure. It also checks
 * the segment values that mark minutes, distance or calories, mainly those of the last segment.
 */
package com.solmelia.android.util;

import static org.junit.Assert.assertEquals;

import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The goal workouts end when playback reaches their last segment: its time, distance or calories
 * is the goal.
 */
@RunWith(RobolectricTestRunner.class)
public class WplGeneratorGoalTest {

    private static Segment last(Workout workout) {
        return workout.segments.get(workout.segments.size() - 1);
    }

    @Test
    public void timeGoalHasAMinuteSegmentUpToTheGoal() {
        Workout workout = WplGenerator.timeGoal("Time Card", 120, 0, 3.0, 0, 0);
        assertEquals(Workout.CURRENT_TIME, workout.wait_for);
        assertEquals(4, workout.segments.size());
        // A 120 s goal gives four segments: the third (index 2) sits at 60 s and the last at 120
        // s.
        assertEquals(60, workout.segments.get(2).getCurrentTime());
        assertEquals(120, last(workout).getCurrentTime());
    }

    @Test
    public void rpmGoalAddsAMinutePerSegment() {
        Workout workout = WplGenerator.rpmGoal("RPM Goal", 80, 0, 0);
        assertEquals(Workout.CURRENT_TIME, workout.wait_for);
        // Index 10 at 600 s is ten minutes in, one minute per segment.
        assertEquals(600, workout.segments.get(10).getCurrentTime());
    }

    @Test
    public void aQuickSpeedManualWorkoutLastsFourAndAHalfHoursAtItsSpeed() {
        Workout workout = WplGenerator.manualWorkoutWithSpeed("MANUAL", false, 4);
        // For speed 4 with the flag false, the last segment's time equals the generator's
        // MANUAL_WORKOUT_DURATION constant.
        assertEquals(WplGenerator.MANUAL_WORKOUT_DURATION, last(workout).getCurrentTime());
    }

    @Test
    public void distanceGoalEndsAtTheGoalInTenths() {
        Workout workout = WplGenerator.distanceGoal("Distance Goal", 0.3, 0, 6.0, 0, 0);
        assertEquals(Workout.CURRENT_DISTANCE, workout.wait_for);
        // A 0.3 goal also gives four segments, with the last at 0.3 within 0.001.
        assertEquals(4, workout.segments.size());
        assertEquals(0.3, last(workout).getCurrentDistance(), 0.001);
    }

    @Test
    public void calorieGoalsLastSegmentHoldsTheGoal() {
        Workout workout = WplGenerator.calorieGoal("Calorie Goal", 25, 0, 6.0, 0, 0);
        assertEquals(Workout.CURRENT_CALORIES, workout.wait_for);
        assertEquals(25, last(workout).getCurrentCalories(), 0.001);
    }
}
