/*
 * Describes one track within a mix by title, artist and an int index, and parcels them so that
 * RMRMix can carry a list of tracks. The string getters go through StringUtil.returnValid, while
 * the index is returned as stored.
 */
package com.quamevio.access.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.quamevio.access.utils.StringUtil;

public class RMRMixTrack implements Parcelable {
	// ////////////////////////////////////////
	//
	// Variables
	//
	// ////////////////////////////////////////

	private String trackTitle;
	private String trackArtist;
	/**
	 * Defaults to 0, so a track whose index was never set cannot be told apart from one set to 0.
	 */
	private int trackIndex = 0;

	// ////////////////////////////////////////
	//
	// Constructor
	//
	// ////////////////////////////////////////

	public RMRMixTrack() {
		super();
	}
	
	public RMRMixTrack(Parcel parcel) {
		super();

		readFromParcel(parcel);
	}

	public String getTrackTitle() {
		return StringUtil.returnValid(trackTitle);
	}

	public void setTrackTitle(String trackTitle) {
		this.trackTitle = trackTitle;
	}

	public String getTrackArtist() {
		return StringUtil.returnValid(trackArtist);
	}

	public void setTrackArtist(String trackArtist) {
		this.trackArtist = trackArtist;
	}

	public int getTrackIndex() {
		return trackIndex;
	}

	public void setTrackIndex(int trackIndex) {
		this.trackIndex = trackIndex;
	}

	// ////////////////////////////////////////
	//
	// Parcelable
	//
	// ////////////////////////////////////////

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Unlike the other models here, the strings come before the int; readFromParcel mirrors
		// this order, and both must change together.
		dest.writeString(trackTitle);
		dest.writeString(trackArtist);
		dest.writeInt(trackIndex);
	}

	public void readFromParcel(Parcel source) {
		trackTitle = source.readString();
		trackArtist = source.readString();
		trackIndex = source.readInt();
	}

	/**
	 * Looked up by the parcel when RMRMix reads its track list, to rebuild each entry.
	 */
	public static final Parcelable.Creator<RMRMixTrack> CREATOR = new Parcelable.Creator<RMRMixTrack>() {
		@Override
		public RMRMixTrack createFromParcel(Parcel in) {
			return new RMRMixTrack(in);
		}

		@Override
		public RMRMixTrack[] newArray(int size) {
			return new RMRMixTrack[size];
		}
	};
}
