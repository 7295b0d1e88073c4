/*
 * Helpers for app and firmware updates: starting the Update activity, checking whether enough days
 * have passed since an update became available, comparing versions, and managing the machine's
 * manifest XML with a ".bk" backup. shouldRemoveManifest reads the local manifest and downloads
 * the remote one on two parallel threads, joins both, and reports true only when the download
 * succeeded and the texts differ. The loaders pass results through static fields reset at the
 * start of each call, so calls must not overlap.
 */
package com.solmelia.android.util;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.activity.Update;
import com.solmelia.android.constant.Global;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateUtils
{

	public static final int UPDATE_WINDOW_HOURS = 3;
	public static final int REMIND_AFTER_DAYS = 3;
	public static final String backupExt = ".bk";

	public static void startUpdate()
	{
		Intent intent = new Intent(Ifit.getAppContext(), Update.class);
		// Needed because the activity is started from the application context rather than from an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Ifit.getAppContext().startActivity(intent);
	}

	public static boolean outsideWindow(int days)
	{
		long time = Ifit.model().getCurrentTime();
		long updateTime = Ifit.model().getUpdateAvailableDate();
		long timeGap = time - updateTime;

		// The 1000L literal keeps the product in long. Example: days 3 gives 259,200,000 ms; a gap
		// of exactly that returns false and one millisecond more returns true.
		if (timeGap > days * (1000L * 60 * 60 * 24))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static boolean newerAppAvailable(String newVersion)
	{
		String thisVersion = Ifit.getAppVersion();

		// determines if newVersion is greater than thisVersion
		Log.d("NEWUPDATE", "This version: " + thisVersion + "\nUpdate version: " + newVersion);
		int result = VersionCompare.compare(newVersion, thisVersion);
		// An empty installed version always yields false, although the comparison has already run.
		if (thisVersion.equals("")) return false;
		return result > 0;
	}

	public static boolean newerFirmwareAvailable(String newVersion)
	{
		// determines if newVersion is greater than the machine's version
		int result = VersionCompare.compare(newVersion, Ifit.machine().getVersion());
		// Likewise an empty offered firmware version always yields false.
		if (newVersion.equals("")) return false;
		return result > 0;
	}

	public static File manifestFile()
	{
		// The manifest sits at basePath/machines/<partNumber>.xml; the backup adds ".bk" to that
		// path.
		String path = Ifit.model().getBasePath() + "machines/" + Ifit.machine().getPartNumber() + ".xml";
		File file = new File(path);
		return file;
	}

	public static File manifestFileBackup()
	{
		String path = manifestFile().getPath() + backupExt;
		File file = new File(path);
		return file;
	}

	/**
	 * Replaces any existing backup with the current manifest by renaming it; returns false and
	 * changes nothing when there is no manifest.
	 */
	public static boolean backupAndDeleteManifest()
	{

		if (manifestFile().exists())
		{

			// if we already have a backup, delete it
			if (manifestFileBackup().exists())
			{
				manifestFileBackup().delete();
			}

			manifestFile().renameTo(manifestFileBackup());
			return true;
		}
		else
		{
			return false;
		}
	}

	private static String manifestText = "";
	private static String webText = "";
	private static boolean webFailed = false;

	private static Runnable manifestLoader = new Runnable()
	{

		@Override
		public void run()
		{
			try
			{
				File manifestFile = manifestFile();
				BufferedReader reader = new BufferedReader(new FileReader(manifestFile), 8192);
				// On any failure manifestText keeps the "" set by shouldRemoveManifest, so a
				// missing local manifest compares as empty.
				manifestText = getString(reader);
			}
			catch (Exception e)
			{

			}
		}
	};

	private static Runnable webLoader = new Runnable()
	{

		@Override
		public void run()
		{
			try
			{
				String path = Global.s3Url() + "manifest/" + Ifit.machine().getPartNumber() + ".xml";
				URL url = new URL(path);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

				// Any failure leaves webText empty and sets webFailed, so the manifest is kept.
				webText = getString(reader);
			}
			catch (Exception e)
			{
				webFailed = true;
			}
		}
	};

	public static boolean shouldRemoveManifest()
	{
		// Reset before each run; the threads write these fields and the joins below make the
		// writes visible here.
		manifestText = "";
		webText = "";
		webFailed = false;

		// get timestamp so we can log the load time
		long t1 = SystemClock.elapsedRealtime();

		// create threads so we can load our xml in parallel
		Thread webThread = new Thread(webLoader, "WebDownload");
		// thread that loads our current manifest
		Thread fileSystemThread = new Thread(manifestLoader, "FileLoad");

		// kick off our threads in parallel
		webThread.start();
		fileSystemThread.start();

		// wait for threads to complete before we start our comparison
		try
		{
			webThread.join();
			fileSystemThread.join();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		long t2 = SystemClock.elapsedRealtime();

		LogManager.i("MAN", "Load Time: " + (t2 - t1) + "ms");
		// the manifest should be removed if the remote and local manifests differ
		if (!webFailed && !webText.equals(manifestText))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * readLine strips line terminators and '\n' is appended to each line, so texts differing only
	 * in CRLF versus LF compare equal. A read error is printed and the text read so far is
	 * returned; the reader is always closed.
	 */
	private static String getString(BufferedReader reader) throws IOException
	{
		StringBuilder schemaText = new StringBuilder();

		String line;
		try
		{
			while ((line = reader.readLine()) != null)
			{
				schemaText.append(line);
				schemaText.append('\n');
			}
		}
		catch (Exception error)
		{
			error.printStackTrace();
		}
		finally
		{
			reader.close();
		}

		return schemaText.toString();
	}

	public static boolean canCancelUpdate()
	{
		File manifestFile = manifestFile();
		// Cancelling is allowed only while the manifest exists at its path, so it is refused after
		// backupAndDeleteManifest has renamed it.
		if (!manifestFile.exists())
		{
			return false;
		}

		return true;
	}
}
