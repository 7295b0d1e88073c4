/*
 * Non-cancelable dialog with a title, content text and two buttons whose texts come from the
 * constructor. Button clicks are forwarded to IntroDialogInteractionListener, which must be set
 * before either button is tapped. Clicks do not dismiss the dialog; that is left to the listener.
 * An empty negativeText hides the decline button and its divider, leaving only the confirm button.
 */
package com.solmelia.android.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class IntroDialogFragment extends Dialog {

	IfitTextView mTitleTextView;
	IfitTextView mContentTextView;
	IfitTextView mDeclineButtonTextView;
	IfitTextView mConfirmButtonTextView;
	View divider3;
	String title;
	String content;
	String positiveText;
	String negativeText;
	int rightPadding;
	private IntroDialogInteractionListener introDialogInteractionListener;

	public interface IntroDialogInteractionListener {
		void onPositiveClick();

		void onNegativeClick();
	}

	/**
	 * rightPadding is applied in pixels as the right padding of the content text only.
	 */
	public IntroDialogFragment(Context context, int theme, String title, String content, String positiveText, String negativeText,
			 int rightPadding) {
		super(context, theme);
		setContentView(R.layout.intro_dialog_fragment);
		this.title = title;
		this.content = content;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.rightPadding = rightPadding;
		// init reads the fields stored above, so it must run after they are assigned and after
		// setContentView.
		init();
	}

	private void init() {

		divider3 = (View) findViewById(R.id.introConfirmDialogDivider3);
		mTitleTextView = (IfitTextView) findViewById(R.id.introConfirmDialogTitle);
		mTitleTextView.setText(title);
		mContentTextView = (IfitTextView) findViewById(R.id.introConfirmDialogContent);
		mContentTextView.setText(content);
		mContentTextView.setPadding(0, 0, rightPadding, 0);
		mDeclineButtonTextView = (IfitTextView) findViewById(R.id.introConfirmDialogCancelButtonText);
		mDeclineButtonTextView.setText(negativeText);
		mDeclineButtonTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				introDialogInteractionListener.onNegativeClick();
			}
		});
		// negativeText must not be null, since equals is called on it. Passing "" gives a
		// single-button dialog.
		if (negativeText.equals("")) {
			mDeclineButtonTextView.setVisibility(View.GONE);
			divider3.setVisibility(View.GONE);
		}
		mConfirmButtonTextView = (IfitTextView) findViewById(R.id.introConfirmDialogConfirmButtonText);
		mConfirmButtonTextView.setText(positiveText);
		mConfirmButtonTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				introDialogInteractionListener.onPositiveClick();
			}
		});
		// The back button and outside taps cannot close the dialog, so only the listener's
		// handling of a click can end it.
		setCancelable(false);
	}

	public void setIntroDialogInteractionListener(IntroDialogInteractionListener introDialogInteractionListener) {
		this.introDialogInteractionListener = introDialogInteractionListener;
	}
}
