/*
 * Glutes category tile that links the GlutesWorkouts activity class to its title, subtitle and
 * icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.GlutesWorkouts;

public class WorkoutGlutesTile extends WorkoutTileObject {

	public WorkoutGlutesTile() {
		aClass = GlutesWorkouts.class;
		titleId = R.string.glutes_targeted;
		subTitleId = R.string.targeted_workouts;
		iconId = R.drawable.bg_redtile_glute_workout;
	}

}
