/*
 * Legs toning category tile that links the EllipticalWorkouts activity class to its title,
 * subtitle and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.EllipticalWorkouts;

public class WorkoutLegsTile extends WorkoutTileObject {

	public WorkoutLegsTile() {
		aClass = EllipticalWorkouts.class;
		titleId = R.string.legs_toning;
		subTitleId = R.string.toning_workouts;
		iconId = R.drawable.bg_redtile_leg_workout;
	}

}
