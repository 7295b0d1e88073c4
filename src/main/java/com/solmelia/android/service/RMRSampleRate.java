package com.solmelia.android.service;

import com.solmelia.android.constant.Global;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;

/**
 * The server's terms for the free music sample (JSON, read by Retrofit's Gson converter): a user
 * who is not logged in may listen to sampleRate minutes of music in every timeFrame minutes, and
 * shouldKill turns the music off on the console altogether. Ifit stores the three values in the
 * user settings (rmrSampleSize, rmrTimeFrame, shouldKillRmr), where PlaybackService and Ifit's
 * time-frame ticker read them.
 */
public class RMRSampleRate {

	/** True turns the music off. */
	public boolean shouldKill;

	/** Free minutes of music per time frame. */
	public int sampleRate;

	/** Length of the time frame in minutes. */
	public int timeFrame;

	interface RMRSampleRateRequest {
		@GET("/rmr/sample-rate")
		void getRMRSampleRateData(Callback<RMRSampleRate> callback);
	}

	/**
	 * Fetches the terms from the app server. The adapter is built on each call so that it follows
	 * the current host setting.
	 */
	public static class GetRMRSampleRate {

		/**
		 * Asynchronous; the callback runs on the main thread with the terms, or with the error
		 * when the request or the parse fails.
		 */
		public static void getRMRSampleRateData(Callback<RMRSampleRate> callback) {
			RestAdapter adapter = new RestAdapter.Builder().setEndpoint(Global.getHost()).build();
			adapter.create(RMRSampleRateRequest.class).getRMRSampleRateData(callback);
		}
	}
}
