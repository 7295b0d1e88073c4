/*
 * Receives the reply to the workout-build save. Code, message and text are all optional, so any
 * element that is missing stays null.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "doSaveMappedWorkoutBuildOrderReturn")
public class WorkoutBuilderResponse {
	@Element(required = false)
	public String responseCode;
	
	@Element(required = false)
	public String responseMessage;
	
	@Element(required = false)
	public String responseText;
}
