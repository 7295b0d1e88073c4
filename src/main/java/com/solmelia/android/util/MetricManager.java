package com.solmelia.android.util;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

/**
 * Unit labels and unit-aware sums for the user's display setting: metric (km, m, km/h) or English
 * (mi, ft, mph), read from the user settings on every call (Ifit.isMetric()), so a change of the
 * setting shows at once.
 *
 * The label methods take a form: 0 is the short form ("mi", "ft", "min/mi"), 1 the long form
 * ("miles", "feet", "minutes per mile").
 */
public class MetricManager {

    private static final int SHORT_FORM = 0;

    private static MetricManager instance;

    private MetricManager() {
    }

    public static synchronized MetricManager getInstance() {
        if (instance == null) {
            instance = new MetricManager();
        }
        return instance;
    }

    /** Kilometres or miles. */
    public String getLargeDistanceLabelString(int form) {
        if (Ifit.isMetric()) {
            return label(form == SHORT_FORM ? R.string.km : R.string.kilometers);
        }
        return label(form == SHORT_FORM ? R.string.mi : R.string.miles);
    }

    /** Metres or feet, the unit of elevation. */
    public String getMediumDistanceLabelString(int form) {
        if (Ifit.isMetric()) {
            return label(form == SHORT_FORM ? R.string.m : R.string.meters);
        }
        return label(form == SHORT_FORM ? R.string.ft : R.string.feet);
    }

    /** Minutes per kilometre or minutes per mile. */
    public String getMinutesPaceLabelString(int form) {
        if (Ifit.isMetric()) {
            return label(form == SHORT_FORM ? R.string.mpk : R.string.minutes_per_km);
        }
        return label(form == SHORT_FORM ? R.string.mpm : R.string.minutes_per_mile);
    }

    /** km/h or mph. */
    public String getSpeedString() {
        return label(Ifit.isMetric() ? R.string.kph : R.string.mph);
    }

    /**
     * Pace as M:SS per distance unit for a speed in the user's unit, the way the console shows
     * it: 6 mph gives "10:00", 10 km/h gives "6:00". A speed of 0 gives "0:00".
     */
    public String getPaceFromSpeed(double speed) {
        return Values.formatedMinuteTimeFromSeconds(Values.paceFromSpeed(Values.ensureMiles(speed)));
    }

    /**
     * Distance covered in seconds at speed; speed and result are in the same unit (per hour).
     */
    public double calculateDistance(double seconds, double speed) {
        return Values.calculateDistance(seconds, speed);
    }

    private String label(int resId) {
        return Ifit.getAppContext().getString(resId);
    }
}
