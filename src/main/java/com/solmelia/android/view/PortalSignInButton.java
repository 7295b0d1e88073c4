/*
 * Sign-in button whose inflated container background must be a GradientDrawable, or the
 * constructor's cast fails; its fill color changes while pressed.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

public class PortalSignInButton extends RelativeLayout {
	
	RelativeLayout container;
	GradientDrawable gradientDrawable;

	public PortalSignInButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.portal_sign_in_button, this);
		container = (RelativeLayout)findViewById(R.id.portalSignInButtonContainer);
		gradientDrawable = (GradientDrawable)container.getBackground();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN sets the pressed fill and ACTION_UP the released fill; other actions, such
        // as MOVE or CANCEL, leave the color as it is.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            gradientDrawable.setColor(0x88FFFFFF);
            gradientDrawable.invalidateSelf();
        }else if (ev.getAction() == MotionEvent.ACTION_UP){
            gradientDrawable.setColor(0x44000000);
            gradientDrawable.invalidateSelf();
        }

        // Passing the event on keeps normal touch handling for this view and its children.
        return super.dispatchTouchEvent(ev);
    }
}
