/*
 * Builds the XML body of a paged workout-history request. Every element starts as an empty string,
 * and setupDefaults fills all seven from the global key helpers, the current user and the
 * connected machine.
 */
package com.solmelia.android.vo;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class WorkoutHistoryRequest
{
	@Element(name = "ns1:hashedKey")
	public String hashedKey = "";
	
	@Element(name = "ns1:publicKey")
	public String publicKey = "";
	
	@Element(name = "ns1:userAuthenticationToken")
	public String userAuthenticationToken = "";
	
	@Element(name = "ns1:userHash")
	public String userHash = "";
	
	@Element(name = "ns2:equipmentKey")
	public String equipmentKey = "";
	
	@Element(name = "ns2:pageNumber")
	public String pageNumber = "";
	
	@Element(name = "ns2:rowsPerPage")
	public String rowsPerPage = "";
	
	public void setupDefaults()
	{
		hashedKey = Global.getHashKey();
		publicKey = Global.getPublicKey();
		// The auth token is derived from the same current-user hash that is stored in userHash
		// next. pageNumber 1 with rowsPerPage 20 asks for the first twenty entries.
		userAuthenticationToken = Global.getAuthToken(Ifit.model().getCurrentUser().userHash);
		userHash = Ifit.model().getCurrentUser().userHash;
		pageNumber = "1";
		rowsPerPage = "20";
		equipmentKey = Ifit.machine().getEquipmentKey();
	}
}
