/*
 * A DataBoxBase that inflates one of two right-side layouts, chosen by screen size, and then calls
 * the inherited init.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class RightDataBox extends DataBoxBase {

	public RightDataBox(Context context, AttributeSet attrs){
		super(context, attrs);
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Tablet-sized screens get right_data_box. All other screens get the right_data_box_7
		// layout.
		li.inflate( IfitActivity.isTabletSize() ? R.layout.right_data_box : R.layout.right_data_box_7 ,this);	
			
		init();
	}
	
}
