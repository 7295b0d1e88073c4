/*
 * A NumberFlipper variant that inflates the red_flipper_short layout into itself. It then calls
 * the inherited init.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;

public class RedFlipperShort extends NumberFlipper{

	public RedFlipperShort(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.red_flipper_short,this);
		
		init();
	}
}
