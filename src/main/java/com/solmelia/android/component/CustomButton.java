/*
 * Makes a layout behave as a two-state image button: pressing shows downImageId as the background,
 * and releasing restores upImageId and calls the callback. Callers set both image ids and the
 * callback through the public fields before the user touches it.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class CustomButton extends RelativeLayout {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public int upImageId;
    public int downImageId;

    public ICustomButtonCallback callback;

    public void init() {
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is what makes the layout receive the later
                    // ACTION_UP.
                    case MotionEvent.ACTION_DOWN: {
                        int id = downImageId;
                        CustomButton.this.setBackgroundResource(downImageId);
                        return true;
                    }
                    // The release fires the callback wherever the finger lifts; ACTION_CANCEL
                    // matches no case, so the background then keeps the down image.
                    case MotionEvent.ACTION_UP:
                        CustomButton.this.setBackgroundResource(upImageId);
                        dispatch();
                        return true;
                }
                return false;
            }
        });
    }

    public void dispatch() {
        // With no callback, a touch only swaps the backgrounds.
        if (callback == null) return;

        callback.onClick(this);
    }
}
