/*
 * Fetches the current time from a remote HTTP service and stores it in the shared model. run()
 * opens a connection with 2.5-second connect and read timeouts and reads the whole body as UTF-8
 * text. It accepts the body only if it is a bare run of digits, which it treats as milliseconds
 * since the epoch. A non-200 status, a non-numeric body or an IOException leaves the model
 * unchanged.
 */
package com.solmelia.android.ntp;

import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.vo.ModelState;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IfitTimeService implements Runnable {

	private static final String TAG = "IfitTimeService";
	private static String TIME_SERVICE_URL = Global.ifitTimeService();
	private static ModelState model = Ifit.model();
	
	@Override
	public void run() {
		try {
			URL url = new URL(TIME_SERVICE_URL);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(2500);
			con.setReadTimeout(2500);
			// Opening the input stream sends the request; for error statuses HttpURLConnection
			// throws an IOException here, which goes to the catch block.
			InputStream is = con.getInputStream(); // USE GETINPUTSTREAM!!!
			
			int responseCode = con.getResponseCode();
			String responseMessage = con.getResponseMessage();
		
			LogManager.i(TAG, String.format("Response Code: %d  Response Message: %s",responseCode,responseMessage));
			
			if (responseCode != 200) {
				return;
			}
			
			BufferedInputStream bufIn = new BufferedInputStream(is);
			StringBuilder stringBuilder = new StringBuilder();
			byte[] buffer = new byte[8192];
			
			int bytesRead = 0;
			while ((bytesRead = bufIn.read(buffer)) != -1) {
				String chunk = new String(buffer,0,bytesRead,"UTF-8");
				stringBuilder.append(chunk);
			}
			
			String response = stringBuilder.toString();
			LogManager.i(TAG, "Response From Service: " + response);
			
			// The pattern is anchored at both ends, so the body must be digits only: "1500" sets
			// 1500 ms after the epoch, while "t=1500" is rejected.
			Pattern pattern = Pattern.compile("^(\\d+)$");
			Matcher matcher = pattern.matcher(response);			
			if (matcher.find()) {
				// A digit string too long for a long makes parseLong throw NumberFormatException,
				// which the IOException handler does not catch.
				long date = Long.parseLong(matcher.group(1));
				LogManager.i(TAG, "DATE: " + new Date(date).toString());
				model.setCurrentTime(date);
			} else {
				LogManager.i(TAG, "Time not found in response.");
			}
			
		} catch (IOException e) {
            Log.d(TAG, e.getClass().getCanonicalName() + " caught in IfitTimeService.run()");
		}
		
	}

}
