/*
 * Workout tile that inflates the tablet layout or the alternate layout into itself, chosen by
 * IfitActivity.isTabletSize(), and then wires up its views through setup().
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class WorkoutTileSmall extends WorkoutTile {

    public WorkoutTileSmall(Context context) {
        // Lets code create a tile without XML; the null attrs passes through to RelativeLayout.
        this(context, null);
    }

    public WorkoutTileSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        vi.inflate(IfitActivity.isTabletSize() ? R.layout.workout_tile : R.layout.workout_tile_7, this);
        setup();
       }

}
