/*
 * Builds the XML body of a workout status report, with every value a string element named with an
 * ns1 prefix under an ns0 root. It also carries the same nineteen fields across Android components
 * as a Parcelable. Fields start as empty strings. setupExample fills every field except workoutRpm
 * with fixed sample values, plus the connected machine's type and model.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ns0:workoutStatusReportRequest")
public class WorkoutStatusReportRequest implements Parcelable
{

	/**
	 * Leaves every field at its "" initializer, so each required element has a non-null value when
	 * serialized.
	 */
	public WorkoutStatusReportRequest()
	{
	}
	
	/**
	 * Only machineType and modelNumber come from the connected machine; the other values are
	 * constants, so repeated calls give the same request apart from those two. workoutRpm is not
	 * touched and keeps its earlier value.
	 */
	public void setupExample()
	{
		machineType = Ifit.machine().getMachineType();
    	modelNumber = Ifit.machine().getModel();
		userHash = "00000000-0000-4000-8000-000000000000";
		workoutCalories="560";
		workoutDirection="3";
		workoutDistance="700";
		workoutElevation="3";
		workoutIncline="-2";
		workoutLatitude="0";
		workoutLongitude="0";
		workoutName="";
		workoutPulseRate="9";
		workoutResistance="3";
		workoutTime="135";
		workoutSpeed="44";
		workoutQueuedMedia="abc0001a.wav";
		workoutSessionId = "1299280977039";
		workoutWatts = "345";
	}
	
	@Element(name = "ns1:machineType")
	public String machineType = "";

	@Element(name = "ns1:modelNumber")
	public String modelNumber = "";

	@Element(name = "ns1:userHash")
	public String userHash = "";

	@Element(name = "ns1:workoutCalories")
	public String workoutCalories = "";
	
	@Element(name = "ns1:workoutDirection")
	public String workoutDirection = "";
	
	@Element(name = "ns1:workoutDistance")
	public String workoutDistance = "";
		
	@Element(name = "ns1:workoutElevation")
	public String workoutElevation = "";
	
	@Element(name = "ns1:workoutIncline")
	public String workoutIncline = "";
	
	@Element(name = "ns1:workoutLatitude")
	public String workoutLatitude = "";
	
	@Element(name = "ns1:workoutLongitude")
	public String workoutLongitude = "";
	
	@Element(name = "ns1:workoutName")
	public String workoutName = "";
	
	@Element(name = "ns1:workoutPulseRate")
	public String workoutPulseRate = "";
	
	@Element(name = "ns1:workoutResistance")
	public String workoutResistance = "";
	
	@Element(name = "ns1:workoutTime")
	public String workoutTime = "";
	
	@Element(name = "ns1:workoutSpeed")
	public String workoutSpeed = "";
	
	@Element(name = "ns1:workoutQueuedMedia")
	public String workoutQueuedMedia = "";
	
	@Element(name = "ns1:workoutSessionId")
	public String workoutSessionId = "";
	
	@Element(name = "ns1:workoutWatts")
	public String workoutWatts = "";
	
	@Element(name = "ns1:workoutRpm")
	public String workoutRpm = "";
		
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes all 19 strings in declaration order. The Parcel constructor reads them back by
	 * position, so reordering one side without the other shifts every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.machineType);
		dest.writeString(this.modelNumber);
		dest.writeString(this.userHash);
		dest.writeString(this.workoutCalories);
		dest.writeString(this.workoutDirection);
		dest.writeString(this.workoutDistance);
		dest.writeString(this.workoutElevation);
		dest.writeString(this.workoutIncline);
		dest.writeString(this.workoutLatitude);
		dest.writeString(this.workoutLongitude);
		dest.writeString(this.workoutName);
		dest.writeString(this.workoutPulseRate);
		dest.writeString(this.workoutResistance);
		dest.writeString(this.workoutTime);
		dest.writeString(this.workoutSpeed);
		dest.writeString(this.workoutQueuedMedia);
		dest.writeString(this.workoutSessionId);
		dest.writeString(this.workoutWatts);
		dest.writeString(this.workoutRpm);
	}

	/**
	 * Lets Android rebuild requests from a Parcel through the Parcel constructor and allocate
	 * typed arrays of them.
	 */
	public static final Parcelable.Creator<WorkoutStatusReportRequest> CREATOR = new Parcelable.Creator<WorkoutStatusReportRequest>() {
		public WorkoutStatusReportRequest createFromParcel(Parcel in) {
			return new WorkoutStatusReportRequest(in);
		}

		public WorkoutStatusReportRequest[] newArray(int size) {
			return new WorkoutStatusReportRequest[size];
		}
	};

	/**
	 * Mirrors writeToParcel's order. A field written as "" comes back as "", while a null written
	 * by writeString comes back null, replacing the "" initializer.
	 */
	public WorkoutStatusReportRequest(Parcel in)
	{
		this.machineType = in.readString();
		this.modelNumber = in.readString();
		this.userHash = in.readString();
		this.workoutCalories = in.readString();
		this.workoutDirection = in.readString();
		this.workoutDistance = in.readString();
		this.workoutElevation = in.readString();
		this.workoutIncline = in.readString();
		this.workoutLatitude = in.readString();
		this.workoutLongitude = in.readString();
		this.workoutName = in.readString();
		this.workoutPulseRate = in.readString();
		this.workoutResistance = in.readString();
		this.workoutTime = in.readString();
		this.workoutSpeed = in.readString();
		this.workoutQueuedMedia = in.readString();
		this.workoutSessionId = in.readString();
		this.workoutWatts = in.readString();
		this.workoutRpm = in.readString();
	}
}
