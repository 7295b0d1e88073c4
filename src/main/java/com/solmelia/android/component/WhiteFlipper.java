/*
 * A NumberFlipper whose constructor inflates no layout itself and only runs the inherited init()
 * after the parent constructor.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

/**
 * White NumberFlipper.
 */
public class WhiteFlipper extends NumberFlipper {

	public WhiteFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Init label and display controls
		init();
	}

}
