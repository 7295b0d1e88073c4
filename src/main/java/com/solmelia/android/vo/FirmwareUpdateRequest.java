/*
 * Firmware check request body; setup fills the part number and the current user's hash from Ifit,
 * which therefore needs a machine and a current user first.
 */
package com.solmelia.android.vo;

import com.solmelia.android.Ifit;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ns0:firmwareUpdateRequest")
public class FirmwareUpdateRequest {

	@Element(name = "ns1:softwareNumber")
	public String softwareNumber = "";

	@Element(name = "ns1:userHash")
	public String userHash = "";

	public void setup() {
		this.softwareNumber = Ifit.machine().getPartNumber();
		this.userHash = Ifit.model().getCurrentUser().userHash;
	}

}
