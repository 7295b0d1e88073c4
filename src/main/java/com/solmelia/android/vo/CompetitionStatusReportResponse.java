package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Target for the competition status reply: scalar fields are optional strings, and the
 * competitionStatus list holds per-participant entries. Instances travel as Parcelables, with the
 * list sent as a Parcelable array after the six strings.
 */
@Root(name="doGetCompetitionStatusReportReturn")
public class CompetitionStatusReportResponse implements Parcelable {
	
	public static final Parcelable.Creator<CompetitionStatusReportResponse> CREATOR = new Parcelable.Creator<CompetitionStatusReportResponse>() {

		@Override
		public CompetitionStatusReportResponse createFromParcel(Parcel source) {
			return new CompetitionStatusReportResponse(source);
		}

		@Override
		public CompetitionStatusReportResponse[] newArray(int size) {
			return new CompetitionStatusReportResponse[size];
		}
	};
	
	@Element(required=false)
	public String numberOfActiveParticipants;
	
	@Element(required=false)
	public String responseCode;
	
	@Element(required=false)
	public String responseMessage;
	
	@Element(required=false)
	public String responseText;
	
	@Element(required=false)
	public String userRank;
	@Element(required=false)
	public String userDistance;
	
	/**
	 * required keeps its default here, unlike the other elements, so the list element must be
	 * present when parsing.
	 */
	@ElementList(name="competitionStatus")
	public List<CompetitionStatus> competitionStatus;
	
	public CompetitionStatusReportResponse() {
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.numberOfActiveParticipants);
		dest.writeString(this.responseCode);
		dest.writeString(this.responseMessage);
		dest.writeString(this.responseText);
		dest.writeString(this.userRank);
		dest.writeString(this.userDistance);
		// Copies the list into an array for writeParcelableArray, so competitionStatus must not be
		// null when this runs.
		CompetitionStatus[] statuses = new CompetitionStatus[competitionStatus.size()];
		for(int i = 0; i < competitionStatus.size(); i++) {
			statuses[i] = competitionStatus.get(i); 
		}
		dest.writeParcelableArray(statuses, 0);
	}
	
	public CompetitionStatusReportResponse(Parcel source) {
		this.numberOfActiveParticipants = source.readString();
		this.responseCode               = source.readString();
		this.responseMessage            = source.readString();
		this.responseText               = source.readString();
		this.userRank					= source.readString();
		this.userDistance               = source.readString();
		
		// Reads the six strings in write order, then rebuilds the list from the array using the
		// class loader of WorkoutQueueItem, casting each element back to CompetitionStatus.
		Parcelable[] parcelables = source.readParcelableArray(WorkoutQueueItem.class.getClassLoader());
		this.competitionStatus = new ArrayList<CompetitionStatus>();
		for(int i = 0; i < parcelables.length; i++) {
			this.competitionStatus.add((CompetitionStatus)parcelables[i]);	
		}
	}
}
