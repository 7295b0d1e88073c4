/*
 * Small HUD tile showing an icon, a value and an upper-cased label, inflated from its own layout;
 * the constructors ignore any attributes, so a parent must call setProperties to configure it.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class BikeHudComponentSmall extends RelativeLayout {
    private ImageView imgIcon;
    private IfitTextView lblValue;
    private IfitTextView lblText;

    public BikeHudComponentSmall(Context context) {
        super(context);
        init();
    }

    public BikeHudComponentSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BikeHudComponentSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.bike_hud_component_small, this);

        this.imgIcon = (ImageView)findViewById(R.id.imgIcon);
        this.lblValue = (IfitTextView)findViewById(R.id.lblValue);
        this.lblText = (IfitTextView)findViewById(R.id.lblText);
    }

    public void setProperties(int iconResourceId, String text) {
        this.imgIcon.setImageResource(iconResourceId);
        // Null text throws here when upper-cased; an empty string leaves the label blank.
        this.lblText.setText(text.toUpperCase());
    }

    public void setValues(String value) {
        // The value is shown exactly as given, with no formatting or case change.
        this.lblValue.setText(value);
    }
}
