/*
 * Fitness test category tile that links the FitnessTests activity class to its title, subtitle and
 * icon resources.
 */
package com.solmelia.android.component.WorkoutTileObjects;

import com.solmelia.android.R;
import com.solmelia.android.activity.FitnessTests;

public class WorkoutFitnessTestTile extends WorkoutTileObject {

	public WorkoutFitnessTestTile() {
		aClass = FitnessTests.class;
		titleId = R.string.fitness_tests;
		subTitleId = R.string.fitness_tests_subtitle;
		iconId = R.drawable.icn_redtile_fitness_test;
	}

}
