/*
 * Builds the XML request that links the current user to a club; fields start as empty strings, and
 * setupDefault fills them from Global and the app model.
 */
package com.solmelia.android.vo;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root (name = "web:request")
public class AssociateUserClubRequest {
	@Element (name = "dom:hashedKey")
	public String hashedKey = "";
	@Element (name = "dom:publicKey")
	public String publicKey = "";
	@Element (name = "dom:userAuthenticationToken")
	public String userAuthenticationToken = "";
	@Element (name = "dom:userHash")
	public String userHash = "";
	@Element (name = "user:clubToken")
	public String clubToken = "";
	
	public AssociateUserClubRequest() {
		
	}
	
	// Order matters here: userHash is read from the current user first, because the auth token
	// lookup uses it.
	public void setupDefault () {
		this.hashedKey = Global.getHashKey();
		this.publicKey = Global.getPublicKey();
		this.userHash = Ifit.model().getCurrentUser().userHash;
		this.userAuthenticationToken = Global.getAuthToken(this.userHash);
		// The club token comes from the stored user settings, not from a caller argument.
		this.clubToken = Ifit.model().getUserSettings().getEquipmentClubToken();
	}
}
