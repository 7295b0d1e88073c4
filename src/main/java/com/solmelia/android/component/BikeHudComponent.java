/*
 * Compound HUD tile that inflates an icon, a title and current and average value rows into itself
 * and configures them once from XML attributes. init reads the attributes, fills in default labels
 * and hands everything to setProperties; afterwards callers only push new text through setTitle
 * and setValues.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class BikeHudComponent extends RelativeLayout {
    // Views.
    private ImageView imgIcon;
    private IfitTextView lblTitle;
    private IfitTextView lblCurrentValue;
    private IfitTextView lblCurrentText;
    private IfitTextView lblAvgValue;
    private IfitTextView lblAvgText;

    public BikeHudComponent(Context context) {
        super(context);
        init(null);
    }

    public BikeHudComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BikeHudComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // With this as the root, inflate attaches the layout and returns this component, so the
        // lookups below search its own children.
        View view = inflate(getContext(), R.layout.bike_hud_component, this);

        // Grab our child views.
        imgIcon = (ImageView)view.findViewById(R.id.imgIcon);
        lblTitle = (IfitTextView)view.findViewById(R.id.lblTitle);
        lblCurrentValue = (IfitTextView)view.findViewById(R.id.lblCurrentValue);
        lblCurrentText = (IfitTextView)view.findViewById(R.id.lblCurrentText);
        lblAvgValue = (IfitTextView)view.findViewById(R.id.lblAvgValue);
        lblAvgText = (IfitTextView)view.findViewById(R.id.lblAvgText);

        // Load the styleable attributes and apply them to this component.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BikeHudComponent, 0, 0);
        try {
            int iconResourceId = typedArray.getResourceId(0, 0);
            String title = typedArray.getString(4);
            // Despite the local name, this flag reaches setProperties as showAverage and controls
            // the average views.
            boolean showCurrent =  typedArray.getBoolean(3, true);

            String currentText = typedArray.getString(1);
            if (currentText == null)
                currentText = "CUR";

            String avgText = typedArray.getString(2);
            if (avgText == null)
                avgText = "AVG";

            setProperties(iconResourceId, title, showCurrent, currentText, avgText);
        } finally {
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        this.lblTitle.setText(title);
    }

    public void setProperties(int iconResourceId, String title, boolean showAverage, String currentText, String avgText) {
        this.imgIcon.setImageResource(iconResourceId);
        this.lblTitle.setText(title);
        // The label texts are upper-cased, so they must not be null; init substitutes defaults
        // when the attributes are unset.
        this.lblCurrentText.setText(currentText.toUpperCase());

        // only make current visible if we have alternative text
        // not just hardcoded "CUR"
        if (!currentText.equals("CUR"))
            this.lblCurrentText.setVisibility(VISIBLE);

        this.lblAvgText.setText(avgText.toUpperCase());

        // INVISIBLE keeps the space the average views take; nothing here makes them visible again,
        // so a later call with true leaves them hidden.
        if (!showAverage) {
            lblAvgValue.setVisibility(INVISIBLE);
            lblAvgText.setVisibility(INVISIBLE);
        }
    }

    public void setValues(String currentValue, String avgValue) {
        this.lblCurrentValue.setText(currentValue);
        this.lblAvgValue.setText(avgValue);
    }
}
