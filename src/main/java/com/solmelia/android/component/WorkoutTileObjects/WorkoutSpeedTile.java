/*
 * Speed category tile that links the SpeedWorkouts activity class to its title, subtitle and icon
 * resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.SpeedWorkouts;

public class WorkoutSpeedTile extends WorkoutTileObject {

	public WorkoutSpeedTile() {
		aClass = SpeedWorkouts.class;
		titleId = R.string.speed;
		subTitleId = R.string.improve_speed_agility;
		iconId = R.drawable.icn_redtile_goal;
	}

}
