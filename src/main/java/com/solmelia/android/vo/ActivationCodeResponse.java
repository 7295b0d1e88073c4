/*
 * Receives the XML element doActivationCodeValidRequestReturn; every field is optional, so any
 * element the reply leaves out stays null and does not fail the parse.
 */
package com.solmelia.android.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "doActivationCodeValidRequestReturn")
public class ActivationCodeResponse {
	@Element(required = false)
	public String responseCode;
	@Element(required = false)
	public String responseText;
	@Element(required = false)
	public String responseMessage;
	@Element(required = false)
	public String activationCode;
	@Element(required = false)
	public String activationCodeValidResponse;
}
