/*
 * Inflates a two-row summary layout, picking the tablet or smaller variant through
 * IfitActivity.isTabletSize(). It exposes each row's label, data and units, plus a shared title
 * and icon, as public fields bound by init(). setValues writes both rows in one call and adds
 * TextResizer instances that keep the title, and on the smaller layout the first data view, to a
 * single line. The second row sits in the summaryBox2 container, which hideLowerSummaryBox can
 * collapse.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.view.IfitTextView;

/**
 * Displays a box with two units and two labels.
 */
public class SummaryMultiUnitBox extends RelativeLayout {

	public IfitTextView mainLabel;
	public IfitTextView label;
	public IfitTextView label2;
	public IfitTextView data;
	public IfitTextView data2;
	public IfitTextView units;
	public IfitTextView units2;
	public ImageView icon;
	/**
	 * Container for the second row; within this class its visibility is changed only by
	 * hideLowerSummaryBox.
	 */
	public LinearLayout summaryBox2;

	public SummaryMultiUnitBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (IfitActivity.isTabletSize()) {
			inflater.inflate(R.layout.summary_multi_unit_box, this);
		} else {
			inflater.inflate(R.layout.summary_multi_unit_box_7, this);
		}
		init();
	}

	public void init() {
		summaryBox2 = (LinearLayout) findViewById(R.id.summaryBox2);
		mainLabel = (IfitTextView) findViewById(R.id.summaryBoxTitle);
		label = (IfitTextView) findViewById(R.id.summaryBoxLabel);
		label2 = (IfitTextView) findViewById(R.id.summaryBoxLabel2);
		data = (IfitTextView) findViewById(R.id.summaryBoxData);
		data2 = (IfitTextView) findViewById(R.id.summaryBoxData2);
		units = (IfitTextView) findViewById(R.id.summaryBoxUnits);
		units2 = (IfitTextView) findViewById(R.id.summaryBoxUnits2);
		icon = (ImageView) findViewById(R.id.summaryBoxIcon);
	}

	/**
	 * The argument order mixes the rows: first the main label, then the first row's label, data
	 * and units, then the second row's label, data and units, and finally the icon resource.
	 */
	public void setValues(String mainLabelText, String labelText, String dataText, String unitsText, String label2Text, String data2Text,
			String units2Text, int iconDrawable) {
		mainLabel.setText(mainLabelText);
		label.setText(labelText);
		label2.setText(label2Text);

		// The resizer width is the title's measured width at call time, which is 0 if the view has
		// not been measured yet.
		TextResizer sr = new TextResizer((float) mainLabel.getMeasuredWidth());
		sr.setMaxLines(1);
		sr.addTextView(mainLabel);
		if (!IfitActivity.isTabletSize()) {
			// Only the first data view gets the fixed 140 width resizer; data2 is not resized.
			TextResizer sr2 = new TextResizer(140f);
			sr2.setMaxLines(1);
			sr2.addTextView(data);
		}
		data.setText(dataText);
		data2.setText(data2Text);
		units.setText(unitsText);
		units2.setText(units2Text);
		icon.setBackgroundResource(iconDrawable);
	}

	public void hideLowerSummaryBox(boolean visibility) {
		// Passing true collapses the second row with GONE and passing false shows it, so true
		// means hidden despite the parameter name.
		int vis = visibility ? View.GONE : View.VISIBLE;
		summaryBox2.setVisibility(vis);
	}
}
