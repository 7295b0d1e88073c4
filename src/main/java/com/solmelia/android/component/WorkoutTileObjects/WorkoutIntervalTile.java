/*
 * Interval category tile that links the IntervalWorkouts activity class to its title, subtitle and
 * icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.IntervalWorkouts;

public class WorkoutIntervalTile extends WorkoutTileObject {

	public WorkoutIntervalTile() {
		aClass = IntervalWorkouts.class;
		titleId = R.string.interval_workout;
		subTitleId = R.string.interval_more_with_less;
		iconId = R.drawable.bg_redtile_interval;
	}

}
