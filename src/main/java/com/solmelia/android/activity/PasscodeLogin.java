/*
 * Gates access behind a passcode that is compared with the user settings' passcode, and keeps the
 * failed-attempt count, the success flag and a timestamp in the shared Ifit model. Typing in the
 * field leads to checkIfPasscodeIsCorrect. A match records success and calls correctPasscode, and
 * a miss calls incFailedAttempts. On the fifth failure the time is recorded, and for the next five
 * minutes of elapsed realtime onCreate hides the field. Subclasses override correctPasscode and
 * cancelPasscode to change where the user is sent.
 */
package com.solmelia.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

public class PasscodeLogin extends IfitActivity {

	EditText editPasscode;

	Button cancelBtn;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tablet-sized screens get passcode_login and smaller ones get passcode_login_7.
		setContentView(IfitActivity.isTabletSize() ? R.layout.passcode_login : R.layout.passcode_login_7);

		editPasscode = (EditText) findViewById(R.id.editPasscode);
		cancelBtn = (Button) findViewById(R.id.cancel_button);

		editPasscode.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					// Perform action on Enter key press
					checkIfPasscodeIsCorrect();
					// Returning true consumes Enter, so the EditText does not also act on it.
					return true;
				}else if(editPasscode.getText().toString().length()==4){
					checkIfPasscodeIsCorrect();
				}
				return false;
			}
		});

		cancelBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				cancelPasscode();
			}

		});

		// The lockout applies only when five or more failures are recorded and the last result was
		// not a success.
		if (Ifit.model().getPasscodeAttempts() >= 5 && !Ifit.model().getPasscodeSucceeded()) {
			// 300000 ms is five minutes. For example, with a stored time of 1,000,000 and now
			// 1,200,000, the difference of 200,000 keeps the field hidden. The stored time comes
			// from the same elapsedRealtime clock.
			if (SystemClock.elapsedRealtime() - Ifit.model().getPasscodeTime() < 300000) {
				editPasscode.setVisibility(View.INVISIBLE);
				String toast = getString(R.string.too_many_incorrect_passcodes);
				Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
			} else {
				// Once the five minutes have passed, the counter resets, so the next failures
				// count from zero again.
				Ifit.model().setPasscodeAttempts(0);
			}
		}

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// SHOW_FORCED opens the keyboard so the passcode can be typed without tapping the
			// field first.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	@Override
	protected void handleStartPress(){

	}

	@Override
	protected void hideKeyboardOnResume() {

	}

	private void checkIfPasscodeIsCorrect(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editPasscode.getWindowToken(), 0);
				String passcode = editPasscode.getText().toString();
				// On a match the success flag, time and reset counter are written to the model
				// before correctPasscode moves on.
				if (passcode.equals(Ifit.model().getUserSettings().getPasscode())) {
					Ifit.model().setPasscodeSucceeded(true);
					Ifit.model().setPasscodeTime(SystemClock.elapsedRealtime());
					Ifit.model().setPasscodeAttempts(0);
					correctPasscode();
				} else {
					incFailedAttempts();
					// The field is cleared after incFailedAttempts, which on the fifth failure has
					// already called cancelPasscode.
					editPasscode.setText("");
					String toast = getString(R.string.incorrect_passcode);
					Toast.makeText(PasscodeLogin.this, toast, Toast.LENGTH_LONG).show();
				}
	}
	@Override
	public void onBackPressed() {
		cancelPasscode();
	}

	/**
	 * In the base class, success only finishes this screen, returning to whatever launched it.
	 */
	protected void correctPasscode() {
		hideKeyboard();
		finish();
	}

	/**
	 * Landing is started from Ifit.currentActivity, and this screen itself is not finished here.
	 */
	protected void cancelPasscode() {
		hideKeyboard();
		Intent settingsIntent = new Intent(Ifit.currentActivity, Landing.class);
		Ifit.currentActivity.startActivity(settingsIntent);
	}

	protected void incFailedAttempts() {
		int failedAttempts = Ifit.model().getPasscodeAttempts();
		failedAttempts++;

		Ifit.model().setPasscodeAttempts(failedAttempts);

		// Because this tests equality with 5, the lock is stamped only on the fifth failure. The
		// false flag and the timestamp feed the check in onCreate.
		if (failedAttempts == 5) {
			Ifit.model().setPasscodeSucceeded(false);
			Ifit.model().setPasscodeTime(SystemClock.elapsedRealtime());
			cancelPasscode();
		}
	}

	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editPasscode.getWindowToken(), 0);
	}

}
