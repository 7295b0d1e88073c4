/*
 * A NumberFlipper that inflates a short layout into itself, using the white_flipper_short variant
 * when IfitActivity.isTabletSize() is true and white_flipper_short_7 otherwise, then runs the
 * inherited init() on the result.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class WhiteFlipperShort extends NumberFlipper {

	public WhiteFlipperShort(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflate short flipper
		inflater.inflate(
				IfitActivity.isTabletSize() ? R.layout.white_flipper_short : R.layout.white_flipper_short_7,
				this);

		// init label and display controls
		init();
	}
}
