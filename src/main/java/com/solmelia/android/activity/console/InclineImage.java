/*
 * Shows an incline percentage as text and tilts an image to the matching angle with a rotation
 * animation. Each constructor inflates the same layout into this view, and init looks up its two
 * children. updateInclineImage posts the text and animation work to the view's handler. It also
 * keeps the last angle, so each rotation continues from where the previous one ended.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;

public class InclineImage extends RelativeLayout {
    protected ImageView inclineImg;
    public TextView inclineText;

    /**
     * Angle in degrees the image was last rotated to; it starts at 0, which is level.
     */
    private double degreeToStartFrom = 0.0f;


    public InclineImage(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.incline_image, this);
        init();
    }

    public InclineImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.incline_image, this);
        init();
    }

    public InclineImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.incline_image, this);
        init();
    }
    
    protected void init() {
        inclineImg = (ImageView) findViewById(R.id.elevationBg);
        inclineText = (TextView) findViewById(R.id.inclineTurnsText);
    }
    
    public void updateInclineImage(final double d) {
        Runnable runnable = new Runnable() {
            
            @Override
            public void run() {
                inclineText.setText(String.valueOf(d) + "%");
                // Converts percent grade to degrees and negates it, so an uphill tilts
                // counter-clockwise; 10% gives atan(0.1), about 5.71 degrees, so -5.71.
                double degreeToRotateBy = -(180 * Math.atan(d / 100) / Math.PI);
                Animation animation = new RotateAnimation((float) degreeToStartFrom, (float) degreeToRotateBy, inclineImg.getWidth() / 2, inclineImg.getHeight() / 2);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(1500);
                // Keeps the final angle after the 1.5-second linear turn around the image centre.
                animation.setFillAfter(true);
                degreeToStartFrom = degreeToRotateBy;
                inclineImg.startAnimation(animation);
            }
        };
        // getHandler() is null until the view is attached, so this must be called after
        // attachment.
        getHandler().post(runnable);
    }
}
