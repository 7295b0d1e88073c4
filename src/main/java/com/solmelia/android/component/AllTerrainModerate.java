/*
 * Built-in workout panel that inflates the two-tile layout into itself, runs setup(), then fills
 * its tiles with the "all_terrain_moderate" cards.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.AllTerrain;

public class AllTerrainModerate extends BuiltInWorkoutsComponent {
    public AllTerrainModerate(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.builtin_workouts_two, this);
        setup();

        loadTiles();
    }

    @Override
    public void loadTiles() {
        // Cards load only while the current activity is an AllTerrain; in any other activity the
        // tiles stay as inflated.
        if (Ifit.currentActivity instanceof AllTerrain)
            ((AllTerrain)Ifit.currentActivity).loadCards("all_terrain_moderate", tiles, true);
    }
}
