/*
 * Box that shows a label, a data text and an icon. A subclass or caller must add children with the
 * rightBox ids, then call init to also apply the styled label and icon, or initWithoutAttributes
 * to bind the views only. The setters and getters work only after one of these has run.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.LogManager;
import com.solmelia.android.R;

public class DataBoxBase extends RelativeLayout {
    private static final String TAG = "DataBoxBase";

    private TextView label;
    private TextView data;
    public ImageView icon;

    /**
     * Held from the attribute constructor until init reads it; the one-argument constructor leaves
     * it null, so only initWithoutAttributes works there.
     */
    private TypedArray attributes;

    public DataBoxBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DataBox);
    }

    public DataBoxBase(Context context)
    {
        super(context);
    }

    public void init() {
        this.label = (TextView) findViewById(R.id.rightBoxLabel);
        this.data = (TextView) findViewById(R.id.rightBoxData);
        this.icon = (ImageView) findViewById(R.id.rightBoxIcon);

        // Index 1 is the icon and defaults to the small distance icon; index 0 is the label text
        // and is null when the attribute is absent.
        int iconResourceId = attributes.getResourceId(1, R.drawable.icn_distance_small);

        String labelText = attributes.getString(0);

        label.setText(labelText);
        icon.setImageResource(iconResourceId);
    }

    //binds the child views without applying styled attributes
    public void initWithoutAttributes(){

        this.label = (TextView) findViewById(R.id.rightBoxLabel);
        this.data = (TextView) findViewById(R.id.rightBoxData);
        this.icon = (ImageView) findViewById(R.id.rightBoxIcon);

    }

    public void setValues(String labelText, String dataText, int iconResourceId) {
        label.setText(labelText);
        data.setText(dataText);
        icon.setImageResource(iconResourceId);

        // Logs the icon resource id at debug level.
        LogManager.d(TAG,"image resource: "+iconResourceId);
    }

    public void setData(String m)
    {
        data.setText(m);
    }

    public void setLabel(String m)
    {
        label.setText(m);
    }

    public TextView getLabel() {
        return label;
    }

    public String getStringData() {
        // Returns the text currently shown, which may be text set by setData or setValues.
        return data.getText().toString();
    }
}
