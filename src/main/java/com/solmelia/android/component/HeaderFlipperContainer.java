/*
 * FlipperContainer that inflates the header_flipper_container layout into itself and then calls
 * setup(). Inflation must come first, because setup() looks up the flipper and dots by id.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;

public class HeaderFlipperContainer extends FlipperContainer  {

    public HeaderFlipperContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate layout
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.header_flipper_container, this);

        // Init flipper
        setup();

    }

}
