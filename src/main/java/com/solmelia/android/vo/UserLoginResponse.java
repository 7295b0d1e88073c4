/*
 * Login reply read by Simple; every element is optional, and handleUserLogin reads
 * responseMessage, validUser, userHash and username.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="doGetUserDetailsReturn")
public class UserLoginResponse {
	
	@Element(required=false) 
    public String responseCode; 
     
    @Element(required=false) 
    public String responseMessage; 
     
    @Element(required=false) 
    public String responseText; 
	
	@Element(required = false)
	public String userHash;

	
	@Element(required = false)
	public String userPassword;

	@Element(required = false)
	public String username;
	
	@Element(required=false)
	public String validUser;
	

}
