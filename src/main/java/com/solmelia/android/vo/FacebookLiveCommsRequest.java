/*
 * Request body serialized by Simple XML with one namespaced userHash element; setup copies in the
 * caller's hash.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="ns0:request")
public class FacebookLiveCommsRequest {
	
	@Element(name="ns1:userHash")
	public String userHash = "";
	
	public void setupExample() {
		// example 
		this.userHash = "00000000-0000-0000-0000-000000000000";
	}
	
	public void setup(String userHash) {
		this.userHash = userHash; 
	}

}
