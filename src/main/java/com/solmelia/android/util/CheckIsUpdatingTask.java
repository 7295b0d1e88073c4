/*
 * Decides on a background thread whether the device is online and no "bokchoy" marker file exists
 * under the iFit directory, creating the marker when both hold. In that case it starts an
 * AssetDeleteTask over the default asset directories and reports true to the delegate once
 * deletion finishes; otherwise it reports false at once.
 */
package com.solmelia.android.util;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.solmelia.android.Ifit;

import java.io.File;
import java.io.IOException;

public class CheckIsUpdatingTask extends AsyncTask<Void, Void, Boolean> {
    public static final String TAG = "CheckIsUpdatingTask";

    /**
     * Computed once when the class loads, from the external storage path at that moment.
     */
    public static final String BASE_PATH =
        Environment.getExternalStorageDirectory().getPath() + "/iFit/";

    private DoneDelegate delegate;

    /**
     * Called on the UI thread, with true only after asset deletion has finished.
     */
    public static interface DoneDelegate {
        public void onCheckFinished(boolean deleting);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Log.d(TAG, "Begin checking");
        // The connection is checked first, so the marker file is only created when online and
        // an offline first run is checked again next time.
        return Ifit.model().internetConnected() && isFirstRunOfBokChoy();
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        if (bool.booleanValue()) {
            Log.d(TAG, "Done checking, will delete assets");
            AssetDeleteTask deleteTask = new AssetDeleteTask();
            deleteTask.setDelegate(new AssetDeleteTask.DoneDelegate() {
                // The delegate receives true whatever success value the deletion reports.
                @Override
                public void onDeleteFinished(boolean success) {
                    if (delegate != null) {
                        delegate.onCheckFinished(true);
                    }
                }
            });
            deleteTask.execute(AssetDeleteTask.getDefaultAssetDirs());
        } else {
            Log.d(TAG, "Done checking, won't delete assets");
            if (delegate != null) {
                delegate.onCheckFinished(false);
            }
        }
    }

    public void setDelegate(DoneDelegate delegate) {
        this.delegate = delegate;
    }

    private boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns false both when the file already exists and when an IOException occurs, which is
     * logged.
     */
    private boolean createFile(String filePath) {
        boolean result = false;

        try {
            File file = new File(filePath);
            result = file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, e.getClass().getCanonicalName() +
                    " caught in CheckIsUpdatingTask.createFile(String)\n" +
                    "Message - " + e.getMessage());
        }

        return result;
    }

    /**
     * True only when the marker was absent and has just been created, so a failed creation leaves
     * assets untouched and the check repeats on the next run.
     */
    private boolean isFirstRunOfBokChoy() {
        String BOKCHOY = BASE_PATH + "bokchoy";

        if (fileExists(BOKCHOY)) {
            Log.d(TAG, "We've run as bok choy before");
            return false;
        }

        Log.d(TAG, "Could not find bokchoy file at \"" + BOKCHOY + '\"');

        Log.d(TAG, "This is the first run as bok choy");
        return createFile(BOKCHOY);
    }
}
