/*
 * Replaces the header dots with gripper drawables: the current position gets the white gripper and
 * every other position gets the black one.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelia.android.R;

public class FeaturedWorkoutDots extends HeaderDots {

    public FeaturedWorkoutDots(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected int getDrawableDark() {
        return R.drawable.gripper_black;   // gripper
    }
    @Override
    protected int getDrawableLight() {
        return R.drawable.gripper_white;    // gripper
    }

}
