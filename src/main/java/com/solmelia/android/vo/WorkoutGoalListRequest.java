/*
 * Builds the request for the list of workout goals. The hashed key is written under ns1 and the
 * public key under ns2. setup() copies both keys from Global and must be called before
 * serialization.
 */
package com.solmelia.android.vo;

import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="request")
public class WorkoutGoalListRequest {
	@Element(name="ns1:hashedKey")
	public String hashedKey = "";
	
	@Element(name="ns2:publicKey")
	public String publicKey = "";

    public void setup() {
		this.hashedKey = Global.getHashKey();
		this.publicKey = Global.getPublicKey();
    }
}
