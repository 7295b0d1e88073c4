/*
 * Small labelled readout that inflates a size-specific layout and fills its label, value, unit and
 * icon in one call.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.TextResizer;

public class LittleBox extends TableLayout
{
    public TextView label;
    public TextView data;
    public TextView unit;
    public ImageView icon;

    public LittleBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        boolean istablet = IfitActivity.isTabletSize();

        // Tablet-sized screens get little_box and all others get little_box_7.
        int layout = istablet ? R.layout.little_box : R.layout.little_box_7;

        LayoutInflater factory = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        factory.inflate(layout, this);

        // get the layout controls to variables
        label = (TextView) findViewById(R.id.label);
        data = (TextView) findViewById(R.id.data);
        unit = (TextView) findViewById(R.id.unit);
        icon = (ImageView) findViewById(R.id.iconImage);
    }

    public void setValues(String labelStr, String dataStr, String unitStr, int iconId)
    {
        data.setText(dataStr);
        label.setText(labelStr);

        // The resizer is bounded by the label's width from the last measure pass, so the result
        // depends on the box having been measured before setValues runs.
        TextResizer tr = new TextResizer(label.getMeasuredWidth());
        tr.addTextView(label);

        unit.setText(unitStr);
        icon.setImageResource(iconId);
    }
}
