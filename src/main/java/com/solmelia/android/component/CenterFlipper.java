/*
 * A ViewFlipper that turns horizontal flings into page changes. A touch listener sends every event
 * to a GestureDetector, whose listener shows the next child on a leftward fling and the previous
 * one on a rightward fling, each with its own slide animations.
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

/** 
* A ViewFlipper with swipe gesture detection.
*/
public class CenterFlipper extends ViewFlipper {
	
	/**
	 * Distances are in pixels and the velocity in pixels per second, as MotionEvent and onFling
	 * report them.
	 */
	public static final int SWIPE_MIN_DISTANCE = 50;
	public static final int SWIPE_MAX_OFF_PATH = 500;
	public static final int SWIPE_THRESHOLD_VELOCITY = 100;
	
	private final GestureDetector gdt = new GestureDetector(new GestureListener());
 
	protected GestureDetector gestureDetector;
	
	View.OnTouchListener gestureListener;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	private Animation slideRightIn;
	private Animation slideRightOut;

	
	public CenterFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		slideLeftIn = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
		slideLeftOut = AnimationUtils.loadAnimation(context, R.anim.slide_left_out);
		slideRightIn = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
		slideRightOut = AnimationUtils.loadAnimation(context, R.anim.slide_right_out);
		gestures();
	}
	 
	private void gestures() {
		// Returning true claims the whole gesture from its down event, which the detector needs in
		// order to report a fling.
		setOnTouchListener(new View.OnTouchListener()
        {
			@Override
            public boolean onTouch(View v, MotionEvent event){
				gdt.onTouchEvent(event);
				return true;
            }
        });
	}
	 
	private class GestureListener extends GestureDetector.SimpleOnGestureListener { 
    @Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		try {
			//Left Swipe
			if ((e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				setInAnimation(slideLeftIn);
				setOutAnimation(slideLeftOut);
				showNext();
			}
			//Right Swipe
			else if ((e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
				setInAnimation(slideRightIn);
				setOutAnimation(slideRightOut);
				showPrevious();
			}
		} 
		catch (Exception e) {
		}
		return false;
	}
	
   	}
}
