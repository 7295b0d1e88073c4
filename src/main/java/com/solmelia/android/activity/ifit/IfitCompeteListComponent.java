/*
 * Fills the shared workout-list component with the compete screen: a fixed header, a list key
 * chosen by login state and map-thumbnail rows.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.adapters.MapThumbnailListAdapter;
import com.solmelia.android.component.IfitHeader;

/**
 * Compete list component
 */
public class IfitCompeteListComponent extends IfitWorkoutListComponent {

	public IfitCompeteListComponent(Context context,boolean isInflating) {
    	// Passes null attributes, so both constructors reach the same superclass constructor.
    	this(context, null, isInflating);
    }

    public IfitCompeteListComponent(Context context, AttributeSet attrs, boolean isInflating) {
        super(context, attrs, isInflating);
        
    }

	@Override
	protected void configureHeader(IfitHeader headerView) {
		headerView.init(R.drawable.icn_compete, R.string.compete, R.string.compete_subtitle);
	}

	@Override
	protected String getListType() {
		// Logged-in users get the list keyed "5" and everyone else the "demo_comp" list;
		// booleanValue() unboxes isLoggedIn, so a null value there throws.
		return Ifit.model().getCurrentUser().isLoggedIn.booleanValue() ?
			"5" :
			"demo_comp";
	}

	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		return new MapThumbnailListAdapter(getContext());
	}
}
