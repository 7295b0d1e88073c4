/*
 * Layout wrapper that inflates the distance bar layout into itself and has no behaviour of its
 * own.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solmelia.android.R;

public class DistanceBar extends LinearLayout {
    public DistanceBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.distance_bar, this);
    }
}
