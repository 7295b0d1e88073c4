/*
 * Overrides createWorkoutListView, choosing the view from the model's current user rather than
 * from the flag passed in.
 */
package com.solmelia.android.activity;

import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.ifit.IfitTrackComponent;
import com.solmelia.android.activity.ifit.IfitTrackListComponent;

public class IfitTrackList extends IfitWorkoutList {

	@Override
	protected View createWorkoutListView(boolean isLoggedIn) {
		// A logged-in user gets an IfitTrackListComponent with the flag; anyone else gets an
		// IfitTrackComponent built from this activity alone.
		return Ifit.model().getCurrentUser().isLoggedIn.booleanValue() ? new IfitTrackListComponent(this, isLoggedIn) : new IfitTrackComponent(this);
	}

}
