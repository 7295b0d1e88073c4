package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;

/**
 * A NumberFlipper whose children come from the red_flipper layout.
 */
public class RedFlipper extends NumberFlipper{

	public RedFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The layout is inflated into this view before init is called, and init runs only after
		// that.
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.red_flipper,this);
		
		init();
	}

}
