/*
 * Wraps a ToggleButton supplied through init and mirrors a boolean state onto it and onto an
 * optional label. Releasing a touch on the button always sets the state to true and then calls the
 * callback. init must run before setToggled, because setToggled calls toggleBtn.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public class CustomToggleButton extends RelativeLayout {

    /**
     * Boxed and null until init; passing null to setToggled fails with a NullPointerException when
     * it is unboxed for setChecked.
     */
    private Boolean toggled;

    public void setToggled(Boolean toggled)
    {
        this.toggled = toggled;

        // label is a public field that callers may never assign, so it is checked for null.
        if ( this.label != null ) {
            this.label.setSelected(toggled);
        }

        toggleBtn.setChecked(toggled);
    }

    public Boolean getToggled()
    {
        return this.toggled;
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int type;

    public ImageView image;
    public TextView label;
    public ToggleButton toggleBtn;

    public ICustomToggleButtonCallback callback;

    public void init(ICustomToggleButtonCallback callback, Boolean toggled,ToggleButton toggleBtn) {
        this.callback = callback;
        this.toggleBtn = toggleBtn;
        setToggled(toggled);

        // ACTION_DOWN returns false and goes to the ToggleButton, but ACTION_UP is consumed here,
        // so the button's own click toggling never runs and its state is set only through
        // setToggled.
        this.toggleBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        // Pressing a button that is already on keeps it on; only callers can turn
                        // it off with setToggled(false).
                        setToggled(true);
                        dispatch();
                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * With no callback, the touch only sets the state.
     */
    public void dispatch() { if (callback != null) callback.onClick(this); }
}
