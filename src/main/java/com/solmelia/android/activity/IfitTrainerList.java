/*
 * Workout list screen that gives IfitWorkoutList a trainer list view when the current user is
 * logged in, and an IfitTrainComponent view otherwise.
 */
package com.solmelia.android.activity;

import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.ifit.IfitTrainComponent;
import com.solmelia.android.activity.ifit.IfitTrainListComponent;

public class IfitTrainerList extends IfitWorkoutList
{
	@Override
	protected View createWorkoutListView (boolean forceReload) {
		return Ifit.model().getCurrentUser().isLoggedIn ? new IfitTrainListComponent(this, forceReload) : new IfitTrainComponent(this);
	}
}
