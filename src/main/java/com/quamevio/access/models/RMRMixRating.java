/*
 * Holds a rating sum and a vote count as two ints, both zero by default, and parcels them as two
 * ints in that order. No average is computed here, so callers that divide sum by votes must guard
 * against zero votes.
 */
package com.quamevio.access.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RMRMixRating implements Parcelable {
	// ////////////////////////////////////////
	//
	// Variables
	//
	// ////////////////////////////////////////

	private int ratingSum = 0;
	private int ratingVotes = 0;

	// ////////////////////////////////////////
	//
	// Constructor
	//
	// ////////////////////////////////////////

	public RMRMixRating() {
		super();
	}

	public RMRMixRating(Parcel parcel) {
		super();

		readFromParcel(parcel);
	}

	public int getRatingSum() {
		return ratingSum;
	}

	public void setRatingSum(int ratingSum) {
		this.ratingSum = ratingSum;
	}

	public int getRatingVotes() {
		return ratingVotes;
	}

	public void setRatingVotes(int ratingVotes) {
		this.ratingVotes = ratingVotes;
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
		// Sum first, then votes; readFromParcel reads them back in that order, so swapping one
		// side swaps the two values.
		dest.writeInt(ratingSum);
		dest.writeInt(ratingVotes);
	}

	public void readFromParcel(Parcel source) {
		ratingSum = source.readInt();
		ratingVotes = source.readInt();
	}

	/**
	 * Used by RMRMix.readFromParcel through readParcelable to rebuild the nested rating.
	 */
	public static final Parcelable.Creator<RMRMixRating> CREATOR = new Parcelable.Creator<RMRMixRating>() {
		@Override
		public RMRMixRating createFromParcel(Parcel in) {
			return new RMRMixRating(in);
		}

		@Override
		public RMRMixRating[] newArray(int size) {
			return new RMRMixRating[size];
		}
	};
}
