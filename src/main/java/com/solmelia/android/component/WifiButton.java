/*
 * An ImageView that reflects Wi-Fi state: its image level follows signal strength, and it shows or
 * hides itself when Wi-Fi on or off local broadcasts arrive. Three receivers are registered when
 * the view attaches to a window and unregistered when it detaches. At registration the view first
 * pulls the current visibility and strength from the InternetConnectionManager singleton, so it is
 * correct before any broadcast arrives. The on and off receivers act through the current field,
 * which registerReceivers sets before registering them.
 */
package com.solmelia.android.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.vo.InternetConnectionManager;

public class WifiButton extends ImageView {

	private Context context;
	private LocalBroadcastManager manager;
	/**
	 * Set to this in registerReceivers; the Wi-Fi on and off receivers use it to reach the view.
	 */
	private WifiButton current;

	private final BroadcastReceiver connectionStrengthReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// Bundle.getInt returns 0 when the STRENGTH_VALUE extra is absent, so a broadcast
			// without it drops the image to level 0.
			final int connectionStrength = intent.getExtras().getInt(InternetConnectionManager.STRENGTH_VALUE);
			setWifiStrength(connectionStrength);
		}
	};

	private final BroadcastReceiver wifiOnReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {

			// Wi-Fi on shows the button unless Ifit.hasOrder66BeenExecuted() returns true,
			// matching the check made at registration.
			current.setVisibility(Ifit.hasOrder66BeenExecuted() ? GONE : VISIBLE);
		}
	};


	private final BroadcastReceiver wifiOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			current.setVisibility(GONE);
			LogManager.d("WIFI", "Setting WiFi off!  " + Ifit.dateNow().toLocaleString());
		}
	};


	public WifiButton(Context inContext, AttributeSet attrs) {
		super(inContext, attrs);

		TypedArray a = inContext.obtainStyledAttributes(attrs, R.styleable.WifiButton);
		// Reads the first attribute of the WifiButton styleable, defaulting to 0, so a layout can
		// set a starting level before any live data arrives.
		int wifiStrength = a.getInt(0, 0);
		setWifiStrength(wifiStrength);
	}


	public void setWifiStrength(int wifiStrength) {
		// The level is handed to the current drawable, which decides what to draw for it.
		setImageLevel(wifiStrength);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		registerReceivers();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		unregisterReceivers();
	}

	/**
	 * If the view was never attached, manager is still null and the resulting exception is caught
	 * and printed rather than thrown.
	 */
	public void unregisterReceivers() {
		try {
			manager.unregisterReceiver(connectionStrengthReceiver);
			manager.unregisterReceiver(wifiOnReceiver);
			manager.unregisterReceiver(wifiOffReceiver);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void registerReceivers() {
		current = this;
		InternetConnectionManager icm = InternetConnectionManager.getInstance();
		// Visible only when Wi-Fi is on and Ifit.hasOrder66BeenExecuted() is false.
		setVisibility(!Ifit.hasOrder66BeenExecuted() && icm.getWifiOn() ? VISIBLE : GONE);

		// The strength enum's ordinal becomes the image level, so the enum's order must line up
		// with the drawable's levels.
		int wifiStrength = InternetConnectionManager.getInstance().getCurrentWifiStrength().ordinal();
		setWifiStrength(wifiStrength);
		// context is only assigned here, from the application context, and manager is created once
		// and reused on later attaches.
		if (context == null)
			context = Ifit.getAppContext();
		if (manager == null) {
			manager = LocalBroadcastManager.getInstance(context);
		}
		manager.registerReceiver(connectionStrengthReceiver,
				new IntentFilter(InternetConnectionManager.WIFI_STRENGTH));
		manager.registerReceiver(wifiOnReceiver, new IntentFilter(InternetConnectionManager.WIFI_ON));
		manager.registerReceiver(wifiOffReceiver, new IntentFilter(InternetConnectionManager.WIFI_OFF));
	}
}
