/*
 * Target for the username availability reply; every element is optional, so any that are missing
 * stay null, and availability is kept as text.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="doCheckUsernameAvailabilityReturn")
public class CheckUsernameResponse {	
	@Element(required=false)
	public String responseCode;
	
	@Element(required=false)
	public String responseMessage;
	
	@Element(required=false)
	public String responseText;
	
	@Element(required=false)
	public String username;
	
	@Element(required=false)
	public String  usernameAvailable;
	
}
