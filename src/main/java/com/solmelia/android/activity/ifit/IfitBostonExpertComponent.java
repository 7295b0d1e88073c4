/*
 * Supplies the advanced marathon list's header, its list-type key and a map-thumbnail adapter to
 * the shared IfitWorkoutListComponent through three overrides.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.adapters.MapThumbnailListAdapter;
import com.solmelia.android.component.IfitHeader;

/**
 * This class is the icon-details page for the Boston Advanced route
 */
public class IfitBostonExpertComponent extends IfitWorkoutListComponent {


	public IfitBostonExpertComponent(Context context, boolean isInflating) {
		super(context, isInflating);
	}

	@Override
	protected void configureHeader(IfitHeader headerView) {
		// && binds tighter than ||, so this reads commercial || (not running a workout && logged
		// in): a commercial machine always qualifies, otherwise only a logged-in user with no
		// workout running does.
		boolean isAdmin = Ifit.machine().getIsCommerical() ||
				!Ifit.model().isRunningWorkout() &&
				Ifit.model().isUserLoggedIn();

		headerView.init(R.drawable.icn_map, R.string.marathon_workouts_advanced, R.string.blank, isAdmin ? R.string.draw_map : -1);
	}

	@Override
	protected String getListType() {
		return "marathon_advanced";
	}

	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		return new MapThumbnailListAdapter(getContext());
	}
}
