/*
 * Shows two child activities on one screen: an in-app footer and the system Wi-Fi settings screen.
 * Each is started through the group's local activity manager, and its window's decor view is
 * placed in a matching container from the layout. onCreate must look up both containers before
 * calling startChildActivity, because the tag decides which container gets the view. On every
 * resume, a passcode screen may be launched, and the current screen name is recorded.
 */
package com.solmelia.android.fragment;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.FooterByItself;
import com.solmelia.android.activity.PasscodeLogin;

public class WifiSettingsWindows extends ActivityGroup {

	private LinearLayout footerContainer;
	private LinearLayout wifiContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_settings_windows);
		footerContainer = (LinearLayout) findViewById(R.id.footer_container);
		wifiContainer = (LinearLayout) findViewById(R.id.wifi_container);
		Intent intent = new Intent(this, FooterByItself.class);
		startChildActivity("FooterByItself", intent);
		intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
		startChildActivity("WifiStuff", intent);
	}

	@Override
	protected void onResume() {
		// A passcode is asked for only on non-commercial machines, and it is launched as a
		// separate activity on top of this group.
		if (Ifit.checkForPasscode() && !Ifit.machine().getIsCommerical()) {
			Intent passcode = new Intent(this, PasscodeLogin.class);
			startActivity(passcode);
		}

		Ifit.model().setCurrentlyViewedActivity(getClass().getCanonicalName());
		super.onResume();
	}

	/**
	 * The tag "FooterByItself" sends the view to the footer container, and any other tag sends it
	 * to the Wi-Fi container. Errors while starting or attaching are printed and swallowed, so the
	 * screen still opens, with that container left empty.
	 */
	public void startChildActivity(String tag, Intent intent) {
		try {
			Window childActivity = getLocalActivityManager().startActivity(tag, intent);
			if (childActivity != null) {

				try {
					if (tag.equals("FooterByItself")) {
						footerContainer.addView(childActivity.getDecorView());
					} else {
						wifiContainer.addView(childActivity.getDecorView());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
