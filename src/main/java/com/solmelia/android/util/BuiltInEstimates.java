package com.solmelia.android.util;

/**
 * Helper class containing calorie, distance, time and elevation gain estimates
 * for a workout.
 */
public class BuiltInEstimates {

    /**
     * All estimates are preformatted display strings. No units or numbers are parsed here.
     */
    private String estimatedTime;
    private String estimatedCals;
    private String estimatedDistance;
    private String estimatedElevationGain;

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles. The
     * order is time, calories, distance, elevation gain.
     */
    public BuiltInEstimates(String estimatedTime, String estimatedCals, String estimatedDistance, String estimatedElevationGain) {
        this.estimatedTime = estimatedTime;
        this.estimatedCals = estimatedCals;
        this.estimatedDistance = estimatedDistance;
        this.estimatedElevationGain = estimatedElevationGain;
    }

    /**
     * @return the estimatedTime
     */
    public String getEstimatedTime() {
        return estimatedTime;
    }
    /**
     * @param estimatedTime the estimatedTime to set
     */
    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
    /**
     * @return the estimatedCals
     */
    public String getEstimatedCals() {
        return estimatedCals;
    }
    /**
     * @param estimatedCals the estimatedCals to set
     */
    public void setEstimatedCals(String estimatedCals) {
        this.estimatedCals = estimatedCals;
    }
    /**
     * @return the estimatedDistance
     */
    public String getEstimatedDistance() {
        return estimatedDistance;
    }
    /**
     * @param estimatedDistance the estimatedDistance to set
     */
    public void setEstimatedDistance(String estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
    }
    /**
     * @return the estimatedElevationGain
     */
    public String getEstimatedElevationGain() {
        return estimatedElevationGain;
    }
    /**
     * @param estimatedElevationGain the estimatedElevationGain to set
     */
    public void setEstimatedElevationGain(String estimatedElevationGain) {
        this.estimatedElevationGain = estimatedElevationGain;
    }
}
