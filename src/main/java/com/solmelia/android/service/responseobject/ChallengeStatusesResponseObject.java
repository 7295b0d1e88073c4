/*
 * Wraps a success flag and one nested challenge status so that both can travel in a Parcel. The
 * nested status is written as a Parcelable and rebuilt through its own CREATOR, followed by the
 * flag.
 */
package com.solmelia.android.service.responseobject;

import android.os.Parcel;
import android.os.Parcelable;

public class ChallengeStatusesResponseObject implements Parcelable {
    public boolean success;
    public ChallengeStatusResponseObject challengeStatusResponseObjects;

    public static final Parcelable.Creator<ChallengeStatusesResponseObject> CREATOR = new Parcelable.Creator<ChallengeStatusesResponseObject>()
    {
        @Override
        public ChallengeStatusesResponseObject createFromParcel(Parcel source)
        {
            return new ChallengeStatusesResponseObject(source);
        }

        @Override
        public ChallengeStatusesResponseObject[] newArray(int size)
        {
            return new ChallengeStatusesResponseObject[size];
        }
    };


    public ChallengeStatusesResponseObject()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(challengeStatusResponseObjects, 0);
        // The flag goes out as a one-element boolean array after the nested object, and the
        // constructor reads them back in that same order.
        dest.writeBooleanArray(new boolean[]{ success });
    }

    ChallengeStatusesResponseObject(Parcel in)
    {
        // Passing the class loader of ChallengeStatusResponseObject lets the Parcel find that
        // class's CREATOR; a null written by writeParcelable comes back as null.
        challengeStatusResponseObjects = in.readParcelable(ChallengeStatusResponseObject.class.getClassLoader());
        // readBooleanArray fills a caller-supplied array, and its length must match the length
        // written, here 1.
        boolean[] booleans = new boolean[1];
        in.readBooleanArray(booleans);
        success = booleans[0];
    }
}
