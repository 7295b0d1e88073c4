/*
 * Reply for a workout-queue request; on success, User copies workoutQueueItems into the current
 * user's queue.
 */
package com.solmelia.android.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="doGetUserWorkoutQueueByButtonIdReturn")
public class UserWorkoutQueueResponse {
	
	@Element(required=false) 
    public String responseCode; 
     
    @Element(required=false) 
    public String responseMessage; 
     
    @Element(required=false) 
    public String responseText; 
	
	/**
	 * Optional, so the list may be absent when the reply has no items element.
	 */
	@ElementList(required=false)
	public List<WorkoutQueueItem> workoutQueueItems;

}
