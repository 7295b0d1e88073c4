/*
 * Shows a zone's units title, goal and current value as text and forwards the same numbers to a
 * TargetSlider. The float overloads round with Math.round, while the double overloads format with
 * DecimalFormat("#"), which rounds half to even. For example, 2.5 displays as 3 through the float
 * path but as 2 through the double path.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

import java.text.DecimalFormat;

public class EllipticalZone extends RelativeLayout {
    private IfitTextView title;
    private IfitTextView goal;
    private IfitTextView current;
    private TargetSlider slider;
    private DecimalFormat decimalFormat = new DecimalFormat("#");

    public EllipticalZone(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.elliptical_zone, this);

        title = (IfitTextView) findViewById(R.id.title);
        goal = (IfitTextView) findViewById(R.id.goal);
        current = (IfitTextView) findViewById(R.id.current);
        slider = (TargetSlider) findViewById(R.id.slider);
    }

    public void setUnits(String units) {
        title.setText(units);
    }

    /**
     * The sizes go to TextView.setTextSize(float), so they are read as scaled pixels.
     */
    public void setUnits(String units,int unitsTextSize, int currentTextSize, int goalTextSize) {

        //This is set for the title of the elliptical zone
        this.title.setTextSize(unitsTextSize);

        //Text size of the current value
        this.current.setTextSize(currentTextSize);

        //Text size of the goal
        this.goal.setTextSize(goalTextSize);
        setUnits(units);
    }

    public void setGoal(float goal) {
        this.goal.setText(String.valueOf(Math.round(goal)));
        // Only the slider's goal changes here; setValues also updates its minimum and maximum.
        slider.setGoal(goal);
    }

    public void setValues(float goal, float min, float max) {
        this.goal.setText(String.valueOf(Math.round(goal)));
        slider.setValues(goal, min, max);
    }

    public void setValues(double goal, float min, float max) {
        this.goal.setText(decimalFormat.format(goal));
        // The slider receives the unrounded goal narrowed to float; only the text is rounded.
        slider.setValues((float) goal, min, max);
    }

    public void setCurrentValue(float value) {
        this.current.setText(String.valueOf(Math.round(value)));
        slider.setCurrentValue(value);
    }

    public void setCurrentValue(double value) {
        this.current.setText(decimalFormat.format(value));
        slider.setCurrentValue((float) value);
    }
}
