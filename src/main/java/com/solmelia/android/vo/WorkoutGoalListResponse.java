/*
 * Receives the workout goal list reply. The three status strings are optional, but the
 * workoutGoals list uses ElementList's default of required.
 */
package com.solmelia.android.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="doWorkoutGoalListRequestReturn")
public class WorkoutGoalListResponse {	
	@Element(required=false)
	public String responseCode;
	
	@Element(required=false)
	public String responseMessage;
	
	@Element(required=false)
	public String responseText;
	
	@ElementList(name="workoutGoals")
	public List<WorkoutGoals> workoutGoals;
}
