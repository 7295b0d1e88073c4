/*
 * Configures the shared workout list for lose-weight workouts: a weight-loss header, a regular
 * thumbnail adapter and list type "1".
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitRegularThumbnailListAdapter;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.component.IfitHeader;
import com.solmelia.android.vo.User;

public class IfitLoseWeightListComponent extends IfitWorkoutListComponent {
	
	public IfitLoseWeightListComponent(Context context, boolean isConsole) {
		super(context, null, isConsole);
	}
	
	@Override
	protected void configureHeader ( IfitHeader header ) {
		header.init( R.drawable.icn_weightloss, R.string.LOSE_WEIGHT, R.string.lose_weight_subtitle_logged_in);
		// The user's workout queue is requested only when the device is online and the current
		// user is logged in.
		if ( Ifit.model().internetConnected() && Ifit.model().getCurrentUser().isLoggedIn ) {
			User.loadUserWorkoutQueue(true);
		}
	}
	
	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		return new IfitRegularThumbnailListAdapter( getContext(), null, false );
	}
	
	@Override
	protected String getListType() {
		return "1";
	}

}
