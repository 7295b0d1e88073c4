/*
 * Builds the XML body for a club equipment registration, with Simple XML mapping each public field
 * to a prefixed element under web:request. setupDefaults fills in the keys, the part number and
 * the device address, and it must run before serializing.
 */
package com.solmelia.android.vo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@SuppressWarnings("unused")
@Root(name = "web:request")
public class RegisterClubEquipmentRequest {

	@Element(name = "dom:hashedKey")
	public String hashedKey = "";
	@Element(name = "dom:publicKey")
	public String publicKey = "";
	@Element(name = "equ:clubToken")
	public String clubToken = "";
	@Element(name = "equ:equipmentId")
	public String equipmentId = "";
	@Element(name = "equ:equipmentModel")
	public String equipmentModel = "";
	@Element(name = "equ:equipmentName")
	public String equipmentName = "";
	@Element(name = "equ:machineSoftwareNumber")
	public String machineSoftwareNumber = "";

	public RegisterClubEquipmentRequest() {
		super();
	}

	public void setupDefaults() {
		hashedKey = Global.getHashKey();
		publicKey = Global.getPublicKey();
		machineSoftwareNumber = Ifit.machine().getPartNumber();
		// Ifit.currentActivity must be set, otherwise this call throws before any address is read.
		WifiManager wifiManager = (WifiManager) Ifit.currentActivity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		if (info != null) {
			String mac = info.getMacAddress();
			equipmentId = mac;
		}
		// When Wi-Fi gives no address, an empty one, or exactly this fixed value, the address is
		// read from a file instead.
		if (equipmentId == null || equipmentId.equals("") || equipmentId.equals("02:00:00:00:00:00")) {
			equipmentId = Ifit.getWifiMacAddressFromFile();
		}
		// These three fields are reset to empty on every call, which overwrites anything set
		// earlier.
		clubToken = "";
		equipmentModel = "";
		equipmentName = "";
	}

}
