/*
 * Rebuilds the log zip on a background thread, Base64-encodes it into a CrashLog tagged with a
 * user-and-time id, and sends it through AccountServiceWorker. The user's crash-log-waiting flag
 * is cleared only when the returned status code falls in the accepted range.
 */
package com.solmelia.android.util;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.service.AccountServiceWorker;
import com.solmelia.android.service.requestObject.CrashLog;
import com.squareup.okhttp.Response;

public class LogUploadTask extends AsyncTask<Void, Response, Integer> {

    @Override
    protected Integer doInBackground(Void... params) {

        Log.d("LogUploadTask", "Uploading crash log");

        // The id is the user id, or "anonymous" when nobody is logged in, followed by "/" and the
        // current time from Ifit.dateNow().
        String userId = (Ifit.model().isUserLoggedIn() ? Ifit.model().getUserId() : "anonymous") + "/" + Ifit.dateNow().getTime();
        byte[] logBytes = LogReader.convertToByeArray(Uri.parse(LogReader.getLogFile().toURI().toString()));
        if (logBytes == null) {
            Log.d("LogUploadTask", "Crash log could not be read");
            return 0;
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks.
        String encodedByteArrayFile = new String(Base64.encode(logBytes, 2));

        CrashLog logData = new CrashLog(userId, encodedByteArrayFile);
        return AccountServiceWorker.sendCrashLog(logData.encryptBody());
    }

    @Override
    protected void onPostExecute(Integer responseCode) {
        super.onPostExecute(responseCode);

        // A code outside 199 to 299, including the 0 returned for an unreadable log, leaves the
        // waiting flag unchanged.
        if (responseCode < 199 || responseCode > 299) {
            return;
        }

        if (Ifit.model() != null) {
            Log.d("LogUploadTask", "Successfully upload crash log");
            Ifit.model().getUserSettings().isCrashLogWaitingUpload(false);
        }
    }
}
