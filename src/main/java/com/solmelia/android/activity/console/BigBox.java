/*
 * A table-layout tile that inflates a tablet-sized or smaller layout into itself, caches its
 * label, value, unit and icon views, and lets callers fill all four at once through setValues.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.vo.Workout;

public class BigBox extends TableLayout {
	
	public TextView label;
	public TextView data;
	public TextView unit;
	public ImageView icon;
	
	protected Workout workout;
	
	public BigBox(Context context, Workout workout) {
		super(context);
		
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		layoutInflater.inflate(IfitActivity.isTabletSize() ? R.layout.big_box : R.layout.big_box_7, this);
		
		// setup runs before workout is assigned, so an override of setup sees workout as null.
		setup();
		
		this.workout = workout;
		
	}

	protected void setup() {
		label = (TextView) findViewById(R.id.label);
		data = (TextView) findViewById(R.id.data);
		unit = (TextView) findViewById(R.id.unit);
		icon = (ImageView) findViewById(R.id.iconImage);
	}
	
	/**
	 * Needs setup to have found all four views first; icon is a drawable resource id.
	 */
	public void setValues(String label, String data, String unit, int icon) {
		this.data.setText(data);
		this.label.setText(label);
		this.unit.setText(unit);
		this.icon.setImageResource(icon);
	}
	
}
