/*
 * Lays out a given list of tiles in two rows of at most four, choosing the tablet or the 7-inch
 * layout by screen size.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

import java.util.ArrayList;
import java.util.List;

public class BuiltinWorkoutsContainer extends RelativeLayout {

	protected List<WorkoutTile> tiles = new ArrayList<WorkoutTile>();

	public BuiltinWorkoutsContainer(Context context, List<WorkoutTile> tiles) {
		super(context);
		LayoutInflater.from(context).inflate(IfitActivity.isTabletSize() ? R.layout.builtin_workouts_container : R.layout.builtin_workouts_container_7,
				this);
		// The passed list replaces the initial empty one, so callers and this view share the same
		// list.
		this.tiles = tiles;

		LinearLayout row1 = (LinearLayout) this.findViewById(R.id.tileRow1);
		LinearLayout row2 = (LinearLayout) this.findViewById(R.id.tileRow2);
		// Example: six tiles put indices 0 to 3 in row one and 4 and 5 in row two; three tiles
		// fill row one and hide row two; tiles past index 7 are never added.
		int tilesNr = tiles.size();
		int totalItemsPerLine = 4;
		int i;
		for (i = 0; i < totalItemsPerLine; i++) {
			if (i < tilesNr) {
				row1.addView(tiles.get(i));
			} else {
				break;
			}
		}
		if (tilesNr > totalItemsPerLine) {
			for (i = totalItemsPerLine; i < totalItemsPerLine*2; i++) {
				if (i < tilesNr) {
					row2.addView(tiles.get(i));
				} else {
					break;
				}
			}
		} else {
			row2.setVisibility(RelativeLayout.GONE);
		}

	}

}
