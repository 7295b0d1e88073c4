/*
 * Endurance category tile that links the EnduranceWorkouts activity class to its title, subtitle
 * and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.EnduranceWorkouts;

public class WorkoutEnduranceTile extends WorkoutTileObject {

	public WorkoutEnduranceTile() {
		aClass = EnduranceWorkouts.class;
		titleId = R.string.endurance_workouts;
		subTitleId = R.string.endurance_make_you_sweat;
		iconId = R.drawable.bg_redtile_endurance;
	}

}
