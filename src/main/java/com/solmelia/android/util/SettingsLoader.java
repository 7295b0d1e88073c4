/*
 * Polls external storage on a single-thread scheduler until it is mounted. It then sets the
 * model's root path, starts temp-file cleanup on Ifit.pool, and reads user_settings.json on a
 * TextFileReader thread whose text comes back through the Handler. parseSettings turns that text
 * into a UserSettingsVO, patches it with machine defaults and stores it on the model, after which
 * finish stops the scheduler and calls model.settingsLoaded(). A missing or empty file is replaced
 * by a default one and the whole check runs again five seconds later; a failure while applying
 * settings retries after three seconds.
 */
package com.solmelia.android.util;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.activity.UserSettings;
import com.solmelia.android.service.IfitModel;
import com.solmelia.android.vo.UserSettingsVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Loads the user's settings object from a file once external storage is mounted, then informs
 * the model that the settings are ready to be consumed by the UI.
 */
public class SettingsLoader
{
	/**
	 * A single thread, so only one check runs at a time; every first run and retry is queued here
	 * until finish shuts it down.
	 */
	private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	private IfitModel model;
	
	public SettingsLoader(IfitModel model)
	{
		this.model = model;
		scheduleCheck(1);
	}
	
	private void scheduleCheck(int delay)
	{
		scheduler.schedule(new Runnable() { @Override public void run() { checkExternalStorage(); } }, delay, TimeUnit.SECONDS);
	}
	
	private void checkExternalStorage()
	{
		String external = Environment.getExternalStorageState();
		
		if (Environment.MEDIA_MOUNTED.equals(external))
		{
			Ifit.model().setRootPath(Environment.getExternalStorageDirectory() + "/iFit/");
			Runnable deleteTempFiles = new Runnable()
			{
				@Override
				public void run()
				{
					TempFileDeleter.deleteTempFiles();
				}
			};
			Ifit.pool.execute(deleteTempFiles);
			loadUserSettings();
		}
		else
		{
			// Not mounted yet: try again in two seconds, indefinitely.
			scheduleCheck(2);
		}
	}
	
	private void loadUserSettings()
	{
		File settingsFile = new File(Ifit.model().getBasePath() + "settings/user_settings.json");
		// A file whose first readLine returns null counts as empty, and so does one that cannot be
		// opened or read (fileIsEmpty returns true), so both cases are overwritten with defaults.
		if (settingsFile.exists() && !fileIsEmpty(settingsFile))
		{
			LogManager.d("USER_SETTINGS", "user_settings.json EXISTS, loading settings from file");
			new TextFileReader(Ifit.model().getBasePath() + "settings/user_settings.json", handler).start();
		}
		else
		{
			LogManager.d("USER_SETTINGS", "user_settings.json DOES NOT EXIST OR IS EMPTY, creating new user_settings.json");
			UserSettingsVO settings = new UserSettingsVO();
			
			// Commercial machines default to no forced update and no auto re-login; all others
			// default to both being on.
			if (Ifit.machine().getIsCommerical())
			{
				settings.setForceUpdate(false);
				settings.setShouldAutoRelogin(false);
			}
			else
			{
				settings.setForceUpdate(true);
				settings.setShouldAutoRelogin(true);
			}
			UserSettingsVO.saveFile(settings);
			// The defaults are not put on the model here; after saving, the full check runs again
			// so the new file is read back through the handler like any other.
			scheduleCheck(5);
		}
	}
	
	private boolean fileIsEmpty(File file)
	{
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new FileReader(file));
			return reader.readLine() == null;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Reached only after an open or read exception, which routes the caller to the
		// write-defaults branch.
		return true;
	}
	
	/**
	 * Handler() binds to the looper of the thread that constructs the SettingsLoader, so parsing
	 * runs there; only the success code is handled and ERROR_READING_FILE messages are ignored.
	 */
	private final Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			if (msg.what == TextFileReader.FINISHED_READING_FILE)
			{
				// msg.obj is the StringBuilder TextFileReader posts, hence toString.
				String json = msg.obj.toString();
				parseSettings(json);
			}
		}
	};
	
	private void parseSettings(String json)
	{
		UserSettingsVO settings = UserSettingsVO.parse(json);
		settings.settingsWereLoaded = true;
		try
		{
			// The machine's default units apply only when the user has not chosen units; the
			// default counts as metric only for the exact string "Metric".
			if(!settings.hasOverriddenDefaultUnits())
			{
				settings.setMetric(Ifit.machine().getDefaultUnits().equals("Metric"), false);
			}
			
			// The saved auto re-login value is kept only when the raw JSON mentions "reloadUser";
			// otherwise it is chosen by machine type, as for a new file.
			if (!json.contains("reloadUser"))
			{
				if (Ifit.machine().getIsCommerical())
				{
					settings.setShouldAutoRelogin(false);
				}
				else
				{
					settings.setShouldAutoRelogin(true);
				}
			}
			
			
			model.userSettings = settings;
			
			if (Ifit.machine().isTdf())
			{
				// Multi-gear machines of this kind take their front and rear gearing strings from
				// the custom-gear settings fragments.
				if (!Ifit.machine().getMachineFeatures().isSingleGear())
				{
					Ifit.machine().setRearGearing(UserSettings.RearCustomGearFragment.getGearString());
					Ifit.machine().setFrontGearing(UserSettings.FrontCustomGearFragment.getGearString());
				}
			}
			finish();
			
		}
		catch (Exception e)
		{
			// Any exception in these steps broadcasts machine_unbound_broadcast and restarts from
			// the storage check after three seconds; model.userSettings may already hold the
			// parsed settings by then.
			Ifit.getAppContext().sendBroadcast(new Intent("machine_unbound_broadcast"));
			scheduleCheck(3);
		}
	}
	
	private void finish()
	{
		scheduler.shutdown();
		model.settingsLoaded();
	}
	
}
