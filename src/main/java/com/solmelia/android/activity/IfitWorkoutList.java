/*
 * Base screen for workout lists. onCreate reads the intent extras and inflates either the advert
 * layout or the plain list layout, then adds the subclass's view from createWorkoutListView under
 * the footer. The boston flag chosen there sets the layout, the list's position rules and which
 * header views are hidden. On each resume, subclasses other than IfitTrackList reload the user's
 * workout queue when the device is online and the user is logged in.
 */
package com.solmelia.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.ifit.IfitWorkoutListComponent;
import com.solmelia.android.component.Footer;
import com.solmelia.android.vo.User;

public abstract class IfitWorkoutList extends IfitActivity
{
	/**
	 * Boolean intent extra handed to createWorkoutListView; when it is absent the flag is false.
	 */
	public static final String FORCE_RELOAD = "com.solmelia.android.extras.FORCE_RELOAD";
	public static String WORKOUT_TYPE = "workout_type";
	public static String BOSTON_TYPE = "boston";
	private boolean boston = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final boolean forceReload = getIntent().getBooleanExtra(FORCE_RELOAD, false);
		
		if(getIntent().getExtras() != null){
			// Only the key's presence counts: any value stored under WORKOUT_TYPE selects the
			// advert layout.
			boston = getIntent().getExtras().containsKey(WORKOUT_TYPE);
		}
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout mainLayout = (RelativeLayout) inflater.inflate(boston ? R.layout.boston_advert : R.layout.ifit_workout_list, null);
		RelativeLayout.LayoutParams underLayoutParams = IfitWorkoutListComponent.getDefaultLayoutParams();

		Footer footer = (Footer) mainLayout.findViewById(R.id.footer);
		// The logout button shows only while Ifit.hasOrder66BeenExecuted() returns false.
		footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

		underLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The boston list lies above the advert container. Otherwise the footer lies over the list,
		// and a shown popup grows it to the screen's height, so the list keeps the bar's height
		// free at the bottom, as the layouts' content does.
		if(boston) {
			underLayoutParams.addRule(RelativeLayout.ABOVE, R.id.bostonAdvertContainer);
		} else {
			underLayoutParams.bottomMargin += getResources().getDimensionPixelSize(R.dimen.footer_height);
		}
		View workoutListView = createWorkoutListView(forceReload);

		mainLayout.addView(workoutListView, underLayoutParams);
		// The list view was added last, so without this it would draw over the footer.
		mainLayout.bringChildToFront(footer);
		
		setContentView(mainLayout);
		
		// These lookups come after setContentView, because the activity's findViewById searches
		// the content view that was just set.
		if(boston) {
			findViewById(R.id.header_button).setVisibility(View.GONE);
			findViewById(R.id.no_queue).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(this instanceof IfitTrackList){
			return;
		}
		if (Ifit.model().internetConnected() && Ifit.model().getCurrentUser().isLoggedIn) {
			User.loadUserWorkoutQueue(true);
		}
	}

	public boolean getIsBoston(){
		return boston;
	}
	
	protected abstract View createWorkoutListView (boolean forceReload);
}
