package com.solmelia.android.util;

import com.solmelia.android.Ifit;

/**
 * Handle the controls necessary for the heart controller to adjust levels
 */
public class HeartControls
{
    /**
     * Change heart rate depending on controller and machine type
     * 
     * @param beatsChangedBy
     * @param increase
     */
    public static void changeHeartRate(int beatsChangedBy, boolean increase)
    {
        // The checks run in this order and the first match wins: speed machines never reach the
        // resistance branches. A machine with none of these features is left unchanged.
        if (Ifit.machine().hasSpeed()) {
            speedInclineChange(beatsChangedBy, increase);
        }
        else if (Ifit.machine().hasInclineAndResistance()) {
            inclineResistanceChange(beatsChangedBy, increase);
        }
        else if (Ifit.machine().hasResistance()) {
            resistanceChange(beatsChangedBy, increase);
        }
    }

    /**
     * Change either the speed or the incline depending on the how far it is from the original settings
     * 
     * @param beatsChangedBy
     * @param increase
     */
    private static void speedInclineChange(int beatsChangedBy, boolean increase)
    {
        double mphSetting = Ifit.machine().getMph();

        // when increasing, raise the speed until the segment's max speed is reached, then the incline
        if (increase) {
            // The limit is the current segment's max speed, not the machine's. Speed rises until
            // it reaches that limit, then incline takes over.
            if (mphSetting < Ifit.playback().getCurrentSegment().getMaxSpeed()) {
                changeSpeed(beatsChangedBy, increase);
            }
            else {
                changeIncline(beatsChangedBy, increase);
            }
        }

        // when decreasing, lower the incline while at the segment's max speed, otherwise the speed
        else {
            // At or above the segment max, incline is lowered first while it is above 0. Otherwise
            // speed is lowered.
            if (mphSetting >= Ifit.playback().getCurrentSegment().getMaxSpeed() && Ifit.machine().getIncline() > 0) {
                changeIncline(beatsChangedBy, increase);
            }
            else {
                changeSpeed(beatsChangedBy, increase);
            }
        }
    }

    /**
     * Change either the resistance or the incline depending on the how far it is from the original settings
     * 
     * @param beatsChangedBy
     * @param increase
     */
    private static void inclineResistanceChange(int beatsChangedBy, boolean increase)
    {
        double resistanceSetting = Ifit.machine().getResistance();

        // when increasing, raise the resistance until the machine's max resistance is reached, then the incline
        if (increase) {
            // Increasing compares with the machine's max resistance. Decreasing compares with the
            // current segment's max resistance.
            if (resistanceSetting < Ifit.machine().getMaxResistance()) {
                changeResistance(beatsChangedBy, increase);
            }
            else {
                changeIncline(beatsChangedBy, increase);
            }
        }

        // when decreasing, lower the incline while at or above the segment's max resistance, otherwise the resistance
        else {
            // At or above the segment max, incline is lowered first. Below it, resistance is
            // lowered.
            if (resistanceSetting >= Ifit.playback().getCurrentSegment().getMaxResistance()) {
                changeIncline(beatsChangedBy, increase);
            }
            else {
                changeResistance(beatsChangedBy, increase);
            }
        }
    }

    /**
     * Change only the resistance
     * 
     * @param beatsChangedBy
     * @param increase
     */
    private static void resistanceChange(int beatsChangedBy, boolean increase)
    {
        changeResistance(beatsChangedBy, increase);
    }

    private static void changeIncline(int beatsChangedBy, Boolean increase)
    {
        double inclineChangedBy = changeInclineBy(beatsChangedBy);
        double newIncline = 0;

        if (increase) {
            newIncline = Ifit.machine().getIncline() + inclineChangedBy;
        }
        else {
            newIncline = Ifit.machine().getIncline() - inclineChangedBy;
        }

        // Incline is floored at 0. No upper limit is applied here.
        newIncline = Math.max(newIncline, 0);

        Ifit.machine().setIncline(newIncline, true);
    }

    private static void changeSpeed(int beatsChangedBy, Boolean increase)
    {
        double speedChangedBy = changeMphBy(beatsChangedBy);
        double newSpeed = 0;

        if (increase) {
            newSpeed = Ifit.machine().getMph() + speedChangedBy;
        }
        else {
            newSpeed = Ifit.machine().getMph() - speedChangedBy;
        }

        newSpeed = Math.max(newSpeed, 0);
        // Clamped to 0 through the segment max speed. For example, 5.0 mph plus 2 with a max of
        // 5.5 becomes 5.5.
        newSpeed = Math.min(newSpeed, Ifit.playback().getCurrentSegment().getMaxSpeed());

        Ifit.machine().setMph(newSpeed, true);
    }

    private static void changeResistance(int beatsChangedBy, Boolean increase)
    {
        double newResistance = 0;
        double resistanceChangedBy = changeResistanceBy(beatsChangedBy);

        if (increase) {
            newResistance = Ifit.machine().getResistance() + resistanceChangedBy;
        }
        else {
            newResistance = Ifit.machine().getResistance() - resistanceChangedBy;
        }

        // Clamped to 1 through the machine's max, then rounded. For example, 2.5 becomes 3.
        newResistance = Math.max(newResistance, 1.0);
        newResistance = Math.min(newResistance, Ifit.machine().getMaxResistance());

        // On geared machines the result sets the rear gear instead of the resistance level.
        if (Ifit.machine().getMachineFeatures().usesGears()) {
            Ifit.machine().setRearGear((int) Math.round(newResistance));
        }else {
            Ifit.machine().setResistance((int) Math.round(newResistance));
        }

        // Cleared after every heart-rate change, so the new level is marked as not set by hand.
        Ifit.playback().setIsManualResistance(false);
    }

    /**
     * Calculates how much the incline should change based on changes in the heart rate
     * 
     * @param beatsChangedBy
     *            - difference between the goal heart rate and the actual heart rate
     * @return the amount to change the incline by
     */
    private static double changeInclineBy(int beatsChangedBy)
    {
        // Gives 1 below 10 beats (negative values included), 2 from 10 to 39 and 3 from 40 up. For
        // example, 25 beats gives 2.
        if (beatsChangedBy < 10) return 1;
        if (beatsChangedBy < 20) return 2;
        if (beatsChangedBy < 30) return 2;
        if (beatsChangedBy < 40) return 2;
        if (beatsChangedBy < 50) return 3;
        if (beatsChangedBy < 60) return 3;

        return 3;
    }

    /**
     * Calculates how much the speed should change based on changes in the heart rate
     * 
     * @param beatsChangedBy
     *            - difference between the goal heart rate and the actual heart rate
     * @return the amount to change the speed by
     */
    private static double changeMphBy(int beatsChangedBy)
    {
        // Same steps as the incline table: 1, 2 or 3 mph.
        if (beatsChangedBy < 10) return 1;
        if (beatsChangedBy < 20) return 2;
        if (beatsChangedBy < 30) return 2;
        if (beatsChangedBy < 40) return 2;
        if (beatsChangedBy < 50) return 3;
        if (beatsChangedBy < 60) return 3;

        return 3;
    }

    /**
     * Calculates how much the resistance should change based on changes in the heart rate
     * 
     * @param beatsChangedBy
     *            - difference between the goal heart rate and the actual heart rate
     * @return the amount to change the resistance by
     */
    private static double changeResistanceBy(int beatsChangedBy)
    {
        // Same steps as the incline table: 1, 2 or 3 resistance levels.
        if (beatsChangedBy < 10) return 1;
        if (beatsChangedBy < 20) return 2;
        if (beatsChangedBy < 30) return 2;
        if (beatsChangedBy < 40) return 2;
        if (beatsChangedBy < 50) return 3;
        if (beatsChangedBy < 60) return 3;

        return 3;
    }

}
