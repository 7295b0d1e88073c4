/*
 * Workout list screen that supplies IfitBostonExpertComponent as its list view and forwards the
 * tablet-demo flag from IfitWorkoutList.
 */
package com.solmelia.android.activity;

import android.view.View;

import com.solmelia.android.activity.ifit.IfitBostonExpertComponent;

/**
 * The Class BostonAdvanced.
 */
public class BostonAdvanced extends IfitWorkoutList
{
	
	/* (non-Javadoc)
	 * @see com.solmelia.android.activity.IfitWorkoutList#createWorkoutListView(boolean)
	 */
	@Override
	protected View createWorkoutListView( boolean isTabletDemo )
	{
		return new IfitBostonExpertComponent( this, isTabletDemo );
	}
}
