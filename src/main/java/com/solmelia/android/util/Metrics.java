package com.solmelia.android.util;

import com.solmelia.android.Ifit;

/**
 * Static unit helpers. Values kept in miles and mph are turned into the user's unit (and back)
 * by the user's metric setting; the unit labels come from MetricManager. The conversions use
 * Values' metre factors, unrounded.
 */
public class Metrics {

    /** Long distance unit: "miles" or "kilometers". */
    public static String getMilesString() {
        return MetricManager.getInstance().getLargeDistanceLabelString(1);
    }

    /** Older spelling of getMilesString. */
    public static String GetMilesString() {
        return getMilesString();
    }

    /** Short distance unit: "mi" or "km". */
    public static String getMiString() {
        return MetricManager.getInstance().getLargeDistanceLabelString(0);
    }

    /** Elevation unit: "feet" or "meters". */
    public static String getFeetString() {
        return MetricManager.getInstance().getMediumDistanceLabelString(1);
    }

    /** Older spelling for the vertical (elevation) unit, the same as getFeetString. */
    public static String GetVerticalFeetString() {
        return getFeetString();
    }

    /** Speed unit: "mph" or "kph". */
    public static String getMphString() {
        return MetricManager.getInstance().getSpeedString();
    }

    /** Pace unit: minutes per mile or per kilometre. */
    public static String getMinutesPerMileString() {
        return MetricManager.getInstance().getMinutesPaceLabelString(1);
    }

    /** A distance in miles in the user's unit: kilometres when metric, else unchanged. */
    public static double valueFromMiles(double miles) {
        return Ifit.isMetric() ? Values.MToKM(Values.MIToM(miles)) : miles;
    }

    /** A speed in mph in the user's unit: km/h when metric, else unchanged. */
    public static double valueFromMph(double mph) {
        return valueFromMiles(mph);
    }

    /** The inverse of valueFromMiles: a distance (or per-hour speed) in the user's unit in miles. */
    public static double milesFromValue(double value) {
        return Ifit.isMetric() ? Values.MToMi(Values.KMToM(value)) : value;
    }

    public static double metersToMiles(double meters) {
        return Values.MToMi(meters);
    }

    public static double getMetersPerSecond(double mph) {
        return Values.MPHToMPS(mph);
    }
}
