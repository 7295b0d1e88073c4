/*
 * Inflates a small layout and shows a maximum heart rate as plain text.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;

public class MaxHrSummaryView extends RelativeLayout
{

	private TextView maxHeartRate;

	/**
	 * Displays the max heart rate
	 * 
	 * @param context
	 */
	public MaxHrSummaryView(Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.max_hr_summary_view, this);
        maxHeartRate = (TextView) findViewById(R.id.maxHeartRate);
	}

	public void setMaxHeartRate(int newMaxHeartRate)
	{
		// Concatenating with "" turns the int into its decimal text; setText(int) alone would read
		// it as a resource id.
		maxHeartRate.setText("" + newMaxHeartRate);
	}
}
