/*
 * Workout list screen that gives IfitWorkoutList a video list view and passes the force-reload
 * flag through unchanged.
 */
package com.solmelia.android.activity;

import android.view.View;

import com.solmelia.android.activity.ifit.IfitVideoListComponent;

public class IfitVideoList extends IfitWorkoutList
{
	@Override
	protected View createWorkoutListView (boolean forceReload) {
		return new IfitVideoListComponent(this, forceReload);
	}
}
