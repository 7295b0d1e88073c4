package com.solmelia.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.util.CustomClickableSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The check mark flips on touch, and every flip notifies the listener and clears the error
 * outline.
 */
public class PortalCheckBox extends RelativeLayout {
	Context mContext;
	IfitTextView textView;
	ImageView portalCheckBoxArea;
	String text;
	boolean isChecked;
	private CheckChangedListener mCheckChangedListener;
	private RelativeLayout errorLayout;
	private static final String TERMS_OF_USE_URL = "http://www.fitnessportal.example/termsofuse";
	private static final String PRIVACY_POLICY_URL = "http://www.fitnessportal.example/privacypolicy";
	private static final String MEDICAL_DISCLAIMER_URL = "http://www.fitnessportal.example/medicaldisclaimer";
	
	public interface CheckChangedListener {
		public void onCheckChanged(boolean isChecked);
	}

	public PortalCheckBox(Context context) {
		super(context);
	}

	public PortalCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		mContext = context;
		inflate(mContext, R.layout.portal_check_box, this);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PortalCheckBox); 
		errorLayout = (RelativeLayout) findViewById(R.id.portal_checkbox_parent_layout);
		errorLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_background));

		// The text attribute must be set, because contains() is called on it without a null check.
		text = a.getString(0);	
		// Defaults to 12. TextView.setTextSize(float) treats the value as sp.
		int textSize = a.getInteger(1, 12);

		//Also updates the text view in this object.
		textView = (IfitTextView)findViewById(R.id.portalCheckBoxTextView);
		// Links are only built when the text contains "Medical Disclaimer". Without that phrase,
		// "Terms of Use" and "Privacy Policy" stay plain text.
		if (text.contains("Medical Disclaimer")) {
			setClickableTextSpans();
		} else {
			textView.setText(text);
		}
		textView.setTextSize(textSize);

		//Changing the textView's typeface.
		final int fromXml = a.getInt(2, -1);
		if (fromXml != -1 && !isInEditMode()) 
			textView.setTypeface(IfitTypeface.getCustomTypeface(fromXml));

		//Also updates the checkbox imageView in this object.
		portalCheckBoxArea = (ImageView)findViewById(R.id.portalCheckBox);

		// The check state is flipped on the touch itself. Returning false lets the view's own
		// handling continue.
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				isChecked();
				return false;
			}
		});

	}

	/**
	 * PortalEditText implements CheckChangedListener, so both overloads store the same field.
	 */
	public void setListener(PortalEditText listener) {
		this.mCheckChangedListener = listener;
	}

	public void setListener(CheckChangedListener listener) {
		this.mCheckChangedListener = listener;
	}

	/**
	 * Flips the current state rather than reporting it. The image, the field and the listener are
	 * updated together.
	 */
	public void isChecked() {
		if (!isChecked) {
			portalCheckBoxArea.setImageDrawable(mContext.getResources().getDrawable(R.drawable.intro_checkbox_checked));
			isChecked = true;
			if (mCheckChangedListener != null) mCheckChangedListener.onCheckChanged(isChecked);
		} else { 
			portalCheckBoxArea.setImageDrawable(mContext.getResources().getDrawable(R.drawable.intro_checkbox));
			isChecked = false;
			if (mCheckChangedListener != null) mCheckChangedListener.onCheckChanged(isChecked);
		}
		// Any change clears the error outline, whichever direction it goes.
		showErrorLayout(false);
	}

	public void showErrorLayout(boolean visible) {
		errorLayout.setBackgroundDrawable(visible ? getResources().getDrawable(R.drawable.intro_error_outline):getResources().getDrawable(R.drawable.transparent_background));
	}

	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = !isChecked;
		isChecked();
	}

	/**
	 * This method sets the clickable text spans for the policy links.
	 */
	private void setClickableTextSpans() {

		//The word phrases that will have previews.
		Pattern disclaimerPattern = Pattern.compile("Medical Disclaimer");
		Pattern termsOfUsePattern = Pattern.compile("Terms of Use");
		Pattern privacyPolicyPattern = Pattern.compile("Privacy Policy");

		//Where the "Clickable" spans will be applied.
		SpannableString s = new SpannableString(text);

		//Applying a clickable span to the medical disclaimer text span.
		Matcher disclaimerMatcher = disclaimerPattern.matcher(text);
		// Every occurrence gets its own span pointing to the same URL.
		while (disclaimerMatcher.find()) {
			s.setSpan(new CustomClickableSpan(getContext(), MEDICAL_DISCLAIMER_URL),
					disclaimerMatcher.start(), disclaimerMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		//Applying a clickable span to the terms of use text span.
		Matcher termsOfUseMatcher = termsOfUsePattern.matcher(text);
		while(termsOfUseMatcher.find()) {
			s.setSpan(new CustomClickableSpan(getContext(), TERMS_OF_USE_URL),
					termsOfUseMatcher.start(), termsOfUseMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}		
		
		//Applying a clickable span to the privacy policy text span.
		Matcher privacyPolicyMatcher = privacyPolicyPattern.matcher(text);
		while(privacyPolicyMatcher.find()) {
			s.setSpan(new CustomClickableSpan(getContext(), PRIVACY_POLICY_URL),
					privacyPolicyMatcher.start(), privacyPolicyMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		//Setting the textView to the span with the clickable affects.
		textView.setText(s);

		//Making the text clickable. The above spans can't be clicked without a movement method.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		
	}
}
