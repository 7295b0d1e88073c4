/*
 * Lays out IfitToggleButton children as a single-choice group. When attached to a window it
 * collects the buttons, gives each a touch listener and checks the initial selection. A touch
 * clears every collected button and checks the touched one through selectButton, which records the
 * index and reports it to the optional ToggleListener. An index queued with enqueuActiveToggle
 * overrides the next selection request, whichever button triggered it.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.solmelia.android.R;
import com.solmelia.android.util.TextResizer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * <p><b>IfitToggleContainer</b></p>
 * Group a bunch of {@link com.solmelia.android.view.IfitToggleButton}s together.
 */
public class IfitToggleContainer extends LinearLayout {

	public interface ToggleListener {
		void onToggleSelected(int toggledIndex);
	}

	private List<IfitToggleButton> buttons = new ArrayList<IfitToggleButton>();
	private ToggleListener listener;
	/**
	 * Stays -1 with the context-only constructor; the XML constructor replaces it with attribute
	 * 0, defaulting to 0.
	 */
	private int selectedIndex = -1;
	private TextResizer resizer = new TextResizer(0);
	private Queue<Integer> activeQueue = new LinkedList<Integer>();

	public IfitToggleContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray args = getContext().obtainStyledAttributes(attrs, R.styleable.IfitToggleContainer);
		selectedIndex = args.getInt(0, 0);
	}	

	public IfitToggleContainer(Context context) {
		super(context);
	}

	private void setupChildren() {
		int children = getChildCount();
		for(int i = 0; i < children; i++) {
			try {  
				// Children that are not IfitToggleButtons throw on this cast and are skipped by
				// the empty catch.
				IfitToggleButton btn = (IfitToggleButton) getChildAt(i);  
				final int index = i;
				btn.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						@SuppressWarnings("unused")
						IfitToggleButton btn = (IfitToggleButton) v;
						clearAll();
						selectButton(index);
						// Returning true consumes every touch event, so each one, not only the
						// first, clears and reselects.
						return true;
					}
				});
				buttons.add(btn);					
			}catch (ClassCastException ce) {  
				//cannot cast, not an IfitToggleButton
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Buttons are collected here rather than in a constructor, because inflated children are
		// added after the constructor returns.
		setupChildren();
		selectButton(selectedIndex);
	}			 

	private void clearAll(){
		for(IfitToggleButton btn : buttons) {
			btn.setChecked(false);
		}
	}

	public void setToggleListener(ToggleListener listener) {
		this.listener = listener;
	}
	
	public void enqueuActiveToggle(int toggle) {
		activeQueue.add(toggle);
	}
	
	public void selectButton(int index) {
		try { 
			// Each call takes one queued index in place of the argument: after
			// enqueuActiveToggle(2), touching button 0 checks button 2. An index outside the list,
			// such as -1, lands in the catch, and selectedIndex and the listener are left
			// untouched.
			if(activeQueue.size() > 0) index = activeQueue.remove();
			IfitToggleButton btn = buttons.get(index);
			btn.setChecked(true);
			selectedIndex = index;
			if(listener != null) listener.onToggleSelected(index);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

}
