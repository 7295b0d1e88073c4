/*
 * Flips among console screens held in a ViewFlipper, moved either by calls to
 * showNext/showPrevious or by a quick horizontal swipe detected in onTouchEvent. Screen views come
 * from the shared ConsoleScreens list and are swapped in by loadScreen just before they become
 * visible. After a move, updateDots reports the shown index to the Console activity and to an
 * optional ViewChangedListener. The four slide animations all report to one listener that toggles
 * isAnimating, which together with mLocked blocks new navigation while a transition runs. During
 * playback warm-up, navigation toggles between two stored child indices or, if either is unset,
 * does nothing.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.console.ConsoleScreens;

/**
 * ViewFlipper with animations and swiping.
 */
public class ViewSwiper extends ViewFlipper {
	/**
	 * This listener responds to ViewChangedEvents fired from the swiper.
	 */
	public interface ViewChangedListener {
		/**
		 * Called when a new view is shown.
		 * @param type The type of view that is now visible.
		 */
		void shownViewChanged(int type);
	}

	private static final String TAG = "ViewSwiper";

	/**
	 * Duration of the swipe animations in milliseconds.
	 */
	private static final int ANIMATION_DURATION = 350;

	private final Animation outToRightAnimation;
	private final Animation outToLeftAnimation;
	private final Animation inFromRightAnimation;
	private final Animation inFromLeftAnimation;

	/**
	 * Child indices toggled between during warm-up; -1 means unset, and both must be set for
	 * warm-up navigation to move at all.
	 */
	private int warmUpIndex = -1;
	private int quameVioIndex = -1;

	/**
	 * Set once a gesture has triggered a page change, so later ACTION_MOVE events in the same
	 * gesture are ignored; cleared on ACTION_DOWN.
	 */
	private boolean didSwipe = false;

	/**
	 * When set, swiping and showNext()/showPrevious() are ignored.
	 */
	private boolean mLocked = false;

	/**
	 * True from onAnimationStart to onAnimationEnd of any of the four slide animations; navigation
	 * and move handling are skipped while it is set.
	 */
	private boolean isAnimating = false;

	/**
	 * X position and elapsed-realtime timestamp taken on ACTION_DOWN, used to measure swipe
	 * distance and speed.
	 */
	private int startX;
	private long startTime;

	/**
	 * Keeps track of what screens should be shown and in what order.
	 */
	public ConsoleScreens screens = new ConsoleScreens();

	private int screenWidth = 0;

	private boolean moved = false;

	private SwipeAnimationListener listener = new SwipeAnimationListener();
	
	private ViewChangedListener viewChangedListener;

	/**
	 * Slides a view in from one parent width to the right to its resting position over
	 * ANIMATION_DURATION; the other three builders mirror this for each direction.
	 */
	private static Animation inFromRightAnimation() {
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
				);
		inFromRight.setDuration(ANIMATION_DURATION);
		return inFromRight;
	}

	private static Animation outToLeftAnimation() {
		Animation outtoLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
				);
		outtoLeft.setDuration(ANIMATION_DURATION);
		return outtoLeft;
	}

	private static Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
				);
		inFromLeft.setDuration(ANIMATION_DURATION);
		return inFromLeft;
	}

	private static Animation outToRightAnimation() {
		Animation outtoRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  1.0f,
				Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
				);
		outtoRight.setDuration(ANIMATION_DURATION);
		return outtoRight;
	}

	public ViewSwiper(Context context) {
		this(context, null);
	}

	public ViewSwiper(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		inFromRightAnimation = ViewSwiper.inFromRightAnimation();
		// Every animation shares the same listener, so isAnimating reflects whichever transition
		// is running.
		inFromRightAnimation.setAnimationListener(listener);
		inFromLeftAnimation = ViewSwiper.inFromLeftAnimation();
		inFromLeftAnimation.setAnimationListener(listener);
		outToRightAnimation = ViewSwiper.outToRightAnimation();
		outToRightAnimation.setAnimationListener(listener);
		outToLeftAnimation = ViewSwiper.outToLeftAnimation();
		outToLeftAnimation.setAnimationListener(listener);
		WindowManager mWinMgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		int displayWidth = mWinMgr.getDefaultDisplay().getWidth();
		screenWidth = displayWidth;
	}

	public void setLocked(boolean l) {
		mLocked = l;
	}
	
	public boolean getLocked() {
		return mLocked;
	}
	
	public void showFirst() {
		// Child 0 is swapped for its real screen view first if it is not yet loaded.
		loadScreen(0);
		this.setDisplayedChild(0);
	}

	public void showLast() {
		loadScreen(getChildCount()-1);
		this.setDisplayedChild(getChildCount()-1);
	}

	@Override
	public void showNext() {
		try{
			// Navigation does nothing in the Console activity when no screens are registered,
			// while locked, while animating, or with fewer than two children.
			if(screens.size() == 0 && Ifit.currentActivity instanceof Console) return;
			if(mLocked) return;
			if(isAnimating) return;
	
			int childCount = getChildCount();
			if (childCount < 2) {
				return;
			}
	
			int next = this.getDisplayedChild() + 1;
			// Wraps around: with 3 children and index 2 shown, next becomes 0.
			if(next > getChildCount()-1) next = 0;
	
			// In warm-up with both indices set, the display jumps straight between the two and
			// ignores next; e.g. with warmUpIndex 1 and quameVioIndex 3, showing child 1 jumps to
			// 3, and any other child jumps to 1.
			if(Ifit.playback().getIsInWarmUp()
					&& warmUpIndex != -1
					&& quameVioIndex != -1) {
	
				if(this.getDisplayedChild() == warmUpIndex) {
					this.setDisplayedChild(quameVioIndex);
				} else {
					this.setDisplayedChild(warmUpIndex);
				}
	
				this.setInAnimation(inFromRightAnimation);
				this.setOutAnimation(outToLeftAnimation);
	
				return;
			} else if(Ifit.playback().getIsInWarmUp()) {
				return;
			}
	
			// Loading comes before super.showNext so the incoming child already holds its real
			// view when the flip animates.
			loadScreen(next);
			
			this.setInAnimation(inFromRightAnimation);
			this.setOutAnimation(outToLeftAnimation);
			super.showNext();
			
			updateDots();
			
		} catch(NullPointerException e) {
			e.printStackTrace();
			showErrorMessage();
		} catch(Exception e) {
			e.printStackTrace();
			showErrorMessage();
		}
	}

	public void setWarmUpIndex(int warmup) {
		warmUpIndex = warmup;
	}

	public void setQuameVioIndex(int quamevio) {
		quameVioIndex = quamevio;
	}

	@Override
	public void showPrevious() {
		try{
			if(screens.size() == 0 && Ifit.currentActivity instanceof Console) return;
			if(mLocked) return;
			if(isAnimating) return;
	
			int childCount = getChildCount();
			if (childCount < 2) {
				return;
			}
	
			int prev = this.getDisplayedChild() - 1;
			// Wraps backwards: from index 0 the previous child is the last one.
			if(prev < 0) prev = getChildCount()-1;
	
			if(Ifit.playback().getIsInWarmUp()
					&& warmUpIndex != -1
					&& quameVioIndex != -1) {
	
				if(this.getDisplayedChild() == warmUpIndex) {
					this.setDisplayedChild(quameVioIndex);
				} else {
					this.setDisplayedChild(warmUpIndex);
				}
	
				// Backward navigation uses the mirrored animations, sliding content in from the
				// left.
				this.setInAnimation(inFromLeftAnimation);
				this.setOutAnimation(outToRightAnimation);
	
				return;
			} else if(Ifit.playback().getIsInWarmUp()) {
				return;
			}
	
			loadScreen(prev);
			
			this.setInAnimation(inFromLeftAnimation);
			this.setOutAnimation(outToRightAnimation);
			super.showPrevious();
			updateDots();
			
		} catch(NullPointerException e) {
			e.printStackTrace();
			showErrorMessage();
		} catch(Exception e) {
			e.printStackTrace();
			showErrorMessage();
		}
	}

	private void showErrorMessage() {
	}
	
	@Override
	 public boolean onTouchEvent(MotionEvent ev){
		// While locked, touch events are not consumed.
		if(mLocked) return false;
        switch(ev.getAction()){
           case MotionEvent.ACTION_DOWN:
                  didSwipe = false;
                  startX = (int) ev.getX();
                  startTime = SystemClock.elapsedRealtime();
                  break;

              case MotionEvent.ACTION_MOVE:
                  if (didSwipe) {
                     // Already swiped during this gesture
                     return false;
                  }
                  if (isAnimating) {
                     return false;
                  }
                  int xPos = (int) ev.getX();
                  // Delta from the start-x position
                  int dX = 0;
                  // Check if it is a swipe to the right or left
                  if (xPos > startX) {
                	  dX = xPos - startX;
                  } else {
                	  dX = startX - xPos;
                  }
                  // Example: moving from x=300 to x=250 within 200 ms gives dX 50, over the 40
                  // threshold, and since startX is greater the finger moved left, so the next
                  // screen is shown.
                  long millisDelta = SystemClock.elapsedRealtime() - startTime;
                  // A quick horizontal movement counts as a swipe
                  if ((millisDelta < 500) && (dX > 40)) {
                     if (startX > xPos) {
                         showNext();
                     } else {
                         showPrevious();
                     }
                     didSwipe = true;
                     break;
	              }
	              break;
	           default:
	        	   // Only DOWN and MOVE are consumed; UP, CANCEL and any other action return
	        	   // false.
	        	   return false;
	    }
		return true;
	}

	/**
	 * Runs swipe detection on every event before children see it, and takes over the gesture once
	 * a swipe fired or an animation is running, so child views stop receiving it.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		// We handle our own touch events.
		onTouchEvent(event);
		// If we detected a swipe, let everything else know that we would like exclusive control.
		return didSwipe || isAnimating;
	}

	/**
	 * Replaces the child at index with the view ConsoleScreens builds for it, unless that screen
	 * is already loaded or the current activity is not Console. The displayed child is saved and
	 * restored so the same position stays shown after the child is replaced.
	 */
	public void loadScreen(int index) {
		Log.d("56811236", "ViewSwiper.loadScreen(int); index = "+index);

		if(screens.isLoadedAt(index) || !(Ifit.currentActivity instanceof Console)) {
			return;
		}

		int screen = getDisplayedChild();
		this.removeViewAt(index);
		this.addView(screens.getViewForScreenAtIndex(index), index);
		this.setDisplayedChild(screen);

		// After a load, the console's dots area is made visible if the layout has one.
		View dotsArea = ((Console) Ifit.currentActivity).findViewById(R.id.consoleDotsArea);
		if(dotsArea != null)
			dotsArea.setVisibility(View.VISIBLE);
	}

	/**
	 * Registers the type, appends the view ConsoleScreens gives for that type's index, then makes
	 * sure child 0 is loaded and the dots reflect the new count.
	 */
	public void addScreen(int screenType) {
		screens.addScreen(screenType);
		this.addView(
			screens.getViewForScreenAtIndex(screens.getScreenIndex(screenType))
		);
		loadScreen(0);
		updateDots();
	}

	public void removeScreen(int screenType) {
		// The index is looked up before the type is removed from ConsoleScreens, while it is still
		// listed; a negative index means the type is not registered and no child is removed.
		int tempIndex = screens.getScreenIndex(screenType);
		if(tempIndex >= 0) {
			try {
				this.removeViewAt(tempIndex);
			} catch(NullPointerException e) {
				Log.d(TAG, "NullPointerException while trying to remove console screen at index "+tempIndex);
			}
		}
		screens.removeScreen(screenType);
		loadScreen(0);
		updateDots();
	}

	/**
	 * Reports the displayed index and child count to the Console dots, then the screen type at
	 * that index to the listener if one is set.
	 */
	public void updateDots() {
		int index = getDisplayedChild();
		int numChildren = getChildCount();
		if(Ifit.currentActivity instanceof Console) {
			((Console) Ifit.currentActivity).updateDots(index, numChildren);
		}

		if (viewChangedListener != null) {
			viewChangedListener.shownViewChanged(screens.getScreenTypeAtIndex(index));
		}
	}

	public void addScreenNow(View view) {
		addView(view);
	}
	
	public void setViewChangedListener(ViewChangedListener listener) {
		viewChangedListener = listener;
	}

	private class SwipeAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			isAnimating = false;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			//intentionally blank
		}

		@Override
		public void onAnimationStart(Animation animation) {
			isAnimating = true;
		}
	}
}
