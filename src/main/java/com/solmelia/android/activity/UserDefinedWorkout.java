/*
 * Lets the user record a new custom workout or repeat one already recorded, for the title picked
 * on the list screen. Repeating clears the "custom" manifest section and its workouts, rebuilds
 * the section from the files in the customwpls folder and hands the items to WplLoader along with
 * the handler. The handler adds each Workout it receives under code 7771 and builds its download
 * manifest, starts the matching workout under 7773, and shows an error toast under 7772 or 12. The
 * workout is matched by the stored title, with spaces removed and "WUD" put in front, compared
 * case-insensitively.
 */
package com.solmelia.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.util.WorkoutDownloadManifestBuilder;
import com.solmelia.android.util.WplLoader;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutItem;
import com.solmelia.android.vo.WorkoutQueueItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserDefinedWorkout extends IfitActivity {
	private Button repeatWorkoutBtn;
	private Button recordNewWorkoutBtn;
	private ProgressDialog dialog;
	private MachineManifestWorkoutItem workoutItem;
	private List<? extends WorkoutItem> workoutItems;
	private TextView workoutTitle;
	
    /**
     * UserDefinedWorkoutList stores one of these as the custom title; "User Defined Workout 1" is
     * looked up as "WUDUserDefinedWorkout1".
     */
    public static final String WORKOUT_ONE_TITLE = "User Defined Workout 1";
    public static final String WORKOUT_TWO_TITLE = "User Defined Workout 2";
    public static final String WORKOUT_THREE_TITLE = "User Defined Workout 3";
    public static final String WORKOUT_FOUR_TITLE = "User Defined Workout 4";
    
    public UserDefinedWorkout() {
    	// Gives workoutItem a value before any manifest item matches in handleLoadedWorkout.
    	workoutItem = new MachineManifestWorkoutItem();
    }
    
    private final View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch(view.getId()) {
			case R.id.record_new_defined_workout:
				// The save flag is set before the manual workout starts.
				Ifit.model().setShouldSaveCustomWorkout(true);
				Ifit.startManual();
				break;
			case R.id.repeat_defined_workout:
				loadCustomWorkouts();
				break;
			}
		}
    	
    };
    
    private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 7771:
				Workout workout = (Workout)msg.obj;
				Ifit.model().addWorkout(workout);
				(new WorkoutDownloadManifestBuilder(handler, workout, true)).start();
				
				break;
			case 7773:
				handleLoadedWorkout();
				break;
			case 7772:
			case 12:
				// Posted through runOnUi so the toast is shown on the UI thread.
				Ifit.runOnUi(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(Ifit.getAppContext(), Ifit.getAppContext().getString(R.string.error_custom_workout), Toast.LENGTH_LONG).show();
					}
				});
				break;
			}
		}
	};
	
	/**
	 * Duplicate matches leave the last one; with no match, workoutItem keeps its earlier value,
	 * and a workout not found by that name shows a toast instead.
	 */
	private void handleLoadedWorkout() {
		String title = Ifit.model().getCustomWorkoutTitle().replace(" ", "");
		MachineManifest manifest = Ifit.model().getMachineManifest();
		MachineManifestWorkoutSection section = manifest.findSectionByName("custom");
		List<MachineManifestWorkoutItem> items = section.items;
		title = "WUD" + title;
		
		for(MachineManifestWorkoutItem item : items) {
			if(item.name.equalsIgnoreCase(title)) {
				workoutItem = item;
			}
		}
		Workout workout = Ifit.model().findWorkoutByName(workoutItem.name);
		if (workout == null) {
			Toast.makeText(this, this.getString(R.string.record_workout_first), Toast.LENGTH_SHORT).show();
			return;
		}
		
		int calories = 0;
		try {
			// A failure while reading or rounding the total falls back to 0 calories.
			calories = (int)Math.round(workout.getTotalCalories());
		} catch (Exception e) {
			calories = 0;
		}
		IfitWorkout.startWorkout(workout, calories);
	}

    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.user_defined_workout);
    	
    	repeatWorkoutBtn = (Button) findViewById(R.id.repeat_defined_workout);
    	recordNewWorkoutBtn = (Button) findViewById(R.id.record_new_defined_workout);
    	workoutTitle = (TextView) findViewById(R.id.user_text_title);
    	repeatWorkoutBtn.setOnClickListener(mClickListener);
    	recordNewWorkoutBtn.setOnClickListener(mClickListener);
    }
    
    public void onResume() {
    	super.onResume();
    	// Refreshed on each resume, since the list screen sets the title before opening this one.
    	workoutTitle.setText(Ifit.model().getCustomWorkoutTitle());
    }
    
    public void loadCustomWorkouts() {
		List<MachineManifestWorkoutItem> manifestItems = new ArrayList<MachineManifestWorkoutItem>();
		File directory = new File(Ifit.model().getBasePath() + "customwpls/");
		// listFiles returns null when the folder does not exist or is not a directory.
		File[] customWpls = directory.listFiles();
		
		// Clear workouts and manifest.
		MachineManifest manifest = Ifit.model().getMachineManifest();
		MachineManifestWorkoutSection section = manifest.findSectionByName("custom");
		if (section != null && section.items != null) {
			for(MachineManifestWorkoutItem item : section.items) {
				Ifit.model().removeWorkout(item.name);
			}
		}
		// The section is removed and stored before the folder is checked, so a missing folder
		// still leaves no custom section.
		manifest.removeSectionByName("custom");
		Ifit.model().setMachineManifest(manifest);
		
		if(customWpls == null) {
			Toast.makeText(Ifit.getAppContext(), R.string.no_workout_available, Toast.LENGTH_LONG).show();
			return;
		}

		for(int i=0; i<customWpls.length; i++) {
			File file = customWpls[i];
			MachineManifestWorkoutItem item = new MachineManifestWorkoutItem();
			// The id is the file index, and the name drops ".json", so
			// "WUDUserDefinedWorkout1.json" becomes "WUDUserDefinedWorkout1".
			item.id = i;
			item.name = file.getName().replace(".json", "");
			item.calories = 0;
			item.label = "0 cal";
			item.subtitle = "";
			item.video = "";
			item.offset = 0;
			item.estimatedCalories = 0;
			
			boolean isRecorded = false;
			if(Ifit.model().findWorkoutByName(item.name) != null) {
				isRecorded = true;
			}
			
			if(isRecorded) {
				// An already loaded workout of the same name is dropped, so the loader reads it
				// again from its file.
				Ifit.model().removeWorkout(item.name);
			}
			manifest.addItemToSection("custom", item);
			Ifit.model().setMachineManifest(manifest);
			manifestItems.add(item);
		}
		
		if(manifestItems.size() > 0) {
    		// The loader gets the folder name along with the handler, which receives its results.
    		WplLoader.loadManifestWorkouts(manifestItems, handler, "customwpls/");
        } else {
        	if(customWpls.length == 0) {
        		Toast.makeText(Ifit.getAppContext(), this.getString(R.string.no_workout_recorded), Toast.LENGTH_SHORT).show();
        	} else {
        		Toast.makeText(Ifit.getAppContext(), this.getString(R.string.workout_loaded), Toast.LENGTH_SHORT).show();
        	}
        }
	}

	public void handleLoadedWorkouts() {
    	dialog.dismiss();
    	MachineManifest manifest = Ifit.model().getMachineManifest();
		MachineManifestWorkoutSection section = manifest.findSectionByName("custom");
		List<MachineManifestWorkoutItem> items = section.items;
		// Only items whose workout is already loaded become queue items.
		workoutItems = convertToDemoWorkouts(items, false);
    }
    
    public void handleLoadingFailure() {
    	dialog.dismiss();
    }
    
    /**
     * A null list gives an empty list; each found workout has its isMockCompetition flag
     * overwritten, which changes the shared workout object.
     */
    protected static List<? extends WorkoutItem> convertToDemoWorkouts(List<MachineManifestWorkoutItem> items, boolean isCompetition) {
		
		if (items == null) {
			return new ArrayList<WorkoutQueueItem>();
		}
		List<WorkoutItem> workoutItems = new ArrayList<WorkoutItem>(items.size());
		
		for (MachineManifestWorkoutItem item: items) {
			final Workout workout = Ifit.model().findWorkoutByName(item.name);
			if (workout != null) {
				if (isCompetition)
					workout.isMockCompetition = true;
				else
					workout.isMockCompetition = false;
				WorkoutQueueItem workoutItem = WorkoutQueueItem.workoutToWorkoutQueueItem(workout);
				workoutItems.add(workoutItem);
			}
		}
		
		return workoutItems;
	}
    
}
