/*
 * Supplies the dot images and spacing used by HeaderDots. It overrides three protected hooks: the
 * layout for each dot image, and the dark and light drawable ids. Each dot gets wrap-content size
 * with a 3 dip horizontal margin on both sides.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.util.DisplayUtil;

/**
 * Header dots in the QuameVio style, with a dark dot and a blue dot.
 */
public class QuameVioDots extends HeaderDots {
	private Context context;
	
	public QuameVioDots(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void setImageAttributes( ImageView image ){
		LinearLayout.LayoutParams vllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 3 dip margin is converted to pixels using the activity held in Ifit.currentActivity,
		// so that activity must be set when the images are laid out.
		int margin = DisplayUtil.convertDipsToPixels( 3, Ifit.currentActivity );
		vllp.setMargins(margin, 0, margin, 0);
		image.setLayoutParams(vllp);
	}
	
	protected int getDrawableDark(){
		return R.drawable.rmr_dark_dot;
	}
	protected int getDrawableLight(){
		return R.drawable.rmr_blue_dot;
	}

}
