/*
 * A workout list adapter whose rows are all IfitVideoWorkoutListItem views.
 */
package com.solmelia.android.adapters;

import android.content.Context;

import com.solmelia.android.component.IfitListItemBase;
import com.solmelia.android.component.IfitVideoWorkoutListItem;
import com.solmelia.android.vo.WorkoutItem;

import java.util.List;

public class IfitVideoThumbnailListAdapter extends IfitWorkoutListAdapter {

	public IfitVideoThumbnailListAdapter(Context context, List<? extends WorkoutItem> data, boolean recycleViews) {
		// The shorter constructor passes true for the start control.
		this(context, data, recycleViews, true);
	}

	public IfitVideoThumbnailListAdapter(Context context, List<? extends WorkoutItem> data, boolean recycleViews, boolean revealStart) {
		super(context, data, recycleViews, revealStart);
	}

	@Override
	protected IfitListItemBase createNewView(Context context, WorkoutItem entry) {
		return new IfitVideoWorkoutListItem(context);
	}

}
