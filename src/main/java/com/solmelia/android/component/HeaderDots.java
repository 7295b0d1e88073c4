/*
 * Row of page-indicator dots that is rebuilt from scratch on each updateDots call, with one
 * ImageView per page. The current position is drawn light and the rest dark. Subclasses change the
 * look by overriding the drawable getters and setImageAttributes.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

public class HeaderDots extends LinearLayout {

    Context context;

    public HeaderDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * If position falls outside 0 to numDots-1, every dot is drawn dark. A numDots of zero leaves
     * the row empty.
     */
    public void updateDots(int position, int numDots) {
        removeAllViews();
        for(int i=0; i<numDots; i++) {
            ImageView view = new ImageView(context);
            setImageAttributes(view);
            if(i==position) {
                view.setImageResource(getDrawableLight());
            } else {
                view.setImageResource(getDrawableDark());
            }
            addView(view);
        }
    }

    protected int getDrawableDark() {
        // The dark dot switches to a black variant while Ifit.isBrowserOpen() returns true.
        return Ifit.isBrowserOpen() ?  R.drawable.bg_header_dot_dark_black : R.drawable.bg_header_dot_dark;
    }

    protected int getDrawableLight() {
        return R.drawable.bg_header_dot_light;
    }

    protected void setImageAttributes(ImageView view) {
        // override in child
    }

}
