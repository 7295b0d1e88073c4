/*
 * Shows a hidden settings screen whose click handlers set a custom server IP and port, set a
 * custom API address, clear assets, install a chosen or the latest app version, and open debug
 * text. onCreate inflates a tablet or 7-inch layout. When Ifit.hasOrder66BeenExecuted() is true,
 * it also hides the developer buttons and the footer's logout button. Dialog clicks go through
 * showDialog, and onCreateDialog maps each id constant to its builder; the IP and API dialogs
 * store their values through Global. The version install replaces this activity's content view, so
 * cancelling restarts the activity to get the settings layout back.
 */
package com.solmelia.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.CustomTwoButtonDialog;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.HeaderAndSubtitleButton;
import com.solmelia.android.constant.Global;
import com.solmelia.android.service.UpdateService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IfitHiddenSettings extends IfitActivity {

	/**
	 * Developer buttons looked up in onCreate; all six are hidden together when
	 * hasOrder66BeenExecuted is true.
	 */
	private HeaderAndSubtitleButton specificVersionButton;
	private HeaderAndSubtitleButton latestVersionButton;
	private HeaderAndSubtitleButton customApiButton;
	private HeaderAndSubtitleButton customIpButton;
	private HeaderAndSubtitleButton debugTextButton;
	private HeaderAndSubtitleButton sendLogButton;
	
	/**
	 * Dialog ids passed to showDialog and switched on in onCreateDialog, so each must stay
	 * distinct.
	 */
	private static final int CUSTOM_IP_DIALOG = 0;
	private static final int CUSTOM_API_DIALOG = 1;
	private static final int CUSTOM_SEND_LOG_DIALOG = 2;
	private static final int CLEAR_ASSETS = 3;
	
	private Footer footer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// super.onCreate has just set Ifit.currentActivity to this, which isTabletSize measures: a
		// display 1280 pixels wide picks ifit_hidden_settings, one 800 wide picks the _7 layout.
		int containerView = isTabletSize() ? R.layout.ifit_hidden_settings
				: R.layout.ifit_hidden_settings_7;
		
		setContentView(containerView);

		footer = (Footer) findViewById(R.id.footer);
		// The logout button is shown only while hasOrder66BeenExecuted is false.
		footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

		specificVersionButton = (HeaderAndSubtitleButton) findViewById(R.id.specificVersionBtn);
		latestVersionButton = (HeaderAndSubtitleButton) findViewById(R.id.latestVersionBtn);
		customApiButton = (HeaderAndSubtitleButton) findViewById(R.id.customApiBtn);
		customIpButton = (HeaderAndSubtitleButton) findViewById(R.id.customIpBtn);
		debugTextButton = (HeaderAndSubtitleButton) findViewById(R.id.debugTextBtn);
		sendLogButton = (HeaderAndSubtitleButton) findViewById(R.id.sendLogButton);
		
		if(Ifit.hasOrder66BeenExecuted())
		{
			specificVersionButton.setVisibility(View.GONE);
			latestVersionButton.setVisibility(View.GONE);
			customApiButton.setVisibility(View.GONE);
			customIpButton.setVisibility(View.GONE);
			debugTextButton.setVisibility(View.GONE);
			sendLogButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Refreshes the footer buttons each time the screen returns, after the base class's resume
		// checks have run.
		footer.updateButtonsStatuses();
	}

	public void onHiddenCustomIpClick(View v) {

		showDialog(CUSTOM_IP_DIALOG);
	}

	public void onHiddenCustomApiClick(View v) {

		showDialog(CUSTOM_API_DIALOG);
	}
	
	public void onClearAssetsClick(View v) {

		showDialog(CLEAR_ASSETS);
	}
	
	public void onSendLogClick(View v)
	{
		showDialog(CUSTOM_SEND_LOG_DIALOG);
	}

	public void onExitBtnClick(View v) {
		// Starting the home category takes the user to the home screen; this activity is not
		// finished here.
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
	}
	
	/**
	 * Installs the latest version of the product
	 * @param v
	 */
	public void onLatestVersionBtnClick(View v)
	{
        //only update if the internet is on
        if(Ifit.model().internetConnected())
        {
        	// Called with both arguments null, unlike the specific-version path, which passes the
        	// running and requested versions.
        	new UpdateService().getSpecificVersion(null, null);
        }
        else
        {
        	// Without a connection no update is requested; only the toast is shown.
        	Toast.makeText(getApplicationContext(), "Unable to update.  No internet connection.", Toast.LENGTH_LONG).show();
        }
	}
	
	/**
	 * Attempts to install a specific version of the application
	 * @param v
	 */
	public void onSpecifiedVersionCLick (View v)
	{
		// Replaces the whole settings layout with the version form, so the footer and buttons
		// found in onCreate leave the screen.
		setContentView(R.layout.custom_version_install_dialog);

		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		
		final EditText versionText = (EditText) findViewById(R.id.specifcAppVersion); 

		btnOk.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//get the spcific version
				String ver = versionText.getText().toString();
				
				// The keyboard was forced open below, so it is hidden explicitly before the update
				// starts.
				hideKeyboard(versionText);
				// The typed text is not checked here, so an empty entry is passed on as is.
				new UpdateService().getSpecificVersion(Ifit.getAppVersion(), ver);
			}
		});

		// Cancel button was clicked of the dialog
		btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard(versionText);
				// Restarting the activity and finishing this instance restores the settings layout
				// that the version form replaced.
				startActivity(new Intent(getApplicationContext(), IfitHiddenSettings.class));
				finish();
			}
		});
		
		versionText.requestFocus();
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (inputMgr != null) {
			// SHOW_FORCED opens the keyboard at once for the focused version field.
			inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}
	
	private void hideKeyboard(EditText editText)
	{
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Runs only the first time showDialog is called with a given id; the framework then reuses
	 * that dialog, so the API field's prefilled text is set once.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {
		case CUSTOM_IP_DIALOG:
			return createCustomIpDialog();
		case CUSTOM_API_DIALOG:
			return createCustomApiDialog();
		case CLEAR_ASSETS:
			return createClearAssetsDialog();
		case CUSTOM_SEND_LOG_DIALOG:
			return null;
		default:
			return null;
		}
	}
	
	private Dialog createClearAssetsDialog() {
		return new CustomTwoButtonDialog(this);
	}

	private Dialog createCustomIpDialog() {

		// custom dialog
		final Dialog dialog = new Dialog(this);

		// This is the LayoutInflater to inflate the two buttons
		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// the View container where the buttons and layout will be organized.
		View layout = li.inflate(R.layout.custom_ip_dialog, null);

		dialog.setTitle(R.string.enter_custom_ip);

		dialog.setContentView(layout);

		final EditText txtIpAddress = (EditText) layout
				.findViewById(R.id.txtIpAddress);

		final EditText txtPort = (EditText) layout.findViewById(R.id.txtPort);

		Button btnOk = (Button) layout.findViewById(R.id.btnOk);

		btnOk.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes only when setCustomIpAddress accepts both fields; otherwise it
				// stays open and a toast asks for a valid IP and port.
				boolean result = setCustomIpAddress(
						txtIpAddress.getText().toString(), txtPort.getText()
								.toString());

				if (result) {
					dialog.dismiss();
				} else {
					Toast.makeText(getBaseContext(),
							R.string.enter_valid_ip_and_port, Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		Button btnCancel = (Button) layout.findViewById(R.id.btnCancel);

		btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		return dialog;
	}

	private Dialog createCustomApiDialog() {

		// custom dialog
		final Dialog dialog = new Dialog(this);

		// This is the LayoutInflater to inflate the two buttons
		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// the View container where the buttons and layout will be organized.
		View layout = li.inflate(R.layout.custom_api_dialog, null);

		dialog.setTitle(R.string.enter_custom_api);

		dialog.setContentView(layout);

		final EditText txtApiAddress = (EditText) layout
				.findViewById(R.id.txtApiAddress);

		//start with the default text already filled in
		txtApiAddress.setText("http://api-.devhost.example");

		Button btnOk = (Button) layout.findViewById(R.id.btnOk);

		// Unlike the IP dialog, OK stores whatever text is present without checking it and always
		// dismisses.
		btnOk.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCustomApiAddress(
						txtApiAddress.getText().toString()
								);
				dialog.dismiss();
			}
		});

		Button btnCancel = (Button) layout.findViewById(R.id.btnCancel);

		btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		return dialog;
	}

	private void setCustomApiAddress(String url) {
		Global.setCustomApi(url);
	}

	private boolean setCustomIpAddress(String ip, String port) {

		Matcher mAddress = Pattern.compile(
				"^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}"
						+ "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$").matcher(
				ip);
		// The port only has to be one or more digits, with no range check, so 8080 and 99999 pass
		// but 80a or an empty field fail.
		Pattern pPort = Pattern.compile("^\\d+$");
		Matcher mPort = pPort.matcher(port);

		if (mAddress.find() && mPort.find()) {
			// Both patterns are anchored, so group() returns the full input strings, and these are
			// stored only when both match.
			Global.setCustomIp(mAddress.group(), mPort.group());
			return true;
		}

		return false;

	}
	
	private void goToUserSettings(int key) {
		Intent userSettings = new Intent(this, UserSettings.class);
		userSettings.putExtra(UserSettings.FRAGMENT_KEY, key);
		startActivity(userSettings);
	}
	
	public void onDebugTextClick(View v)
	{	
		Intent intent = new Intent(this, DebugTextActivity.class);
		startActivity(intent);
	}
}
