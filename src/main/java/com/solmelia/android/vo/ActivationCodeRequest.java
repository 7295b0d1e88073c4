/*
 * Builds the XML request body for an activation-code check: a new object holds empty strings, and
 * setup fills both keys from Global and stores the code the caller passes in.
 */
package com.solmelia.android.vo;

import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class ActivationCodeRequest {
	@Element(name = "ns1:hashedKey")
	public String hashedKey;
	@Element(name = "ns2:publicKey")
	public String publicKey;
	@Element(name = "ns3:activationCode")
	public String activationCode;

	public ActivationCodeRequest() {
		hashedKey = "";
		publicKey = "";
		activationCode = "";
	}

	public void setup(String activationCode) {
		this.hashedKey = Global.getHashKey();
		this.publicKey = Global.getPublicKey();
		this.activationCode = activationCode;
	}
}
