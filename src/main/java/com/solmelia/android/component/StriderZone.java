/*
 * Wraps an inflated layout holding two TargetSlider rows, top and bottom, each paired with a
 * title, a goal text and a current-value text. The constructor inflates R.layout.strider_zone into
 * this view and caches the eight child views, so every setter relies on that layout containing all
 * of those ids. Each numeric setter shows the value rounded with Math.round and passes the
 * unrounded float to the matching slider.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

/**
 * Displays two target sliders with goal and current values - {@link TargetSlider}.
 */
public class StriderZone extends RelativeLayout {

	private IfitTextView titleTop;
	private IfitTextView goalTop;
	private IfitTextView currentTop;
	private IfitTextView titleBottom;
	private IfitTextView goalBottom;
	private IfitTextView currentBottom;
	private TargetSlider sliderTop;
	private TargetSlider sliderBottom;
	
	public StriderZone(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.strider_zone, this);
		
		titleTop = (IfitTextView)findViewById(R.id.titleTop);
		goalTop = (IfitTextView)findViewById(R.id.goalTop);
		currentTop = (IfitTextView)findViewById(R.id.currentTop);
		titleBottom = (IfitTextView)findViewById(R.id.titleBottom);
		goalBottom = (IfitTextView)findViewById(R.id.goalBottom);
		currentBottom = (IfitTextView)findViewById(R.id.currentBottom);
		
		sliderTop = (TargetSlider) findViewById(R.id.sliderTop);
		sliderBottom = (TargetSlider) findViewById(R.id.sliderBottom);
	}
	
	/**
	 * The units string is written into the title view of the row.
	 */
	public void setTopUnits(String units) {
		titleTop.setText(units);
	}
	
	public void setBottomUnits(String units) {
		titleBottom.setText(units);
	}
	
	/**
	 * Math.round(float) returns an int, so a goal of 12.6 shows as 13 while the slider receives
	 * 12.6.
	 */
	public void setTopGoal(float goal) {
		goalTop.setText(String.valueOf(Math.round(goal)));
		sliderTop.setGoal(goal);
	}
	
	public void setBottomGoal(float goal) {
		goalBottom.setText(String.valueOf(Math.round(goal)));
		sliderBottom.setGoal(goal);
	}
	
	/**
	 * Writes the midpoint into the same goal text that setTopGoal uses, so whichever of the two is
	 * called last sets the label.
	 */
	public void setTopValues(float zoneMidpoint, float bottom, float top) {
		goalTop.setText(String.valueOf(Math.round(zoneMidpoint)));
		sliderTop.setValues(zoneMidpoint, bottom, top);
		
	}
	
	public void setBottomValues(float zoneMidpoint, float bottom, float top) {
		goalBottom.setText(String.valueOf(Math.round(zoneMidpoint)));
		sliderBottom.setValues(zoneMidpoint, bottom, top);
		
	}

	/**
	 * Shows the rounded reading and moves the slider with the exact value. For example, 4.4
	 * displays as 4 while the slider gets 4.4.
	 */
	public void setCurrentValueTop(float value) {
		currentTop.setText(String.valueOf(Math.round(value)));
		sliderTop.setCurrentValue(value);
	}
	
	public void setCurrentValueBottom(float value) {
		currentBottom.setText(String.valueOf(Math.round(value)));
		sliderBottom.setCurrentValue(value);
	}
	
}
