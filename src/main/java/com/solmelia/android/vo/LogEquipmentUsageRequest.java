/*
 * Builds the Simple XML body of a request that logs one workout on a piece of equipment, with a
 * web:request root and dom: and equ: prefixed elements. setup first calls setupDefaults to set the
 * API keys, user hash, current GMT date and time, Wi-Fi MAC address as equipment id and club
 * token. It then stores the workout figures as normalised text. Every element is required and each
 * field starts as an empty string, so an unset field still has a value.
 */
package com.solmelia.android.vo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.Global;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@Root(name = "web:request")
public class LogEquipmentUsageRequest {

    @Element(name = "dom:hashedKey")
    public String hashedKey = "";

    @Element(name = "dom:publicKey")
    public String publicKey = "";

    @Element(name = "equ:clubToken")
    public String clubToken = "";

    @Element(name = "equ:equipmentId")
    public String equipmentId = "";

    @Element(name = "equ:userHash")
    public String userHash = "";

    @Element(name = "equ:workoutCalories")
    public String workoutCalories = "";

    @Element(name = "equ:workoutDistance")
    public String workoutDistance = "";

    @Element(name = "equ:workoutDuration")
    public String workoutDuration = "";

    @Element(name = "equ:workoutGmtDate")
    public String workoutGmtDate = "";

    @Element(name = "equ:workoutGmtTime")
    public String workoutGmtTime = "";

    @Element(name = "equ:workoutType")
    public String workoutType = "";

    @Element(name = "equ:workoutAverageIncline")
    public String workoutAverageIncline = "";

    @Element(name = "equ:workoutMaxIncline")
    public String workoutMaxIncline = "";

    /**
     * A null userHash on the current user is stored as "" rather than null.
     */
    public void setupDefaults() {
        hashedKey = Global.getHashKey();
        publicKey = Global.getPublicKey();
        if (Ifit.model().getCurrentUser().userHash == null) {
            userHash = "";
        } else {
            userHash = Ifit.model().getCurrentUser().userHash;
        }

        // Save final workout date and time
        // Formatted in GMT, as the field names say.
        SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        workoutGmtDate = gmtFormat.format(Ifit.dateNow());
        // applyPattern reuses the same formatter, keeping its GMT zone, and Ifit.dateNow() is read
        // a second time for the time part.
        gmtFormat.applyPattern("HH:mm:ss");
        workoutGmtTime = gmtFormat.format(Ifit.dateNow());

        // The Wi-Fi MAC address serves as equipmentId. When the connection info is missing or
        // gives no real address, the value from Ifit.getWifiMacAddressFromFile is used instead.
        WifiManager wifiManager = (WifiManager) Ifit.appRoot.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // Without connection info, equipmentId keeps its current value, "" on a fresh object,
        // which sends it to the fallback below.
        if (connectionInfo != null) {
            equipmentId = connectionInfo.getMacAddress();
        }

        if (equipmentId == null || equipmentId.equals("") || equipmentId.equals("02:00:00:00:00:00")) {
            equipmentId = Ifit.getWifiMacAddressFromFile();
        }
        clubToken = Ifit.model().getUserSettings().getEquipmentClubToken();
    }

    /**
     * Each numeric argument must parse as a double, or Double.parseDouble throws and nothing here
     * catches it. Calories and duration are rounded to whole numbers, so "152.6" gives "153".
     * Distance keeps two decimals, so "3.14159" gives "3.14". Type and incline values are stored
     * unchanged.
     */
    public void setup(String workoutCalories, String workoutDistance, String workoutDuration, String workoutType,
            String workoutAverageIncline, String workoutMaxIncline) {
        setupDefaults();
        
        this.workoutCalories = String.valueOf((int)Math.round(Double.parseDouble(workoutCalories)));
        // String.format uses Locale.US, so the decimal separator is always a dot
        // regardless of Locale.getDefault().
        this.workoutDistance = String.format(Locale.US, "%.2f", Double.parseDouble(workoutDistance));
        this.workoutDuration = String.valueOf((int)Math.round(Double.parseDouble(workoutDuration)));
        this.workoutType = workoutType;
        this.workoutAverageIncline = workoutAverageIncline;
        this.workoutMaxIncline = workoutMaxIncline;
    }
}
