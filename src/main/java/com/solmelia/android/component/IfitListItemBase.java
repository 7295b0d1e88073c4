/*
 * Shared base for workout list rows: it wires a start button and decides, from the type of the
 * bound workout item, how tapping it starts a workout. Queue items either start a built-in workout
 * directly or go through DownloadWorkout. History items with type key "MANL" are rebuilt locally
 * as a distance-goal workout, while other history items fetch the workout through the shared
 * download service, which calls back into loadedAlert. Subclasses must inflate a layout holding
 * the start button, call init, and set workoutItem in setValues before a click can arrive.
 */
package com.solmelia.android.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.event.IEventListener;
import com.solmelia.android.event.XmlLoadedEvent;
import com.solmelia.android.util.DownloadWorkout;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.UserWorkoutHistory;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutDownloadRequest;
import com.solmelia.android.vo.WorkoutDownloadResponse;
import com.solmelia.android.vo.WorkoutItem;
import com.solmelia.android.vo.WorkoutQueueItem;
import com.solmelia.android.webservice.WorkoutDownloadService;

public abstract class IfitListItemBase extends RelativeLayout implements IEventListener {

	protected boolean btnPressed = false;
	protected Button startBtn;
	/**
	 * Shown before a history download begins, and dismissed either in downloadWorkoutWithWorkoutId
	 * when the load fails to start or in loadedAlert when the load event arrives.
	 */
	ProgressDialog progressDialog;
	protected WorkoutItem workoutItem;
	
	public IfitListItemBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public IfitListItemBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IfitListItemBase(Context context) {
		super(context);
	}

	public abstract void setValues (WorkoutItem workout, ImageLoader imageLoader, boolean showStartBtn);
	
	/**
	 * Must run after the subclass has inflated its layout, because findViewById needs the start
	 * button to exist already.
	 */
	protected void init() {
		startBtn = (Button) findViewById(R.id.mapListItemStartBtn);
		startBtn.setOnClickListener(listClickListener);
	}
	
	private final OnClickListener listClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (workoutItem instanceof WorkoutQueueItem) {
				if (workoutItem.workoutIsBuiltin) {
					Workout workout = Ifit.model().findWorkoutByName(workoutItem.name);
					
					// Calories stay 0 when workoutCalories is missing or not numeric; a value such
					// as 212.6 rounds to 213.
					int calories = 0;
					try {
						calories = (int) Math.round(Double.parseDouble(workoutItem.workoutCalories));
					} catch (Exception e) {
						
					}
					
					IfitWorkout.startWorkout(workout, calories);
				}
				else {
					DownloadWorkout downloadWorkout = new DownloadWorkout(getContext(), workoutItem.getWorkoutDisplayName());
					downloadWorkout.loadWorkout((WorkoutQueueItem)workoutItem);
				}
			} else if (workoutItem instanceof UserWorkoutHistory) {
				UserWorkoutHistory item = (UserWorkoutHistory)workoutItem;
				
				if (item.workoutTypeKey.equals("MANL")) {
					
					double distance = Double.parseDouble(item.workoutDistance);
					int time = (int)Math.round(Double.parseDouble(item.workoutDuration));
					int calories = (int)Math.round(Double.parseDouble(item.workoutCalories));
					
					int pace = 1;
					
					// The speed argument is distance per hour, with the duration in seconds: 3.0
					// over 1800 seconds gives 3.0 / 0.5 = 6.0.
					Workout workout = WplGenerator.distanceGoal(
							"Manual Workout", distance, 0.0, 
							distance / (((double)time) / 3600.0), pace, 0);
					
					IfitWorkout.startWorkout(workout, calories, true, time, calories, distance);
				} else {
					// The dialog is created before the download starts because both the failure
					// path and loadedAlert dismiss it.
					IfitListItemBase.this.progressDialog = ProgressDialog.show(Ifit.currentActivity, "", Ifit.currentActivity.getString(R.string.loading_new_workout));
					IfitListItemBase.this.downloadWorkoutWithWorkoutId(item.workoutId);
				}
			}
		}
	};

	private void downloadWorkoutWithWorkoutId(String workoutId) {
		WorkoutDownloadRequest request = new WorkoutDownloadRequest();
		request.setup(workoutId);
		WorkoutDownloadService service = WorkoutDownloadService.getInstance();
		service.setRequest(request);
		// The service is a shared instance, and this registration is removed in loadedAlert, or
		// below when the load does not start.
		service.addListener(XmlLoadedEvent.WORKOUT_DOWNLOAD_LOADED, this);
		// When startLoad returns false no event will follow, so the listener registration and the
		// dialog are undone here.
		boolean result = service.startLoad();
		if (!result){
			service.removeAllListeners(XmlLoadedEvent.WORKOUT_DOWNLOAD_LOADED);
			progressDialog.dismiss();
			Toast.makeText(getContext(), getContext().getString(R.string.network_error), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void loadedAlert(BaseEvent event) {
		if (event instanceof XmlLoadedEvent) {
			XmlLoadedEvent evt = (XmlLoadedEvent)event;
			if (evt.getType().equals(XmlLoadedEvent.WORKOUT_DOWNLOAD_LOADED)) {
				// Removes every listener for this event type on the service that sent the event,
				// not only this row, before the response is handled.
				event.service.removeAllListeners(XmlLoadedEvent.WORKOUT_DOWNLOAD_LOADED);
				progressDialog.dismiss();
				WorkoutDownloadResponse response = (WorkoutDownloadResponse)evt.getData();
				if (response.responseText.equalsIgnoreCase("SUCCESS")) {
					String hash = response.workoutHash;
					// Assumes the bound item is still the history item that started the download;
					// its stored duration, calories and distance are passed on so the loaded
					// workout carries them.
					UserWorkoutHistory item = (UserWorkoutHistory)workoutItem;
					int time = (int)Math.round(Double.parseDouble(item.workoutDuration));
					int calories = (int)Math.round(Double.parseDouble(item.workoutCalories));
					double distance = Double.parseDouble(item.workoutDistance);
					
					DownloadWorkout downloadWorkout = new DownloadWorkout(getContext(), true, time, calories, distance);
					downloadWorkout.loadWorkout(hash);
				} else {
					Toast.makeText(getContext(), getContext().getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
			} 
		}
	}
	
	@Override
	public void unregisterSelf() {
	}
	
	/**
	 * Maps a zero-based month index, as returned by Date.getMonth, to an English abbreviation: 2
	 * gives "Mar", and any index outside 0 to 11 falls back to "Jan".
	 */
	protected String getMonthStr(int num) {
		if (num == 0)
			return "Jan";
		if (num == 1)
			return "Feb";
		if (num == 2)
			return "Mar";
		if (num == 3)
			return "Apr";
		if (num == 4)
			return "May";
		if (num == 5)
			return "Jun";
		if (num == 6)
			return "Jul";
		if (num == 7)
			return "Aug";
		if (num == 8)
			return "Sep";
		if (num == 9)
			return "Oct";
		if (num == 10)
			return "Nov";
		if (num == 11)
			return "Dec";
		
		return "Jan";
	}
}
