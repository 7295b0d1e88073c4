/*
 * Holds one workout goal's description and key. Both are optional XML elements and stay null when
 * absent.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;

@Element(name="workoutGoals")
public class WorkoutGoals {
	@Element(required=false)
	public String workoutGoalDescription;
	
	@Element(required=false)
	public String workoutGoalKey;
	
	public WorkoutGoals(){
	}
}
