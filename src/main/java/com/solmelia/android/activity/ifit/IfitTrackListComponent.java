/*
 * Shows the logged-in user's workout history in the shared list component. init starts a load on
 * the shared WorkoutHistoryService and shows a progress dialog while it runs. loadedAlert handles
 * the reply and fills the adapter, or shows an error toast. If the load cannot start, an error
 * alert closes the current activity.
 */
package com.solmelia.android.activity.ifit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitTrackListAdapter;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.component.IfitHeader;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.vo.WorkoutHistoryRequest;
import com.solmelia.android.vo.WorkoutHistoryResponse;
import com.solmelia.android.webservice.WorkoutHistoryService;

public class IfitTrackListComponent extends IfitWorkoutListComponent implements IEventListener {
	
	private ProgressDialog dialog;
	
	public IfitTrackListComponent ( Context context ) {
		super(context, false);
	}
	
	public IfitTrackListComponent( Context context, boolean isConsole ) {
		super(context, isConsole);
	}
	
	/**
	 * Replaces the base init; anonymous users get only what the superclass constructor built.
	 */
	@Override
	public void init( boolean console ) {
		
		// Don't load the view if the user isn't logged in
		if ( !Ifit.model().getCurrentUser().isLoggedIn ) return;
		
		
		IfitHeader header = (IfitHeader) findViewById(R.id.header);
		header.setSubTitle(R.string.track_subtitle_workout_history);
		
		// Start loading the users history
		WorkoutHistoryRequest request = new WorkoutHistoryRequest();
		request.setupDefaults();
		
		WorkoutHistoryService service = WorkoutHistoryService.getInstance();
		// The listener is registered before startLoad so the loaded event cannot arrive unheard.
		service.addListener( XmlLoadedEvent.WORKOUT_HISTORY_LOADED , this);
		service.setRequest( request );
		// If the load does not start, the listener is dropped and an error alert shows. The
		// message depends on whether the network is down. Pressing OK finishes the current
		// activity.
		if ( !service.startLoad() ) {
			service.removeListener( XmlLoadedEvent.WORKOUT_HISTORY_LOADED, this );
			String message;
			if ( !Ifit.model().internetConnected() ) {
				message = getContext().getString(R.string.network_error);
			} else {
				message = getContext().getString(R.string.track_history_error);
			}
			Context context = Ifit.currentActivity;
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(context.getString(R.string.error));
			builder.setMessage(message);
			builder.setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Ifit.currentActivity.finish();
				}
			});
			
			builder.show();
		} else {
			// The progress dialog is kept so that every outcome in loadedAlert can dismiss it.
			dialog = ProgressDialog.show(getContext(), "", getString(R.string.loading_your_workout_history) );			
		}
	}
	
	@Override
	protected void configureHeader ( IfitHeader header ) {
		header.init( R.drawable.icn_track, R.string.TRACK, R.string.track_subtitle);
	}
	
	@Override
	protected IfitWorkoutListAdapter createAdapter() {
		return new IfitTrackListAdapter ( getContext() );
	}
	
	@Override
	public void loadedAlert ( BaseEvent e ) {
		
		if ( e.getType().equals(XmlLoadedEvent.WORKOUT_HISTORY_LOADED) ) {
			// The service is shared, so each component leaves it once its own load has answered.
			e.service.removeListener( XmlLoadedEvent.WORKOUT_HISTORY_LOADED, this );
			try {
				XmlLoadedEvent xmlEvent = (XmlLoadedEvent) e;
				Object data = xmlEvent.getData();
				WorkoutHistoryResponse response = (WorkoutHistoryResponse) data;
				if ( response.responseText.equalsIgnoreCase("SUCCESS") ) {
					// A count of zero empties the returned list, so the adapter shows no items. A
					// count that is not a number throws into the catch, which dismisses the dialog
					// and shows the error toast.
					int totalCount = Integer.parseInt( response.displayTotalResultsCount );
					if ( totalCount == 0 ) {
						response.userWorkoutHistory.clear();
					}
					handleUserHistory( response );
				} else {
					// A response text other than SUCCESS, in any letter case, counts as a failed
					// load.
					dialog.dismiss();
					Toast.makeText( getContext(), getString(R.string.unable_to_load_workout_history), Toast.LENGTH_LONG).show();
				}
			} catch ( Exception error ) {
				error.printStackTrace();
				dialog.dismiss();
				Toast.makeText( getContext(), getString(R.string.unable_to_load_workout_history), Toast.LENGTH_LONG).show();
			}
		}
		
		// The superclass receives every other event.
		if ( !e.getType().equals(XmlLoadedEvent.WORKOUT_HISTORY_LOADED) ) {
			super.loadedAlert(e);
		}
	}
	
	/**
	 * Closes the progress dialog and hands the history entries to the base list's adapter.
	 */
	private void handleUserHistory ( WorkoutHistoryResponse response) {
		dialog.dismiss();
		getThumbnailListAdapter().setItems(response.userWorkoutHistory);
	}

	/**
	 * No list type; the items come from the history response in handleUserHistory.
	 */
	@Override
	protected String getListType() {
		return null;
	}
}
