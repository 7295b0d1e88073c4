/*
 * Core toning category tile that links the CoreGlutesWorkouts activity class to its title,
 * subtitle and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.CoreGlutesWorkouts;

public class WorkoutCoreTile extends WorkoutTileObject {

	public WorkoutCoreTile() {
		aClass = CoreGlutesWorkouts.class;
		titleId = R.string.core_toning;
		subTitleId = R.string.toning_workouts;
		iconId = R.drawable.bg_redtile_core_workout;
	}

}
