/*
 * Lazily created singleton that tracks network state for the connection buttons and reports it
 * through local broadcasts. init registers receivers for CONNECTION_ON and CONNECTION_OFF, which
 * call updateButtons(true) or updateButtons(false), and for system connectivity changes, which
 * start a ConnectivityService check on Wi-Fi events. updateButtons(boolean) picks Ethernet or
 * Wi-Fi from the active network type, derives a WifiStrength, records wifiOn, etherOn and
 * currentStrength, and broadcasts the matching intents.
 */
package com.solmelia.android.vo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.v4.content.LocalBroadcastManager;

import com.solmelia.android.Ifit;
import com.solmelia.android.service.ConnectivityService;

public class InternetConnectionManager {

	private static String TAG = "ICM";
	private static InternetConnectionManager internetConnectionManager;
	
	public static String WIFI_STRENGTH = "WIFI_STRENGTH";
	public static String STRENGTH_VALUE = "STRENGTH_VALUE";
	
	public static String WIFI_ON = "WIFI_ON";
	public static String WIFI_OFF = "WIFI_OFF";
	public static String ETHER_ON = "ETHER_ON";
	public static String ETHER_OFF = "ETHER_OFF";
	public static String CONNECTION_ON = "CONNECTION_ON";
	public static String CONNECTION_OFF = "CONNECTION_OFF";
	
	private LocalBroadcastManager broadcastManager;
	
	private Context context;
	/**
	 * Passed to calculateSignalLevel so the level is 0 to 3, which after adding one maps onto POOR
	 * through EXCELLENT.
	 */
	private final int WIFI_NUM_LEVELS = 4;
	private WifiStrength currentStrength = WifiStrength.NOT_CONNECTED;
	/**
	 * Indexed by determineWifiStrength, so the enum's declaration order is relied on: index 5 must
	 * stay CONNECTED_NO_INTERNET and indices 1 to 4 the four signal levels.
	 */
	private WifiStrength[] strengthArray = WifiStrength.values();
	private boolean receiversAreRegistered = false;
	
	public enum WifiStrength{
		NOT_CONNECTED,
		POOR,
		FAIR,
		GOOD,
		EXCELLENT,
		CONNECTED_NO_INTERNET
	}
	
	private boolean wifiOn;
	private boolean etherOn;
	
	public static InternetConnectionManager getInstance(){
		if(internetConnectionManager == null) {
			internetConnectionManager = new InternetConnectionManager();
		}
		return internetConnectionManager;
	}

	public void setContext(Context context){
		this.context = context;
	}
	
	
	/**
	 * Receivers are registered with the application context only on the first call, guarded by
	 * receiversAreRegistered, while the local broadcast manager is fetched every time.
	 */
	public void init(){
		broadcastManager = LocalBroadcastManager.getInstance(Ifit.getAppContext());
		
		if(receiversAreRegistered == false) {
			// register receivers for connection events
			Ifit.getAppContext().registerReceiver(connectionOnReceiver, new IntentFilter(CONNECTION_ON));
			Ifit.getAppContext().registerReceiver(connectionOffReceiver, new IntentFilter(CONNECTION_OFF));
			
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
			
			Ifit.getAppContext().registerReceiver(androidConnection, filter);
			receiversAreRegistered = true;
		}
	}
	
	public InternetConnectionManager(){
	}
	
	/**
	 * Makes sure init has run, then asks ConnectivityService to check connectivity, passing a
	 * label naming the caller; it sets no flags itself.
	 */
	public void updateButtons(){
		if(broadcastManager == null){
			init();
		}

		ConnectivityService.checkInternetConnectivity("updateButtons "+this.getClass().getCanonicalName());
	}
	
	// Update connection buttons using Intents: ETHER_ON/ETHER_OFF, WIFI_ON/WIFI_OFF and WIFI_STRENGTH
	public void updateButtons(boolean connectionStatus) {
		// Starts true and becomes false only when a Context was set and the active network is of a
		// type other than Wi-Fi; with no Context set, the Wi-Fi branch is taken for any
		// connection.
		boolean notEthernet = true;
		
		if(this.context != null){
			ConnectivityManager manager = 
					(ConnectivityManager) context 
					.getSystemService(Context.CONNECTIVITY_SERVICE);
	
			NetworkInfo netInfo = manager.getActiveNetworkInfo();
			
			if(netInfo != null && netInfo.getType() != ConnectivityManager.TYPE_WIFI)
					notEthernet = false;
		}
		
		if(broadcastManager == null){
			init();
		}
		
		WifiStrength strength = determineWifiStrength();
		currentStrength = strength;
		
		// Connected on a non-Wi-Fi network shows Ethernet on and Wi-Fi off; connected otherwise
		// shows Wi-Fi on with a WIFI_STRENGTH intent; not connected turns both off.
		if(connectionStatus && !notEthernet) {
			broadcastManager.sendBroadcast(new Intent(ETHER_ON));
			etherOn = true;
			broadcastManager.sendBroadcast(new Intent(WIFI_OFF));
			wifiOn = false;
		}else if(connectionStatus) {
			broadcastManager.sendBroadcast(new Intent(ETHER_OFF));
			etherOn = false;
			broadcastManager.sendBroadcast(new Intent(WIFI_ON));
			wifiOn = true;
			
			Intent intent = new Intent(WIFI_STRENGTH);
			// The extra is the enum ordinal, so a receiver maps it back with
			// WifiStrength.values(); for example GOOD is sent as 3.
			intent.putExtra(STRENGTH_VALUE, strength.ordinal());
			broadcastManager.sendBroadcast(intent);
		}else{
			broadcastManager.sendBroadcast(new Intent(ETHER_OFF));
			etherOn = false;
			broadcastManager.sendBroadcast(new Intent(WIFI_OFF));
			wifiOn = false;
		}
	}
	
	private WifiStrength determineWifiStrength() {
		WifiManager wifi=(WifiManager)Ifit.getAppContext().getSystemService(Context.WIFI_SERVICE);
		ConnectivityManager manager = (ConnectivityManager) Ifit.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = manager.getActiveNetworkInfo();
		WifiStrength strength = WifiStrength.NOT_CONNECTED;

		// With an active connection, a model flag saying the internet is unreachable wins over
		// signal level; otherwise with Wi-Fi enabled an RSSI that calculateSignalLevel puts at
		// level 2 gives strengthArray[3], GOOD. Any other case returns NOT_CONNECTED.
		if(netInfo != null && netInfo.isConnected()){
			if(Ifit.model().internetConnected() == false){
				strength = strengthArray[5];
			}else if(wifi.isWifiEnabled()) {
				int rssi = wifi.getConnectionInfo().getRssi();
				int level = WifiManager.calculateSignalLevel(rssi, WIFI_NUM_LEVELS);
				strength = strengthArray[level + 1];
			}
		}
		return strength;
	}
	
	/**
	 * Action to do when connection found using Intents: WIFI_ON and ETHER_ON
	 */	
	
	private final BroadcastReceiver connectionOnReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {

			updateButtons(true);
		}
	};

	/**
	 * Action to do when no connection found using Intents: WIFI_OFF and ETHER_OFF
	 */	
	private final BroadcastReceiver connectionOffReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			updateButtons(false);
		}
	};
	
	private final BroadcastReceiver androidConnection =  new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			NetworkInfo ni = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			
	        // Only Wi-Fi network changes trigger a check; other network types are ignored here.
	        switch (ni.getType())  
	        { 
	        case ConnectivityManager.TYPE_WIFI: 
	        	ConnectivityService.checkInternetConnectivity("androidConnection");
	        	break;
	        }
		}
	};
	
	public boolean getWifiOn(){
		return wifiOn;
	}

	public boolean getEtherOn(){
		return etherOn;
	}

	public WifiStrength getCurrentWifiStrength() {
		return currentStrength;
	}

}
