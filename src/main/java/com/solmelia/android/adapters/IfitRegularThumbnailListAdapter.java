/*
 * A workout list adapter whose rows are all IfitRegularWorkoutListItem views, whatever the entry.
 */
package com.solmelia.android.adapters;

import android.content.Context;

import com.solmelia.android.component.IfitListItemBase;
import com.solmelia.android.component.IfitRegularWorkoutListItem;
import com.solmelia.android.vo.WorkoutItem;

import java.util.List;

public class IfitRegularThumbnailListAdapter extends IfitWorkoutListAdapter {

    public IfitRegularThumbnailListAdapter(Context context, List<? extends WorkoutItem> data, boolean recycleViews) {
        // Without a fourth argument, the start control is shown, since the base class receives
        // true for it.
        this(context, data, recycleViews, true);
    }

    public IfitRegularThumbnailListAdapter(Context context, List<? extends WorkoutItem> data, boolean recycleViews, boolean revealStart) {
        super(context, data, recycleViews, revealStart);
    }

    @Override
    protected IfitListItemBase createNewView(Context context, WorkoutItem entry) {
        return new IfitRegularWorkoutListItem(context);
    }
}
