/*
 * Hosts a HeaderFlipper and a HeaderDots row found among its own children, and keeps the dots in
 * step with the flipper. Adding or removing pages and jumping to a position all go through methods
 * here that redraw the dots afterwards, and a tap on the container advances the flipper. setup()
 * must run after the child views exist, because it looks both views up by id and every other
 * method uses those two fields.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

public class FlipperContainer extends RelativeLayout {

    protected HeaderFlipper flipper;
    protected HeaderDots dots;

    public FlipperContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup() {
        flipper = (HeaderFlipper) findViewById(R.id.headerFlipper);
        flipper.setContainer(this);
        dots = (HeaderDots) findViewById(R.id.headerDots);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when there is only one page, or while HeaderFlipper's
                // animation listeners report an in or out animation still running.
                if (flipper.getChildCount() > 1) {
                    if (!flipper.isAnimatingOut && !flipper.isAnimatingIn) {
                        flipper.showNext();
                    }
                }
            }
        });

    }

    public void addFlipperView(View view) {
        flipper.addView(view);
        updateDots();
    }

    public void removeFlipperView(View view) {
        flipper.removeView(view);
        updateDots();
    }

    /**
     * Dots appear only for two or more pages. For example, three children with the second one
     * displayed draws three dots with index 1 lit.
     */
    public void updateDots() {
        int displayedChild = flipper.getDisplayedChild();
        int numChildren = flipper.getChildCount();
        if (numChildren > 1) {
            dots.updateDots(displayedChild, numChildren);

            if (dots.getVisibility() == View.GONE) {
                dots.setVisibility(View.VISIBLE);
            }
        } else {
            dots.setVisibility(View.GONE);
        }
    }

    public void setFlipperDisplayedChild(int position) {
        flipper.setDisplayedChild(position);
        updateDots();
    }

    public void setFlipperToLastChild() {
        setFlipperDisplayedChild(flipper.getChildCount() - 1);
    }

}
