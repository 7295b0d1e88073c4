/*
 * Carries one console-reported segment as ten numeric strings. It is read from XML elements whose
 * names literally include the ns2: prefix, and it is passed between Android components as a
 * Parcelable. Every element is optional, so a missing one keeps its "" default.
 * WorkoutCompleteRequest's parser treats that empty string as 0.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="item")
public class WorkoutCompleteItem implements Parcelable {

    @Element(name="ns2:workoutCalories", required=false)
    public String workoutCalories = "";
    
    @Element(name="ns2:workoutDistance", required=false)
    public String workoutDistance = "";
    
    @Element(name="ns2:workoutDuration", required=false)
    public String workoutDuration = "";

    @Element(name="ns2:workoutIncline", required=false)
    public String workoutIncline = "";

    @Element(name="ns2:workoutPulseRate", required=false)
    public String workoutPulseRate = "";

    @Element(name="ns2:workoutResistance", required=false)
    public String workoutResistance = "";

    @Element(name="ns2:workoutSpeed", required=false)
    public String workoutSpeed = "";

    @Element(name="ns2:workoutRpm", required=false)
    public String workoutRpm = "";
    
    @Element(name="ns2:workoutWatts", required=false)
    public String workoutWatts = "";
    
    @Element(name="ns2:workoutElevation", required=false)
    public String workoutElevation = "";

    /**
     * No-argument constructor used when the XML deserializer creates items.
     */
    public WorkoutCompleteItem(){  }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field requires the same change in both places, or the values shift into the wrong fields.
     */
    public WorkoutCompleteItem(Parcel in) {
        this.workoutCalories = in.readString();
        this.workoutDistance = in.readString();
        this.workoutDuration = in.readString();
        this.workoutIncline = in.readString();
        this.workoutPulseRate = in.readString();
        this.workoutResistance = in.readString();
        this.workoutSpeed = in.readString();
        this.workoutRpm = in.readString();
        this.workoutWatts = in.readString();
        this.workoutElevation = in.readString();
    }
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.workoutCalories);
		out.writeString(this.workoutDistance);
		out.writeString(this.workoutDuration);
		out.writeString(this.workoutIncline);
		out.writeString(this.workoutPulseRate);
		out.writeString(this.workoutResistance);
		out.writeString(this.workoutSpeed);
		out.writeString(this.workoutRpm);
		out.writeString(this.workoutWatts);
		out.writeString(this.workoutElevation);

	}
	
	/**
	 * The Parcel framework uses this to rebuild items. It is also what lets WorkoutCompleteRequest
	 * cast its unparcelled array elements back to this type.
	 */
	public static final Parcelable.Creator<WorkoutCompleteItem> CREATOR = new Parcelable.Creator<WorkoutCompleteItem>(){
		@Override
        public WorkoutCompleteItem createFromParcel(Parcel in) { return new WorkoutCompleteItem(in); }
		
		@Override
        public WorkoutCompleteItem[] newArray(int size) { return new WorkoutCompleteItem[size]; }
    };
}
