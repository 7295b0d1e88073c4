/*
 * A DataBoxBase that inflates a large right-side layout, chosen by screen size, and then calls the
 * inherited init.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class RightDataBoxLarge extends DataBoxBase {

	public RightDataBoxLarge(Context context, AttributeSet attrs){
		super(context, attrs);
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Tablet-sized screens use right_data_box_large. Others use the right_data_box_large_7
		// variant.
		li.inflate(IfitActivity.isTabletSize() ? R.layout.right_data_box_large : R.layout.right_data_box_large_7,this);
			
		init();
	}
	
}
