/*
 * Shows the built-in workout tiles of the "speed" set, using the tablet or seven-inch layout, and
 * refreshes the footer's button states on every resume.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class SpeedWorkouts extends BuiltinWorkouts{

	private Footer footer;

	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7);
		this.footer = (Footer) findViewById(R.id.footer);
		// The logout button is shown only while Ifit.hasOrder66BeenExecuted() returns false.
		this.footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
		setup();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.footer.updateButtonsStatuses();
	}

	@Override
	protected void setup(){
		super.setup();
		loadCards("speed", tiles, false);
		setTitle(getString(R.string.speed_workouts));
	}
}
