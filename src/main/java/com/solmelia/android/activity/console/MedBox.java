package com.solmelia.android.activity.console;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.vo.Workout;

/**
 * Medium console box with a label, data, unit, extra text and icon. Text and icon come from
 * constructor arguments or XML attributes; the workout is only stored for callers.
 */
public class MedBox extends RelativeLayout
{

    private TextView label;
    private TextView data;
    private TextView unit;
    private TextView extra;
    private ImageView icon;
    protected Workout workout;

    public MedBox(Context context)
    {
        super(context);

        // Inflation must come before setup(), which looks up the inflated child views. This
        // constructor sets no text or icon.
        inflateSelf(context);
        setup();
    }

    public MedBox(Context context, String textLabel, String textData, String textUnit, String textExtra, int iconResId)
    {
        super(context);
        inflateSelf(context);
        setup();
        initIcon(iconResId);
        // initTextItems takes unit before data, the reverse of this constructor's parameter order.
        initTextItems(textLabel, textUnit, textData, textExtra);
    }

    public MedBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateSelf(context);
        setup(attrs);
    }

    public MedBox(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        inflateSelf(context);
        setup(attrs);
    }

    private void inflateSelf(Context context)
    {
        boolean istablet = IfitActivity.isTabletSize();

        int layout = istablet ? R.layout.med_box : R.layout.med_box_7;

        LayoutInflater factory = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        factory.inflate(layout, this);
    }

    protected void setup()
    {
        // find all available views
        label = (TextView) findViewById(R.id.label);
        data = (TextView) findViewById(R.id.data);
        unit = (TextView) findViewById(R.id.unit);
        extra = (TextView) findViewById(R.id.extra_text);
        icon = (ImageView) findViewById(R.id.iconImage);
    }

    /**
     * Initialize the MedBox and its children from the XML attributes.
     */
    private void setup(AttributeSet attrs)
    {
        setup();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MedBox);

        CharSequence labelText = a.getText(R.styleable.MedBox_labelText);
        CharSequence unitText = a.getText(R.styleable.MedBox_unitText);
        CharSequence dataText = a.getText(R.styleable.MedBox_data);
        CharSequence extraText = a.getText(R.styleable.MedBox_extraText);
        // Falls back to the pace icon when the XML sets no icon.
        int iconId = a.getResourceId(R.styleable.MedBox_icon, R.drawable.icn_pace_med_white);

        initIcon(iconId);

        initTextItems(labelText, unitText, dataText, extraText);
    }

    /**
     * A null argument leaves that view's inflated text unchanged, so an attribute missing from the
     * XML keeps the layout's text.
     */
    private void initTextItems(CharSequence labelText, CharSequence unitText, CharSequence dataText, CharSequence extraText)
    {
        // post any design time values
        if (labelText != null)
        {
            label.setText(labelText);
        }
        if (unitText != null)
        {
            unit.setText(unitText);
        }
        if (dataText != null)
        {
            data.setText(dataText);
        }
        if (extraText != null)
        {
            extra.setText(extraText);
        }
    }

    private void initIcon(int iconId)
    {
        // findViewById gives null when the inflated layout has no icon view; icon changes are then
        // ignored.
        if (icon != null)
        {
            icon.setImageResource(iconId);
        }
    }

    /**
     * Update the label.
     *
     * @param label the new text string
     */
    public void setLabel(String label)
    {
        this.label.setText(label);
    }

    /**
     * Get the contents of the label.
     *
     * @return String containing the label text
     */
    public String getLabelText()
    {
        return this.label.getText().toString();
    }

    /**
     * Update the data.
     *
     * @param data the new text string
     */
    public void setDataText(String data)
    {
        this.data.setText(data);
    }

    /**
     * Get the contents of the data.
     *
     * @return String containing the data text
     */
    public String getDataText()
    {
        return this.data.getText().toString();
    }

    /**
     * Update the unit.
     *
     * @param unitText the new text string
     */
    public void setUnitText(String unitText)
    {
        this.unit.setText(unitText);
    }

    /**
     * Get the contents of the unit.
     *
     * @return String containing the unit text
     */
    public String getUnitText()
    {
        return this.unit.getText().toString();
    }

    /**
     * Update the icon in the MedBox.
     *
     * @param id the new icon drawable id
     */
    public void setIcon(int id)
    {
        initIcon(id);
    }

    /**
     * @return the workout
     */
    public Workout getWorkout()
    {
        return workout;
    }

    /**
     * @param workout the workout to set
     */
    public void setWorkout(Workout workout)
    {
        this.workout = workout;
    }

}
