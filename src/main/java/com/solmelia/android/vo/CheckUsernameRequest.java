/*
 * Body of a username availability request, written by Simple XML under the root "request"; setup
 * fills both keys from Global along with the username.
 */
package com.solmelia.android.vo;

import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="request")
public class CheckUsernameRequest {
	@Element(name="ns1:hashedKey")
	public String hashedKey = "";
	
	@Element(name="ns2:publicKey")
	public String publicKey = "";
	
	@Element(name="ns3:username")
	public String username = "";
	
	public void setup(String username) {
		this.hashedKey = Global.getHashKey();
		this.publicKey = Global.getPublicKey();
		this.username = username;
	}
}
