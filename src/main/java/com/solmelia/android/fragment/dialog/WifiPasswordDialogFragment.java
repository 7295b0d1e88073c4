/*
 * Dialog that asks for the password of a scanned Wi-Fi network, with the network's SSID as its
 * title. Connect passes the same ScanResult and the typed password to
 * WifiDialogInteractionListener, and cancel calls onNegativeClick. It cannot be cancelled and
 * never dismisses itself, so the listener must be set with setIntroDialogInteractionListener
 * before a button is tapped, and it must close the dialog.
 */
package com.solmelia.android.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.view.PortalEditText;

public class WifiPasswordDialogFragment extends Dialog {

	IfitTextView mTitleTextView;

	IfitTextView mDeclineButtonTextView;
	IfitTextView mConfirmButtonTextView;
	PortalEditText mPasswordEditText;
	private WifiDialogInteractionListener introDialogInteractionListener;

	public interface WifiDialogInteractionListener {
		void onPositiveClick(ScanResult scanResult, String password);

		void onNegativeClick();
	}

	public WifiPasswordDialogFragment(Context context, int theme, ScanResult scanResult) {
		super(context, theme);
		setContentView(R.layout.dialog_wifi_password);
		init(scanResult);
	}

	/**
	 * scanResult is final so the connect handler can capture it and hand back the exact network
	 * that was shown.
	 */
	private void init(final ScanResult scanResult) {
		mTitleTextView = (IfitTextView) findViewById(R.id.ssid_name);
		mTitleTextView.setText(scanResult.SSID);
		mPasswordEditText = (PortalEditText) findViewById(R.id.password_text);
		mDeclineButtonTextView = (IfitTextView) findViewById(R.id.cancel);
		mDeclineButtonTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				introDialogInteractionListener.onNegativeClick();
			}
		});

		mConfirmButtonTextView = (IfitTextView) findViewById(R.id.connect);

		mConfirmButtonTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The password is read when connect is tapped, and it is passed exactly as typed,
				// including an empty string.
				introDialogInteractionListener.onPositiveClick(scanResult, mPasswordEditText.getEditText().getText().toString());
			}
		});
		setCancelable(false);
	}

	public void setIntroDialogInteractionListener(WifiDialogInteractionListener introDialogInteractionListener) {
		this.introDialogInteractionListener = introDialogInteractionListener;
	}
}
