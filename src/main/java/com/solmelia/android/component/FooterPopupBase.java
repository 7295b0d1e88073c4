/*
 * Base class for footer popups that build their views on show() and are hidden by setting them to
 * GONE. Subclasses implement inflate() and must call finishedInflatingSelf() once their views
 * exist. That call makes the outsideTouch view hide the popup unless the IfitFooterPopup attribute
 * turned dismissal off. Listeners are added and removed as the window visibility changes and when
 * the view is detached, and hasListeners stops them from being added or removed twice.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

public abstract class FooterPopupBase extends RelativeLayout implements Footer.FooterPopup {

    private boolean isDismissable = true;
    protected Context context;
    protected boolean hasInflated = false;
    protected boolean hasListeners = false;

    public FooterPopupBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Index 0 reads the first attribute declared in the IfitFooterPopup styleable, and the
        // popup stays dismissable when that attribute is absent.
        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.IfitFooterPopup);

        isDismissable = array.getBoolean(0, true);
        this.context = context;
    }

    @Override
    public void show() {
        // inflate() is called on every show. This class never sets hasInflated, so a subclass has
        // to track that flag itself.
        inflate();
        setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    protected abstract void inflate();

    protected void finishedInflatingSelf() {
        // Just call 'finishedInflatingSelf" after you've initialized all of your views
        RelativeLayout touchView = (RelativeLayout) findViewById(R.id.outsideTouch);
        touchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDismissable) {
                    hide();
                }
            }
        });
    }

    /**
     * Returning false leaves touches on the popup body unconsumed. Taps outside the content are
     * handled by the outsideTouch click listener instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Other visibility values, such as INVISIBLE, leave the listeners as they are.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Give a chance to remove listeners
        if (visibility == View.GONE) {
            removeListeners();
        } else if (visibility == View.VISIBLE) {
            addListeners();
        }

        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Together with addListeners, the hasListeners flag keeps add and remove balanced. A GONE
     * window visibility followed by detachment therefore calls removePopupListeners only once.
     */
    protected void removeListeners() {
        if (hasListeners) {
            removePopupListeners();
            hasListeners = false;
        }
    }

    protected void addListeners() {
        if (!hasListeners) {
            addPopupListeners();
            hasListeners = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Important memory clean-up
        removeListeners();
    }

    /** Method to remove all listeners from the dialog */
    protected abstract void removePopupListeners();

    /** Method to add all listeners to the dialog */
    protected abstract void addPopupListeners();

}
