/*
 * One entry of a competition status list, filled by Simple XML and passed between Android
 * components as a Parcelable.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

@Element(name="competitionStatus")
public class CompetitionStatus implements Parcelable{
	
	/**
	 * Android calls this to rebuild instances from a Parcel or to allocate arrays of them.
	 */
	public static final Parcelable.Creator<CompetitionStatus> CREATOR = new Parcelable.Creator<CompetitionStatus>() {

		@Override
		public CompetitionStatus createFromParcel(Parcel source) {
			return new CompetitionStatus(source);

		}

		@Override
		public CompetitionStatus[] newArray(int size) {
			return new CompetitionStatus[size];
		}
	};
	
	@Element(required=false)
	public String distance;
	@Element(required=false)
	public String label;
	@Element(required=false)
	public String speed;
	@Element(required=false)
	public String time;

	public CompetitionStatus() {
	
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the four strings in the same order the Parcel constructor reads them back; changing
	 * one order without the other mixes up the fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.distance);
		dest.writeString(this.label);
		dest.writeString(this.speed);
		dest.writeString(this.time);
	}

	public CompetitionStatus(Parcel source) {
		this.distance = source.readString();
		this.label    = source.readString();
		this.speed    = source.readString();
		this.time     = source.readString();
	}
}
