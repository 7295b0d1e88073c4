/*
 * Simple XML request body carrying API keys, machine identity, user hash, interval segments and
 * the workout's GMT date and time. setupDefault reads keys from Global and machine and user data
 * from Ifit, and fills every field except intervalSegments, which stays an empty array unless a
 * caller assigns it.
 */
package com.solmelia.android.vo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

@Root(name = "request")
public class IntervalRequest {

	@Element(name = "ns1:hashedKey")
	public String hashedKey = "";

	@Element(name = "ns1:publicKey")
	public String publicKey = "";

	@Element(name = "ns2:equipmentKey")
	public String equipmentKey = "";

	@Element(name = "ns2:fromUsb")
	public String fromUsb = "";

	@Element(name = "ns2:softwareNumber")
	public String softwareNumber = "";

	@ElementArray(name = "ns2:intervalSegments")
	public IntervalSegment[] intervalSegments = new IntervalSegment[0];

	@Element(name = "ns2:userHash")
	public String userHash = "";

	@Element(name = "ns2:workoutGmtDate")
	public String workoutGmtDate = "";

	@Element(name = "ns2:workoutGmtTime")
	public String workoutGmtTime = "";

	public void setupDefault() {
		this.hashedKey = Global.getHashKey();
		this.publicKey = Global.getPublicKey();
		// fromUsb is a String field, so it is set to the text false.
		this.fromUsb = "false";

		this.softwareNumber = Ifit.machine().getPartNumber();

		// A null hash becomes an empty string, keeping the element present in the output.
		if (Ifit.model().getCurrentUser().userHash == null) {
			this.userHash = "";
		} else {
			this.userHash = Ifit.model().getCurrentUser().userHash;
		}

		// Formatted in GMT on a 24-hour clock. The two dateNow calls are
		// separate reads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
		timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		// A local time of 01:30 at UTC+2 becomes 23:30:00, with the date of the previous day.
		CharSequence date = dateFormat
				.format(Ifit.dateNow().getTime()).toString();
		CharSequence time = timeFormat
				.format(Ifit.dateNow().getTime()).toString();

		this.workoutGmtDate = date.toString();
		this.workoutGmtTime = time.toString();
		this.equipmentKey = Ifit.machine().getEquipmentKey();
	}

}
