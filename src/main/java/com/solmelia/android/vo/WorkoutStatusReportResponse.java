/*
 * Receives the reply to a workout status report: Simple XML fills the response code, message and
 * text, plus the user hash, workout hash and workout name, and each is optional and stays null
 * when absent.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "doWorkoutStatusReportReturn")
public class WorkoutStatusReportResponse
{

	public WorkoutStatusReportResponse()
	{
	}

	@Element(required = false)
	public String responseCode;
	
	@Element(required = false)
	public String responseMessage;
	
	@Element(required = false)
	public String responseText;
	
	@Element(required = false)
	public String userHash;
	
	@Element(required = false)
	public String workoutHash;
	
	@Element(required = false)
	public String workoutName;
}
