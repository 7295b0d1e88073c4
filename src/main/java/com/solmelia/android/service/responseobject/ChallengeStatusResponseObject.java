/*
 * Holds one participant's status in a challenge. Gson fills it, mapping snake_case JSON keys
 * through SerializedName, and it passes between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order, because a Parcel carries no field
 * names. CREATOR calls that constructor when the system rebuilds the object.
 */
package com.solmelia.android.service.responseobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChallengeStatusResponseObject implements Parcelable {
    public String id;
    public String username;
    @SerializedName("user_id") public String userId;
    @SerializedName("challenge_id") public String challengeId;
    @SerializedName("workout_id") public String workoutId;
    public int time;
    public double meters;
    public double incline;
    public int resistance;
    @SerializedName("mps") public double metersPerSecond;
    public double calories;
    public int bpm;
    public double elevation;
    public double lat;
    public double lng;

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the package-private
     * Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ChallengeStatusResponseObject> CREATOR = new Parcelable.Creator<ChallengeStatusResponseObject>()
    {
        @Override
        public ChallengeStatusResponseObject createFromParcel(Parcel source)
        {
            return new ChallengeStatusResponseObject(source);
        }

        @Override
        public ChallengeStatusResponseObject[] newArray(int size)
        {
            return new ChallengeStatusResponseObject[size];
        }
    };


    public ChallengeStatusResponseObject()
    {
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes strings, ints and doubles in a fixed sequence that the Parcel constructor reads
        // back one for one. Adding, removing or reordering a field here without the same change
        // there shifts every later value.
        dest.writeString(username);
        dest.writeString(challengeId);
        dest.writeString(workoutId);
        dest.writeInt(time);
        dest.writeDouble(meters);
        dest.writeDouble(incline);
        dest.writeInt(resistance);
        dest.writeDouble(metersPerSecond);
        dest.writeDouble(calories);
        dest.writeInt(bpm);
        dest.writeDouble(elevation);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; any mismatch makes each later
     * field read the wrong bytes.
     */
    ChallengeStatusResponseObject(Parcel in)
    {
        username          = in.readString();
        challengeId       = in.readString();
        workoutId         = in.readString();
        time              = in.readInt();
        meters            = in.readDouble();
        incline           = in.readDouble();
        resistance        = in.readInt();
        metersPerSecond   = in.readDouble();
        calories          = in.readDouble();
        bpm               = in.readInt();
        elevation         = in.readDouble();
        lat               = in.readDouble();
        lng               = in.readDouble();
    }
}
