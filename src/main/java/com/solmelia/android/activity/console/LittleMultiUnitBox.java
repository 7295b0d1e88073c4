/*
 * Small readout with a main label and two value rows, each with its own label and unit. The
 * constructor inflates a size-specific layout and looks up every child view. setValues fills
 * everything at once, setDataValues refreshes only the two values, and the second row can be
 * hidden.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.TextResizer;

public class LittleMultiUnitBox extends TableLayout
{
    public TextView mainLabel;
    public TextView label1;
    public TextView label2;
    public TextView data1;
    public TextView unit1;
    public TextView data2;
    public TextView unit2;
    /**
     * Holds the second value row so that hideLowerDataBox can hide it as a unit.
     */
    public LinearLayout lowerDataLayout;
    public ImageView icon;

    public LittleMultiUnitBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        boolean istablet = IfitActivity.isTabletSize();

        int layout = istablet ? R.layout.little_multi_line_box : R.layout.little_multi_line_box_7;

        LayoutInflater factory = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        factory.inflate(layout, this);

        // get the layout controls to variables
        lowerDataLayout = (LinearLayout) findViewById(R.id.data_2_layout);
        mainLabel = (TextView) findViewById(R.id.label);
        label1 = (TextView) findViewById(R.id.label1);
        label2 = (TextView) findViewById(R.id.label2);
        data1 = (TextView) findViewById(R.id.data1);
        unit1 = (TextView) findViewById(R.id.unit1);
        data2 = (TextView) findViewById(R.id.data2);
        unit2 = (TextView) findViewById(R.id.unit2);
        icon = (ImageView) findViewById(R.id.iconImage);
    }

    public void setValues(String mainLabelStr, String label1Str, String data1Str, String unit1Str, String label2Str, String data2Str, String unit2Str, int iconId)
    {
        data1.setText(data1Str);
        data2.setText(data2Str);
        mainLabel.setText(mainLabelStr);
        label1.setText(label1Str);
        label2.setText(label2Str);

        // Only the main label is resized, bounded by its width from the last measure pass, so the
        // box should be measured before this call.
        TextResizer tr = new TextResizer(mainLabel.getMeasuredWidth());
        tr.addTextView(mainLabel);

        unit1.setText(unit1Str);
        unit2.setText(unit2Str);
        icon.setImageResource(iconId);
    }

    /**
     * For periodic updates: changes only the two values and leaves the labels, units and icon as
     * they are.
     */
    public void setDataValues(String data1Str, String data2Str)
    {
        data1.setText(data1Str);
        data2.setText(data2Str);
    }

    public void hideLowerDataBox(boolean isHidden)
    {
        // GONE removes the row from layout entirely, so the box shrinks rather than leaving a
        // blank gap.
        lowerDataLayout.setVisibility(isHidden ? View.GONE : View.VISIBLE);

    }
}
