/*
 * A workout list adapter whose rows are all IfitMapWorkoutListItem views.
 */
package com.solmelia.android.adapters;

import android.content.Context;

import com.solmelia.android.component.IfitListItemBase;
import com.solmelia.android.component.IfitMapWorkoutListItem;
import com.solmelia.android.vo.WorkoutItem;

import java.util.List;

public class MapThumbnailListAdapter extends IfitWorkoutListAdapter {

	public MapThumbnailListAdapter(Context context) {
		// The context-only constructor starts with no data and passes false for the recycleViews
		// argument and true for the start control.
		this(context, null, false, true);
	}

	public MapThumbnailListAdapter(Context context, List<? extends WorkoutItem> data, boolean recycleViews, boolean revealStart) {
		super(context, data, recycleViews, revealStart);
	}

	@Override
	protected IfitListItemBase createNewView(Context context, WorkoutItem entry) {
		return new IfitMapWorkoutListItem(context);
	}

}
