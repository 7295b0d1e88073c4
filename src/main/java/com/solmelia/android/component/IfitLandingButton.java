/*
 * Builds a titled image button inside a RelativeLayout and makes the whole layout act as one
 * clickable control. Clicks on the inner ImageButton are forwarded to the container's
 * performClick, and touches on the container are copied into the inner button's pressed state.
 * Either surface therefore fires the container's click listener and shows the pressed drawable.
 * The title and background come from styled XML attributes at construction and can be changed
 * later through the setters.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class IfitLandingButton extends RelativeLayout {
    private String mTitle;
    private TextView mTitleView;
    private ImageButton mButton;
    private Drawable mButtonDrawable;
    
    public IfitLandingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ifit_landing_button, this);
        mTitleView = (TextView) findViewById(R.id.title);
        mButton = (ImageButton) findViewById(R.id.button);
        
        mButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the inner button's click on to the container, so callers register one
				// listener on this view rather than on the child.
				IfitLandingButton.this.performClick();
			}
		});
        		

		// Below tablet size the title shrinks to 20 scaled pixels, the unit that
		// setTextSize(float) uses.
		if (!IfitActivity.isTabletSize()) {
			mTitleView.setTextSize(20);
		}
        
        // styleable indices: 0 button drawable, 1 title
        TypedArray a =  context.obtainStyledAttributes(attrs, R.styleable.IfitLandingButton);
        setTitle(a.getString(1));
        setButtonBackground(a.getDrawable(0));
        a.recycle();
    }
    
    public TextView getTitleView() {
        return mTitleView;
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	
    	// Only the pressed state is copied to the inner button; the event still goes to the
    	// superclass so the container's own click handling runs.
    	switch (event.getAction()) {
    	case MotionEvent.ACTION_DOWN:{
    		mButton.setPressed(true);
    		break;
    		}
    	case MotionEvent.ACTION_UP:
    	case MotionEvent.ACTION_CANCEL:
    	case MotionEvent.ACTION_OUTSIDE:
    		{
    		mButton.setPressed(false);
    		break;
    		}
    	}
		return super.onTouchEvent(event);
	}
    
    public void setButtonBackground(Drawable background) {
        mButtonDrawable = background;
        mButton.setBackgroundDrawable(mButtonDrawable);
    }
    
    public Drawable getButtonBackground() {
        return mButtonDrawable;
    }
    
    public void setTitle(int resourceId) {
        setTitle(getContext().getString(resourceId));
    }
    
    public void setTitle(String title) {
        mTitle = title;
        mTitleView.setText(title);
    }
    
    public String getTitle() {
        return mTitle;
    }
}
