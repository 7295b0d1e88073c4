/*
 * Stage workouts category tile that links the StageWorkouts activity class to its title, subtitle
 * and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.StageWorkouts;

public class WorkoutTdfTile extends WorkoutTileObject {

	public WorkoutTdfTile() {
		aClass = StageWorkouts.class;
		titleId = R.string.tdf_workouts;
		subTitleId = R.string.stage_workouts;
		iconId = R.drawable.bg_tdf;
	}

}
