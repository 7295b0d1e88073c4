/*
 * Keeps an ordered list of Segment entries and moves it through an Android Parcel: writeToParcel
 * writes the list as a Parcelable array, and the Parcel constructor, reached through CREATOR,
 * rebuilds a new list from it.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WarmUp implements Parcelable {
	/**
	 * Left unset by the no-argument constructor; writeToParcel calls size() on it, so it must be
	 * set before the object is written.
	 */
	private List<Segment> warmUpSegments;

	public List<Segment> getWarmUpSegments() {
		return warmUpSegments;
	}

	public void setWarmUpSegments(List<Segment> warmUpSegments) {
		this.warmUpSegments = warmUpSegments;
	}

	public WarmUp() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Segment[] warmUpSegmentsParcel = new Segment[warmUpSegments.size()];
		for (int i = 0; i < warmUpSegments.size(); i++) {
			warmUpSegmentsParcel[i] = warmUpSegments.get(i);
		}
		out.writeParcelableArray(warmUpSegmentsParcel, 0);
	}

	public WarmUp(Parcel in) {
		Parcelable[] warmUpSegmentsParcelArray = in.readParcelableArray(Segment.class
				.getClassLoader());
		warmUpSegments = new ArrayList<Segment>();
		for (int i = 0; i < warmUpSegmentsParcelArray.length; i++) {
			warmUpSegments.add((Segment) warmUpSegmentsParcelArray[i]);
		}
	}

	public static final Parcelable.Creator<WarmUp> CREATOR = new Parcelable.Creator<WarmUp>() {
		public WarmUp createFromParcel(Parcel in) {
			return new WarmUp(in);
		}

		public WarmUp[] newArray(int size) {
			return new WarmUp[size];
		}
	};

}
