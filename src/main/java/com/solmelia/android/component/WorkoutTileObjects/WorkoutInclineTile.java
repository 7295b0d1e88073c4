/*
 * Incline category tile that links the HillWorkouts activity class to its title, subtitle and icon
 * resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.HillWorkouts;

public class WorkoutInclineTile extends WorkoutTileObject {

	public WorkoutInclineTile() {
		aClass = HillWorkouts.class;
		titleId = R.string.Incline;
		subTitleId = R.string.higher_incline_lower_speeds;
		iconId = R.drawable.icn_redtile_incline;
	}

}
