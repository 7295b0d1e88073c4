/*
 * Configures the shared workout list for training workouts: a train header, a regular thumbnail
 * adapter and list type "4".
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitRegularThumbnailListAdapter;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.component.IfitHeader;

public class IfitTrainListComponent extends IfitWorkoutListComponent {

    public IfitTrainListComponent ( Context context, boolean isConsole ) {
        this(context, null, isConsole);
    }

    public IfitTrainListComponent ( Context context, AttributeSet attrs, boolean isConsole ) {
        super( context, attrs, isConsole );
    }

	@Override
    protected void configureHeader ( IfitHeader header ) {
		header.init( R.drawable.icn_train, R.string.TRAIN, R.string.train_subtitle );
    }

    @Override
    protected IfitWorkoutListAdapter createAdapter() {
        // Unlike the lose-weight list, this adapter gets a fourth argument, true.
        return new IfitRegularThumbnailListAdapter( getContext(), null, false, true );
    }

    @Override
    protected String getListType() {
        // The list type is the key the base component uses to pick which workouts to show.
        return "4";
    }

}
