/*
 * Workout tile that inflates the tablet map layout or the alternate map layout into itself, chosen
 * by IfitActivity.isTabletSize(), and then wires up its views through setup().
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class WorkoutTileMap extends WorkoutTile {



    public WorkoutTileMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        vi.inflate(IfitActivity.isTabletSize() ? R.layout.workout_tile_map : R.layout.workout_tile_map_7, this);
        setup();

    }


}
