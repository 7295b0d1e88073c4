/*
 * Receives the equipment registration reply from XML; every element is optional, so any field the
 * reply omits stays null.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("unused")
@Root(name = "doRegisterClubEquipmentReturn")
public class RegisterClubEquipmentResponse {

	@Element(required = false)
	public String responseCode;
	
	@Element(required = false)
	public String responseMessage;
	
	@Element(required = false)
	public String responseText;

	public RegisterClubEquipmentResponse() {
		super();
	}	
	
}
