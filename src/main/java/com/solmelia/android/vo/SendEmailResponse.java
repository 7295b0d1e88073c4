/*
 * Maps a reply rooted at doSendBasicEmailLeadReturn. All three elements are optional, so an absent
 * one stays null.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "doSendBasicEmailLeadReturn")
public class SendEmailResponse {

	@Element(required = false)
    public String responseCode;
	
	@Element(required = false)
    public String responseMessage;
	
	@Element(required = false)
    public String responseText;
	
}
