/*
 * Overrides createWorkoutListView to return a new IfitCompeteListComponent built from this
 * activity and the given login flag.
 */
package com.solmelia.android.activity;

import android.view.View;

import com.solmelia.android.activity.ifit.IfitCompeteListComponent;

public class IfitCompList extends IfitWorkoutList {

	@Override
	protected View createWorkoutListView(boolean isLoggedIn) {
		return new IfitCompeteListComponent(this, isLoggedIn);
	}

}
