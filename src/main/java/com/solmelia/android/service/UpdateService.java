/*
 * Checks a fetched update manifest for newer firmware and app versions and starts the update
 * download when allowed. startCheck returns early unless the force-update setting is on and the
 * internet is connected; it then fetches the JSON off the main thread and stores it in a static
 * field. Newer firmware sets its flag and skips the app check; otherwise the app entry is checked.
 * checkTime starts a download only when shouldExecute is true and the hour is inside the
 * three-hour update window, while getSpecificVersion starts one without that window.
 */
package com.solmelia.android.service;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.activity.Update;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.util.UpdateUtils;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class UpdateService implements IEventListener{
	
	public final static String TAG = "UpdateService";

	protected Handler handler = new Handler(){
	    @Override
	    public void handleMessage(Message msg){
	    	switch (msg.what){
	    	
	    	}
	    }
	};
	
	private boolean shouldExecute = false;
	private static JSONObject updateObject;
	public static boolean isForcing = false; 
	
	public static final int UPDATE_INTERVAL = 3500;
	public UpdateService(){
	}
	
	public void startCheck(){
		startCheck(true);
	}
	
	/**
	 * The parameter is kept in the field for checkTime. With false, onPostExecute checks the app
	 * itself, and checkFirmware may check it a second time when no newer firmware is found.
	 */
	public void startCheck(final boolean shouldExecute){
		
		if (!Ifit.model().getUserSettings().getForceUpdate()){
			return;
		}
		
		LogManager.d(TAG,"Starting check, should execute: "+shouldExecute);
		if (!Ifit.model().internetConnected()){
			LogManager.d(TAG,"No internet, exiting");
			return;
		}
		
		this.shouldExecute = shouldExecute;
		
		new AsyncTask<Void, Void, JSONObject>(){           
			
			@Override
		    protected JSONObject doInBackground(Void... unused) {                     
		           JSONObject result = new GetUpdateDetails().getUpdate();
		           return result;
		    }

		    @Override
		    protected void onPostExecute(JSONObject result) {
		           // The result is stored before any check, so checkFirmware reads the same
		           // manifest through getUpdateObject.
		           setUpdateObject(result);
		           if (!shouldExecute){
		        	   checkApp(updateObject);
		           }
		           checkFirmware();
		    }
		}.execute(new Void[0]);
	}

	private void checkTime(){
		// With shouldExecute false, the checks only set the availability flags and never start a
		// download.
		if (!shouldExecute){
			return;
		}
		
		boolean update = withinUpdateTime();
		
		if (update){
			LogManager.d(TAG, "WITHIN timeframe for update");
			startDownloadActivity();
		}
		else{
			LogManager.d(TAG, "OUTSIDE timeframe for update");
		}
	}
	
	/**
	 * The window is [updateHour, updateHour + 3) in whole hours, after shifting by the timezone
	 * offset: with update hour 2, hour 3 is inside and hour 5 is not. The hour comes from the
	 * default Calendar time zone, and the bound does not wrap past midnight, so update hour 22
	 * admits only 22 and 23.
	 */
	public static boolean withinUpdateTime(){
		LogManager.d(TAG,"Checking time");
		Date date = new Date(Ifit.model().getCurrentTime());
		LogManager.d(TAG,"Current internet based time: "+date.toGMTString());
		LogManager.d(TAG,"User timezone offset: "+Ifit.model().getUserSettings().getTimezoneOffset());
		LogManager.d(TAG,"Update hour zone: "+Ifit.model().getUserSettings().getUpdateHour()+" to "+(Ifit.model().getUserSettings().getUpdateHour()+3));
		
		Calendar date1 = Calendar.getInstance();
		date1.setTimeInMillis(Ifit.model().getCurrentTime());
		// Adding offset hours rolls the day as needed, so 23:00 plus 2 becomes 01:00 the next day.
		date1.add(Calendar.HOUR_OF_DAY, Ifit.model().getUserSettings().getTimezoneOffset());
		
		int hour = date1.get(Calendar.HOUR_OF_DAY);
		
		boolean lt = false;
		boolean gt = false;
		if (hour >= Ifit.model().getUserSettings().getUpdateHour()){
			gt = true;
		}
		LogManager.d(TAG,"greaterThanHour: "+gt);LogManager.d(TAG,"currentHour: "+hour);LogManager.d(TAG,"getUpdateHour: "+Ifit.model().getUserSettings().getUpdateHour());
		
		if (hour < (Ifit.model().getUserSettings().getUpdateHour() + 3)){
			lt = true;
		}
		LogManager.d(TAG,"lessThanHour: "+lt);
		
		if (gt && lt){
			LogManager.d(TAG,"withinUpdate: true");
			return true;
		}
		
		LogManager.d(TAG,"withinUpdate: false");
		return false;
	}
	
	private void checkFirmware(){
		LogManager.d(TAG,"Checking for firmware");
			handleFirmwareUpdateResult(getUpdateObject());
	}
	
	private void handleFirmwareUpdateResult(JSONObject json){
		String firmwareVersion = "";
		
		try{
		// Any failure reading firmware.version, including a null manifest, leaves the version
		// empty and falls through to the app check.
		JSONObject firmware = json.getJSONObject("firmware");
		firmwareVersion = firmware.getString("version");	
		} catch (Exception e){
			e.printStackTrace();
		}
			if (!firmwareVersion.equals("") && UpdateUtils.newerFirmwareAvailable(firmwareVersion)){
				LogManager.d(TAG,"Firmware update available!");
				Ifit.model().setFirmwareUpdateAvailable(true);
				checkTime();
				return;
			}
		
		checkApp(json);
	}
	
	protected void checkApp(JSONObject updateObject){
		LogManager.d(TAG,"Check for an app update");
		
		try{
			// Missing android keys throw JSONException, and a non-numeric modified value throws
			// NumberFormatException inside handleAppUpdateResult after the app flag is already
			// set. Both are caught here.
			handleAppUpdateResult(updateObject.getJSONObject("android").getString("version"),updateObject.getJSONObject("android").getString("modified"));
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	protected void handleAppUpdateResult(String latestVersion, String modifiedDate){
		
		if (!latestVersion.equals("") && UpdateUtils.newerAppAvailable(latestVersion)){
			LogManager.d(TAG,"New app update available");
			Ifit.model().setAppUpdateAvailable(true);
			Ifit.model().setUpdateAvailableDate(Long.parseLong(modifiedDate));
			checkTime();
		}
	}
	
	/**
	 * When both versions are null, specific version "0" is requested; otherwise both values are
	 * passed on as given, even when only one is null. Either way the manifest is fetched again and
	 * the download starts without the time-window check.
	 */
	public void getSpecificVersion(final String manifestVersion, final String version){
		if(version == null && manifestVersion == null) {
			new AsyncTask<Void, Void, JSONObject>(){           
				
				@Override
			    protected JSONObject doInBackground(Void... unused) {                     
			           JSONObject result = new GetUpdateDetails().getUpdate();
			           return result;
			    }

			    @Override
			    protected void onPostExecute(JSONObject result) {
			    	super.onPostExecute(result);
			           setUpdateObject(result);
			           Ifit.model().setAppUpdateAvailable(true);
			           Update.setSpecificAppVersion("0");
			           Update.setManualUpdate(true);
			           startDownloadActivity();
			    }
			}.execute(new Void[0]);
		}
		else{
			new AsyncTask<Void, Void, JSONObject>(){           
				
				@Override
			    protected JSONObject doInBackground(Void... unused) {                     
			           JSONObject result = new GetUpdateDetails().getUpdate();
			           return result;
			    }

			    @Override
			    protected void onPostExecute(JSONObject result) {
			    	setUpdateObject(result);
			           Ifit.model().setAppUpdateAvailable(true);
			           Update.setSpecificAppVersion(version);
			           Update.setAndroidManifestVersion(manifestVersion);
			           Update.setManualUpdate(true);
			           startDownloadActivity();
			    }
			}.execute(new Void[0]);
		}
	}

	public static void setUpdateObject(JSONObject updateObject) {
		UpdateService.updateObject = updateObject;
	}
	
	protected static JSONObject getUpdateObject(){
		return updateObject;
	}
	
	protected void startDownloadActivity(){
		// Without a connection, no download is started.
		if (Ifit.model().internetConnected()) {
			UpdateUtils.startUpdate();
		}
	}

	@Override
	public void loadedAlert(BaseEvent event) {
		// Only the two update event types are acted on, each by removing all listeners for that
		// type from the event's service. Other events do nothing.
		if (event instanceof XmlLoadedEvent){
			XmlLoadedEvent realEvent = (XmlLoadedEvent) event;
			
			if (event.getType().equals(XmlLoadedEvent.UPDATE_APP_CHECK_LOADED)){
				event.service.removeAllListeners(XmlLoadedEvent.UPDATE_APP_CHECK_LOADED);
			}
			else if (event.getType().equals(XmlLoadedEvent.FIRMWARE_UPDATE_REQUEST_LOADED)){
				event.service.removeAllListeners(XmlLoadedEvent.FIRMWARE_UPDATE_REQUEST_LOADED);
			}
			return;
				
		}
		
	}

	@Override
	public void unregisterSelf() {
		
	}
	
}
