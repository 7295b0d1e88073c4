/*
 * Body of an email availability request, written by Simple XML under the root "request"; setup
 * fills both keys from Global along with the address.
 */
package com.solmelia.android.vo;

import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="request")
public class CheckEmailRequest {
	@Element(name="ns1:hashedKey")
	public String hashedKey = "";
	
	@Element(name="ns2:publicKey")
	public String publicKey = "";
	
	@Element(name="ns3:emailAddress")
	public String emailAddress = "";
	
	public void setup(String email) {
		hashedKey = Global.getHashKey();
		publicKey = Global.getPublicKey();
		emailAddress = email;
	}
}
