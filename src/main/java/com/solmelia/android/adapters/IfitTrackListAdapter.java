/*
 * A workout list adapter for workout history entries. Each row's view class is picked from the
 * entry's type key and title, and view recycling is turned off.
 */
package com.solmelia.android.adapters;

import android.content.Context;

import com.solmelia.android.component.IfitListItemBase;
import com.solmelia.android.component.IfitMapWorkoutListItem;
import com.solmelia.android.component.IfitRegularWorkoutListItem;
import com.solmelia.android.component.IfitVideoWorkoutListItem;
import com.solmelia.android.vo.UserWorkoutHistory;
import com.solmelia.android.vo.WorkoutItem;

public class IfitTrackListAdapter extends IfitWorkoutListAdapter {

	public IfitTrackListAdapter(Context _context) {
		this(_context, false);
	}

	public IfitTrackListAdapter(Context _context, boolean loadImages) {
		super(_context, null, loadImages, false);
		// Rows can be of three view classes. The base getView reuses any convertView while
		// recycling is on, so it is turned off and every row gets a view that matches its entry.
		setRecycleViews(false);
	}

	@Override
	protected IfitListItemBase createNewView(Context context, WorkoutItem item) {
		// Entries must be UserWorkoutHistory objects, or this cast throws.
		UserWorkoutHistory uwh = (UserWorkoutHistory) item;

		// Type keys "GOOG" and "MANL" give map rows. Any other entry gets a video row, unless its
		// title is exactly "Manual Workout", which gives a regular row.
		if (uwh.workoutTypeKey != null
				&& (uwh.workoutTypeKey.equals("GOOG") || uwh.workoutTypeKey.equals("MANL"))) {
			return new IfitMapWorkoutListItem(context);
		} else {
			if (!uwh.workoutTitle.equals("Manual Workout")) {
				return new IfitVideoWorkoutListItem(context);
			} else {
				return new IfitRegularWorkoutListItem(context);
			}
		}
	}

}
