/*
 * Overrides HeaderDots hooks to give each dot a 3dp horizontal margin and to supply black and
 * white dot drawables for the dark and light variants.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.util.DisplayUtil;

public class ConsoleDots extends HeaderDots {

    public ConsoleDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setImageAttributes(ImageView image) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The margin is converted to pixels with the current activity's display metrics; vertical
        // margins stay zero.
        int margin = DisplayUtil.convertDipsToPixels(3f, Ifit.currentActivity);
        p.setMargins(margin, 0, margin, 0);
        image.setLayoutParams(p);
    }

    @Override
    protected int getDrawableDark() {
        return R.drawable.dot_black;
    }

    @Override
    protected int getDrawableLight() {
        return R.drawable.dot_white;
    }

}
