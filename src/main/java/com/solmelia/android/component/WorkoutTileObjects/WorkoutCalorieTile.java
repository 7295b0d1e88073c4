/*
 * Calorie-burn category tile that links the CalorieWorkouts activity class to its title, subtitle
 * and icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.CalorieWorkouts;

public class WorkoutCalorieTile extends WorkoutTileObject {

	public WorkoutCalorieTile() {
		aClass = CalorieWorkouts.class;
		titleId = R.string.calorie_burn;
		subTitleId = R.string.calorie_subtitle;
		iconId = R.drawable.icn_redtile_calorie;
	}

}
