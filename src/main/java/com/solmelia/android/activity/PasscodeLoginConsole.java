/*
 * A passcode screen variant where a correct passcode opens Console and cancelling clears the
 * model's next workout and closes the screen.
 */
package com.solmelia.android.activity;

import android.content.Intent;

import com.solmelia.android.Ifit;

public class PasscodeLoginConsole extends PasscodeLogin {

	@Override
	protected void correctPasscode() {
		hideKeyboard();
		Intent settingsIntent = new Intent(Ifit.currentActivity, Console.class);
		Ifit.currentActivity.startActivity(settingsIntent);
	}

	@Override
	protected void cancelPasscode() {
		hideKeyboard();
		Ifit.model().setNextWorkout(null);
		finish();
	}
}
