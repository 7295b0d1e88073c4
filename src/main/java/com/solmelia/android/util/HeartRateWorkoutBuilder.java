/*
 * Builds a heart rate Workout from fixed timetables. buildHeartRateWorkout picks a performance or
 * weight-loss table by the mode flag and an exact match on workoutTime; each table is a list of
 * TimeZonePair rows in 60-second steps from 0. Each row becomes one Segment: the row's time is
 * stored as the segment's current time, and the row's zone sets heart rate bounds that
 * getLowerBoundForZone and getUpperBoundForZone compute by scaling the span between baseHeartRate
 * and maxHeartRatePercent. After the table rows, one more zone 1 segment at workoutTime is
 * appended. Nothing is shared between calls: each build makes a new Workout and new lists.
 */
package com.solmelia.android.util;

import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a defined Heart Rate Workout programmatically
 */
public class HeartRateWorkoutBuilder
{
    /**
     * Holds one timetable row, a time in seconds and the zone that row applies. It is private, and
     * the shown code uses it only to carry rows from a table method to buildHeartRateWorkout
     * within a single build.
     */
    private static class TimeZonePair
    {
        /** Maximum zone value */
        private static final int MAX_ZONE = 5;

        /** Time value for the time-zone pair in seconds */
        private int time = 0;
        /** The zone value for the time-zone pair */
        private int zone = 1;

        /**
         * Constructor
         * @param time The time value in seconds
         * @param zone The zone value
         */
        public TimeZonePair(final int time, final int zone)
        {
            // The constructor goes through the setters so constructor arguments get the same zone
            // clamp as later calls. Time is stored as given, with no range check, so negative
            // values or values beyond the workout length pass through unchanged.
            setTime(time);
            setZone(zone);
        }

        /**
         * Gets the time amount in seconds
         * @return The time value in seconds
         */
        public int getTime()
        {
            return time;
        }

        /**
         * Sets the time in seconds
         * @param time The time value in seconds
         */
        public void setTime(final int time)
        {
            this.time = time;
        }

        /**
         * Gets the zone value
         * @return The zone value
         */
        public int getZone()
        {
            return zone;
        }

        /**
         * Sets the zone value, clamped to 1..MAX_ZONE
         * @param zone The zone value
         */
        public  void setZone(int zone)
        {
            // Clamps the zone to 1..MAX_ZONE in two steps: first anything below 1 is raised to 1,
            // then anything above MAX_ZONE is capped. Example: 0 or -3 becomes 1, 7 becomes 5, and
            // 3 stays 3.
            if (zone < 1)
            {
                zone = 1;
            }

            zone = zone > MAX_ZONE ? MAX_ZONE  : zone;

            this.zone = zone;
        }
    }

    /**
     * Builds a heart rate workout for the given parameters
     * @param workoutName The name of the heart rate workout
     * @param maxHeartRatePercent The user's max heart rate percentage value
     * @param baseHeartRate The user's base/resting heart rate value
     * @param maxSpeed The maximum speed for all of the segments in MPH
     * @param maxResistance The maximum resistance for all of the segments
     * @param workoutTime The length of the workout in seconds
     * @param isPerformanceMode Indicates whether the workout is performance mode or not
     * @return The heart rate workout
     */
    public static Workout buildHeartRateWorkout(final String workoutName, final int maxHeartRatePercent, final int baseHeartRate, final double maxSpeed, final int maxResistance, final int workoutTime, final boolean isPerformanceMode)
    {
        // Each call makes a fresh Workout, and its segment list is filled only by the adds below.
        final Workout workout = new Workout();

        // The program name depends only on the mode flag and not on workoutTime, so every duration
        // of one mode gets the same name.
        String defaultProgramName = isPerformanceMode ? "HEART_P" : "HEART_WL";

        // initNew runs before any segment is added. Its third argument is the same word as the
        // Segment setter that hrWorkoutSegment uses to store each row's time.
        workout.initNew(workoutName, defaultProgramName, "CurrentTime");

        // A table is chosen only on an exact match of 1800, 2400, 3000 or 3600 seconds. Any other
        // value, such as 1500 or 0, gets the 20-minute table, which ends at 1200 seconds.
        // Performance tables reach zone 4, but only in the 3600 table. Weight-loss tables stay
        // within zones 1 to 3. No table uses zone 5.
        final List<TimeZonePair> f1Zones = isPerformanceMode ? getPerformanceTimesAndZones(workoutTime) : getWeightLossTimesAndZones(workoutTime);

        // Segments are appended in table order, so they ascend by time in 60-second steps. The
        // same maxSpeed and maxResistance go into every segment.
        for (final TimeZonePair pair : f1Zones)
        {
            workout.segments.add(hrWorkoutSegment(pair.getTime(), pair.getZone(), maxHeartRatePercent, baseHeartRate, maxSpeed, maxResistance));
        }

        // Add one extra segment so make sure the last f1 value gets run
        workout.segments.add(hrWorkoutSegment(workoutTime, 1, maxHeartRatePercent, baseHeartRate, maxSpeed, maxResistance));

        // The workout holds the table segments followed by a zone 1 segment at workoutTime,
        // whatever the table's last row was. For example, a 20-minute performance build gives 21
        // table segments ending at 1200 plus one more at 1200, 22 in all. An unmatched workoutTime
        // of 1500 gives the same 21 table segments and then a last segment at 1500.
        return workout;
    }

    /**
     * Create a Heart Rate Workout Segment with the given parameters
     * @param biometricFeatureValue The value of the f1 feature
     * @param zone The zone number (1-5) for the segment
     * @param maxHeartRatePercent The user's max heart rate percentage value
     * @param baseHeartRate The user's base/resting heart rate value
     * @param maxSpeed The maximum speed for all of the segments in MPH
     * @param maxResistance The maximum resistance for all of the segments
     * @return The programmatically generated Heart Rate Workout Segment
     */
    private static Segment hrWorkoutSegment(final int biometricFeatureValue, final int zone, final int maxHeartRatePercent, final int baseHeartRate, final double maxSpeed, final int maxResistance)
    {
        // Builds one segment. Only time and zone vary per row; the speed and resistance limits are
        // copied through, and the target speeds are fixed values, not derived from maxSpeed.
        final Segment segment = new Segment();

        // The row's time in seconds becomes the segment's current time. buildHeartRateWorkout
        // passes the times in ascending order.
        segment.setCurrentTime(biometricFeatureValue);
        // Both bounds use the same zone, span and base. Whenever baseHeartRate is at or below
        // maxHeartRatePercent, the lower bound therefore never exceeds the upper, because each
        // zone's lower fraction is smaller than its upper fraction.
        segment.setHeartRateLower(getLowerBoundForZone(zone, maxHeartRatePercent, baseHeartRate));
        segment.setHeartRateUpper(getUpperBoundForZone(zone, maxHeartRatePercent, baseHeartRate));
        segment.setMaxSpeed(maxSpeed);
        segment.setMaxResistance(maxResistance);
        // Every segment gets 3.0 MPH and 5.0 KPH as targets, whatever maxSpeed is. The two values
        // are set independently, with no conversion between them.
        segment.setTargetSpeedMPH(3.0);
        segment.setTargetSpeedKPH(5.0);

        return segment;
    }

    /**
     * Gets the lower bound value for the given zone calculated using the current user's heart rate
     * @param zone The zone number (1-5)
     * @param maxHeartRatePercent The user's max heart rate percentage
     * @param baseHeartRate The user's base heart rate
     * @return The lower bound heart rate value
     */
    private static int getLowerBoundForZone(final int zone, final int maxHeartRatePercent, final int baseHeartRate)
    {
        // The 0.0 start value is always overwritten, because every zone value, including
        // out-of-range ones handled by default, sets a fraction below.
        double percentOfMaxHr = 0.0;

        // Lower fractions rise by 0.1 per zone, from 0.5 for zone 1 to 0.9 for zone 5. Each one
        // equals the upper fraction of the zone below, and the formula is identical in both
        // methods, so adjacent zones meet at exactly the same heart rate.
        switch (zone)
        {
            case 5:
                percentOfMaxHr = 0.9;
                break;
            case 4:
                percentOfMaxHr = 0.8;
                break;
            case 3:
                percentOfMaxHr = 0.7;
                break;
            case 2:
                percentOfMaxHr = 0.6;
                break;
            // Zone 1 shares its branch with default, so a zone of 0 or 6 would get zone 1 bounds.
            // Zones reaching here come from TimeZonePair, which clamps to 1..5, or from the
            // literal 1 in the appended segment.
            case 1:
            default:
                percentOfMaxHr = 0.5;
                break;
        }

        // Scales the span between base and max, then adds the base back. Example:
        // maxHeartRatePercent 180 and baseHeartRate 60 at zone 1 give 120 * 0.5 + 60 = 120. If
        // maxHeartRatePercent is below baseHeartRate, the span is negative and the result falls
        // below the base.
        double result = (maxHeartRatePercent - baseHeartRate) * percentOfMaxHr + baseHeartRate;

        // The cast truncates toward zero instead of rounding. Example: max 185, base 60, zone 1
        // gives 125 * 0.5 + 60 = 122.5, returned as 122. A product whose double value lands just
        // under a whole number also loses one.
        return (int) result;
    }

    /**
     * Gets the upper bound value for the given zone calculated using the current user's heart rate
     * @param zone The zone number (1-5)
     * @param maxHeartRatePercent The user's max heart rate percentage
     * @param baseHeartRate The user's base heart rate
     * @return The upper bound heart rate value
     */
    private static int getUpperBoundForZone(final int zone, final int maxHeartRatePercent, final int baseHeartRate)
    {
        double percentOfMaxHr = 0.0;

        // Upper fractions rise by 0.1 per zone, from 0.6 for zone 1 to 1.0 for zone 5. At zone 5
        // the span is scaled by exactly 1.0, so the upper bound comes back as maxHeartRatePercent
        // itself.
        switch (zone)
        {
            case 5:
                percentOfMaxHr = 1.0;
                break;
            case 4:
                percentOfMaxHr = 0.9;
                break;
            case 3:
                percentOfMaxHr = 0.8;
                break;
            case 2:
                percentOfMaxHr = 0.7;
                break;
            case 1:
            default:
                percentOfMaxHr = 0.6;
                break;
        }

        // Uses the same formula as the lower bound. With max 180 and base 60, zone 1 spans 120 to
        // 132 (120 * 0.6 + 60), and zone 2's lower bound is the same 132, the shared edge.
        double result = (maxHeartRatePercent - baseHeartRate) * percentOfMaxHr + baseHeartRate;

        // Truncates the same way as the lower bound, so both edges of a zone drop their fractional
        // parts alike.
        return (int) result;
    }

    /**
     * Gets pairs of timing and zone data for the Performance Workout
     * @param workoutTime The length of the workout in seconds
     * @return The set of time and zone pairs for a performance Heart Rate Workout
     */
    private static List<TimeZonePair> getPerformanceTimesAndZones(final int workoutTime)
    {
        // Makes a new list on each call, filled in ascending time order; buildHeartRateWorkout
        // turns the rows into segments in this order.
        final List<TimeZonePair> pairs = new ArrayList<TimeZonePair>();

        // Only exact matches select a table. Every table here starts with two zone 1 rows, at 0
        // and 60 seconds.
        switch (workoutTime)
        {
            // 30 min
            case 1800:
                // 31 rows from 0 to 1800. From 120 onward it repeats four minutes of zone 2 and
                // two of zone 3, then returns to zone 1 at 1800.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 3));
                pairs.add(new TimeZonePair(420, 3));
                pairs.add(new TimeZonePair(480, 2));
                pairs.add(new TimeZonePair(540, 2));
                pairs.add(new TimeZonePair(600, 2));
                pairs.add(new TimeZonePair(660, 3));
                pairs.add(new TimeZonePair(720, 3));
                pairs.add(new TimeZonePair(780, 2));
                pairs.add(new TimeZonePair(840, 2));
                pairs.add(new TimeZonePair(900, 2));
                pairs.add(new TimeZonePair(960, 3));
                pairs.add(new TimeZonePair(1020, 3));
                pairs.add(new TimeZonePair(1080, 2));
                pairs.add(new TimeZonePair(1140, 2));
                pairs.add(new TimeZonePair(1200, 2));
                pairs.add(new TimeZonePair(1260, 3));
                pairs.add(new TimeZonePair(1320, 3));
                pairs.add(new TimeZonePair(1380, 2));
                pairs.add(new TimeZonePair(1440, 2));
                pairs.add(new TimeZonePair(1500, 2));
                pairs.add(new TimeZonePair(1560, 3));
                pairs.add(new TimeZonePair(1620, 3));
                pairs.add(new TimeZonePair(1680, 2));
                pairs.add(new TimeZonePair(1740, 2));
                pairs.add(new TimeZonePair(1800, 1));
                break;
            // 40 min
            case 2400:
                // 41 rows from 0 to 2400. Eight rows of zone 2 open the middle section, two-minute
                // blocks of zones 3 and 2 alternate, four rows of zone 2 close it, and it ends in
                // zone 1 at 2400.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 2));
                pairs.add(new TimeZonePair(420, 2));
                pairs.add(new TimeZonePair(480, 2));
                pairs.add(new TimeZonePair(540, 2));
                pairs.add(new TimeZonePair(600, 3));
                pairs.add(new TimeZonePair(660, 3));
                pairs.add(new TimeZonePair(720, 2));
                pairs.add(new TimeZonePair(780, 2));
                pairs.add(new TimeZonePair(840, 3));
                pairs.add(new TimeZonePair(900, 3));
                pairs.add(new TimeZonePair(960, 2));
                pairs.add(new TimeZonePair(1020, 2));
                pairs.add(new TimeZonePair(1080, 3));
                pairs.add(new TimeZonePair(1140, 3));
                pairs.add(new TimeZonePair(1200, 2));
                pairs.add(new TimeZonePair(1260, 2));
                pairs.add(new TimeZonePair(1320, 3));
                pairs.add(new TimeZonePair(1380, 3));
                pairs.add(new TimeZonePair(1440, 2));
                pairs.add(new TimeZonePair(1500, 2));
                pairs.add(new TimeZonePair(1560, 3));
                pairs.add(new TimeZonePair(1620, 3));
                pairs.add(new TimeZonePair(1680, 2));
                pairs.add(new TimeZonePair(1740, 2));
                pairs.add(new TimeZonePair(1800, 3));
                pairs.add(new TimeZonePair(1860, 3));
                pairs.add(new TimeZonePair(1920, 2));
                pairs.add(new TimeZonePair(1980, 2));
                pairs.add(new TimeZonePair(2040, 3));
                pairs.add(new TimeZonePair(2100, 3));
                pairs.add(new TimeZonePair(2160, 2));
                pairs.add(new TimeZonePair(2220, 2));
                pairs.add(new TimeZonePair(2280, 2));
                pairs.add(new TimeZonePair(2340, 2));
                pairs.add(new TimeZonePair(2400, 1));
                break;
            // 50 min
            case 3000:
                // 51 rows from 0 to 3000. Unlike the other performance tables, its last row, at
                // 3000, is zone 2 rather than zone 1.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 2));
                pairs.add(new TimeZonePair(420, 2));
                pairs.add(new TimeZonePair(480, 2));
                pairs.add(new TimeZonePair(540, 2));
                pairs.add(new TimeZonePair(600, 3));
                pairs.add(new TimeZonePair(660, 3));
                pairs.add(new TimeZonePair(720, 2));
                pairs.add(new TimeZonePair(780, 2));
                pairs.add(new TimeZonePair(840, 3));
                pairs.add(new TimeZonePair(900, 3));
                pairs.add(new TimeZonePair(960, 2));
                pairs.add(new TimeZonePair(1020, 2));
                pairs.add(new TimeZonePair(1080, 3));
                pairs.add(new TimeZonePair(1140, 3));
                pairs.add(new TimeZonePair(1200, 2));
                pairs.add(new TimeZonePair(1260, 2));
                pairs.add(new TimeZonePair(1320, 3));
                pairs.add(new TimeZonePair(1380, 3));
                pairs.add(new TimeZonePair(1440, 2));
                pairs.add(new TimeZonePair(1500, 2));
                pairs.add(new TimeZonePair(1560, 3));
                pairs.add(new TimeZonePair(1620, 3));
                pairs.add(new TimeZonePair(1680, 2));
                pairs.add(new TimeZonePair(1740, 2));
                pairs.add(new TimeZonePair(1800, 3));
                pairs.add(new TimeZonePair(1860, 3));
                pairs.add(new TimeZonePair(1920, 2));
                pairs.add(new TimeZonePair(1980, 2));
                pairs.add(new TimeZonePair(2040, 3));
                pairs.add(new TimeZonePair(2100, 3));
                pairs.add(new TimeZonePair(2160, 2));
                pairs.add(new TimeZonePair(2220, 2));
                pairs.add(new TimeZonePair(2280, 3));
                pairs.add(new TimeZonePair(2340, 3));
                pairs.add(new TimeZonePair(2400, 2));
                pairs.add(new TimeZonePair(2460, 2));
                pairs.add(new TimeZonePair(2520, 3));
                pairs.add(new TimeZonePair(2580, 3));
                pairs.add(new TimeZonePair(2640, 2));
                pairs.add(new TimeZonePair(2700, 2));
                pairs.add(new TimeZonePair(2760, 3));
                pairs.add(new TimeZonePair(2820, 3));
                pairs.add(new TimeZonePair(2880, 2));
                pairs.add(new TimeZonePair(2940, 2));
                pairs.add(new TimeZonePair(3000, 2));
                break;
            // 60 min
            case 3600:
                // 61 rows from 0 to 3600. This is the only table that reaches zone 4, once each at
                // 1260, 1740, 2220 and 2700, and each of those follows three rows of zone 3.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 2));
                pairs.add(new TimeZonePair(420, 2));
                pairs.add(new TimeZonePair(480, 2));
                pairs.add(new TimeZonePair(540, 2));
                pairs.add(new TimeZonePair(600, 3));
                pairs.add(new TimeZonePair(660, 3));
                pairs.add(new TimeZonePair(720, 3));
                pairs.add(new TimeZonePair(780, 3));
                pairs.add(new TimeZonePair(840, 2));
                pairs.add(new TimeZonePair(900, 2));
                pairs.add(new TimeZonePair(960, 2));
                pairs.add(new TimeZonePair(1020, 2));
                pairs.add(new TimeZonePair(1080, 3));
                pairs.add(new TimeZonePair(1140, 3));
                pairs.add(new TimeZonePair(1200, 3));
                pairs.add(new TimeZonePair(1260, 4));
                pairs.add(new TimeZonePair(1320, 2));
                pairs.add(new TimeZonePair(1380, 2));
                pairs.add(new TimeZonePair(1440, 2));
                pairs.add(new TimeZonePair(1500, 2));
                pairs.add(new TimeZonePair(1560, 3));
                pairs.add(new TimeZonePair(1620, 3));
                pairs.add(new TimeZonePair(1680, 3));
                pairs.add(new TimeZonePair(1740, 4));
                pairs.add(new TimeZonePair(1800, 2));
                pairs.add(new TimeZonePair(1860, 2));
                pairs.add(new TimeZonePair(1920, 2));
                pairs.add(new TimeZonePair(1980, 2));
                pairs.add(new TimeZonePair(2040, 3));
                pairs.add(new TimeZonePair(2100, 3));
                pairs.add(new TimeZonePair(2160, 3));
                pairs.add(new TimeZonePair(2220, 4));
                pairs.add(new TimeZonePair(2280, 2));
                pairs.add(new TimeZonePair(2340, 2));
                pairs.add(new TimeZonePair(2400, 2));
                pairs.add(new TimeZonePair(2460, 2));
                pairs.add(new TimeZonePair(2520, 3));
                pairs.add(new TimeZonePair(2580, 3));
                pairs.add(new TimeZonePair(2640, 3));
                pairs.add(new TimeZonePair(2700, 4));
                pairs.add(new TimeZonePair(2760, 2));
                pairs.add(new TimeZonePair(2820, 2));
                pairs.add(new TimeZonePair(2880, 2));
                pairs.add(new TimeZonePair(2940, 2));
                pairs.add(new TimeZonePair(3000, 3));
                pairs.add(new TimeZonePair(3060, 3));
                pairs.add(new TimeZonePair(3120, 3));
                pairs.add(new TimeZonePair(3180, 3));
                pairs.add(new TimeZonePair(3240, 2));
                pairs.add(new TimeZonePair(3300, 2));
                pairs.add(new TimeZonePair(3360, 2));
                pairs.add(new TimeZonePair(3420, 2));
                pairs.add(new TimeZonePair(3480, 2));
                pairs.add(new TimeZonePair(3540, 2));
                pairs.add(new TimeZonePair(3600, 1));
                break;
            // Every workoutTime not listed above lands here, including 1200 itself: 21 rows from 0
            // to 1200, ending in zone 1.
            default:
                // 20 min (default)
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 3));
                pairs.add(new TimeZonePair(420, 3));
                pairs.add(new TimeZonePair(480, 3));
                pairs.add(new TimeZonePair(540, 3));
                pairs.add(new TimeZonePair(600, 2));
                pairs.add(new TimeZonePair(660, 2));
                pairs.add(new TimeZonePair(720, 2));
                pairs.add(new TimeZonePair(780, 2));
                pairs.add(new TimeZonePair(840, 3));
                pairs.add(new TimeZonePair(900, 3));
                pairs.add(new TimeZonePair(960, 3));
                pairs.add(new TimeZonePair(1020, 3));
                pairs.add(new TimeZonePair(1080, 2));
                pairs.add(new TimeZonePair(1140, 2));
                pairs.add(new TimeZonePair(1200, 1));
                break;
        }

        // The returned list is never empty, because every branch adds at least 21 rows.
        return pairs;
    }

    /**
     * Gets pairs of timing and zone data for the Weight-Loss Workout
     * @param workoutTime The length of the workout in seconds
     * @return The set of time and zone pairs for a weight-loss Heart Rate Workout
     */
    private static List<TimeZonePair> getWeightLossTimesAndZones(final int workoutTime)
    {
        // Built the same way as the performance tables: a new list per call, filled in ascending
        // time order.
        final List<TimeZonePair> pairs = new ArrayList<TimeZonePair>();

        // Uses the same exact-match keys as the performance tables; every table in this method
        // stays within zones 1 to 3.
        switch (workoutTime)
        {
            // 30 min
            case 1800:
                // 31 rows from 0 to 1800. After zone 2 from 120 to 360, it mostly repeats three
                // rows of zone 3 and one of zone 2, ending in zone 1 at 1800.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 2));
                pairs.add(new TimeZonePair(420, 3));
                pairs.add(new TimeZonePair(480, 3));
                pairs.add(new TimeZonePair(540, 3));
                pairs.add(new TimeZonePair(600, 2));
                pairs.add(new TimeZonePair(660, 3));
                pairs.add(new TimeZonePair(720, 3));
                pairs.add(new TimeZonePair(780, 3));
                pairs.add(new TimeZonePair(840, 2));
                pairs.add(new TimeZonePair(900, 3));
                pairs.add(new TimeZonePair(960, 3));
                pairs.add(new TimeZonePair(1020, 3));
                pairs.add(new TimeZonePair(1080, 2));
                pairs.add(new TimeZonePair(1140, 3));
                pairs.add(new TimeZonePair(1200, 3));
                pairs.add(new TimeZonePair(1260, 3));
                pairs.add(new TimeZonePair(1320, 2));
                pairs.add(new TimeZonePair(1380, 3));
                pairs.add(new TimeZonePair(1440, 3));
                pairs.add(new TimeZonePair(1500, 3));
                pairs.add(new TimeZonePair(1560, 2));
                pairs.add(new TimeZonePair(1620, 3));
                pairs.add(new TimeZonePair(1680, 3));
                pairs.add(new TimeZonePair(1740, 2));
                pairs.add(new TimeZonePair(1800, 1));
                break;
            // 40 min
            case 2400:
                // 40 rows from 0 to 2340, with no row at 2400 and the last row in zone 2. The
                // segment that buildHeartRateWorkout appends is therefore the only one at 2400.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 3));
                pairs.add(new TimeZonePair(420, 3));
                pairs.add(new TimeZonePair(480, 2));
                pairs.add(new TimeZonePair(540, 2));
                pairs.add(new TimeZonePair(600, 3));
                pairs.add(new TimeZonePair(660, 3));
                pairs.add(new TimeZonePair(720, 2));
                pairs.add(new TimeZonePair(780, 2));
                pairs.add(new TimeZonePair(840, 3));
                pairs.add(new TimeZonePair(900, 3));
                pairs.add(new TimeZonePair(960, 2));
                pairs.add(new TimeZonePair(1020, 2));
                pairs.add(new TimeZonePair(1080, 3));
                pairs.add(new TimeZonePair(1140, 3));
                pairs.add(new TimeZonePair(1200, 2));
                pairs.add(new TimeZonePair(1260, 2));
                pairs.add(new TimeZonePair(1320, 3));
                pairs.add(new TimeZonePair(1380, 3));
                pairs.add(new TimeZonePair(1440, 2));
                pairs.add(new TimeZonePair(1500, 2));
                pairs.add(new TimeZonePair(1560, 3));
                pairs.add(new TimeZonePair(1620, 3));
                pairs.add(new TimeZonePair(1680, 2));
                pairs.add(new TimeZonePair(1740, 2));
                pairs.add(new TimeZonePair(1800, 3));
                pairs.add(new TimeZonePair(1860, 3));
                pairs.add(new TimeZonePair(1920, 2));
                pairs.add(new TimeZonePair(1980, 2));
                pairs.add(new TimeZonePair(2040, 3));
                pairs.add(new TimeZonePair(2100, 3));
                pairs.add(new TimeZonePair(2160, 2));
                pairs.add(new TimeZonePair(2220, 2));
                pairs.add(new TimeZonePair(2280, 2));
                pairs.add(new TimeZonePair(2340, 2));
                break;
            // 50 min
            case 3000:
                // 51 rows from 0 to 3000. After zone 2 from 120 to 480, two-row blocks of zones 3
                // and 2 alternate, ending with four rows of zone 2 up to 3000.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 2));
                pairs.add(new TimeZonePair(420, 2));
                pairs.add(new TimeZonePair(480, 2));
                pairs.add(new TimeZonePair(540, 3));
                pairs.add(new TimeZonePair(600, 3));
                pairs.add(new TimeZonePair(660, 2));
                pairs.add(new TimeZonePair(720, 2));
                pairs.add(new TimeZonePair(780, 3));
                pairs.add(new TimeZonePair(840, 3));
                pairs.add(new TimeZonePair(900, 2));
                pairs.add(new TimeZonePair(960, 2));
                pairs.add(new TimeZonePair(1020, 3));
                pairs.add(new TimeZonePair(1080, 3));
                pairs.add(new TimeZonePair(1140, 2));
                pairs.add(new TimeZonePair(1200, 2));
                pairs.add(new TimeZonePair(1260, 3));
                pairs.add(new TimeZonePair(1320, 3));
                pairs.add(new TimeZonePair(1380, 2));
                pairs.add(new TimeZonePair(1440, 2));
                pairs.add(new TimeZonePair(1500, 3));
                pairs.add(new TimeZonePair(1560, 3));
                pairs.add(new TimeZonePair(1620, 2));
                pairs.add(new TimeZonePair(1680, 2));
                pairs.add(new TimeZonePair(1740, 3));
                pairs.add(new TimeZonePair(1800, 3));
                pairs.add(new TimeZonePair(1860, 2));
                pairs.add(new TimeZonePair(1920, 2));
                pairs.add(new TimeZonePair(1980, 3));
                pairs.add(new TimeZonePair(2040, 3));
                pairs.add(new TimeZonePair(2100, 2));
                pairs.add(new TimeZonePair(2160, 2));
                pairs.add(new TimeZonePair(2220, 3));
                pairs.add(new TimeZonePair(2280, 3));
                pairs.add(new TimeZonePair(2340, 2));
                pairs.add(new TimeZonePair(2400, 2));
                pairs.add(new TimeZonePair(2460, 3));
                pairs.add(new TimeZonePair(2520, 3));
                pairs.add(new TimeZonePair(2580, 2));
                pairs.add(new TimeZonePair(2640, 2));
                pairs.add(new TimeZonePair(2700, 3));
                pairs.add(new TimeZonePair(2760, 3));
                pairs.add(new TimeZonePair(2820, 2));
                pairs.add(new TimeZonePair(2880, 2));
                pairs.add(new TimeZonePair(2940, 2));
                pairs.add(new TimeZonePair(3000, 2));
                break;
            // 60 min
            case 3600:
                // 61 rows from 0 to 3600. After five rows of zone 2 from 120, four-row blocks of
                // zones 3 and 2 alternate; a single zone 2 row at 3540 comes before zone 1 at
                // 3600.
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 2));
                pairs.add(new TimeZonePair(420, 3));
                pairs.add(new TimeZonePair(480, 3));
                pairs.add(new TimeZonePair(540, 3));
                pairs.add(new TimeZonePair(600, 3));
                pairs.add(new TimeZonePair(660, 2));
                pairs.add(new TimeZonePair(720, 2));
                pairs.add(new TimeZonePair(780, 2));
                pairs.add(new TimeZonePair(840, 2));
                pairs.add(new TimeZonePair(900, 3));
                pairs.add(new TimeZonePair(960, 3));
                pairs.add(new TimeZonePair(1020, 3));
                pairs.add(new TimeZonePair(1080, 3));
                pairs.add(new TimeZonePair(1140, 2));
                pairs.add(new TimeZonePair(1200, 2));
                pairs.add(new TimeZonePair(1260, 2));
                pairs.add(new TimeZonePair(1320, 2));
                pairs.add(new TimeZonePair(1380, 3));
                pairs.add(new TimeZonePair(1440, 3));
                pairs.add(new TimeZonePair(1500, 3));
                pairs.add(new TimeZonePair(1560, 3));
                pairs.add(new TimeZonePair(1620, 2));
                pairs.add(new TimeZonePair(1680, 2));
                pairs.add(new TimeZonePair(1740, 2));
                pairs.add(new TimeZonePair(1800, 2));
                pairs.add(new TimeZonePair(1860, 3));
                pairs.add(new TimeZonePair(1920, 3));
                pairs.add(new TimeZonePair(1980, 3));
                pairs.add(new TimeZonePair(2040, 3));
                pairs.add(new TimeZonePair(2100, 2));
                pairs.add(new TimeZonePair(2160, 2));
                pairs.add(new TimeZonePair(2220, 2));
                pairs.add(new TimeZonePair(2280, 2));
                pairs.add(new TimeZonePair(2340, 3));
                pairs.add(new TimeZonePair(2400, 3));
                pairs.add(new TimeZonePair(2460, 3));
                pairs.add(new TimeZonePair(2520, 3));
                pairs.add(new TimeZonePair(2580, 2));
                pairs.add(new TimeZonePair(2640, 2));
                pairs.add(new TimeZonePair(2700, 2));
                pairs.add(new TimeZonePair(2760, 2));
                pairs.add(new TimeZonePair(2820, 3));
                pairs.add(new TimeZonePair(2880, 3));
                pairs.add(new TimeZonePair(2940, 3));
                pairs.add(new TimeZonePair(3000, 3));
                pairs.add(new TimeZonePair(3060, 2));
                pairs.add(new TimeZonePair(3120, 2));
                pairs.add(new TimeZonePair(3180, 2));
                pairs.add(new TimeZonePair(3240, 2));
                pairs.add(new TimeZonePair(3300, 3));
                pairs.add(new TimeZonePair(3360, 3));
                pairs.add(new TimeZonePair(3420, 3));
                pairs.add(new TimeZonePair(3480, 3));
                pairs.add(new TimeZonePair(3540, 2));
                pairs.add(new TimeZonePair(3600, 1));
                break;
            // Fallback for every other workoutTime. Its first 19 rows, 0 through 1080, are the
            // same as the 30-minute weight-loss table. Unlike the performance fallback, it ends at
            // 1200 in zone 2.
            default:
                // 20 min (default)
                pairs.add(new TimeZonePair(0, 1));
                pairs.add(new TimeZonePair(60, 1));
                pairs.add(new TimeZonePair(120, 2));
                pairs.add(new TimeZonePair(180, 2));
                pairs.add(new TimeZonePair(240, 2));
                pairs.add(new TimeZonePair(300, 2));
                pairs.add(new TimeZonePair(360, 2));
                pairs.add(new TimeZonePair(420, 3));
                pairs.add(new TimeZonePair(480, 3));
                pairs.add(new TimeZonePair(540, 3));
                pairs.add(new TimeZonePair(600, 2));
                pairs.add(new TimeZonePair(660, 3));
                pairs.add(new TimeZonePair(720, 3));
                pairs.add(new TimeZonePair(780, 3));
                pairs.add(new TimeZonePair(840, 2));
                pairs.add(new TimeZonePair(900, 3));
                pairs.add(new TimeZonePair(960, 3));
                pairs.add(new TimeZonePair(1020, 3));
                pairs.add(new TimeZonePair(1080, 2));
                pairs.add(new TimeZonePair(1140, 2));
                pairs.add(new TimeZonePair(1200, 2));
                break;
        }

        // As with the performance tables, the list is never empty: the smallest branch adds 21
        // rows.
        return pairs;
    }
}
