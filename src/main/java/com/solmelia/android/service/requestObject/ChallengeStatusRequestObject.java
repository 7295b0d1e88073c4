/*
 * Holds one status sample of a workout as public fields, covering time, distance, incline,
 * resistance, speed, calories, heart rate, elevation and position. Gson names the JSON keys by
 * field, except workout_id and mps. The class is Parcelable, so Android can pass it between
 * components.
 */
package com.solmelia.android.service.requestObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChallengeStatusRequestObject extends EncryptRequestBody implements Parcelable {
    @SerializedName("workout_id")
    public String workoutId;
    public int time;
    public double meters;
    public double incline;
    public int resistance;
    @SerializedName("mps")
    public double metersPerSecond;
    public double calories;
    public int bpm;
    public int elevation;
    public double lat;
    public double longitude;

    public ChallengeStatusRequestObject() {
    }

    /**
     * Yields null, so this type supplies no encrypted body of its own.
     */
    @Override
    public String encryptBody() {
        return null;
    }
    
    /**
     * Rebuilds instances through the package-private Parcel constructor; newArray only allocates
     * an empty array.
     */
    public static final Parcelable.Creator<ChallengeStatusRequestObject> CREATOR = new Creator<ChallengeStatusRequestObject>() {

        @Override
        public ChallengeStatusRequestObject createFromParcel(Parcel source) {
            return new ChallengeStatusRequestObject(source);
        }

        @Override
        public ChallengeStatusRequestObject[] newArray(int size) {
            return new ChallengeStatusRequestObject[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back in
        // exactly the same order and types. Adding a field means changing both methods, or every
        // later value is read misaligned.
        dest.writeString(workoutId);
        dest.writeInt(time);
        dest.writeDouble(meters);
        dest.writeDouble(incline);
        dest.writeInt(resistance);
        dest.writeDouble(metersPerSecond);
        dest.writeDouble(calories);
        dest.writeInt(bpm);
        dest.writeInt(elevation);
        dest.writeDouble(lat);
        dest.writeDouble(longitude);
    }

    ChallengeStatusRequestObject(Parcel source) {
        workoutId = source.readString();
        time = source.readInt();
        meters = source.readDouble();
        incline = source.readDouble();
        resistance = source.readInt();
        metersPerSecond = source.readDouble();
        calories = source.readDouble();
        bpm = source.readInt();
        elevation = source.readInt();
        lat = source.readDouble();
        longitude = source.readDouble();
    }
}
