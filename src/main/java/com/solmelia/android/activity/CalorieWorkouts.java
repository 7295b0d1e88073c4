/*
 * Built-in workout grid for the manifest section named calorie. onCreate picks the tablet or
 * 7-inch layout and shows the footer's logout button unless Ifit.hasOrder66BeenExecuted() returns
 * true. It then calls setup, which fills the grid and sets the title.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

/**
 * The Class CalorieWorkouts.
 */
public class CalorieWorkouts extends BuiltinWorkouts
{
	private Footer footer;
	
	/* (non-Javadoc)
	 * @see com.solmelia.android.activity.IfitActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The layout must be in place before setup, because loadCards looks up the grid view
		// inside it.
		setContentView( isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7 );
		footer = (Footer) findViewById( R.id.footer );
		footer.showLogoutButton( !Ifit.hasOrder66BeenExecuted() );
		this.setup();
	}
	
	/* (non-Javadoc)
	 * @see com.solmelia.android.activity.IfitActivity#onResume()
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The footer button states are refreshed on every resume.
		footer.updateButtonsStatuses();
	}
	
	/* (non-Javadoc)
	 * @see com.solmelia.android.activity.BuiltinWorkouts#setup()
	 */
	@Override
	protected void setup()
	{
		super.setup();
		this.loadCards( "calorie", tiles, false );
		this.setTitle( getString( R.string.calorie_burn ) );
	}
}
