/*
 * A FlipperContainer that inflates the browser flipper layout into itself and only then calls
 * setup, so setup can find the inflated children.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;

public class BrowserFlipperContainer extends FlipperContainer {
	
	public BrowserFlipperContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.browser_flipper_container, this);
		setup();
	}
}
