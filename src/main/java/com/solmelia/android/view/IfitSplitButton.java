/*
 * Inflates a label, a coloured divider and an icon into one button, then styles it from XML:
 * divider and background colour, icon, label text, text size and icon height. Only the
 * two-argument constructor reads attributes; the other constructors inflate with the layout's
 * defaults.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;

public class IfitSplitButton extends RelativeLayout {
	private TextView buttonLabel;
	private ImageView coloredDivider;
	private ImageView icon;

	public static final int BLUE_DIVIDER    = 0x00;
	public static final int YELLOW_DIVIDER = 0x01;

	public IfitSplitButton(android.content.Context context) {
		super(context);
		inflate(getContext(), R.layout.split_button, this);
		getReferences();
	}

	public IfitSplitButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		inflate(getContext(), R.layout.split_button, this);
		getReferences();

	}

	public IfitSplitButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.split_button, this);
		getReferences();

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IfitSplitButton);

		int color = a.getInt(2,
				BLUE_DIVIDER);
		int icn = a.getResourceId(1,
				R.drawable.icn_share_fb);

		float textSize = a.getDimension(
				4, 20);
		// When absent, the height 44 is returned unconverted, so it means 44 pixels. It sets only
		// the icon's height, and the icon is pinned to the right edge below.
		float buttonHeight = a.getDimension(
				3, 44);
		String text = a
				.getString(0);
		buttonLabel.setText(text);
		// An XML size has already been converted to pixels by getDimension, so it is applied as
		// px. The default 20 is passed to setTextSize(float), which treats it as 20sp. For
		// example, 16sp at a scale of 2 gives 32px.
		if (a.hasValue(4)) {
			buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		} else {
			buttonLabel.setTextSize(textSize);
		}

		// set the button height using the atrributes value
		RelativeLayout.LayoutParams buttonParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, (int) buttonHeight);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		icon.setLayoutParams(buttonParams);

		setColorType(color);
		setIconResource(icn);
	}

	public TextView getTextView() {
		return buttonLabel;
	}

	private void getReferences() {
		buttonLabel = (TextView) findViewById(R.id.buttonLabel);
		coloredDivider = (ImageView) findViewById(R.id.coloredDivider);
		icon = (ImageView) findViewById(R.id.icon);
	}

	public void setButtonLabel(String label) {
		buttonLabel.setText(label);
	}

	public void setColorType(int type) {
		// Types other than BLUE_DIVIDER and YELLOW_DIVIDER match no case and leave the divider and
		// background unchanged.
		switch (type) {
		case BLUE_DIVIDER:
			coloredDivider
			.setImageResource(R.drawable.blue_split_btn_divider);
			setBackgroundResource(R.drawable.btn_split_blue);
			break;

		case YELLOW_DIVIDER:
			coloredDivider
			.setImageResource(R.drawable.yellow_split_btn_divider);
			setBackgroundResource(R.drawable.btn_split_yellow);
			break;
		}
	}

	public void setIconResource(int resId) {
		icon.setImageResource(resId);
	}

}
