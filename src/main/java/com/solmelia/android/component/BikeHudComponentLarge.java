/*
 * Wider HUD tile that pairs a full BikeHudComponent with a BikeHudComponentSmall for an auxiliary
 * reading. init reads one attribute set, defaulting the labels as BikeHudComponent does, and
 * configures both children; the setters then forward text to the matching child.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solmelia.android.R;

public class BikeHudComponentLarge extends LinearLayout {
    // Components.
    private BikeHudComponent mainComponent;
    private BikeHudComponentSmall auxComponent;

    public BikeHudComponentLarge(Context context) {
        super(context);
        init(null);
    }

    public BikeHudComponentLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.bike_hud_component_large, this);

        // Grab our child views.
        this.mainComponent = (BikeHudComponent)findViewById(R.id.mainComponent);
        this.auxComponent = (BikeHudComponentSmall)findViewById(R.id.auxComponent);

        // Load the styleable attributes and apply them to this component.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BikeHudComponentLarge, 0, 0);
        try {
            int iconResourceId = typedArray.getResourceId(2, 0);
            String title = typedArray.getString(6);
            // Passed on as showAverage, so false hides the main component's average value and
            // label.
            boolean showCurrent =  typedArray.getBoolean(5, true);

            int auxIconResourceId = typedArray.getResourceId(0, 0);
            // BikeHudComponentSmall.setProperties upper-cases this text, so it defaults to empty
            // when the aux text attribute is not set.
            String auxText = typedArray.getString(1);
            if (auxText == null)
                auxText = "";

            String currentText = typedArray.getString(3);
            if (currentText == null)
                currentText = "CUR";

            String avgText = typedArray.getString(4);
            if (avgText == null)
                avgText = "AVG";

            mainComponent.setProperties(iconResourceId, title, showCurrent, currentText, avgText);
            auxComponent.setProperties(auxIconResourceId, auxText);
        } finally {
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        this.mainComponent.setTitle(title);
    }

    public void setMainValues(String currentValue, String avgValue) {
        this.mainComponent.setValues(currentValue, avgValue);
    }

    /**
     * Only the value text changes; the aux icon and label stay as set in init.
     */
    public void setAuxValue(String value) {
        this.auxComponent.setValues(value);
    }
}
