/*
 * Built-in workout screen that loads the interval cards into the BuiltinWorkouts tiles and sets an
 * upper-cased title.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class IntervalWorkouts extends BuiltinWorkouts {
	private Footer footer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tablet-sized screens get builtin_workouts; all others get builtin_workouts_7.
		final int layout = isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7;
		setContentView(layout);
		footer = (Footer) findViewById(R.id.footer);
		footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
		setup();		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the footer buttons each time the screen comes back to the front.
		footer.updateButtonsStatuses();		
	}

	@Override
	protected void setup() {
		super.setup();
		loadCards("interval", tiles, false);
		// toUpperCase without a locale uses the device's default locale.
		setTitle(getString(R.string.interval_workout).toUpperCase());	
	}
}
