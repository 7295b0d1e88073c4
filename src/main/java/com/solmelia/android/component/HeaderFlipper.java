/*
 * ViewFlipper whose pages push up in and out. Two public flags record whether each animation is
 * running, and FlipperContainer checks them before flipping. Each showNext also asks the container
 * attached with setContainer, if any, to redraw its dots. gestures() can install a touch listener
 * that sends every touch to a GestureListener, which flips to the next page on each touch-down.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.solmelia.android.R;

public class HeaderFlipper extends ViewFlipper {

    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private FlipperContainer container;
    public boolean isAnimatingIn, isAnimatingOut;

    public HeaderFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);

        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));

        // The flags are set and cleared by these listeners, so each one is true only between the
        // start and end of its animation. The same Animation objects are reused for every flip.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isAnimatingIn = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimatingIn = false;
            }
        });

        getOutAnimation().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isAnimatingOut = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimatingOut = false;
            }
        });
    }

    private void gestures() {
        setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch goes to the detector and is consumed. Returning true keeps the later
                // events of the same gesture coming to this view.
                gdt.onTouchEvent(event);

                return true;
            }
        });
    }

    private final GestureDetector gdt = new GestureDetector(new GestureListener());

    protected GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Flipping in onDown advances on the first touch of any gesture, before it is known to be
         * a tap or a fling. super.onDown returns false.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            showNext();

            return super.onDown(e);
        }
    }


    @Override
    public void showNext() {
        // The dots are redrawn after super.showNext(), so getDisplayedChild() already points at
        // the new page.
        super.showNext();

        if (container != null) {
            container.updateDots();
        }
    }

    public void setContainer(FlipperContainer container) {
        this.container = container;
    }

}
