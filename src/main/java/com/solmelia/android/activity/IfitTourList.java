/*
 * Overrides createWorkoutListView to return null, whatever login flag it receives.
 */
package com.solmelia.android.activity;

import android.view.View;

public class IfitTourList extends IfitWorkoutList {

	@Override
	protected View createWorkoutListView(boolean isLoggedIn) {
		return null;
	}

}
