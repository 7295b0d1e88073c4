/*
 * Non-cancelable warning dialog with two choices, built from rmr_five_warning_dialog using the
 * IfitDialog theme. Keep-listening only dismisses the dialog. Join calls the listener passed to
 * the constructor and then dismisses it.
 */
package com.solmelia.android.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class QuameVioWarningDialog extends Dialog {

	private IfitTextView keepListeningTextView;
	private IfitTextView joinIfitTextView;
	private WarningDialogListener mWarningDialogListener;

	public QuameVioWarningDialog(Context context, WarningDialogListener warningDialogListener) {
		super(context, R.style.IfitDialog);
		mWarningDialogListener = warningDialogListener;
		init();
	}

	private void init() {
		setContentView(R.layout.rmr_five_warning_dialog);

		keepListeningTextView = (IfitTextView) findViewById(R.id.keep_listening);
		keepListeningTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		joinIfitTextView = (IfitTextView) findViewById(R.id.join_ifit);
		joinIfitTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, while the dialog is still showing.
				mWarningDialogListener.onJoinCLicked();
				dismiss();
			}
		});
		setCancelable(false);
	}

	public interface WarningDialogListener {
		void onJoinCLicked();
	}
}
