/*
 * Inflates one of two box layouts, chosen by IfitActivity.isTabletSize(), and exposes its label,
 * data, units and icon views as public fields that init() binds from the inflated ids. setValues
 * writes all four views and attaches TextResizer instances that keep the label, and on non-tablet
 * layouts the data text, to one line.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.TextResizer;

/**
 * Displays a box with a label, data, units and an icon - {@link TextView}.
 */
public class SummaryBox extends RelativeLayout {

	public TextView label;
	public TextView data;
	public TextView units;
	public ImageView icon;

	public SummaryBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (IfitActivity.isTabletSize()) {
			inflater.inflate(R.layout.summary_box, this);
		} else {
			inflater.inflate(R.layout.summary_box_7, this);
		}
		// Must run after the inflate above, because findViewById can only find the ids once the
		// layout is attached to this view.
		init();
	}

	public void init() {
		label = (TextView) findViewById(R.id.summaryBoxTitle);
		data = (TextView) findViewById(R.id.summaryBoxData);
		units = (TextView) findViewById(R.id.summaryBoxUnits);
		icon = (ImageView) findViewById(R.id.summaryBoxIcon);
	}

	public void setValues(String labelText, String dataText, String unitsText, int iconDrawable) {
		label.setText(labelText);
		// The width comes from the label's measured width, which is 0 until the view has been
		// measured, so the value handed to the resizer depends on when setValues is called.
		TextResizer sr = new TextResizer((float) label.getMeasuredWidth());
		sr.setMaxLines(1);
		sr.addTextView(label);
		if (!IfitActivity.isTabletSize()) {
			// On the smaller layout the data text gets a fixed width of 140, and it is registered
			// before its text is set below.
			TextResizer sr2 = new TextResizer(140f);
			sr2.setMaxLines(1);
			sr2.addTextView(data);
		}
		data.setText(dataText);
		units.setText(unitsText);
		icon.setBackgroundResource(iconDrawable);
	}
}
