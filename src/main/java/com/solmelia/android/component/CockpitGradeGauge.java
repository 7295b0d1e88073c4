/*
 * Shows an incline as a text value plus an image that rotates to match. setIncline converts a
 * percent grade to a display angle and animates the image from the last angle it reached, which is
 * kept in degreeToStartFrom so successive calls continue smoothly. init inflates the layout and
 * binds the views before any setter can be used.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.view.IfitTextView;

public class CockpitGradeGauge extends RelativeLayout {

    private ImageView imgIncline;

    private IfitTextView lblValue;
    private IfitTextView lblTitle;

    private ImageView imgIcon;

    /**
     * Target angle of the previous animation and start angle of the next one; 0 before the first
     * call.
     */
    private double degreeToStartFrom = 0.0;

    public CockpitGradeGauge(Context context) {
        super(context);
        init();
    }

    public CockpitGradeGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CockpitGradeGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.cockpit_grade_gauge, this);

        this.imgIncline = (ImageView) this.findViewById(R.id.imgIncline);
        this.lblValue = (IfitTextView) this.findViewById(R.id.lblValue);
        this.lblTitle = (IfitTextView) this.findViewById(R.id.lblTitle);

        this.imgIcon = (ImageView) this.findViewById(R.id.imgIcon);
    }

    public void setIncline(float incline) {
        // incline angle in degrees, exaggerated by 1.5 and mirrored for display
        double angle = -1.5 * (Math.atan(incline / 100) * 180 / Math.PI);

        // The pivot is the image centre in pixels, computed with integer division; before layout
        // the width and height are 0, so the pivot falls at the top-left corner.
        RotateAnimation ra = new RotateAnimation((float) degreeToStartFrom,
                        (float) angle,
                        Animation.ABSOLUTE,
                        imgIncline.getWidth() / 2,
                        Animation.ABSOLUTE,
                        imgIncline.getHeight() / 2);

        ra.setInterpolator(new LinearInterpolator());
        ra.setDuration(1000);
        // Without fillAfter the image would snap back to its unrotated pose once the one-second
        // animation ends.
        ra.setFillAfter( true );

        degreeToStartFrom = angle;

        imgIncline.startAnimation(ra);

        // String.format without a locale uses the default locale, so the decimal separator can
        // differ by device.
        lblValue.setText(String.format("%.1f", incline ));
    }

    public void setLblTitle(String text) { lblTitle.setText(text); }
    public void setImgIncline(Drawable incline) { imgIncline.setImageDrawable(incline); }

}
