package com.solmelia.android.util;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.WorkoutFile;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * AsyncTask to remove assets such as workout definitions and workout images
 * that are not in the current machine manifest.
 */
public class AssetCleanupTask extends AsyncTask<List<MachineManifestWorkoutItem>, Void, Boolean> {

    private static String TAG = "AssetCleanupTask";

    /**
     * Matches the -1 that getAvailableExternalMemorySize returns when storage is not mounted.
     */
    private static final int ERROR = -1;

    //Min amount of available space on the external storage at which to force asset cleanup (in bytes)
    private static final long AVAILABLE_THRESHOLD_LIMIT = 104857600L;

    /**
     * Directories that we know are structured, so we filter on the names of the individual files
     * rather than the entire directories.
     */
    private static final List<String> DIRECTORIES_TO_SKIP = Arrays.asList(new String[]{
        "settings",
        "machines"
    });

    /**
     * List of asset names that we don't want to delete when cleaning up assets.
     */
    private static final List<String> FILE_NAMES_TO_SKIP = Arrays.asList(new String[]{
        "demo_10.m4v",
        "demo_7.m4v",
        ".nomedia",
        "EPIC_demo.mp4",
        "hana.m4v",
        "haleakala.m4v",
        "TQRNAJ01.mp4",
        "intro_marketing_video.mp4",
        "bokchoy"
    });

    /**
     * Keeps track of how many manifests have been parsed.
     */
    private int currentWorkout;

    /**
     * The current set of files to keep.  This will be null when initially
     * instantiated and is filled in when the files to keep are built.
     */
    private HashSet<String> filesToKeep;

    /**
     * The total number of workouts that need to have manifests scanned.  This will
     * also be equal to the number of times the download manifest builder finishes.
     */
    private int workoutCount;

    /**
     * A Handler built without a Looper binds to the thread that constructs this task, so
     * handleMessage runs there rather than in doInBackground. Pruning is handed to Ifit.pool.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Each 10 message carries one workout's WorkoutFile[] in obj and counts once
                // toward workoutCount.
                case 10:
                    LogManager.i(TAG, "Starting to handle the file removal.");
                    handleDownloadManifestBuilt((WorkoutFile[])msg.obj);
                    break;
                // An error only logs. currentWorkout is not advanced, so that batch never reaches
                // the count that starts pruning.
                case 11:
                    LogManager.e(TAG, "Error loading manifest");
                    break;
                default:
                    break;
            }

        }

    };

    private AssetCleanupListener listener;
    private boolean forceCleanup;

    /**
     * Get a reference to the root iFit file directory.
     *
     * @return Root iFit directory
     */
    private static File getRootDirectory() {

        final String rootDirectory = Environment.getExternalStorageDirectory().getPath() + "/iFit/";
        return new File(rootDirectory);

    }
    /**
     * Get the storage path of the workout definition identified by the provide name.
     *
     * @param name Name of the workout to get the storage path for
     *
     * @return Path including file name of the workout definition
     */
    private static String getWorkoutPath(String name) {

        return Environment.getExternalStorageDirectory() + "/iFit/wpl/" + name + ".json";

    }

    /**
     * Get the storage path of the workout manifest identified by the provide name.
     *
     * @param name Name of the workout to get the storage path for
     *
     * @return Path including file name of the workout manifest
     */
    private static String getManifestPath(String name) {

        // This string is compared against File.getAbsolutePath() in shouldSkip, so both must
        // produce the same form of path.
        return Environment.getExternalStorageDirectory() + "/iFit/jsonmanifest/" + name + ".json";

    }

    /**
     * Are the external memory available for interation?
     *
     * @return false if external memory is not available
     */
    private static boolean externalMemoryAvailable() {

        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    }

    /**
     * Returns free bytes, or -1 when storage is not mounted. For example, 25,600 blocks of 4,096
     * bytes gives 104,857,600, exactly the cleanup threshold.
     */
    private static long getAvailableExternalMemorySize() {

        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        }

        return -1;
    }

    /**
      * Formats the given size in bytes,
      * abbreviated to KiB or MiB if necessary.
      */
    private static String formatSize(long size) {
        String suffix = null;
        if (size >= 1024) {
             suffix = "KiB";
             size /= 1024;
             if (size >= 1024) {
                 suffix = "MiB";
                 size /= 1024;
             }
        }
        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
        // Commas are inserted from the right every three digits, so earlier insertions do not
        // shift later offsets.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }
        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    /**
     * Instantiates a new asset cleanup task.
     *
     * @param listener Listener that will be called upon completion of the task
     * @param forceCleanup Should clean up be forced even if the memory threshold has not been met?
     */
    public AssetCleanupTask(AssetCleanupListener listener, boolean forceCleanup) {

        // String plus char gives the tag "AssetCleanupTaskC".
        LogManager.i(TAG + 'C', "Creating the cleanup task");
        this.listener = listener;
        this.forceCleanup = forceCleanup;

    }

    /**
     * Instantiates a new asset cleanup task.
     */
    public AssetCleanupTask() {

        this(null, false);

    }

    /**
     * Do the work in the background.
     */
    @Override
    protected Boolean doInBackground(List<MachineManifestWorkoutItem>... params) {

        long available = AssetCleanupTask.getAvailableExternalMemorySize();
        LogManager.d(TAG, "Available memory is: " + formatSize(available));
        // The size is logged before this check, so an unmounted card logs "-1".
        if (available == ERROR) {
            LogManager.d(TAG, "External storage is not available");
            return false;
        }

        //Only run the cleanup if it is forced or the available memory is less than the threshold
        if (forceCleanup || available < AVAILABLE_THRESHOLD_LIMIT) {
            LogManager.d(TAG, "Starting asset cleanup. Forced = " + forceCleanup);
            // Only the first list passed to execute is used.
            if (params != null) {
                // Blocks only for the short wait in waitForFiles. Pruning itself happens later, on
                // Ifit.pool.
                buildFilesToKeep(params[0]);//Build the files to keep
            }
        }

        LogManager.i(TAG, "And we're done");
        // True means storage was available, not that pruning ran or finished.
        return true;
    }

    /**
     * Handle the result of the task.
     */
    @Override
    protected void onPostExecute(Boolean result) {

        // The no-argument constructor leaves listener null.
        if (listener != null) {
            listener.onAssetCleanupComplete(result);
        }

    }

    /**
     * Add the files in the list to the list of files to keep.
     *
     * @param files All the files to add to the keep set
     */
    private void addFilesToKeep(WorkoutFile[] files) {

        // filesToKeep must already be created by buildFilesToKeep.
        for (WorkoutFile file : files) {

            LogManager.d(TAG, "Adding file to keep: " + file.localPath);
            filesToKeep.add(file.localPath);

        }

    }

    /**
     * Remove all files that aren't in the keep set.
     *
     * @param currentDirectory Files in this directory will be compares
     *        to the files we are keeping.
     */
    private void pruneFiles(File currentDirectory) {

        // Matching is by bare name, so a directory called "settings" or "machines" at any depth is
        // skipped along with everything beneath it.
        if (DIRECTORIES_TO_SKIP.contains(currentDirectory.getName())) {
            LogManager.d(TAG, "Skipping directory: " + currentDirectory.getName());
            return;
        } else {
            LogManager.d(TAG, "Pruning files in directory: " + currentDirectory.getAbsolutePath());
        }

        // The directory must exist and be listable. listFiles() returns null otherwise.
        for (File file : currentDirectory.listFiles()) {

            if (file.isDirectory()) {

                pruneFiles(file);

            } else if (shouldSkip(file)){

                LogManager.d(TAG, "Skipping file: " + file.getAbsolutePath());

            } else {

                LogManager.d(TAG, "Deleting file: " + file.getAbsolutePath());
                // Only files are deleted. Directories stay even when emptied, and a failed delete
                // is not reported.
                file.delete();
            }

        }

    }

    /**
     * Should we skip the provided file while pruning?
     *
     * @param file File that we're checking
     *
     * @return boolean True if the file should not be deleted
     */
    private boolean shouldSkip(File file) {

        // Kept paths match on the full absolute path. Names in the skip list match anywhere in the
        // tree.
        return filesToKeep.contains(file.getAbsolutePath()) ||
               FILE_NAMES_TO_SKIP.contains(file.getName());
    }

    /**
     * Go through the given list of workouts, and add the asset files that we don't want
     * to delete.  This will be populated in background.
     *
     * @param workoutList List of workouts that needs asset files checked
     */
    private void buildFilesToKeep(List<MachineManifestWorkoutItem> workoutList) {

        filesToKeep = new HashSet<String>();

        // This counts every workout, including those whose manifest file is missing. Those send no
        // message, so the count is not reached and pruning does not start.
        workoutCount = workoutList.size();
        LogManager.i(TAG, "Workout Count: " + workoutCount);
        currentWorkout = 0;
        String manifestPath = Ifit.model().getBasePath()+"jsonmanifest/";
        final boolean DELETE_ON_COMPLETE = false;

        for (MachineManifestWorkoutItem workout : workoutList) {

            LogManager.d(TAG, "Adding workout files to keep for workout: " + workout.name);

            //Add everything from the manifest
            filesToKeep.add(getManifestPath(workout.name));

            String workoutPath = manifestPath + workout.name + ".json";

            File file = new File(workoutPath);

            if (file.exists()){
                JsonManifestParser manifest = new JsonManifestParser(handler, file, DELETE_ON_COMPLETE);
                manifest.start();
            }else{
                LogManager.e(TAG, "File Doesn't Exist");
            }
        }

        // Waits at most 5 × 20 ms, about 100 ms. Parsing can finish and pruning can start after
        // doInBackground has returned.
        waitForFiles();
        LogManager.i(TAG, "Done building files to keep.");

    }

    private void waitForFiles(){
        int waitCount = 0;

        //In case something is failing we only wait for 5 iterations
        while(currentWorkout != workoutCount && waitCount != 5){
            waitCount++;
            try{
                Thread.sleep(20);
            } catch(Exception e){
                //Ignore
            }
        }
    }

    /**
     * Handle the results of the build manifest request.
     *
     * @param workoutFiles
     */
    private void handleDownloadManifestBuilt(WorkoutFile[] workoutFiles) {

        // Incremented before adding files, so the final message both adds its files and triggers
        // the prune.
        currentWorkout++;

        addFilesToKeep(workoutFiles);

        // Prunes only when the count is hit exactly, once per build.
        if (currentWorkout == workoutCount) {
            LogManager.d(TAG, "Starting to prune unnecessary files.");
            Ifit.pool.execute(new Runnable() {
                @Override
                public void run() {
                    pruneFiles(getRootDirectory());
                }
            });
        }

    }
	public interface AssetCleanupListener {
		public void onAssetCleanupComplete(boolean result);
	}

}
