/*
 * Request body for the user-list update; it carries only the user hash, which setup sets.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="request")
public class UserListUpdateRequest {
	
	@Element(name="ns1:userHash") 
    public String userHash = ""; 

	public void setupExample(){
		userHash = "9f07eaa7-4e78-4e64-a91d-99e769bb4dc2";
	}
	
	public void setup(String hash){
		userHash = hash;
	}
}
