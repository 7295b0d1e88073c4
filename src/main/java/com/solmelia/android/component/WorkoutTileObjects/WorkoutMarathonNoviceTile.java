/*
 * Novice marathon category tile that links the BostonNovice activity class to its title, subtitle
 * and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.BostonNovice;

public class WorkoutMarathonNoviceTile extends WorkoutTileObject {

	public WorkoutMarathonNoviceTile() {
		aClass = BostonNovice.class;
		titleId = R.string.marathon_workouts_novice;
		subTitleId = R.string.marathon_workouts_novice_subtitile;
		iconId = R.drawable.icn_novice_boston_old;
	}

}
