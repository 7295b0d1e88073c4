/*
 * A layout base class that holds three workout tiles found by id. Subclasses call setup after
 * their layout is inflated, fill the tiles in loadTiles, and release the tile bitmaps with
 * cleanTiles.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

import java.util.ArrayList;
import java.util.List;

public class BuiltInWorkoutsComponent extends RelativeLayout {

	protected List<WorkoutTile> tiles = new ArrayList<WorkoutTile>();
	protected WorkoutTile workout1;
	protected WorkoutTile workout2;
	protected WorkoutTile workout3;

	public BuiltInWorkoutsComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * findViewById returns null when an id is missing from the layout, and the null is still added
	 * to tiles; cleanTiles skips such entries.
	 */
	protected void setup() {
		workout1 = (WorkoutTile) findViewById(R.id.workout1);
		workout2 = (WorkoutTile) findViewById(R.id.workout2);
		workout3 = (WorkoutTile) findViewById(R.id.workout3);
		
		tiles.add(workout1);
		tiles.add(workout2);
		tiles.add(workout3);
	}

	/** Subclasses load their cards into tiles here. */
	public void loadTiles() {}

	public void cleanTiles () {
		for(WorkoutTile tile : tiles) {
			if(tile != null && tile.tileImage != null) {
				tile.tileImage.setImageBitmap(null);
			}
		}
		
		// After the bitmaps are detached this only asks the runtime to collect them; collection is
		// not guaranteed.
		System.gc();
	}


}
