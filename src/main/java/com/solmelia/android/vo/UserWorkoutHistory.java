/*
 * One past workout read from XML; its values are exposed through the WorkoutItem accessors that
 * this class overrides.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;

@Element(name = "userWorkoutHistory")
public class UserWorkoutHistory extends WorkoutItem {

    /**
     * Every value, numbers and date included, arrives as an optional string and is not parsed
     * here.
     */
    @Element(required = false)
    public String machineType;

    @Element(required = false)
    public String summaryId;

    @Element(required = false)
    public String userId;

    @Element(required = false)
    public String workoutAvgIncline;

    @Element(required = false)
    public String workoutAvgPulseRate;

    @Element(required = false)
    public String workoutAvgResistance;

    @Element(required = false)
    public String workoutAvgSpeed;

    @Element(required = false)
    public String workoutDate;

    @Element(required = false)
    public String workoutMaxPulseRate;

    @Element(required = false)
    public String workoutMaxResistance;

    @Element(required = false)
    public String workoutMaxSpeed;

    @Element(required = false)
    public String workoutTime;

    @Element(required = false)
    public String workoutTitle;

    @Element(required = false)
    public String workoutTypeKey;
    
    
	@Override
	public String getMaxSpeed() {
		// The maximum-speed accessor returns the raw string from the record.
		return workoutMaxSpeed;
	}


	@Override
	public String getWorkoutDisplayName() {
		return workoutTitle;
	}


	/**
	 * This record has no maximum-rpm field; the accessor returns the fixed text "RPM".
	 */
	@Override
	public String getMaxRpm() {
		return "RPM";
	}
}
