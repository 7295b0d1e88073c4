/*
 * Reports a completed workout, and also turns the console's reported segments into a Workout.
 * setupDefaults fills the identity, machine and GMT date and time fields, leaving the segment
 * array to the caller. The request is a Parcelable whose string fields travel in a fixed order,
 * with the segment array last. The two static converters share one scaling scheme through
 * parseSegmentValue and differ only in which WplGenerator factory builds each segment.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.util.WplGenerator;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@Root(name="request")
public class WorkoutCompleteRequest implements Parcelable {
	
	@Element(name="ns1:hashedKey")
	public String hashedKey = "";
	
	@Element(name="ns1:publicKey")
	public String publicKey = "";
	
	@Element(name="ns2:equipmentKey")
	public String equipmentKey = "";
	
	@Element(name="ns2:fromUsb")
	public String fromUsb = "";
	
	@Element(name="ns2:softwareNumber")
	public String softwareNumber = "";
	
    /**
     * Defaults to an empty array, so converting a fresh request yields a workout with no segments.
     */
    @ElementArray(name="ns2:timeDistanceSegmentsDetail")
    public WorkoutCompleteItem[] timeDistanceSegmentsDetail = new WorkoutCompleteItem[0];
    
    @Element(name="ns2:userHash")
	public String userHash = "";
    
    @Element(name="ns2:workoutCompleted")
	public String workoutCompleted = "";
    
    @Element(name="ns2:workoutGmtDate")
	public String workoutGmtDate = "";
    
    @Element(name="ns2:workoutGmtTime")
	public String workoutGmtTime = "";
    
    @Element(name="ns2:workoutHash")
	public String workoutHash = "";
    
    @Element(name="ns2:workoutSessionId")
	public String workoutSessionId = "";
    
	public WorkoutCompleteRequest(){ }
	
	/**
	 * Fills every field except the segment array. It needs a current user, because it dereferences
	 * getCurrentUser() twice.
	 */
	public void setupDefaults() {
		this.hashedKey = Global.getHashKey();
		this.publicKey = Global.getPublicKey();
		
		this.fromUsb = "false";
		this.softwareNumber = Ifit.machine().getPartNumber();
		
		// A null hash is replaced with "" so the required element still has a value to serialize.
		if(null == Ifit.model().getCurrentUser().userHash) 
			this.userHash = "";
		else
			this.userHash = Ifit.model().getCurrentUser().userHash;
		
		this.workoutCompleted = "true";
		// Date as yyyy-MM-dd and time as HH:mm:ss in GMT, both from Ifit.dateNow(). Each takes its
		// own dateNow() reading.
		SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		this.workoutGmtDate = gmtFormat.format(Ifit.dateNow());
		LogManager.i("CurrentTimeWorkoutComplete", "Date: " + this.workoutGmtDate);
		// The same formatter is reused, so the GMT time zone set above also applies to the time
		// pattern.
		gmtFormat.applyPattern("HH:mm:ss");
		this.workoutGmtTime = gmtFormat.format(Ifit.dateNow());
		LogManager.i("CurrentTimeWorkoutComplete", "Time: " + this.workoutGmtTime);
		this.equipmentKey = Ifit.machine().getEquipmentKey();
		// Hash and session id are always sent empty from here.
		this.workoutHash = "";
		this.workoutSessionId = "";
	}
	
    // this recreates parcel in the same order as it was written
    public WorkoutCompleteRequest(Parcel in){
        this.hashedKey = in.readString();
        this.publicKey = in.readString();
        this.equipmentKey = in.readString();
        this.fromUsb = in.readString();
        this.softwareNumber = in.readString();
		this.userHash = in.readString();
		this.workoutCompleted = in.readString();
		this.workoutGmtDate = in.readString();
		this.workoutGmtTime = in.readString();
		this.workoutHash = in.readString();
		this.workoutSessionId = in.readString();
		
		// The segments were written last, so they must be read last. Each element is cast back to
		// WorkoutCompleteItem.
		Parcelable[] parcels = in.readParcelableArray(WorkoutQueueItem.class.getClassLoader());
        this.timeDistanceSegmentsDetail = new WorkoutCompleteItem[parcels.length];
        for (int i = 0; i < parcels.length; i++) {
            this.timeDistanceSegmentsDetail[i] = (WorkoutCompleteItem)parcels[i];
        }    
    }
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.hashedKey);
		out.writeString(this.publicKey);
		out.writeString(this.equipmentKey);
		out.writeString(this.fromUsb);
		out.writeString(this.softwareNumber);
		out.writeString(this.userHash);
		out.writeString(this.workoutCompleted);
		out.writeString(this.workoutGmtDate);
		out.writeString(this.workoutGmtTime);
		out.writeString(this.workoutHash);
		out.writeString(this.workoutSessionId);
		// The flags argument of 0 is passed to each item's writeToParcel.
		out.writeParcelableArray(this.timeDistanceSegmentsDetail, 0);
	}
	
	public static final Parcelable.Creator<WorkoutCompleteRequest> CREATOR = new Parcelable.Creator<WorkoutCompleteRequest>(){
		@Override
        public WorkoutCompleteRequest createFromParcel(Parcel in) { return new WorkoutCompleteRequest(in); }
		
		@Override
        public WorkoutCompleteRequest[] newArray(int size) { return new WorkoutCompleteRequest[size]; }
    };
    
    /**
     * Converts console segments into a Workout. Example: speed "65" -> 6.5; distance "1500" ->
     * 1.5; incline "10" with min incline -3 -> 10/2 - 3 = 2.0; calories "123" -> 12. An empty
     * field counts as 0; any other non-numeric field throws NumberFormatException, which is not
     * caught here.
     */
    public static Workout createWorkoutFromCompleteRequest(WorkoutCompleteRequest request){
		// Create a workout from scratch using the values reported by the console

		Workout workout = new Workout();
		// Each call builds a new Workout, with the title taken from the model, before any segments
		// are added.
		workout.initNew(Ifit.model().getCustomWorkoutTitle(), "STND", "CurrentTime");

		double minIncline = Math.abs(Ifit.machine().getMinIncline());
		
		// Create Workout Segments from the request
		for(int i = 0; i < request.timeDistanceSegmentsDetail.length; i++){
			// Segments are added in array order, so the workout's segment order matches the
			// console's reported order.
			Segment segment = WplGenerator.createSegment(
					workout,
					parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutSpeed) / 10.0, 
					(int)Math.round(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutResistance)), 
					parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutDistance) / 1000.0, 
					(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutIncline) / 2.0) - minIncline,
					parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutDuration),
					(int)Math.round(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutCalories) / 10.0),
					(int)Math.round(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutRpm)));
			workout.segments.add(segment);
		}
		return workout;
    }
    
    /**
     * Converts a request exactly as createWorkoutFromCompleteRequest does, with the same scaling
     * and defaults. The only difference is that each segment is built by
     * WplGenerator.createSegmentForUserDefined.
     */
    public static Workout createWorkoutFromCompleteRequestForUserDefined(WorkoutCompleteRequest request){
		// Create a workout from scratch using the values reported by the console

		Workout workout = new Workout();
		workout.initNew(Ifit.model().getCustomWorkoutTitle(), "STND", "CurrentTime");

		double minIncline = Math.abs(Ifit.machine().getMinIncline());
		
		// Create Workout Segments from the request
		for(int i = 0; i < request.timeDistanceSegmentsDetail.length; i++){
			Segment segment = WplGenerator.createSegmentForUserDefined(
					workout,
					parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutSpeed) / 10.0, 
					(int)Math.round(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutResistance)), 
					parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutDistance) / 1000.0, 
					(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutIncline) / 2.0) - minIncline,
					parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutDuration),
					(int)Math.round(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutCalories) / 10.0),
					(int)Math.round(parseSegmentValue(request.timeDistanceSegmentsDetail[i].workoutRpm)));
			workout.segments.add(segment);
		}
		return workout;
    }
    
    // An omitted optional element keeps its empty default and counts as 0.
    private static double parseSegmentValue(String value) {
        // A null value would throw NullPointerException here. Values such as " " are not empty, so
        // they still reach parseDouble and throw NumberFormatException.
        return value.length() == 0 ? 0.0 : Double.parseDouble(value);
    }
}
