/*
 * Receives the doAssociateUserWithClubReturn XML element; each of the three text fields is
 * optional and stays null when absent.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root (name = "doAssociateUserWithClubReturn")
public class AssociateUserClubResponse {
	@Element (required = false)
	public String responseCode;
	@Element (required = false)
	public String responseMessage;
	@Element (required = false)
	public String responseText;
	
	public AssociateUserClubResponse () {
		
	}
}
