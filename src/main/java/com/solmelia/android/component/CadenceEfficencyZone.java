/*
 * A composite view showing a rounded goal and current value next to a TargetSlider. Each setter
 * writes the text field and forwards the same value to the slider, so both stay in step. setValues
 * also passes the lower and upper bounds, which only the slider uses.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class CadenceEfficencyZone extends RelativeLayout {

	private IfitTextView title;
	private IfitTextView goal;
	private IfitTextView current;
	private IfitTextView currentBottom;
	private TargetSlider slider;

	public CadenceEfficencyZone(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.cadence_efficiency_zone, this);
		title = (IfitTextView) findViewById(R.id.title);
		goal = (IfitTextView) findViewById(R.id.goal);
		current = (IfitTextView) findViewById(R.id.current);
		currentBottom = (IfitTextView) findViewById(R.id.currentBottom);
		slider = (TargetSlider) findViewById(R.id.slider);
		
	}
	
	public void setUnits(String title) {
		this.title.setText(title);
	}
	
	/**
	 * Math.round rounds half up, so a goal of 92.5 is shown as 93 while the slider gets the
	 * unrounded 92.5.
	 */
	public void setGoal( float value ) {
		goal.setText(String.valueOf(Math.round(value)));
		slider.setGoal(value);
	}
	
	/**
	 * Only the value is shown as text; lower and upper reach the slider alone.
	 */
	public void setValues( float value, float lower, float upper) {
		goal.setText(String.valueOf(Math.round(value)));
		slider.setValues(value, lower, upper);
	}
	
	public void setCurrentValue( float value ) {
		current.setText(String.valueOf(Math.round(value)));
		slider.setCurrentValue(value);
	}
	
	/**
	 * The text is shown as given, without rounding.
	 */
	public void setCurrentBottom( String val ) {
		currentBottom.setText(val);
	}
	
	/**
	 * The orientation and colour settings live in the slider only.
	 */
	public void setUpsideDown( boolean upsideDown ) {
		slider.setUpsideDown(upsideDown);
	}

	public void useBlue(boolean row) {
		slider.useBlue(row);
	}
	
}
