/*
 * Hosts the system Wi-Fi settings screen and a footer activity together as embedded child
 * activities, unless the intent asks to wait for a reconnect. Each child's window view is attached
 * to the container chosen by its id.
 */
package com.solmelia.android.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

public class WifiSettingsWindows extends ActivityGroup {

	private LinearLayout wifiContainer;
	private LinearLayout footerContainer;
	boolean waitForReconnect = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_settings_windows);
		wifiContainer = (LinearLayout) findViewById(R.id.wifi_container);
		
		if (getIntent().hasExtra("WAIT_FOR_RECONNECT")) {
			// When the extra is present, only the flag is read, defaulting to true. No children
			// start and footerContainer stays unset.
			waitForReconnect = getIntent().getBooleanExtra("WAIT_FOR_RECONNECT", true);
		} else {
			footerContainer = (LinearLayout)findViewById(R.id.footer_container);
			startChildActivity("FooterByItself", new Intent(this, FooterByItself.class));
			startChildActivity("WifiStuff", new Intent("android.settings.WIFI_SETTINGS"));
		}

	}
	
	@Override
	protected void onResume() {

		// A passcode login is launched on top when required, and the current activity name is
		// recorded on every resume in either case.
		if (Ifit.checkForPasscode()) {
			startActivity(new Intent(this, PasscodeLogin.class));
		} 

		Ifit.model().setCurrentlyViewedActivity(this.getClass().getCanonicalName());
		super.onResume();
	}
	
    public void startChildActivity(String Id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(Id, intent);
		// A null window means the child did not start, and nothing is attached.
		if (window != null) {
			try {
				// Only the id FooterByItself goes to the footer container; every other id,
				// including WifiStuff, goes to the Wi-Fi container.
				if (Id.equals("FooterByItself")) {
					footerContainer.addView(window.getDecorView());
				} else {
					wifiContainer.addView(window.getDecorView());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    
   @Override
    protected void onPause() {
    	super.onPause();
    }
}
