/*
 * Overrides createWorkoutListView to return a new IfitMapsListComponent built from this activity
 * and the login flag.
 */
package com.solmelia.android.activity;

import android.view.View;

import com.solmelia.android.activity.ifit.IfitMapsListComponent;

public class IfitMapList extends IfitWorkoutList {

	@Override
	protected View createWorkoutListView(boolean isLoggedIn) {
		return new IfitMapsListComponent(this, isLoggedIn);
	}

}
