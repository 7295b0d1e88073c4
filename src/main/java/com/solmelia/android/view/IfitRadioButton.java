/*
 * Inflates a row with a circle and text and sets the text from an XML attribute. Selection is only
 * stored in mSelected, which no view here is drawn from.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

public class IfitRadioButton extends RelativeLayout {

	IfitTextView mText;
	View mView;

	boolean mSelected;

	Context mContext;

	public IfitRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		inflate(context, R.layout.ifit_radio_button, this);

		// In the layout editor the references are never looked up, so getRadioView returns null
		// there.
		if (!isInEditMode()) {

			mContext = context;
			mView = (View) findViewById(R.id.ifit_radio_button_circle);

			mText = (IfitTextView) findViewById(R.id.ifit_radio_button_text);

			String title = getContext().obtainStyledAttributes(attrs, R.styleable.IfitRadioButton).getString(0);
			mText.setText(title);
		}

	}

	public void onSelected(boolean selected) {
		mSelected = selected;
	}

	public View getRadioView() {
		return mView;
	}
	
}
