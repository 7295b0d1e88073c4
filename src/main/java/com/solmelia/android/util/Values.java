/*
 * Static helpers for workout figures: unit and speed/pace conversions, calorie estimates for
 * treadmill, bike, elliptical and strider motion, and power and torque estimates. Many results
 * pass through roundToSignificantFigures, which formats with one shared "#.##" DecimalFormat and
 * parses the text back, so they keep at most two fractional digits. Several methods read
 * Ifit.isMetric() on each call, so the same input can give a different result after the unit
 * setting changes. The drag terms used by calculateWatts are fixed from the current user's weight
 * when the class is first initialised, so Ifit.model() must already have a current user by then.
 */
package com.solmelia.android.util;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.User;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Values {

    public static final double HOUR_IN_SECONDS = 3600;
    public static final double M_TO_MI_CONVERSION_FACTOR = .000621371;
    public static final double KM_TO_M_CONVERSION_FACTOR = 1000;
    public static final double KM_TO_MI_CONVERSION_FACTOR = .621371;
    private static final double MODEL_MAX_RESISTANCE = 10;
    private static final double GRAVITY = 9.81;
    private static final double airDensity = 1.1; // kg/m3
    private static final double coefficientOfFriction = .006;

    private static final double MAX_RESISTANCE = 22;

    /**
     * Pads whole numbers to at least two digits, so 5 prints as "05" in minute:second strings.
     */
    private static DecimalFormat twoDigitFormat = new DecimalFormat("00");
    private static DecimalFormatSymbols standardSymbols = null;

    private static DecimalFormatSymbols getStandardSymbols() {
        if (standardSymbols == null) {
            standardSymbols = new DecimalFormatSymbols();
            standardSymbols.setDecimalSeparator('.');
            standardSymbols.setGroupingSeparator(',');
        }
        return standardSymbols;
    }

    /**
     * One instance shared by every rounding helper; changing its pattern changes the precision of
     * every rounded result in this class.
     */
    private static DecimalFormat significantFigureFormat = new DecimalFormat("#.##");

    /**
     * Returns seconds needed to cover segDistance at targetSpeed, both in the same unit system;
     * zero or negative input gives 0 rather than a division by zero or a negative time. Example: 2
     * at 6 per hour is 0.3333 hours, or 1200 seconds.
     */
    public static double calculateDuration(double segDistance, double targetSpeed) {

        if (segDistance <= 0 || targetSpeed <= 0) {
            return 0;
        }

        double duration = segDistance / targetSpeed;

        // convert from hours to seconds
        duration = duration * HOUR_IN_SECONDS;

        return roundToSignificantFigures(duration, 3);
    }

    /**
     * Uses the default locale's grouping separator, so 1234567 prints as "1,234,567" where that
     * separator is a comma.
     */
    public static String formatNumberWithCommas(int num) {
        DecimalFormat commaSeperator = new DecimalFormat("###,###,###");
        String s = commaSeperator.format(num);
        return s;
    }

    /**
     * The result follows the shared "#.##" pattern, e.g. 1234.5678 becomes 1234.57.
     */
    public static double roundToSignificantFigures(double num, int n) {
        String valString = roundToSignificantFiguresString(num, n);
        valString = valString.replace(",", ".");

        double val = Double.parseDouble(valString);

        return val;
    }

    public static String roundToSignificantFiguresString(double num, int n) {

        String val = significantFigureFormat.format(num);
        // A locale with a comma decimal separator would give "2,5" for 2.5; turning it into a dot
        // keeps the text parseable by Double.parseDouble.
        val = val.replace(",", ".");

        return val;
    }

    /**
     * Inverse of calculateDuration: 1200 seconds at 6 per hour gives 6 * 1200 / 3600 = 2.0.
     */
    public static double calculateDistance(double segDuration, double targetSpeed) {

        double distance = targetSpeed * segDuration / HOUR_IN_SECONDS;

        return roundToSignificantFigures(distance, 2);
    }

    /**
     * The distance is turned into a duration first, so a zero or negative distance or speed yields
     * 0 through calculateDuration's guard.
     */
    public static double caloriesBurned(int weight, double segDistance, double inclinePercentage, double targetSpeed) {
        double segDuration = calculateDuration(segDistance, targetSpeed);

        double calsPerSecond = caloriesBurnedInOneSecond(weight, inclinePercentage, targetSpeed);

        return roundToSignificantFigures(calsPerSecond * segDuration, 3);
    }

    public static double caloriesBurnedTime(int weight, int time, double inclinePercentage, double targetSpeed) {
        double calsPerSecond = caloriesBurnedInOneSecond(weight, inclinePercentage, targetSpeed);

        return roundToSignificantFigures(calsPerSecond * time, 3);
    }

    /**
     * The treadmill rate per second. In metric mode the kph speed becomes mph first; the speed is
     * then scaled by 10, and the incline is doubled and clamped at 0, so a downhill counts as
     * flat. Below 4 mph (scaled 40) the code uses slope 27 and incline factor 486/200, otherwise
     * 54 and 243/200. Example: weight 150, flat, 3 mph gives raw 27*30+350 = 1160, then
     * 150*1160/440/6000 ≈ 0.066.
     */
    public static double caloriesBurnedInOneSecond(int weight, double inclinePercentage, double aSpeed) {
        if (Ifit.isMetric()) {
            // convert speed to MPH
            aSpeed = ((0.621371192) * aSpeed);
        }

        // use equation as MPH * 10 to get correct equation for miles/hour
        aSpeed = aSpeed * 10;
        inclinePercentage = inclinePercentage * 2;
        if (inclinePercentage < 0) {
            inclinePercentage = 0;
        }

        // below 4 mph and above it different slopes are used
        double rawCalories;
        if (aSpeed < 40) {
            rawCalories = 27.0 * aSpeed + 350.0 + inclinePercentage * (aSpeed * 486.0 / 200.0);
        } else {
            rawCalories = 54.0 * aSpeed + 350.0 + inclinePercentage * (aSpeed * 243.0 / 200.0);
        }

        double calsPerSec = weight * rawCalories / 440.0 / 6000.0;

        return calsPerSec;
    }

    public static double caloriesBurnedInOneSecondRpm(User user, int rpm, double resistance) {
        // A linear fit in weight, age, rpm and resistance, divided by 60 for the per-second
        // figure; the -3.925 intercept means a small enough sum gives a negative rate.
        double cals = ((0.04156) * (user.weight * 1.0) + -3.92500 - 0.0197 * (user.age * 1.0d) + 0.16392 * (double) rpm + 0.09126 * resistance) / 60;

        return cals;
    }

    public static double caloriesBurnedRPM(User user, int rpm, int resistance, int time) {
        double kcalsPerSecond = caloriesBurnedInOneSecondRpm(user, rpm, resistance);

        return kcalsPerSecond * time;
    }


    public static double caloriesBurnedInOneSecondStrider(int weight, int age, double inclinePercentage, int rpm, double resistance, double speed) {

        // A positive incline is cut to a third, while zero or negative values pass unchanged, e.g.
        // 6 becomes 2 and -3 stays -3.
        double spinBikeCalsPerSec = caloriesBurnedInOneSecond(weight, speed / 10.0, (inclinePercentage > 0 ? inclinePercentage / 3 : inclinePercentage));

        // Resistance is divided by 20 here and scaled again by 10/22 inside calsPerSecElliptical,
        // so resistance 20 reaches the polynomial as about 0.45.
        double elliptical = calsPerSecElliptical(rpm, resistance / 20d);

        return spinBikeCalsPerSec + elliptical;
    }

    public static double caloriesBurnedStrider(int weight, int age, int rpm, double inclinePercentage, int resistance, double speed, int time) {

        double calsPerSecond = caloriesBurnedInOneSecondStrider(weight, age, inclinePercentage, rpm, resistance, speed);

        return calsPerSecond * time;
    }

    /**
     * Steptical calories reuse the bike formula, which converts the weight from pounds itself.
     */
    public static double caloriesBurnedSteptical(double weight, int rpm, int time) {
        return caloriesBurnedBike(weight, rpm, time);
    }

    public static double caloriesBurnedInOneSecondSteptical(double weight, int rpm) {
        return caloriesBurnedInOneSecondBike(weight, rpm);
    }

    // coefficients for the elliptical calorie equation
    private static final double ELLIPTICAL_NORMALIZED_RESISTANCE_COEFFICIENT = -0.14999999999996674;
    private static final double ELLIPTICAL_RPM_COEFFICIENT = 0.8146666666666369;
    private static final double ELLIPTICAL_NORMALIZED_RESISTANCE_SQUARED_COEFFICIENT = 0.013636363636392137;
    private static final double ELLIPTICAL_RPM_SQUARED_COEFFICIENT = -3.2255607554506835E-15;
    private static final double ELLIPTICAL_INTERACTION_COEFFICIENT = 0.4021333333333301;
    private static final double ELLIPTICAL_INTERCEPT = 30.999999999999993;

    /**
     * A quadratic fit in normalised resistance and rpm giving watts, divided by 600 for the
     * per-second figure; rpm 0 returns 0 before the 31 intercept is counted. Example: rpm 60 and
     * resistance 11 (normalised to 5) give -0.75 + 48.88 + 0.34 + 120.64 + 31 ≈ 200.1 watts, about
     * 0.334 per second.
     */
    public static double calsPerSecElliptical(int rpm, double resistance) {

        if (rpm == 0) {
            return 0;
        }

        // Maps the 0..22 machine scale onto the model's 0..10 scale, so 11 becomes 5.
        double normalizedResistance = resistance * MODEL_MAX_RESISTANCE / MAX_RESISTANCE;

        double firstTerm = ELLIPTICAL_NORMALIZED_RESISTANCE_COEFFICIENT * normalizedResistance;
        double secondTerm = ELLIPTICAL_RPM_COEFFICIENT * rpm;
        double thirdTerm = ELLIPTICAL_NORMALIZED_RESISTANCE_SQUARED_COEFFICIENT * normalizedResistance * normalizedResistance;
        double fourthTerm = ELLIPTICAL_RPM_SQUARED_COEFFICIENT * rpm * rpm;
        double fifthTerm = ELLIPTICAL_INTERACTION_COEFFICIENT * normalizedResistance * rpm;
        double offset = ELLIPTICAL_INTERCEPT;

        double watts = firstTerm + offset + secondTerm + thirdTerm + fourthTerm + fifthTerm;

        double calsPerSec = watts / 60 / 10;

        return calsPerSec;
    }

    public static double caloriesBurnedRpmElliptical(int rpm, double resistance, int time) {
        double calsPerSec = calsPerSecElliptical(rpm, resistance);

        return calsPerSec * time;
    }

    public static double caloriesBurnedBike(double weight, int rpm, int time) {
        double calsPerSec = caloriesBurnedInOneSecondBike(weight, rpm);
        return calsPerSec * time;
    }

    /**
     * Weight arrives in pounds and is converted to kilograms; the expression simplifies to (7 * kg
     * + 10.8 * rpm) / 12000. Example: 220.462262 lb is 100 kg, and at 60 rpm gives (700 + 648) /
     * 12000 ≈ 0.112.
     */
    public static double caloriesBurnedInOneSecondBike(double weight, int rpm) {
        weight = weight / 2.20462262; //Lbs to Kg
        return ((7 + (1.8 * rpm * 6) / weight)
                * (weight)
                / 20) / 60 / 10;
    }

    /**
     * Inverts the treadmill rate: calories divided by the per-second rate give seconds, which
     * calculateDistance turns into distance at targetSpeed.
     */
    public static double getDistanceFromCalories(int weight, double calories, double inclinePercentage, double targetSpeed) {
        double calsPerSecond = caloriesBurnedInOneSecond(weight, inclinePercentage, targetSpeed);

        double duration = calories / calsPerSecond;

        double distance = calculateDistance(duration, targetSpeed);

        return roundToSignificantFigures(distance, 3);
    }

    /**
     * Vertical rise per second, in metres in metric mode and feet otherwise. The incline percent
     * becomes an angle through atan, and the speed is multiplied by its sine, e.g. 6 mph at 10% is
     * 8.8 ft/s * sin(atan(0.1)) ≈ 0.876 ft.
     */
    public static double getElevationGainInOneSecond(double inclinePercentage, double targetSpeed) {

        double distancePerSecond;

        if (Ifit.isMetric()) {
            // kph to meters per second
            distancePerSecond = KPHToMPS(targetSpeed);
        } else {
            // mph to feet per second
            distancePerSecond = (targetSpeed * 5280) / HOUR_IN_SECONDS;
        }
        double angleRAD = Math.atan(inclinePercentage / 100);
        double gain = distancePerSecond * Math.sin(angleRAD);
        return gain;
    }

    public static double speedIntervalRecoveryDistance(double intensityDistance) {
        intensityDistance = intensityDistance * 0.5;
        return roundToSignificantFigures(intensityDistance, 3);
    }

    public static double hillIntervalRecoveryDistance(double elevationGain) {
        return roundToSignificantFigures(elevationGain, 3);
    }

    /**
     * Seconds per distance unit, rounded to a whole number; zero or negative speed gives 0.
     * Imperial: 6 mph gives 600. Metric: 3600 / kph is also divided by 1.609344, so 10 kph gives
     * 360 / 1.609344 ≈ 224.
     */
    public static int paceFromSpeed(double targetSpeed) {
        if (targetSpeed <= 0) {
            return 0;
        } else if (Ifit.isMetric()) {
            int pace =
                    (int) Math.round((HOUR_IN_SECONDS / targetSpeed) / 1.609344);
            return pace;
        } else {
            int pace =
                    (int) Math.round((HOUR_IN_SECONDS / targetSpeed));

            return pace;
        }
    }

    /**
     * Matches the imperial branch of paceFromSpeed in reverse: 600 seconds gives 6.0, and zero or
     * negative pace gives 0.
     */
    public static double speedFromPace(double pace) {
        if (pace <= 0) {
            return 0;
        } else {
            pace = (HOUR_IN_SECONDS / pace);

            return roundToSignificantFigures(pace, 3);
        }
    }

    /**
     * 125 seconds gives "2:05"; minutes are not capped, so 3725 gives "62:05".
     */
    public static String formatedMinuteTimeFromSeconds(int time) {
        // Convert time in seconds to M:SS format
        int minutes = (int) Math.floor(time / 60);
        int seconds = time % 60;
        return (minutes + ":" + twoDigitFormat.format(seconds));
    }

    /**
     * Both values must use the same time unit; 1200 seconds at 600 seconds per mile gives 2.0.
     */
    public static double paceDistanceDuration(double pace, double duration) {
        return roundToSignificantFigures((duration / pace), 3);
    }

    public static double metersToMiles(double meters) {
        if (meters == 0) {
            return 0;
        }
        return roundToSignificantFigures(meters / 1609.344, 3);
    }

    public static double kilometersToMiles(double kilometers) {
        if (kilometers == 0) {
            return 0;
        }
        return roundToSignificantFigures(kilometers * .621371192, 3);
    }

    /**
     * Converts only in metric mode, treating the input as kilometres; in imperial mode the value
     * is returned as given, without rounding.
     */
    public static double ensureMiles(double milesOrKilometers) {
        if (milesOrKilometers == 0) {
            return 0;
        }
        if (Ifit.isMetric()) {
            return roundToSignificantFigures(milesOrKilometers * .621371192, 3);
        }
        return milesOrKilometers;
    }

    public static double convertMphtoKph(double milesOrKilometers) {
        if (milesOrKilometers == 0) {
            return 0;
        }
        return roundToSignificantFigures(milesOrKilometers * 1.60934, 2);
    }

    public static double convertKphtoMph(double milesOrKilometers) {
        if (milesOrKilometers == 0) {
            return 0;
        }
        return roundToSignificantFigures(milesOrKilometers / 1.60934, 2);
    }

    public static double milesToMeters(double miles) {
        if (miles == 0) {
            return 0;
        }
        return roundToSignificantFigures(miles * 1609.344, 3);
    }

    public static double milesToKilometers(double miles) {
        if (miles == 0) {
            return 0;
        }
        return roundToSignificantFigures(miles * 1.609344, 3);
    }

    /**
     * Unlike ensureMiles, this ignores the unit setting and always multiplies by 1.609344, so
     * callers must pass miles.
     */
    public static double ensureKm(double milesOrKilometers) {
        if (milesOrKilometers == 0) {
            return 0;
        }
        return roundToSignificantFigures(milesOrKilometers * 1.609344, 3);
    }

    public static double feetToMeters(double feet) {
        return roundToSignificantFigures(feet * 0.3048, 3);
    }

    public static double metersToFeet(double meters) {
        return roundToSignificantFigures(meters / 0.3048, 3);
    }

    /**
     * The real-road incline is the shown incline offset by 2; convertFromRealRoadIncline reverses
     * it exactly.
     */
    public static double convertToRealRoadIncline(double value) {
        return value + 2;
    }

    public static double convertFromRealRoadIncline(double value) {
        return value - 2;
    }

    /**
     * Rounds before splitting, so 119.6 becomes 120 and prints "2:00" rather than "1:60".
     */
    public static String secondsToMinutes(double seconds) {
        final double roundedSeconds = Math.round(seconds);
        final int min = (int) Math.floor(roundedSeconds / 60);
        int sec = (int) Math.round(roundedSeconds % 60);
        return min + ":" + (sec < 10 ? "0" : "") + sec;
    }

    // Assuming the following bike variables for power calculation
    private static final double dragArea = (((double) Ifit.model().getCurrentUser().weight) / 2.20462262) * 0.0057;
    private static final double airCoefficient = dragArea * 0.55;

    private static final int POT_VALUES[] = {10, 19, 28, 38, 47, 57, 66, 75, 85, 94, 104, 113, 122, 132, 141, 151, 160, 169, 179, 188, 198, 207, 216, 226, 235, 245};

    /**
     * Power in whole watts from speed in mph, incline percent and weight in pounds. The mass is
     * 95% of body weight in kg plus 7.7 for the bike. Power is the speed in m/s times the sum of
     * rolling, drag and gravity forces; the cast drops the fraction, so 153.9 becomes 153.
     */
    public static int calculateWatts(double speedMPH, double incline, double weight) {
        weight = weight / 2.20462262;
        double bikeWeight = 7.7; // bike weight
        double mass = ((weight * (0.95)) + bikeWeight); // rider + bike weight

        // presumably incline is passed in percent

        double grade;

        if (Ifit.machine().isElliptical()) {
            grade = (incline / 2) / 100;  // elliptical incline is halved, then percent to grade
        } else {
            grade = (incline) / 100;  // percent to grade
        }

        double speedMetersPerSec = Metrics.getMetersPerSecond(speedMPH);

        // Coasting speed uses the body weight in kg, not the combined mass; on flat or rising
        // grades it is 0, which never exceeds a non-negative speed.
        double ridingDownHillTime = getRidingDownHill(grade, weight);
        if (ridingDownHillTime > speedMetersPerSec) {
            return 0; // if grade is negative, enough that you can't be
            // still going metersPerSecond when coasting, then return
            // zero
        }

        // rolling resistance force: gravity * coefficient of friction * mass
        double rollingForce = 0.05886 * mass;
        double dragForce;
        if (grade < -0.02) {
            // less drag on steep descents
            dragForce = airCoefficient * 0.9 * speedMetersPerSec * speedMetersPerSec;
        } else {
            dragForce = airCoefficient * speedMetersPerSec * speedMetersPerSec;
        }
        double inclineForce = mass * GRAVITY * grade;

        double totalPower = speedMetersPerSec * (rollingForce + dragForce + inclineForce);
        int intTotalPower = (int) totalPower;
        return intTotalPower;
    }

    /**
     * Terminal coasting speed sqrt(weight * g * (-0.006 - grade) / airCoefficient); the radicand
     * is positive only below -0.006 grade, so gentler descents, flat and uphill return 0.
     */
    private static double getRidingDownHill(double grade, double weight) {
        double ridingDownhillSpeed = -1;
        if (grade < 0) {
            ridingDownhillSpeed = ((weight * (GRAVITY) * (-coefficientOfFriction - grade)) / airCoefficient);
        }
        if (ridingDownhillSpeed > 0) {
            ridingDownhillSpeed = Math.sqrt(ridingDownhillSpeed);
        } else {
            ridingDownhillSpeed = 0;
        }
        return ridingDownhillSpeed;
    }

    /**
     * A cubic fit in pot value (y) and speed in mph (x), truncated to int; the int overload
     * repeats the same coefficients, so both must be edited together.
     */
    public static int estimateTorque(Segment segment, double speedMPH) {
        int segRes = segment.getTargetResistance();
        double pot = getPotValue(segRes);

        double tor = (-0.12324532803237248 * pot);
        tor += 82.88494363374933;
        tor += (-2.863020956273818 * speedMPH);
        tor += (-0.012887280890004968 * (pot * pot)); // y^2
        tor += (0.03219565322785357 * (speedMPH * speedMPH));  // x^2
        tor += (pot * pot * pot * 6.004178582195985E-5); //y^3
        tor += (speedMPH * speedMPH * speedMPH * -3.384935897452791E-5); //x^3
        tor += (0.030828561329670143 * pot * speedMPH); //yx
        tor += (pot * pot * 0.00010535117312066716 * speedMPH); // y^2x
        tor += (pot * -0.00037707411876026706 * (speedMPH * speedMPH)); //yx^2

        return (int) tor;
    }

    /**
     * An out-of-range level makes pot 0, leaving a polynomial in speed alone, e.g. 82 at speed 0.
     */
    public static int estimateTorque(int segRes, double speedMPH) {
        double pot = getPotValue(segRes);

        double tor = (-0.12324532803237248 * pot);
        tor += 82.88494363374933;
        tor += (-2.863020956273818 * speedMPH);
        tor += (-0.012887280890004968 * (pot * pot)); // y^2
        tor += (0.03219565322785357 * (speedMPH * speedMPH));  // x^2
        tor += (pot * pot * pot * 6.004178582195985E-5); //y^3
        tor += (speedMPH * speedMPH * speedMPH * -3.384935897452791E-5); //x^3
        tor += (0.030828561329670143 * pot * speedMPH); //yx
        tor += (pot * pot * 0.00010535117312066716 * speedMPH); // y^2x
        tor += (pot * -0.00037707411876026706 * (speedMPH * speedMPH)); //yx^2

        return (int) tor;
    }

    /**
     * Valid levels run from 1 to the machine maximum; anything else is logged and gives 0. Level 1
     * maps to 1, and higher levels are scaled to 0..10, run through a quadratic, multiplied by
     * 2.35 and offset by 10. Example: level 10 of 20 gives 5, then 59.503, then ≈ 149.8.
     */
    public static double getPotValue(int resistance) {

        int maxResistance = Ifit.machine().getMaxResistance();

        if (resistance > maxResistance || resistance < 1) {
            LogManager.v("VALUES", "Bad resistance value when calculating pot value, res is: " + resistance);
            return 0;
        }
        double value = 0;

        if (resistance > 1) {
            // scale the resistance to a 0-10 range
            double res = resistance * 10.0 / (double) maxResistance;
            value = (12.771 * res) - (0.3615 * res * res) + 4.6857;
            value = ((value * 235) / 100) + 10;

        } else {
            value = 1;
        }

        return value;
    }

    /**
     * Metres become kilometres and are scaled to an hour: 10 m/s is 0.01 * 3600 = 36 kph.
     */
    public static double MPSToKPH(double metersPerSecond) {
        return MToKM(metersPerSecond) * HOUR_IN_SECONDS;
    }

    public static double MPSToMPH(double metersPerSecond) {
        return MToMi(metersPerSecond) * HOUR_IN_SECONDS;
    }

    /**
     * Dividing by the metres-to-miles factor gives about 1609.35 metres per mile, and dividing by
     * 3600 turns per hour into per second.
     */
    public static double MPHToMPS(double milesPerHour) {
        return MIToM(milesPerHour) / HOUR_IN_SECONDS;
    }

    public static double KPHToMPS(double kilometersPerHour) {
        return KMToM(kilometersPerHour) / HOUR_IN_SECONDS;
    }

    public static double KMToM(double km) {
        return km * KM_TO_M_CONVERSION_FACTOR;
    }

    public static double MIToM(double miles) {
        return miles / M_TO_MI_CONVERSION_FACTOR;
    }

    public static double MToKM(double meters) {
        return meters / KM_TO_M_CONVERSION_FACTOR;
    }

    public static double MToMi(double meters) {
        return meters * M_TO_MI_CONVERSION_FACTOR;
    }

    /**
     * Weight in pounds is converted to kilograms, so 220.462262 lb at 2 W/kg gives 200 watts.
     */
    public static double convertTargetWattsPerKgToTargetWatts(double aWattsPerKg, double weight) {
        return ((weight / 2.20462262) * aWattsPerKg);
    }

}
