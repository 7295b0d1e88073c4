/*
 * Receives the profile registration reply from XML, including the user name, hash and type; every
 * element is optional, so any one the reply leaves out stays null.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("unused")
@Root(name = "doPrimaryProfileRegistrationReturn")
public class RegistrationProfileResponse {

	@Element(required = false)
	public String responseCode;
	
	@Element(required = false)
	public String responseMessage;
	
	@Element(required = false)
	public String responseText;
	
	@Element(required = false)
	public String username;
	
	@Element(required = false)
	public String userHash;
	
	@Element(required = false)
	public String userType;
	
	public RegistrationProfileResponse(){
		super(); 
	}
		
}
