/*
 * Builds the request that saves a custom map-based workout, serialized to XML by Simple XML with
 * each element under its own namespace prefix. A caller fills it through one of two setup methods
 * before serializing: setupExample loads a fixed sample with five waypoints, and setupWorkout
 * fills it from the current machine, the user state and a JSON array of coordinates. Both methods
 * take the keys from Global and the part number from the machine object. Both also derive the auth
 * token from userHash, so userHash must be set before that token.
 */
package com.solmelia.android.vo;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class WorkoutBuilderRequest {
	@Element
	@Namespace(prefix = "ns1", reference = "http://domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String hashedKey = "";

	@Element
	@Namespace(prefix = "ns2", reference = "http://domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String publicKey = "";

	@Element
	@Namespace(prefix = "ns3", reference = "http://domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String userAuthenticationToken = "";

	@Element
	@Namespace(prefix = "ns4", reference = "http://domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String userHash = "";

	@Element
	@Namespace(prefix = "ns5", reference = "http://workoutbuilder.domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String machineSoftwareNumber = "";

	@Element
	@Namespace(prefix = "ns6", reference = "http://domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String machineType = "";

	/**
	 * Has no default, so it stays null until a setup method assigns an array.
	 */
	@ElementArray
	@Namespace(prefix = "ns7", reference = "http://workoutbuilder.domain.webservices.v1.ifitliveservices.iconfitness.com")
	public MediaWayItem[] mediaWayPoints;

	@Element
	@Namespace(prefix = "ns8", reference = "http://workoutbuilder.domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String privateFlag = "";

	@Element
	@Namespace(prefix = "ns9", reference = "http://workoutbuilder.domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String speedAutoAdjust = "";

	@Element
	@Namespace(prefix = "ns10", reference = "http://workoutbuilder.domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String workoutIntensity = "";

	@Element
	@Namespace(prefix = "ns11", reference = "http://workoutbuilder.domain.webservices.v1.ifitliveservices.iconfitness.com")
	public String workoutName = "";

	/**
	 * Fills a fixed sample request. All five waypoints share the same coordinates, elevation "0"
	 * and no files, and differ only in their order strings "0" to "4".
	 */
	public void setupExample() {
		this.userHash = "EXAMPLE_USER_HASH";
		this.hashedKey = Global.getHashKey();
		this.publicKey = Global.getPublicKey();
		// Uses the hash assigned two lines above, so this call must stay after that assignment.
		this.userAuthenticationToken = Global.getAuthToken(this.userHash);
		this.machineSoftwareNumber = Ifit.machine().getPartNumber();
		this.machineType = "";
		
		MediaWayItem way = new MediaWayItem();
		this.mediaWayPoints = new MediaWayItem[5];

		way.wayPointElevation = "0";
		way.wayPointFiles = "";
		way.wayPointLat = "41.74093410837341622254825779236853122711181640625";
		way.wayPointLong = "-111.8341415368603293245541863143444061279296875";
		way.wayPointOrder = "0";
		this.mediaWayPoints[0]=way;
		
		
		// A fresh MediaWayItem is needed for each slot. The array stores references, so editing
		// the previous object would also change slot 0.
		way = new MediaWayItem();
		way.wayPointElevation = "0";
		way.wayPointFiles = "";
		way.wayPointLat= "41.74093410837341622254825779236853122711181640625";
		way.wayPointLong = "-111.8341415368603293245541863143444061279296875";
		way.wayPointOrder = "1";
		this.mediaWayPoints[1]=way;
		
		way = new MediaWayItem();
		way.wayPointElevation = "0";
		way.wayPointFiles = "";
		way.wayPointLat= "41.74093410837341622254825779236853122711181640625";
		way.wayPointLong = "-111.8341415368603293245541863143444061279296875";
		way.wayPointOrder = "2";
		this.mediaWayPoints[2] = way;
		

		way = new MediaWayItem();
		way.wayPointElevation = "0";
		way.wayPointFiles = "";
		way.wayPointLat= "41.74093410837341622254825779236853122711181640625";
		way.wayPointLong = "-111.8341415368603293245541863143444061279296875";
		way.wayPointOrder = "3";
		this.mediaWayPoints[3] = way;
		
		way = new MediaWayItem();
		way.wayPointElevation = "0";
		way.wayPointFiles = "";
		way.wayPointLat= "41.74093410837341622254825779236853122711181640625";
		way.wayPointLong = "-111.8341415368603293245541863143444061279296875";
		way.wayPointOrder = "4";
		this.mediaWayPoints[4] = way;
		

		this.privateFlag = "Y";
		this.speedAutoAdjust = "N";
		this.workoutIntensity = "0";
		this.workoutName = "testWorkoutBuilderWebServiceV1";
	}

	/**
	 * Fills the request for a real workout. mediaJSON must be a JSON array of objects with string
	 * "lat" and "lng" keys. The other four arguments are stored exactly as given.
	 */
	public void setupWorkout(String mediaJSON, String workoutIntensity, String workoutName,
			String speedAutoAdjust, String privateFlag) {
		// A commercial machine with nobody logged in sends a fixed hash. Any other case reads the
		// logged-in user's hash.
		if (Ifit.machine().getIsCommerical() == true 
				&& Ifit.model().isUserLoggedIn() == false) {
			this.userHash = "COMMERCIAL_USER_HASH";
		} else {
			this.userHash = Ifit.model().getCurrentUser().userHash;
		}

		this.hashedKey = Global.getHashKey();
		this.machineSoftwareNumber = Ifit.machine().getPartNumber();
		this.machineType = Ifit.machine().getMachineType();
		this.publicKey = Global.getPublicKey();
		// The token is derived from the userHash chosen above, so this must run after that branch.
		this.userAuthenticationToken = Global.getAuthToken(this.userHash);

		this.privateFlag =  privateFlag;
		this.speedAutoAdjust = speedAutoAdjust;
		this.workoutIntensity = workoutIntensity;
		this.workoutName = workoutName;

		// If parsing fails, the stack trace is printed and nothing is rethrown. If the string is
		// not an array, mediaWayPoints keeps its previous value. If a later element lacks "lat" or
		// "lng", the array is already sized, so the remaining slots stay null.
		try {
			JSONArray projects = new JSONArray(mediaJSON);
			this.mediaWayPoints = new MediaWayItem[projects.length()];
			for (int i = 0; i < projects.length(); i++) {
				MediaWayItem way = new MediaWayItem();
				way.wayPointElevation = "0";
				way.wayPointFiles = "";
				// json array of lat -> latitude, lng -> longitude
				JSONObject jobject = projects.getJSONObject(i);
				way.wayPointLat = jobject.getString("lat");
				way.wayPointLong = jobject.getString("lng");
				// Order is the array index. For example,
				// [{"lat":"1","lng":"2"},{"lat":"3","lng":"4"}] gives orders "0" and "1".
				way.wayPointOrder = String.valueOf(i);
				this.mediaWayPoints[i] = way;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
