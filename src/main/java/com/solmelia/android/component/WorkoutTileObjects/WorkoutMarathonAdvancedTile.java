/*
 * Advanced marathon category tile that links the BostonAdvanced activity class to its title,
 * subtitle and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.BostonAdvanced;

public class WorkoutMarathonAdvancedTile extends WorkoutTileObject {

	public WorkoutMarathonAdvancedTile() {
		aClass = BostonAdvanced.class;
		titleId = R.string.marathon_workouts_advanced;
		subTitleId = R.string.marathon_workouts_advanced_subtitile;
		iconId = R.drawable.icn_expert_boston_old;
	}

}
