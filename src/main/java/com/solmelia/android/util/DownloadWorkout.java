/*
 * Loads a workout by name: if the model already holds it, the workout is finished at once;
 * otherwise a chain of stages downloads its JSON manifest to external storage, parses that
 * manifest and downloads the files it lists, then loads the first listed file into a Workout. Each
 * stage reports through publishProgress, which posts a message to the optional handler and, when
 * progress is shown, lets the current stage update the shared ProgressDialog. setCurrentStage
 * stores a stage and starts it, and each stage's FINISHED status starts the next one.
 * handleDownloadingFinished registers the loaded workout with the model and either starts it or
 * broadcasts it. Any stage message carrying a WORKOUTID bundle entry sets workoutId, and the first
 * non-empty value is kept.
 */
package com.solmelia.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.LoseWeight;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.constant.Global;
import com.solmelia.android.interfaces.NotPremiumUserListener;
import com.solmelia.android.service.AccountServiceWorker;
import com.solmelia.android.service.responseobject.ChallengeResponseObject;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutFile;
import com.solmelia.android.vo.WorkoutQueueItem;

import java.io.File;
import java.util.List;

/**
 * Performs the actions needed to download a workout with a progress dialog.
 *
 * - Download the JSON manifest of the workout
 * - Download all files listed in the manifest
 * - Read the WPL file
 *
 * The loaded workout is then started or broadcast as the workout of the day.
 */
public class DownloadWorkout {

    // stage codes sent as the message what to the handler
    public static final class DownloadStage {
        /**
         * DOWNLOADING marks the whole load starting and finishing; the other codes are sent by the
         * individual stages.
         */
        public static final int DOWNLOADING = 5550;
        public static final int DOWNLOADING_WPL_FILE = 5551;
        public static final int READING_WPL_FILE = 5552;
        public static final int DOWNLOADING_WPL_FILES = 5553;
        public static final int READING_JSON_FILE = 5554;
    }

    /**
     * Sent as arg1 of each message and passed to handleStatus and showStageProgress.
     */
    public static final class Status {
        public static final int STARTED = 0;
        public static final int RUNNING = 1;
        public static final int FINISHED = 2;
        public static final int FAILED = 3;
    }

    /**
     * start begins a stage's work, handleStatus publishes a status and moves the chain on, and
     * showStageProgress updates the dialog; publishProgress calls showStageProgress only when
     * showProgress is true.
     */
    private interface Stage {
        int getStage();
        void start();
        void handleStatus(int status);
        void showStageProgress(int status);
    }

    /**
     * Null with every constructor except the five-argument one, in which case publishProgress
     * sends no messages.
     */
    private final Handler handler;
    private final boolean showProgress;
    /**
     * True starts the loaded workout; false broadcasts it as the workout of the day.
     */
    private final boolean autoStartWorkout;
    private final Context context;
    private Workout workout;
    private Stage currentStage;
    private WorkoutQueueItem queueItem;
    private String jsonManifest;
    /**
     * Stays empty until a stage message carries WORKOUTID; the length checks in the handlers keep
     * the first value received.
     */
    private String workoutId = "";
    /**
     * These four values are passed on to IfitWorkout.startWorkout only when isRepeatWorkout is
     * true.
     */
    private boolean isRepeatWorkout = false;
    private int actualTime = 0;
    private int actualCalories = 0;
    private double actualDistance = 0;

    // when set, the JSON manifest is fetched from the fixed API host
    private boolean getFromS3;

    // pass a challenge title to get a workout started from a specific challenge
    private String challengeTitle = "";

    private NotPremiumUserListener nonePremium;
    private String workoutName = "";

    public static final String TAG = "DownloadWorkout";
     public static final String HASH_QUERY = "hash";

    private final ProgressDialog dialog;
    /**
     * Kept current by the dialog's attach and detach callbacks, and used to decide whether to show
     * or dismiss it.
     */
    private boolean dialogIsAttached = false;

    private void publishProgress(final int stage, final int status) {
        publishProgress(stage, status, -1, null);
    }

    private void publishProgress(final int stage, final int status, final int progress) {
        publishProgress(stage, status, progress, null);
    }

    /**
     * The message carries what = stage, arg1 = status, arg2 = progress and obj = data. For example
     * a file download step sends what 5553, arg1 1, arg2 the downloader's progress and obj the
     * DownloadStatus. The dialog update goes to currentStage, which need not be the stage that
     * published.
     */
    private void publishProgress(final int stage, final int status, final int progress, final Object data) {
        if (handler != null) {
            handler.obtainMessage(stage, status, progress, data).sendToTarget();
        }
        if (showProgress) {
            if (currentStage != null) {
                currentStage.showStageProgress(status);
            }
        }
    }

    private void showProgress(String message, boolean isIndeterminate) {
        showProgress(message, -1, -1, isIndeterminate);
    }

    /**
     * A max or progress of zero or less leaves that dialog value unchanged, so showProgress(msg,
     * 12, 0, false) sets the max to 12 but does not reset the progress.
     */
    private void showProgress(String message, int maxProgress, int currentProgress, boolean isIndeterminate) {
        try {
            dialog.setIndeterminate(isIndeterminate);
            dialog.setMessage(message);
            if (maxProgress > 0) {
                dialog.setMax(maxProgress);
            }
            if (currentProgress > 0) {
                dialog.setProgress(currentProgress);
            }
            // Shows the dialog only when it is neither showing nor attached, so repeated status
            // updates just change its message.
            if (!dialog.isShowing() && !dialogIsAttached) {
                dialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            Log.e(TAG, "Unable to use dialog in DownloadWorkout.showProgress(String, int, int, boolean");
        }
    }

    public DownloadWorkout(Context context, Handler handler, boolean showProgress, boolean autoStartWorkout, String challengeTitle) {
        this.context = context;
        this.handler = handler;
        this.showProgress = showProgress;
        this.autoStartWorkout = autoStartWorkout;
        this.challengeTitle = challengeTitle;
        // Anonymous subclass whose window callbacks keep dialogIsAttached current.
        dialog = new ProgressDialog(context) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                dialogIsAttached = true;
            }

            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                dialogIsAttached = false;
            }
        };
    }

    // used to repeat a workout with the results of the previous run
    public DownloadWorkout(Context context, boolean isRepeatWorkout, int actualTime, int actualCalories, double actualDistance ) {
        // Uses the single-context defaults: no handler, dialog shown, workout auto-started, empty
        // challenge title.
        this(context);
        this.isRepeatWorkout = isRepeatWorkout;
        this.actualTime = actualTime;
        this.actualCalories = actualCalories;
        this.actualDistance = actualDistance;
    }

    public DownloadWorkout(Context context) {
        this(context, null, true, true, "");
    }


    public DownloadWorkout(Context context, boolean isGetFromS3) {
        // No dialog and no auto-start, so a loaded workout is broadcast rather than started.
        this(context, null, false, false, "");
        this.getFromS3 = isGetFromS3;
    }

    public DownloadWorkout(Context context, String challengeTitle) {
        this(context, null, true, true, challengeTitle);
    }


    /**
     * The stage is stored before start() runs so progress published during start reaches this
     * stage's showStageProgress.
     */
    public void setCurrentStage(Stage stage) {
        currentStage = stage;
        currentStage.start();
    }

    public void loadWorkout(WorkoutQueueItem qItem) {
        // The queue item is read again in handleDownloadingFinished for the challenge check and
        // the calorie target.
        queueItem = qItem;
        loadWorkout(qItem.workoutBase36Hash);
    }


    public void loadWorkout(String workoutName){
        this.workoutName = workoutName;
        // A null or empty name returns without publishing any progress or callbacks.
        if( workoutName == null || workoutName.equals("")){
            return;
        }

        // try to find workout in our workout list
        workout = Ifit.model().findWorkoutByName(workoutName);
        if(workout == null){
            // first time user accesses this workout, need to download it
            LogManager.i("JWD", "WorkoutName: " + workoutName);
            // The manifest is saved to iFit/jsonmanifest/<name>.json on external storage, and the
            // next stage parses that same file.
            File jsonManifestFile = new File(Environment.getExternalStorageDirectory() + "/iFit/jsonmanifest/", workoutName + ".json");
            setCurrentStage(new DownloadJsonManifestStage(jsonManifestFile, workoutName));
            // Sent after the manifest stage has already published its own STARTED, so listeners
            // see 5551 before 5550.
            publishProgress(DownloadStage.DOWNLOADING, Status.STARTED);
        }
        else {
            // A cached workout skips every stage; currentStage stays as it was, so no stage
            // updates the dialog.
            handleDownloadingFinished();
        }
    }


    public void setNonePremiumUser(NotPremiumUserListener nonePremium) {
        this.nonePremium = nonePremium;
    }


    /**
     * Passes the WPL file to WplLoader by calling run() on it directly; the loaded Workout or a
     * failure comes back as a message on internalHandler.
     */
    private class ReadWplStage implements Stage {
        private final File file;
        /**
         * A no-argument Handler uses the Looper of the thread that creates the stage.
         */
        private final Handler internalHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // The WORKOUTID entry is read before the switch, so it is recorded whatever the
                // message code.
                if (msg.getData() != null) {
                    if (workoutId.length() <= 0) {
                        Bundle bund = msg.getData();
                        if (bund.getString("WORKOUTID") != null) {
                            workoutId = bund.getString("WORKOUTID");
                        }
                    }
                }

                switch (msg.what) {
                    case 7771: // workout loaded
                        workout = (Workout)msg.obj;
                        handleStatus(Status.FINISHED);
                        break;
                    case 7772: // loading failed
                        handleStatus(Status.FAILED);
                        break;
                }
            }
        };

        public ReadWplStage(File wplFile) {
            file = wplFile;
        }

        @Override
        public int getStage() {
            return DownloadStage.READING_WPL_FILE;
        }

        @Override
        public void start() {
            handleStatus(Status.STARTED);
            new WplLoader(file, internalHandler).run();
        }

        @Override
        public void handleStatus(int status) {
            // Publishes first so the dialog reflects the status before the chain moves on or
            // stops.
            publishProgress(getStage(), status);
            switch (status) {
                case Status.FINISHED:
                    handleDownloadingFinished();
                    break;
                case Status.FAILED:
                    dialog.dismiss();
                    break;
            }
        }

        @Override
        public void showStageProgress(int status) {
            switch (status) {
                case Status.STARTED:
                    showProgress(context.getString(R.string.reading_wpl), true);
                    break;
                case Status.FINISHED:
                    if (dialog.isShowing() && dialogIsAttached) {
                        dialog.dismiss();
                    }
                    break;
                case Status.FAILED:
                    dialog.dismiss();
                    Toast.makeText(Ifit.currentActivity,context.getString(R.string.wpl_corrupt), Toast.LENGTH_SHORT).show();
                    // Removes the unreadable local WPL file along with the dialog and the toast.
                    file.delete();
                    break;
            }
        }
    }

    /**
     * Actions taken when downloading is complete
     */
    private void handleDownloadingFinished() {
        // When a ReadWplStage is current, this FINISHED lets its showStageProgress dismiss the
        // dialog.
        publishProgress(DownloadStage.DOWNLOADING, Status.FINISHED);
        if(workout == null){

            LogManager.i("JWD", "This workout is null...");
        }else{
            LogManager.i("JWD", "This workout is not null..." + workout.name);
        }

        // A workoutId received from stage messages replaces the workout's own id only when it is
        // non-empty.
        if (workoutId.length() > 0) {
            workout.workoutId = workoutId;
        }

        // we want to keep track of what workouts are
        // associated with each generated json manifest id
        MachineManifest.addToMap(workoutName, workout.name);

        // Challenges are looked up with the current user's access token and the workout id, after
        // any override above.
        if (queueItem != null && queueItem.programGoalTypeButtonId.equals("5")) { // 5 is the goal type of a challenge
            workout.isCompetition = true; // this flag determines if the workout is a challenge

            // we need to determine the challenge ID based on the title we have been passed
            List<ChallengeResponseObject> challenges = AccountServiceWorker.getChallengeByWorkoutId(Ifit.model().getCurrentUser().accessToken, workout.workoutId);
            findMatchingChallengeId(challenges);
        }


        // The workout is added to the model before starting or broadcasting, so a later
        // loadWorkout with the same name finds it and skips the download.
        Ifit.model().addWorkout(workout);

        if (Ifit.currentActivity instanceof LoseWeight) {
            workout.isLoseWeightProgram = true;
        }

        if (autoStartWorkout) {
            int calories = 0;
            if (queueItem != null) {
                // The queue item's calorie string is parsed and rounded, so "245.6" becomes 246;
                // without a queue item the target is 0.
                calories = (int) Math.round(Double.parseDouble(queueItem.workoutCalories));
            }
            if(!isRepeatWorkout){
                 IfitWorkout.startWorkout(workout, calories);
            } else {
                IfitWorkout.startWorkout(workout, calories, isRepeatWorkout, actualTime, actualCalories, actualDistance);
            }
        }
        else {
            // Without auto-start, the workout is sent as the workoutOfTheDay extra of an app-wide
            // broadcast instead.
            Intent intent = new Intent("com.solmelia.android.workout_of_the_day");
            intent.putExtra("workoutOfTheDay", workout);
            Ifit.getAppContext().sendBroadcast(intent);
        }
    }

    /**
     * The first challenge whose title equals challengeTitle exactly supplies challengeId; a null
     * list or no match leaves challengeId unchanged, and the default empty title matches only a
     * challenge with an empty title.
     */
    private void findMatchingChallengeId(List<ChallengeResponseObject> challenges) {
        if (challenges == null) return;

        for (ChallengeResponseObject challenge : challenges) {
            Log.d("YAHOO","Attempting to match challenge: " + challenge.title + " to workout: " +
                    this.challengeTitle);
            if (this.challengeTitle.equals(challenge.title)) {
                // matching challenge found
                workout.challengeId = challenge.id;
                Log.d("YAHOO","Got a challengeId of: " + workout.challengeId);
                return;
            }
        }
    }


    /**
     * start hands the manifest file to JsonManifestParser; code 10 delivers the WorkoutFile array
     * and starts a Downloader on it, and codes 3, 4 and 5 report that download. On FINISHED the
     * first entry of the array is treated as the WPL file and read by the next stage.
     */
    private class DownloadWplFilesStage implements Stage {
        private final File file;
        private WorkoutFile[] files;
        private int progress;
        private Downloader.DownloadStatus current;
        private final Handler internalHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.getData() != null) {
                    if (workoutId.length() <= 0) {
                        Bundle bund = msg.getData();
                        if (bund.getString("WORKOUTID") != null) {
                            workoutId = bund.getString("WORKOUTID");
                        }
                    }
                }

                switch (msg.what) {
                    case 3: // download finished
                        handleStatus(Status.FINISHED);
                        break;
                    case 4: // download progress
                        // arg1 becomes the dialog's progress, measured against files.length as the
                        // max.
                        progress = msg.arg1;
                        current = (Downloader.DownloadStatus)msg.obj;
                        handleStatus(Status.RUNNING);
                        break;
                    case 5: // download failed
                        handleStatus(Status.FAILED);
                        break;
                    case 10: // manifest parsed
                        files = (WorkoutFile[])msg.obj;
                        // This handler is passed to the Downloader, so its messages arrive back in
                        // this same switch.
                        new Downloader(this, context, false, true)
                                .execute(files);
                        handleStatus(Status.STARTED);
                        break;
                    case 11: // manifest parsing failed
                        handleStatus(Status.FAILED);
                        break;
                }
            }
        };

        public DownloadWplFilesStage(File manifest) {
            file = manifest;
        }

        @Override
        public int getStage() {
            return DownloadStage.DOWNLOADING_WPL_FILES;
        }

        @Override
        public void start() {
            new JsonManifestParser(internalHandler, file, false).start();
        }

        @Override
        public void handleStatus(int status) {
            switch (status) {
                case Status.STARTED:
                    // The file count goes out as arg2 so handler listeners learn the total before
                    // progress starts.
                    publishProgress(getStage(), status, files.length);
                    break;
                case Status.RUNNING:
                    publishProgress(getStage(), status, progress, current);
                    break;
                case Status.FINISHED:
                    publishProgress(getStage(), status);
                    // files[0].localPath must be the WPL file; the rest of the array is not read
                    // here.
                    setCurrentStage(new ReadWplStage(new File(files[0].localPath)));
                    break;
                case Status.FAILED:
                    // Both a manifest parsing failure and a download failure notify the
                    // non-premium listener when one is set.
                    if( nonePremium != null){
                        nonePremium.notAPremiumUser();
                    }
                    publishProgress(getStage(), status);
                    break;
            }
        }

        @Override
        public void showStageProgress(int status) {
            switch (status) {
                case Status.STARTED:
                    // files is null when parsing failed, so the dialog is only updated once the
                    // parsed array exists.
                    if (files != null) {
                        showProgress(context.getString(R.string.downloading_files), files.length, 0, false);
                    }
                    break;
                case Status.RUNNING:
                    if (files != null) {
                        showProgress(context.getString(R.string.downloading_files), files.length, progress, false);
                    }
                    break;
                case Status.FINISHED:
                    if (dialog.isShowing() && dialogIsAttached) {
                        dialog.dismiss();
                    }
                    break;
                case Status.FAILED:
                    if (dialog.isShowing() && dialogIsAttached) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    }

    /*
     * Downloads the JSON manifest of the workout.
     */
    private class DownloadJsonManifestStage implements Stage {
        /**
         * Builds the manifest URL, downloads it into the given file with Downloader, and on code 3
         * hands the same file to DownloadWplFilesStage.
         */
        private final File file;
        private final String workoutName;
        private final Handler wplHandler;


        public DownloadJsonManifestStage(File jsonManifest, String workoutName) {
            wplHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    if (msg.getData() != null) {
                        if (workoutId.length() <= 0) {
                            Bundle bund = msg.getData();
                            if (bund.getString("WORKOUTID") != null) {
                                workoutId = bund.getString("WORKOUTID");
                            }
                        }
                    }

                    switch (msg.what) {
                        case 3: // download finished
                            handleStatus(Status.FINISHED);
                            break;
                        case 5: // download failed
                            handleStatus(Status.FAILED);
                            break;
                    }
                }

            };

            this.file = jsonManifest;
            this.workoutName = workoutName;

            LogManager.i("JWD", "Starting json Manifest download.");
        }

        @Override
        public int getStage() {
            return DownloadStage.DOWNLOADING_WPL_FILE;
        }

        @Override
        public void start() {
            // STARTED is published before the URL is built, so the dialog shows before the
            // download begins.
            handleStatus(Status.STARTED);

            final String machine = Global.wpl2Path();
            final WorkoutFile jsonFile = new WorkoutFile();
            jsonFile.size = -1L;
            jsonFile.type = WorkoutFile.WorkoutFileType.Manifest;
            final String machinePN = Ifit.machine().getPartNumber();
            // The URL is wpl2Path plus workouts/get/, the encoded name, a slash and the machine
            // part number, with ?hash=<userHash> added for a logged-in user; a name such as "Hill
            // Climb" encodes as "Hill%20Climb".
            jsonFile.fullUrl = machine + "workouts/get/" + Uri.encode(workoutName) + "/" + machinePN;
            if (Ifit.model().getCurrentUser().isLoggedIn) {
                jsonFile.fullUrl += "?" + HASH_QUERY + "=" + Ifit.model().getCurrentUser().userHash;
            }
            // This replaces the whole URL, hash query included, with one on the fixed host passed
            // through Global.customServer.
            if (getFromS3) {
                jsonFile.fullUrl = Global.customServer("http://api.workouts.example/workouts/get/" + Uri.encode(workoutName) + "/" + machinePN);
            }
            jsonFile.url = jsonFile.fullUrl;
            LogManager.i("JMD", "JSON Manifest: " + jsonFile.fullUrl);
            // Saving to the stage's file puts the manifest where DownloadWplFilesStage later
            // parses it.
            jsonFile.localPath = file.getPath();

            new Downloader(wplHandler, context, false, true)
                    .execute(jsonFile);
        }

        @Override
        public void handleStatus(int status) {
            switch (status) {
                case Status.STARTED:
                    publishProgress(getStage(), Status.STARTED);
                    break;
                case Status.FINISHED:
                    publishProgress(getStage(), Status.FINISHED);
                    setCurrentStage(new DownloadWplFilesStage(file));
                    break;
                case Status.FAILED:
                    // On failure no next stage is started, so the chain stops with this stage
                    // current.
                    publishProgress(getStage(), Status.FAILED);
                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Ifit.currentActivity, R.string.download_failed,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                    break;
            }
        }

        @Override
        public void showStageProgress(int status) {
            switch (status) {
                case Status.STARTED:
                    showProgress(context.getString(R.string.preparing_to_download), true);
                    break;
                // No FINISHED case here, so the dialog stays up and the next stage replaces its
                // message.
                case Status.FAILED:

                    dialog.dismiss();
                    break;
            }
        }
    }
}
