/*
 * Subclasses open the passcode screen on every resume while Ifit.checkForPasscode returns true.
 */
package com.solmelia.android.activity;

import android.content.Intent;

import com.solmelia.android.Ifit;

public class PasscodeProtectedActivity extends IfitActivity {
	
	@Override
	protected void onResume() {
		if(Ifit.checkForPasscode()) {
			startActivity(new Intent(this, PasscodeLogin.class));
		}
		super.onResume();
	}
}
