/*
 * Gives the shared workout-list component the novice marathon header, the list key it loads and a
 * map-thumbnail adapter.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.adapters.MapThumbnailListAdapter;
import com.solmelia.android.component.IfitHeader;

/**
 * This class is the icon-details page for the Boston Novice route
 */
public class IfitBostonNoviceComponent extends IfitWorkoutListComponent {



	public IfitBostonNoviceComponent(Context context, boolean isInflating) {
		super(context, isInflating);
	}

	@Override
	protected void configureHeader(IfitHeader headerView) {
		// Grouped as commercial || (!running && loggedIn); for example, a non-commercial machine
		// with a logged-in user mid-workout gets false.
		boolean isAdmin = Ifit.machine().getIsCommerical() ||
				!Ifit.model().isRunningWorkout() &&
				Ifit.model().isUserLoggedIn();

		// The fourth argument is R.string.draw_map only when isAdmin holds, otherwise -1.
		headerView.init(R.drawable.icn_map, R.string.marathon_workouts_novice, R.string.blank, isAdmin ? R.string.draw_map : -1);
	}

	@Override
	protected String getListType() {
		return "marathon_novice";
	}

	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		return new MapThumbnailListAdapter(getContext());
	}

}
