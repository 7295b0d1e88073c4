package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.UserDefinedWorkout;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.Workout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomLoader {
    public static final int READ_MACHINE_MANIFEST = 2;

    private UserDefinedWorkout listener;

    /**
     * 7771 is one parsed workout, 7773 means all are loaded, and 7772 or 12 is a failure. Other
     * codes are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Workout accessoryWorkout;
            switch(message.what) {
                case 7771:
                    //The workout is still being built so add it to the model
                    accessoryWorkout = (Workout) message.obj;
                    // The workout is added to the model before its manifest builder starts. The
                    // builder reports to this same handler.
                    Ifit.model().addWorkout(accessoryWorkout);
                    WorkoutDownloadManifestBuilder downloadManifestBuilderWorkout = new WorkoutDownloadManifestBuilder(handler, accessoryWorkout, true);
                    downloadManifestBuilderWorkout.start();

                    break;
                case 7773:
                    //All workouts in the manifest are loaded
                    listener.handleLoadedWorkouts();
                    break;
                case 7772:
                case 12:
                    //Loading failed
                    listener.handleLoadingFailure();
                    // Toasts must be shown on the UI thread.
                    Ifit.runOnUi(new Runnable(){
                        public void run(){
                            Toast.makeText(Ifit.getAppContext(), Ifit.getAppContext().getString(R.string.error_custom_workout), Toast.LENGTH_LONG).show();
                        }
                    });
                    break;
            }
        }
    };


    /**
     * Load all the custom workouts and send them to the UserDefinedWorkout activity.
     *
     * @param listener Listener that will be called when the custom workouts are all loaded
     */

    public CustomLoader(UserDefinedWorkout listener) {
        this.listener = listener;
        // Loading starts in the constructor. The listener can be called before the constructor
        // returns, for example when the folder is empty.
        loadCustomWorkouts();
    }

    /**
     * Gets all the workouts in the custom workout folder and adds them to the manifest. This manifest
     * will then be used by WplLoader to load all of the custom workouts, which will then be filtered
     * in the UserDefinedWorkout activity. We must use the manifest to load the custom workouts
     * because the WplLoader already uses a manifest.
     */
    public  void loadCustomWorkouts() {
        List<MachineManifestWorkoutItem> workouts = new ArrayList<MachineManifestWorkoutItem>();

        String customWPLDirectory = Ifit.model().getBasePath()+"customwpls/";
        File dirFile = new File(customWPLDirectory);
        File fileArray[] = dirFile.listFiles();
        //A missing folder means there are no custom workouts
        if (fileArray == null) {
            // A missing folder ends up in the "no custom workouts" failure path.
            fileArray = new File[0];
        }

        // loop through all downloaded workout JSON files, parse the filenames, extract workout names, and add to manifest file
        for (int i = 0; i < fileArray.length; i++ ) {
            File file = fileArray[i];
            MachineManifestWorkoutItem item = new MachineManifestWorkoutItem();
            // The id is the position in the directory listing, so it is not stable across runs.
            item.id = i;
            // Every ".json" is removed, not just the suffix. For example, "run.json" becomes
            // "run".
            item.name = file.getName().replace(".json", "");
            item.calories = 0;
            item.label = "0 cal";
            item.subtitle = "";
            item.video = "";
            item.offset = 0;
            item.estimatedCalories = 0.0;

            // Names already in the model are skipped, so reloading does not add duplicates to the
            // "custom" section.
            boolean workoutLoaded = Ifit.model().findWorkoutByName(item.name) != null;
            //Don't load anything that has already been loaded
            if (!workoutLoaded) {
                MachineManifest manifest = Ifit.model().getMachineManifest();
                manifest.addItemToSection("custom",item);
                Ifit.model().setMachineManifest(manifest);

                workouts.add(item);
            }
        }

        //If no custom workouts
        if (workouts.size() <= 0) {
            if (fileArray.length == 0) {
                //There were no custom wpls, so run this to tell UserDefinedWorkout to display an error
                listener.handleLoadingFailure();
            } else {
                //Workouts were already added so tell UserDefinedWorkout to load the list
                listener.handleLoadedWorkouts();
            }
        } else {
            // The directory is relative to the model's base path.
            WplLoader.loadManifestWorkouts(workouts, handler, "customwpls/");
        }
    }

}
