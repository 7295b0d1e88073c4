/*
 * Builds the XML body for a primary profile registration. Simple XML writes each public field as a
 * prefixed element under request, and a HealthData child is created in the constructor.
 */
package com.solmelia.android.vo;

import org.acegisecurity.providers.encoding.ShaPasswordEncoder;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("unused")
@Root(name = "request")
public class RegistrationProfileRequest {

	@Element(name = "ns1:hashedKey")
	public String hashedKey = "";
	
	@Element(name = "ns2:publicKey")
	public String publicKey = "";
	
	@Element(name = "ns3:activationCode")
	public String activationCode = "";
	
	@Element(name = "ns3:address1")
	public String address1 = "";
	
	@Element(name = "ns3:address2")
	public String address2 = "";
	
	@Element(name = "ns3:city")
	public String city = "";
	
	@Element(name = "ns3:country")
	public String country = "";
	
	@Element(name = "ns3:emailAddress")
	public String emailAddress = "";
	
	@Element(name = "ns3:firstName")
	public String firstName = "";
	
	@Element(name = "ns3:language")
	public String language = "";
	
	@Element(name = "ns3:lastName")
	public String lastName = "";
	
	@Element(name = "ns3:machineTypes")
	public String machineTypes = "";
	
	@Element(name = "ns3:password")
	public String password = "";
	
	@Element(name = "ns3:phoneNumber")
	public String phoneNumber = "";
	
	/**
	 * Starts at "0" rather than empty, so 0 is sent when the field is never set.
	 */
	@Element(name = "ns3:retailLocation")
	public String retailLocation = "0";
	
	@Element(name = "ns3:state")
	public String state = "";
	
	@Element(name = "ns3:useMetric")
	public String useMetric = "";
	
	@Element(name = "ns3:username")
	public String username = "";
	
	@Element(name = "ns3:zipCode")
	public String zipCode = "";
	
	@Element(name = "ns3:healthData")
	public HealthData healthData;
	
	
	public RegistrationProfileRequest(){
		super();
		// Created up front so the healthData element has an object to serialize unless a caller
		// replaces it with null.
		healthData = new HealthData();
	}
	
	/**
	 * The username is the salt, so set username before calling this; changing username afterwards
	 * leaves a hash made with the old value.
	 */
	public void setupPassword(String password) {
		this.password = new ShaPasswordEncoder().encodePassword(password, username);
	}
}
