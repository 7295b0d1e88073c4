/*
 * Configures the shared workout list for maps. It shows free demo maps, or list "2" for logged-in
 * premium users. Tapping the header either opens sign-in or shows a dialog about drawing maps on
 * the website.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.adapters.MapThumbnailListAdapter;
import com.solmelia.android.component.IfitHeader;
import com.solmelia.android.fragment.dialog.InfoDialog;

public class IfitMapsListComponent extends IfitWorkoutListComponent {
	Context context;

	public IfitMapsListComponent( Context context, boolean isConsole ) {
		this(context, null, isConsole);
	}
	
	public IfitMapsListComponent(Context context, AttributeSet attrs, boolean isConsole) {
		super(context, attrs, isConsole);
		this.context = context;
	}

	@Override
	protected void configureHeader(IfitHeader header) {
		// The "draw map" action label appears on commercial machines, or when no workout is
		// running and a user is logged in; -1 means no label.
		boolean showDrawMap = Ifit.machine().getIsCommerical() || (!Ifit.model().isRunningWorkout() && Ifit.model().isUserLoggedIn());
		header.init( R.drawable.icn_map, R.string.map, R.string.map_subtitle, showDrawMap ? R.string.draw_map : -1);
		
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
        		final Context context = getContext();
        		
        		// Offline, a toast is shown and nothing else happens.
        		if ( !Ifit.model().internetConnected() ) {
        			Toast.makeText(context, getString(R.string.must_be_connected), Toast.LENGTH_SHORT).show();
        			return;
        		}
        		
        		// Home machines need a logged-in user, so anonymous users are sent to the
        		// onboarding sign-in fragment. Commercial machines skip this check.
        		if( !Ifit.model().getCurrentUser().isLoggedIn && !Ifit.machine().getIsCommerical() )
        		{
        			// Not logged in, prompt for sign up
        			Intent intent = new Intent(context, OnBoardingActivity.class);
                    intent.putExtra("load with fragment", "SignInUserFragment");
                    context.startActivity(intent);
        		} else {
        			showDrawMapDialog();
        		}
			}
		});
	}

	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		return new MapThumbnailListAdapter( getContext() );
	}

	@Override
	protected String getListType() {
		try {
			// Any failure reading the current user falls back to the demo list.
			return Ifit.model().getCurrentUser().isLoggedIn && Ifit.model().getCurrentUser().isPremium ? "2" : "demo_map";
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return "demo_map";
	}

	/**
	 * Informational only; it tells the user to visit the website to draw a map.
	 */
	void showDrawMapDialog() {
		InfoDialog dialog = new InfoDialog(context);
		dialog.setTitle(getString(R.string.draw_map));
		dialog.setContent(getString(R.string.visit_ifit_draw_map));
		dialog.show();
	}

}
