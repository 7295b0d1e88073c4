package com.solmelia.android.service;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.service.responseobject.Order66Response;
import com.solmelia.android.vo.UserSettingsVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the server whether "order 66" was issued for the consoles: a remote switch that turns off
 * the console's internet features for good (web sites, logout, auto relogin, wireless and the
 * other online settings). The answer is a small JSON file on the files host, e.g.
 * {"order66":true}. When it is set, the user settings record the order, which is never undone;
 * any failure leaves the settings as they are so that the next check asks again.
 */
public class Order66AsyncTask extends AsyncTask<Void, Void, Boolean> {

	private static final String TAG = "Order66AsyncTask";

	private static final int TIMEOUT_MILLIS = 15000;

	/** Screens check on every start; only one request is in flight at a time. */
	private static boolean isChecking = false;

	/** True for the task that holds the check; a duplicate cancels itself. */
	private boolean ownsCheck = false;

	@Override
	protected void onPreExecute() {
		synchronized (Order66AsyncTask.class) {
			if (isChecking) {
				cancel(false);
				return;
			}
			isChecking = true;
			ownsCheck = true;
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		if (isCancelled()) {
			return false;
		}

		HttpURLConnection connection = null;
		try {
			URL url = new URL(Global.s3Url() + "order66.json");
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setUseCaches(false);

			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}

			StringBuilder body = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					body.append(line);
				}
			} finally {
				reader.close();
			}

			Order66Response response = new Gson().fromJson(body.toString(), Order66Response.class);
			return response != null && response.getOrder66();
		} catch (IOException e) {
			LogManager.d(TAG, "order 66 check failed: " + e.getMessage());
		} catch (RuntimeException e) {
			// A body that is not the expected JSON counts as no order.
			LogManager.d(TAG, "order 66 answer unreadable: " + e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return false;
	}

	@Override
	protected void onPostExecute(Boolean executeOrder) {
		synchronized (Order66AsyncTask.class) {
			isChecking = false;
		}

		if (executeOrder == null || !executeOrder) {
			return;
		}

		try {
			UserSettingsVO userSettings = Ifit.model().getUserSettings();
			if (userSettings != null && !userSettings.hasOrder66BeenExecuted()) {
				LogManager.d(TAG, "executing order 66");
				userSettings.executeOrder66(true);
			}
		} catch (Exception e) {
			LogManager.d(TAG, e.getClass().getCanonicalName() + " caught in " + TAG + ".onPostExecute(Boolean)");
		}
	}

	@Override
	protected void onCancelled(Boolean result) {
		// A duplicate cancelled in onPreExecute never held the check.
		if (ownsCheck) {
			synchronized (Order66AsyncTask.class) {
				isChecking = false;
			}
		}
	}
}
