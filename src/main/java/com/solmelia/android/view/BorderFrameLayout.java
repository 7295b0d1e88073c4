/*
 * Draws a frame layout's content over a BorderDrawable that holds a width and colour for each
 * side, read from XML. Any background set on the view becomes that drawable's inner background,
 * and only the drawable itself reaches the framework as the real background, so borders and
 * background render together.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solmelia.android.R;

public class BorderFrameLayout extends FrameLayout {

    private BorderDrawable borderDrawable;

    public BorderFrameLayout(Context context) {
        this(context, null);
    }

    public BorderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The overridden setBackgroundDrawable may already have run inside super(...) when the XML
        // sets a background, creating the drawable and storing that background in it; reusing the
        // drawable keeps that background.
        if (borderDrawable == null) {
            borderDrawable = new BorderDrawable();
        }

        if (attrs != null) {
            TypedArray a = getResources().obtainAttributes(attrs, R.styleable.BorderFrameLayout);

            // Widths are truncated to whole pixels and default to 0 when an attribute is absent;
            // colours default to black.
            int leftBorderWidth = (int) a.getDimension(3, 0);
            int leftBorderColor = a.getColor(2, Color.BLACK);
            borderDrawable.setLeftBorder(leftBorderWidth, leftBorderColor);

            int topBorderWidth = (int) a.getDimension(7, 0);
            int topBorderColor = a.getColor(6, Color.BLACK);
            borderDrawable.setTopBorder(topBorderWidth, topBorderColor);

            int rightBorderWidth = (int) a.getDimension(5, 0);
            int rightBorderColor = a.getColor(4, Color.BLACK);
            borderDrawable.setRightBorder(rightBorderWidth, rightBorderColor);

            int bottomBorderWidth = (int) a.getDimension(1, 0);
            int bottomBorderColor = a.getColor(0, Color.BLACK);
            borderDrawable.setBottomBorder(bottomBorderWidth, bottomBorderColor);
        }

        if (this.getBackground() != null) {
            borderDrawable.setBackground(borderDrawable);
        }

        // Set background drawable that includes borders.
        this.setBackgroundDrawable(borderDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        // Only the border drawable goes to the framework, and anything else becomes its inner
        // background. The null check covers calls from the superclass constructor, which run
        // before the field is set.
        if (d == borderDrawable) {
            super.setBackgroundDrawable(d);

        } else {
            if (borderDrawable == null) {
                borderDrawable = new BorderDrawable();
            }

            borderDrawable.setBackground(d);
        }
    }

    public void setBorderColors(int left, int top, int right, int bottom) {
        borderDrawable.setLeftBorderColor(left);
        borderDrawable.setTopBorderColor(top);
        borderDrawable.setRightBorderColor(right);
        borderDrawable.setBottomBorderColor(bottom);
    }

}
