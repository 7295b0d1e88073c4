/*
 * A DataBoxBase built from the right_data_box_browser layout. It can be created from XML or from
 * code.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;

public class RightDataBoxBrowser extends DataBoxBase {

	public RightDataBoxBrowser(Context context, AttributeSet attrs){
		super(context, attrs);
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.right_data_box_browser ,this);	
			
		init();
	}
	
	/**
	 * Code-only constructor. With no attribute set available, it finishes with
	 * initWithoutAttributes instead of init.
	 */
	public RightDataBoxBrowser(Context context){
		super(context);
		
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.right_data_box_browser ,this);	
			
		initWithoutAttributes();
	}	
}
