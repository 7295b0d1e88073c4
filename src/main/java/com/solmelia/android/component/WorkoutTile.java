/*
 * Base tile layout that shows a workout's image, label and data, and starts that workout when its
 * button is tapped. Subclasses inflate a layout containing the expected view ids into the tile and
 * then call setup() to look the views up and attach the click listener. updateTile stores the
 * workout and estimated calories, and the listener reads those fields at tap time.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.vo.Workout;

public class WorkoutTile extends RelativeLayout {

    protected View btn;

    protected TextView data;

    protected TextView label;

    protected int estimatedCalories;


    public int getEstimatedCals() {
        return estimatedCalories;
    }

    protected Workout workout;

    public ImageView tileImage;

    protected TextView unit;

    public WorkoutTile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after the subclass inflates its layout; if tileBtn is missing, findViewById returns
     * null and setOnClickListener throws.
     */
    protected void setup() {
        tileImage = (ImageView) findViewById(R.id.tileImage);
        label = (TextView) findViewById(R.id.tileLabel);
        data = (TextView) findViewById(R.id.tileData);
        unit = (TextView) findViewById(R.id.tileDescriptor);
        btn = findViewById(R.id.tileBtn);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields when tapped, so the latest updateTile values are used; before
                // any update, workout is null.
                IfitWorkout.startWorkout(workout, estimatedCalories);
            }
        });
    }

    /**
     * Update the tile visual aspects
     *
     * @param image image to set
     * @param data  value to set the data label
     * @param label value to set the lable label
     */
    public void updateTile(Workout workout, Bitmap image, int estimatedCals, String data, String label) {
        // The image is always replaced, while a null label or data keeps the old text; the unit
        // view is not touched here.
        this.tileImage.setImageBitmap(image);
        this.estimatedCalories = estimatedCals;
        if (label != null) {
            this.label.setText(label);
        }
        if (data != null) {
            this.data.setText(data);
        }
        this.workout = workout;
    }

    public void setBitmap(Bitmap image) {
        this.tileImage.setImageBitmap(image);
    }

    public Workout getWorkout() {
        return this.workout;
    }
}
