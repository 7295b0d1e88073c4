/*
 * Simple XML mapping of the firmware check reply: optional text fields that default to empty
 * strings, a fileDownloads list of FileDownloads entries, and two response code constants.
 */
package com.solmelia.android.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "doConsoleFirmwareUpdateCheckReturn")
public class FirmwareUpdateResponse {

	@Element(required = false)
	public String responseCode = "";

	@Element(required = false)
	public String responseMessage = "";

	@Element(required = false)
	public String responseText = "";

	@Element(required = false)
	public String softwareNumber = "";

	@ElementList(name = "fileDownloads")
	public List<FileDownloads> fileDownloads;
	
	public static final String SUCCESS_RESPONSE_CODE = "010";

	public static final String FAILURE_RESPONSE_CODE = "020";

}
