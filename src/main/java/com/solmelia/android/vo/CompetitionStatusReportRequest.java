/*
 * Request for a competition status report, carrying user and workout hashes together with elapsed
 * time and distance as strings. Simple XML writes it under a prefixed root, and it can also travel
 * inside a Parcel. Call setup or setupExample before sending, because otherwise every field stays
 * empty.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ns0:request")
public class CompetitionStatusReportRequest implements Parcelable {
	
	public static final Parcelable.Creator<CompetitionStatusReportRequest> CREATOR = new Parcelable.Creator<CompetitionStatusReportRequest>() {

		@Override
		public CompetitionStatusReportRequest createFromParcel(Parcel source) {
			return new CompetitionStatusReportRequest(source);

		}

		@Override
		public CompetitionStatusReportRequest[] newArray(int size) {
			return new CompetitionStatusReportRequest[size];
		}
	};
	
	@Element(name="ns1:userHash")
	public String userHash = "";
	
	@Element(name="ns1:workoutHash")
	public String workoutHash = "";
	
	@Element(name="ns1:workoutTime")
	public String workoutTime = "";
	
	@Element(name="ns1:workoutDistance")
	public String workoutDistance = "";
	
	public CompetitionStatusReportRequest() {
		
	}
	
	/**
	 * Fills fixed sample values, with the time and distance written as numeric text.
	 */
	public void setupExample() {
		userHash = "00000000-0000-4000-8000-000000000000";
		workoutHash = "W0000KEU";
		workoutTime = "240";
		workoutDistance = "200";
	}
	
	/**
	 * Reads the strings in the order writeToParcel writes them.
	 */
	public CompetitionStatusReportRequest(Parcel source) {
		this.userHash = source.readString();
		this.workoutHash = source.readString();
		this.workoutTime = source.readString();
		this.workoutDistance = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setup(String user, String workout, String time, String distance) {
		userHash         = user;
		workoutHash      = workout;
		workoutTime 	 = time;
		workoutDistance  = distance;
	}

	/**
	 * The field order here must match the Parcel constructor, since a Parcel stores only the
	 * values and no field names.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userHash);
		dest.writeString(this.workoutHash);
		dest.writeString(this.workoutTime);
		dest.writeString(this.workoutDistance);		
	}
}
