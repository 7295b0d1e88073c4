package com.solmelia.android.activity.ifit;

import android.app.ProgressDialog;
import android.content.Context;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitRegularThumbnailListAdapter;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.component.IfitHeader;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.vo.WorkoutItem;

import java.util.List;

/**
 * This list component is for custom workouts (track workouts)
 */
public class IfitCustomListComponent extends IfitWorkoutListComponent implements IEventListener {
	
	private ProgressDialog dialog;
	
	/**
	 * List of the workout items for the adapter
	 */
	private List<? extends WorkoutItem> workoutItems;
	
	public IfitCustomListComponent(Context context, boolean isInflating)  {
        super(context, isInflating);
    }
	
	public IfitCustomListComponent(Context context) {
		super(context, false);
	}

	@Override
	protected void configureHeader(IfitHeader headerView) {
		headerView.init(R.drawable.icn_track, R.string.TRACK, R.string.track_subtitle);
	}

	@Override
	protected String getListType() {
		// No list type. Items come from the manifest's "custom" section in handleLoadedWorkouts.
		return null;
	}

	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		//use IfitRegularThumbnailListAdapter, not map thumbnail list adapter
		return new IfitRegularThumbnailListAdapter(getContext(), workoutItems, true, true);
	}
	
	@Override
	public void init( boolean isGettingTopic) {
		// isGettingTopic is ignored. init must run before handleLoadedWorkouts or
		// handleLoadingFailure, since both dismiss this dialog.
		dialog = ProgressDialog.show(getContext(), "", getString(R.string.loading_user_workouts));
	}
	
	public void handleLoadedWorkouts() {
		//make sure we dismiss our dialog
		dialog.dismiss();
		
		// Stored in the field before listing, since createAdapter reads workoutItems.
		workoutItems = convertToDemoWorkouts(Ifit.model().getMachineManifest().findSectionByName("custom").items, false);
		
		//list these workout items
		setWorkouts(workoutItems);
	}
	
	public void handleLoadingFailure() {
		//make sure we dismiss our dialog
		dialog.dismiss();
	}
	
}
