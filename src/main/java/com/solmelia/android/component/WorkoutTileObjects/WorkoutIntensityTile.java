/*
 * High-intensity category tile that links the IntensityWorkouts activity class to its title,
 * subtitle and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.IntensityWorkouts;

public class WorkoutIntensityTile extends WorkoutTileObject {

	public WorkoutIntensityTile() {
		aClass = IntensityWorkouts.class;
		titleId = R.string.high_intensity;
		subTitleId = R.string.workouts_push_to_limit;
		iconId = R.drawable.icn_redtile_performance;
	}

}
