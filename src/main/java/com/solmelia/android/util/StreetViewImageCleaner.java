/*
 * Runs as an AsyncTask, so the work is off the UI thread. It deletes the plain files directly
 * inside streetviewcache on external storage, leaving subfolders, then asks two content providers
 * to delete their rows so the records follow the emptied cache. Any exception, including the
 * NullPointerException from iterating a null listFiles result when the folder is missing, is only
 * printed and skips the provider deletes.
 */
package com.solmelia.android.util;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.provider.DownloadLockContentProvider;
import com.solmelia.android.provider.StreetViewContentProvider;

import java.io.File;

public class StreetViewImageCleaner extends AsyncTask<Void, Void, Void>
{
	
	private String TAG = "SVIC";
	private String workoutName;
	
	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			String rootPath = Environment.getExternalStorageDirectory().toString() + "/streetviewcache/";
			File cache = new File(rootPath);
			Log.d(TAG, "Hanging... get list from cache.listFiles()");
			for (File file : cache.listFiles())
			{
				if (file.isFile())
				{
					file.delete();
				}
			}
			removeFromDatabase();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	private void removeFromDatabase()
	{
		Log.d(TAG, "remove db files for streetviewimagecleaner");
		// Both deletes pass no selection or arguments.
		Ifit.getAppContext().getContentResolver().delete(DownloadLockContentProvider.CONTENT_URI, null, null);
		Ifit.getAppContext().getContentResolver().delete(StreetViewContentProvider.CONTENT_URI, null, null);
	}
}
