/*
 * Holds the totals of one bike workout and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the fifteen fields in the same fixed
 * order, and CREATOR is what Android uses to rebuild an instance from a parcel. Apart from
 * getElevationChange, which derives one value, the class only stores and returns what the setters
 * put in.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value object for a bike workout summary.
 *
 */
public class BikeWorkoutSummary implements Parcelable {

    public static final String TAG = "BikeWorkoutSummary";

    /**
     * Public string constants that name an action and an extra for this object; nothing in this
     * class reads them.
     */
    public static final String ACTION = "com.solmelia.android.BikeWorkoutSummary.ACTION";
    public static final String EXTRA_NAME = "com.solmelia.android.BikeWorkoutSummary.EXTRA_NAME";

    /**
     * Before any setter runs, the title is null and every number is 0; no unit is fixed anywhere
     * in this class.
     */
    private String mWorkoutTitle;
    private int mTime;
    private double mDistance;
    private double mSpeedMax;
    private double mSpeedAvg;
    private int mCadenceMax;
    private int mCadenceAvg;
    private int mWattsMax;
    private int mWattsAvg;
    private int mElevationGain;
    private int mElevationLoss;
    private double mGradeMax;
    private int mHeartRateMax;
    private int mHeartRateAvg;
    private int mCalories;

    public BikeWorkoutSummary() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the title, then the ints
     * and doubles in their fixed sequence. Any field that is added, removed or reordered must
     * change both methods together, or values land in the wrong fields or the read runs past the
     * written data.
     */
    public BikeWorkoutSummary(Parcel in) {
        mWorkoutTitle = in.readString();
        mTime = in.readInt();
        mDistance = in.readDouble();
        mSpeedMax = in.readDouble();
        mSpeedAvg = in.readDouble();
        mCadenceMax = in.readInt();
        mCadenceAvg = in.readInt();
        mWattsMax = in.readInt();
        mWattsAvg = in.readInt();
        mElevationGain = in.readInt();
        mElevationLoss = in.readInt();
        mGradeMax = in.readDouble();
        mHeartRateMax = in.readInt();
        mHeartRateAvg = in.readInt();
        mCalories = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString accepts a null title, and the constructor reads it back as null.
        dest.writeString(mWorkoutTitle);
        dest.writeInt(mTime);
        dest.writeDouble(mDistance);
        dest.writeDouble(mSpeedMax);
        dest.writeDouble(mSpeedAvg);
        dest.writeInt(mCadenceMax);
        dest.writeInt(mCadenceAvg);
        dest.writeInt(mWattsMax);
        dest.writeInt(mWattsAvg);
        dest.writeInt(mElevationGain);
        dest.writeInt(mElevationLoss);
        dest.writeDouble(mGradeMax);
        dest.writeInt(mHeartRateMax);
        dest.writeInt(mHeartRateAvg);
        dest.writeInt(mCalories);
    }

    /**
     * Android finds this static field by its name when unparceling; newArray lets it build typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<BikeWorkoutSummary> CREATOR
            = new Parcelable.Creator<BikeWorkoutSummary>() {
        public BikeWorkoutSummary createFromParcel(Parcel in) {
            return new BikeWorkoutSummary(in);
        }

        public BikeWorkoutSummary[] newArray(int size) {
            return new BikeWorkoutSummary[size];
        }
    };

    /**
     * Adds gain and loss exactly as stored, for example gain 120 and loss 80 give 200. This is the
     * total climb plus descent only if loss is stored as a positive number; the class does not
     * enforce a sign.
     */
    public int getElevationChange() {
        return getElevationGain() + getElevationLoss();
    }

    public String getWorkoutTitle() {
        return mWorkoutTitle;
    }

    public void setWorkoutTitle(String workoutTitle) {
        this.mWorkoutTitle = workoutTitle;
    }

    public int getTime() {
        return mTime;
    }

    /**
     * None of the setters validate their input, so negative or out-of-range values are stored as
     * given.
     */
    public void setTime(int time) {
        this.mTime = time;
    }

    public double getDistance() {
        return mDistance;
    }

    public void setDistance(double distance) {
        this.mDistance = distance;
    }

    public double getSpeedMax() {
        return mSpeedMax;
    }

    public void setSpeedMax(double speedMax) {
        this.mSpeedMax = speedMax;
    }

    public double getSpeedAvg() {
        return mSpeedAvg;
    }

    public void setSpeedAvg(double speedAvg) {
        this.mSpeedAvg = speedAvg;
    }

    public int getCadenceMax() {
        return mCadenceMax;
    }

    public void setCadenceMax(int cadenceMax) {
        this.mCadenceMax = cadenceMax;
    }

    public int getCadenceAvg() {
        return mCadenceAvg;
    }

    public void setCadenceAvg(int cadenceAvg) {
        this.mCadenceAvg = cadenceAvg;
    }

    public int getWattsMax() {
        return mWattsMax;
    }

    public void setWattsMax(int wattsMax) {
        this.mWattsMax = wattsMax;
    }

    public int getWattsAvg() {
        return mWattsAvg;
    }

    public void setWattsAvg(int wattsAvg) {
        this.mWattsAvg = wattsAvg;
    }

    public int getElevationGain() {
        return mElevationGain;
    }

    public void setElevationGain(int elevationGain) {
        this.mElevationGain = elevationGain;
    }

    public int getElevationLoss() {
        return mElevationLoss;
    }

    public void setElevationLoss(int elevationLoss) {
        this.mElevationLoss = elevationLoss;
    }

    public double getGradeMax() {
        return mGradeMax;
    }

    public void setGradeMax(double gradeMax) {
        this.mGradeMax = gradeMax;
    }

    public int getHeartRateMax() {
        return mHeartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.mHeartRateMax = heartRateMax;
    }

    public int getHeartRateAvg() {
        return mHeartRateAvg;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.mHeartRateAvg = heartRateAvg;
    }

    public int getCalories() {
        return mCalories;
    }

    public void setCalories(int calories) {
        this.mCalories = calories;
    }

}
