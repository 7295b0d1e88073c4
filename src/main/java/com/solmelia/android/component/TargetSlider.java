package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

/**
 * Displays a SliderBar view with other controls, such as upsideDown.
 */
public class TargetSlider extends RelativeLayout {

	// Displays the zone selected 
	private SliderBar sliderBar;

	public TargetSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must be inflated before setupSlider, which looks up the slider bar in it.
		inflater.inflate(R.layout.target_slider, this);
		
		setupSlider(attrs);
	}
	
	/**
	 * Finds the slider bar and reads initial attributes.
	 * 
	 * @param attrs
	 */
	private void setupSlider(AttributeSet attrs) {
		sliderBar = (SliderBar) findViewById(R.id.sliderBar);
		
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TargetSlider);
		
		// Index 0 of the TargetSlider styleable is read. It is false when the attribute is not
		// given in XML.
		boolean upsideDown = attributes.getBoolean(0, false);
		sliderBar.setUpsideDown(upsideDown);
	}
	
	/**
	 * Sets the zone target.
	 */
	public void setGoal(float goal) {
		// Only the goal is forwarded here. setValues also passes the zone bounds.
		sliderBar.setGoal(goal);
	}
	
	/**
	 * Sets the zone, bottom and top values.
	 * 
	 * @param goal
	 * @param bottom value
	 * @param top value
	 */
	public void setValues(float goal, float bottom, float top) {
		// The first argument is the zone goal and the other two are its bottom and top bounds, in
		// that order.
		sliderBar.setValues(goal, bottom, top);
	}
	
	
	/**
	 * Sets the current value.
	 * 
	 * @param value
	 */
	public void setCurrentValue(float value) {
		sliderBar.setCurrentValue(value);
	}
	
	/**
	 * Switches upsideDown. Depending upsideDown, the way the zones are displayed may change.
	 * 
	 * @param upsideDown
	 */
	public void setUpsideDown(boolean upsideDown) {
		// This can override the orientation read from XML at construction.
		sliderBar.setUpsideDown(upsideDown);
	}
	

	/**
	 * Changes the color to blue.
	 */
	public void useBlue(boolean useBlue) {
		sliderBar.useBlue(useBlue);
	}
	
}
