/*
 * Shows an icon, a title, a main value and an optional secondary value from an inflated
 * track_data_box layout, and each of them can be set from XML attributes or from code. Every
 * setter stores its value in a field and pushes it to the matching view, and the getters return
 * the stored field. The constructor applies the styled attributes through those same setters, then
 * sets the title and value text sizes from attributes, with defaults given in sp.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;

public class TrackDataBox extends RelativeLayout {

	private final ImageView mIconView;
	private final TextView mTitleView;
	private final TextView mValueView;
	private final TextView mSecondaryValueView;

	/**
	 * Hold the last values set, which the getters return without reading back from the views.
	 */
	private Drawable mIcon;
	private String mTitle;
	private String mValue;
	private String mSecondaryValue;

	public TrackDataBox(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.track_data_box, this);

		mIconView = (ImageView) findViewById(R.id.icon);
		mTitleView = (TextView) findViewById(R.id.title);
		mValueView = (TextView) findViewById(R.id.value);
		mSecondaryValueView = (TextView) findViewById(R.id.secondary_value);
		
		
		// Attributes are read by index from the TrackDataBox styleable. An attribute that is not
		// given reads as null, and setSecondaryValue turns null into a hidden view.
		final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TrackDataBox);
		setIcon(styledAttributes.getDrawable(0));
		setTitle(styledAttributes.getString(2));
		setValue(styledAttributes.getString(4));
		setSecondaryValue(styledAttributes.getString(1));
		// getDimension returns pixels, and the 22sp fallback is converted to pixels with the
		// display metrics, so COMPLEX_UNIT_PX stops the size from being scaled twice. At a scaled
		// density of 2.0, for example, the default is 44px.
		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, styledAttributes.getDimension(3,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics())));
		// Uses the same pixel conversion for the value text, with a 55sp default that is 110px at
		// a scaled density of 2.0.
		mValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, styledAttributes.getDimension(5,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 55, getResources().getDisplayMetrics())));

	}

	public void setIcon(final Drawable iconDrawable) {
		mIcon = iconDrawable;
		// The drawable is set as the view's background rather than as its image source.
		mIconView.setBackgroundDrawable(mIcon);
	}

	public Drawable getIcon() {
		return mIcon;
	}

	public void setTitle(final String title) {
		mTitle = title;
		mTitleView.setText(title);
	}

	public String getTitle() {
		return mTitle;
	}
	
	public String getValue() {
		return mValue;
	}
	
	public void setValue(final String value) {
		mValue = value;
		mValueView.setText(value);
	}
	
	public String getSecondaryValue() {
		return mSecondaryValue;
	}
	
	public void setSecondaryValue(final String text) {
		mSecondaryValue = text;
		// Null or empty text collapses the secondary line with GONE, and any other string makes it
		// visible again, so visibility always follows the latest call.
		if (text == null || text.equals("")) {
			mSecondaryValueView.setVisibility(GONE);			
		} else {
			mSecondaryValueView.setVisibility(VISIBLE);
		}
		mSecondaryValueView.setText(text);
	}

}
