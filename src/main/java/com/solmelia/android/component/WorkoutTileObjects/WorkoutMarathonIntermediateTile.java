/*
 * Intermediate marathon category tile that links the BostonIntermediate activity class to its
 * title, subtitle and icon drawable resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.BostonIntermediate;

public class WorkoutMarathonIntermediateTile extends WorkoutTileObject {

	public WorkoutMarathonIntermediateTile() {
		aClass = BostonIntermediate.class;
		titleId = R.string.marathon_workouts_intermediate;
		subTitleId = R.string.marathon_workouts_intermediate_subtitile;
		iconId = R.drawable.icn_intermediate_boston_old;
	}

}
