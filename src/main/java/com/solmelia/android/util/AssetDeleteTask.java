/*
 * Deletes the files in one or more directories on a background thread, keeping any file modified
 * within the last hour, and reports the combined outcome to an optional DoneDelegate on the UI
 * thread. Directories themselves are never removed, only the files beneath them.
 */
package com.solmelia.android.util;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class AssetDeleteTask extends AsyncTask<String, Void, Boolean> {
    public static final String TAG = "AssetDeleteTask";

    private DoneDelegate delegate;

    public static interface DoneDelegate {
        public void onDeleteFinished(boolean success);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String message = "Deleting assets in ";
        for (int i = 0; i < params.length; i++) {
            if (i != 0) {
                message += ", ";
            }

            message += params[i];
        }

        Log.d(TAG, message);

        boolean result = true;
        for (String dir : params) {
            // Once one directory reports false, && short-circuits and the remaining directories
            // are not visited.
            result = result && deleteFile(dir);
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        // After any failure, the manifest directory is run through deleteFile again before the
        // delegate hears the result.
        if (!bool) {
            File dir = new File("/iFit/jsonmanifest/");

            if (dir.exists()) {

                File[] files = dir.listFiles();

                if (files != null && files.length > 0) {

                    deleteFile(dir.getAbsolutePath());

                }

            }
        }

        Log.d(TAG, "Done deleting assets");

        if (delegate != null) {
            delegate.onDeleteFinished(bool);
        }
    }

    private boolean deleteFile(String file){
        File f = new File(file);

        boolean deleteResult = true;

        if (f.isDirectory()) {
            String children[] = f.list();
            // A null list means the directory could not be read; that counts as failure and
            // nothing below it is touched.
            if (children == null) {
                return false;
            }
            // Child paths are plain concatenations, so the given path must end in a slash; after
            // one child fails, the rest are skipped.
            for (String child : children) {
                deleteResult = deleteResult && deleteFile(file + child);
            }
        }

        long lastModified = f.lastModified();
        // A file last modified 30 minutes ago is kept and still counts as success; one modified
        // two hours ago is deleted.
        long now_minus_hour = System.currentTimeMillis() - 3600000L;

        if (!f.isDirectory() && now_minus_hour > lastModified){
            Log.d(TAG, "deleting " + f.getName());
            deleteResult = f.delete() && deleteResult;
        }

        return deleteResult;
    }

    public void setDelegate(DoneDelegate delegate) {
        this.delegate = delegate;
    }

    public static String[] getDefaultAssetDirs() {
        String assetDirs[] = {
            Environment.getExternalStorageDirectory() + "/iFit/jsonmanifest/",
		    Environment.getExternalStorageDirectory() + "/iFit/wpl/",
		    Environment.getExternalStorageDirectory() + "/iFit/images/",
		    Environment.getExternalStorageDirectory() + "/iFit/machines/",
		    Environment.getExternalStorageDirectory() + "/iFit/sounds/"
        };

        return assetDirs;
    }

}
