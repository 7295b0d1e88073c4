package com.solmelia.android.service;

import android.os.Handler;
import android.os.Message;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.activity.Update;
import com.solmelia.android.constant.Global;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Update Checker
 * Asks the update server for the current app and firmware versions.
 */
public class GetUpdateDetails {
	public static final String APP_UPDATE = "android", FIRMWARE_UPDATE = "firmware";
	public GetUpdateDetails() {}
	
	/**
	 * Fetches update details for this machine's part number. Returns null if the request, the read
	 * or the JSON parse fails, because each exception is only printed.
	 */
	public JSONObject getUpdate() {
		// Establish URL
		JSONObject result = null;
		String equipPart = Ifit.machine().getPartNumber();
		String urlstr = "";
		// Only the "test" deployment goes to the test host. Any other value uses the production
		// host.
		if(Global.DEPLOYMENT().equals("test"))
			urlstr = Global.customServer("https://api.test.console-vendor.example/equipment/console/"+equipPart+"/update");
		else
			urlstr = Global.customServer("https://api.console-vendor.example/equipment/console/"+equipPart+"/update");
		
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(URI.create(urlstr));
		
		try {
			// Get the update server response and convert to a string
			HttpResponse response = client.execute(get);		
			// The whole body is read before parsing, and convertToString closes the content
			// stream.
			String jsonResponse = convertToString(response.getEntity().getContent());
			LogManager.d("NEWUPDATE", jsonResponse);
			try {
				result = new JSONObject(jsonResponse);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Blocks the caller for the whole request. The handler gets message 6, which Update waits for,
	 * only when both entries and their fields parse; on any failure no message is sent at all.
	 */
	public void getUpdateAsync(Handler handler){
		JSONObject _result = getUpdate();
		
		JSONObject result = _result;
		
		try {
			// Inform the Update class of the firmware and app version details
			Update.setAppInfo(
					result.getJSONObject(APP_UPDATE).getString("url"),
					result.getJSONObject(APP_UPDATE).getString("version"),
					Long.parseLong(result.getJSONObject(APP_UPDATE).getString("modified"))
					);
			Update.setFirmwareInfo(
					result.getJSONObject(FIRMWARE_UPDATE).getString("url"), 
					result.getJSONObject(FIRMWARE_UPDATE).getString("version"), 
					Long.parseLong(result.getJSONObject(FIRMWARE_UPDATE).getString("modified"))
					);
			// Send a message to the handler that the check has been successful
			Message.obtain(handler, 6).sendToTarget();
		} catch (NumberFormatException e){
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
		
	}
	
	/*
	 * Converts to string format
	 */
	public static String convertToString(InputStream is) {
	    // Each line is re-joined with "\n", so a non-empty result always ends in a newline. A read
	    // error returns whatever was read before it.
	    BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
	    StringBuilder sb = new StringBuilder();

	    String line = null;
	    try {
	        while ((line = reader.readLine()) != null) {
	            sb.append(line + "\n");
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    return sb.toString();
	}
}
