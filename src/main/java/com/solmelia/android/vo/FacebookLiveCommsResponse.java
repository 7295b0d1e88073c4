/*
 * Simple XML mapping of the doLiveCommunicationGetRequestReturn reply. Every element is optional,
 * so a missing tag leaves its String field null, and all values stay raw text for the caller to
 * convert.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "doLiveCommunicationGetRequestReturn")
public class FacebookLiveCommsResponse {

	@Element(required = false)
	public String userHash;

	@Element(required = false)
	public String responseCode;

	@Element(required = false)
	public String responseMessage;

	@Element(required = false)
	public String responseText;
	
	@Element(required = false)
	public String msgTimeout;
	
	@Element(required = false)
	public String msgTitle;
	
	@Element(required = false)
	public String msgBody;
	
	@Element(required = false)
	public String msgBeep;
	
	@Element(required = false)
	public String msgSoundFile;
	
	@Element(required = false)
	public String machineCommands;

}
