/*
 * Holds a transmitter type and channel pair and flattens it to a Parcel as two strings, which the
 * Parcel constructor, reached via CREATOR, reads back.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class WallOfScreensPreset implements Parcelable {
	public String transmitterType;
	public String channel;

	public WallOfScreensPreset() {
	}

	public WallOfScreensPreset(String transmitterType, String channel) {
		this.transmitterType = transmitterType;
		this.channel = channel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order, transmitterType then channel, must match the read order in the Parcel
		// constructor, since Parcel strings are read by position.
		out.writeString(transmitterType);
		out.writeString(channel);
	}
	
	public WallOfScreensPreset(Parcel in) {
		transmitterType = in.readString();
		channel= in.readString();

	}

	public static final Parcelable.Creator<WallOfScreensPreset> CREATOR = new Parcelable.Creator<WallOfScreensPreset>() {
		public WallOfScreensPreset createFromParcel(Parcel in) {
			return new WallOfScreensPreset(in);
		}

		public WallOfScreensPreset[] newArray(int size) {
			return new WallOfScreensPreset[size];
		}
	};

}
