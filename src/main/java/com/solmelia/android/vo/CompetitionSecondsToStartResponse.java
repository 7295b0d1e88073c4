/*
 * Target for the seconds-to-start reply; all elements are optional, and the remaining seconds
 * arrive as a string that the caller must parse.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="doGetSecondsToCompetitionStartReturn")
public class CompetitionSecondsToStartResponse {
	@Element(required=false)
	public String label;
	
	@Element(required=false)
	public String responseCode;
	
	@Element(required=false)
	public String responseMessage;
	
	@Element(required=false)
	public String responseText;
	
	@Element(required=false)
	public String seconds;
}
