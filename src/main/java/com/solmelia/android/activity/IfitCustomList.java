/*
 * Overrides createWorkoutListView to return a new IfitCustomListComponent built from this activity
 * and the given login flag.
 */
package com.solmelia.android.activity;

import android.view.View;

import com.solmelia.android.activity.ifit.IfitCustomListComponent;

public class IfitCustomList extends IfitWorkoutList {

	@Override
	protected View createWorkoutListView(boolean isLoggedIn) {
		return new IfitCustomListComponent(this, isLoggedIn);
	}

}
