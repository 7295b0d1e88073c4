/*
 * Describes an XML request that adds an email address and a lead type to the data of a finished
 * workout. createFromWorkoutCompleteRequest fills it from a WorkoutCompleteRequest, and the Simple
 * XML annotations give each field its prefixed element name.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;

public class SendEmailDetailsRequest {

    @Element(name = "ema:emailAddress")
    public String emailAddress = "";

    @Element(name = "ema:emailLeadTypeId")
    public String emailLeadTypeId = "";

    @Element(name = "ns1:hashedKey")
    public String hashedKey = "";

    @Element(name = "ns1:publicKey")
    public String publicKey = "";

    @Element(name = "ns2:equipmentKey")
    public String equipmentKey = "";

    @Element(name = "ns2:fromUsb")
    public String fromUsb = "";

    @Element(name = "ns2:softwareNumber")
    public String softwareNumber = "";

    @ElementArray(name = "ns2:timeDistanceSegmentsDetail")
    public WorkoutCompleteItem timeDistanceSegmentsDetail[] = new WorkoutCompleteItem[0];

    @Element(name = "ns2:workoutCompleted")
    public String workoutCompleted = "";

    @Element(name = "ns2:workoutGmtDate")
    public String workoutGmtDate = "";

    @Element(name = "ns2:workoutGmtTime")
    public String workoutGmtTime = "";

    @Element(name = "ns2:workoutHash")
    public String workoutHash = "";

    @Element(name = "ns2:workoutSessionId")
    public String workoutSessionId = "";

    /**
     * Copies every workout field from r, then sets the two email fields. If r is null, the workout
     * fields keep their empty defaults and only the email fields change.
     */
    public void createFromWorkoutCompleteRequest(WorkoutCompleteRequest r, String emailAddress, String emailLeadTypeId) {
        if (r != null) {
            this.hashedKey = r.hashedKey;
            this.publicKey = r.publicKey;
            this.equipmentKey = r.equipmentKey;
            this.fromUsb = r.fromUsb;
            this.softwareNumber = r.softwareNumber;
            // Only the array reference is assigned, so both requests share one segment array, and
            // a change to an element shows in both.
            this.timeDistanceSegmentsDetail = r.timeDistanceSegmentsDetail;
            this.workoutCompleted = r.workoutCompleted;
            this.workoutGmtDate = r.workoutGmtDate;
            this.workoutGmtTime = r.workoutGmtTime;
            this.workoutHash = r.workoutHash;
            this.workoutSessionId = r.workoutSessionId;
        }
        // Runs whether r is null or not, so a null argument here replaces the empty-string default
        // with null.
        this.emailAddress = emailAddress;
        this.emailLeadTypeId = emailLeadTypeId;
    }
    
}
