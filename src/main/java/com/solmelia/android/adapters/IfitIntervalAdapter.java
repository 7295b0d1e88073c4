/*
 * An array adapter that shows one row per Interval. Each row numbers the intervals in reverse
 * order and shows the interval's duration. Unless the layout is interval_row_advanced, the row
 * also shows rounded distance, watts, heart rate and speed.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Interval;

import java.util.ArrayList;

public class IfitIntervalAdapter extends ArrayAdapter<Interval> {

	private ArrayList<Interval> intervals;
	private Context context;
	private int layout;
	private LayoutInflater inflater;
	
	public IfitIntervalAdapter(Context context, int textViewResourceId, ArrayList<Interval> objects) {
		super(context, textViewResourceId, objects);
		// The same list is kept here and given to the superclass. Row data is read from this
		// field.
		intervals = objects;
		this.context = context;
		layout = textViewResourceId;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = inflater.inflate(layout, parent, false);
        }

        Interval i = intervals.get(position);

        TextView intervalNumber = (TextView) v.findViewById(R.id.lblIntervalNum);
       	// Rows count down: with 5 intervals, position 0 shows "5" and position 4 shows "1".
       	intervalNumber.setText(intervals.size() - position + "");
        TextView time = (TextView) v.findViewById(R.id.lblTime);
        time.setText(Values.formatedMinuteTimeFromSeconds(i.getIntervalDuration()));

        // The advanced layout shows only the number and the time, so its other views are never
        // looked up.
        if (layout == R.layout.interval_row_advanced) return v;

        TextView speed = (TextView) v.findViewById(R.id.lblSpeed);
        TextView watts = (TextView) v.findViewById(R.id.lblWatts);
        TextView distance = (TextView) v.findViewById(R.id.lblDistance);
        TextView pulse = (TextView) v.findViewById(R.id.lblPulse);
        // Each statistic has its own try block, so a failure in one leaves the other labels to be
        // filled. Distance and watts are rounded to 2 significant figures, speed to 1, and heart
        // rate is cut to an int.
        try {
        	String s = "";
	        s = "";
	        s=s+Values.roundToSignificantFigures(i.getDistanceTraveled(),2);
	        distance.setText(s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
	        String s = "";
	        s = s+Values.roundToSignificantFigures(i.getAvgWatts(),2);
	        watts.setText(s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
	        String s = "";
	        s = s+(int) i.getAvgHeart();
	        pulse.setText(s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
	        String s = "";
	        s = s+Values.roundToSignificantFigures(i.getAvgSpeed(),1);
	        speed.setText(s);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }
}
