/*
 * Builds a labelled button by inflating one of two layouts chosen by screen size, then fills the
 * icon, label and accent stripe from XML attributes and enlarges the label text for Chinese
 * locales. Only the constructors that take attributes inflate anything; the context-only one
 * leaves every child reference null.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

import java.util.Locale;

public class ChickletButton extends RelativeLayout {

	ImageView iconImage;
	IfitTextView label;
	View accentColor;

	public ChickletButton(Context context) {
		super(context);
	}

	public ChickletButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ChickletButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Inflates the tablet or small-screen layout and applies the styled attributes
	 * 
	 * @param context
	 * @param attrs
	 */
	private void init(Context context, AttributeSet attrs) {

		boolean isTablet = IfitActivity.isTabletSize();
		int layout = 0;

		if (isTablet) {
			layout = R.layout.chicklet_button;
		} else {
			layout = R.layout.chicklet_button_7;
		}

		inflate(context, layout, this);

		// Only the tablet layout's icon is looked up, so iconImage stays null on small screens,
		// and each use of it is guarded by isTablet.
		if (isTablet) {
			iconImage = (ImageView) findViewById(R.id.icon);
		}

		label = (IfitTextView) findViewById(R.id.label);
		accentColor = (View) findViewById(R.id.accent_color);
		
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChickletButton);

		if (!isInEditMode()) {
			if (isTablet) {
				iconImage.setImageResource(array.getResourceId(1, R.drawable.icon_map));
			}
			
			label.setText(array.getString(2));
			label.setSelected(true);
			accentColor.setBackgroundColor(array.getColor(0,
						getResources().getColor(R.color.red)));
		}

		String currentLang = Locale.getDefault().getLanguage();
		
		// Any language code containing zh gets a fixed size: 20sp on tablets and 25sp otherwise.
		// Other languages keep the size set in the layout.
		if (isTablet && currentLang.contains("zh")){
			
			label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		
		} else {

			if (currentLang.contains("zh")) {
				
				label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
			
			}

		}
	}

	public IfitTextView getTitleView() {
		return label;
	}

	@Override
	/**
	 * Performs a click before the new listener is set
	 */
	public void setOnClickListener(OnClickListener l) {
		// performClick fires whichever listener was registered before, if any, each time a new
		// listener is set.
		performClick();
		super.setOnClickListener(l);
	}

}
