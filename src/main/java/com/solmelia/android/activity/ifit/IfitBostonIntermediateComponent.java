/*
 * Fills the intermediate marathon list in the shared workout-list component by overriding its
 * header setup, list-type key and adapter.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.adapters.MapThumbnailListAdapter;
import com.solmelia.android.component.IfitHeader;

/**
 * This class is the icon-details page for the Boston Intermediate route
 */
public class IfitBostonIntermediateComponent extends IfitWorkoutListComponent {

	public IfitBostonIntermediateComponent(Context context, boolean isInflating) {
		super(context, isInflating);
	}

	@Override
	protected void configureHeader(IfitHeader headerView) {
		// Because && is evaluated before ||, a commercial machine makes isAdmin true on its own;
		// on any other machine the user must be logged in and not running a workout.
		boolean isAdmin = Ifit.machine().getIsCommerical() ||
				!Ifit.model().isRunningWorkout() &&
				Ifit.model().isUserLoggedIn();

		// When isAdmin is false, -1 is passed in place of the draw_map string id.
		headerView.init(R.drawable.icn_map, R.string.marathon_workouts_intermediate, R.string.blank, isAdmin ? R.string.draw_map : -1);
	}

	@Override
	protected String getListType() {
		return "marathon_intermediate";
	}

	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		return new MapThumbnailListAdapter(getContext());
	}
}
