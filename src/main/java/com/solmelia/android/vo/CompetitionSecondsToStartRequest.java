/*
 * Request asking how many seconds remain before a competition starts, keyed by workout and user
 * hashes; setup sets both, and setupExample fills fixed sample values.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ns0:secondsToStartRequest")
public class CompetitionSecondsToStartRequest {
	@Element(name="ns1:workoutHash")
	public String workoutHash = "";
	
	@Element(name="ns1:userHash")
	public String userHash = "";	
	
	public void setupExample() {
		workoutHash = "W0000KEU";
		userHash = "00000000-0000-4000-8000-000000000000";
	}
	public void setup(String user, String workout) {
		userHash = user;
		workoutHash = workout;
	}
	
}
