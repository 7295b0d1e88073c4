/*
 * Downloads a batch of WorkoutFile objects on a background thread, streaming each URL into a temp
 * file beside its local path and renaming it over the destination once the stream ends without
 * cancellation. A failed attempt is queued and retried after the first pass. If a stream broke
 * mid-transfer, its temp file is kept so the next attempt asks only for the rest with a Range
 * header. Byte counts go into one shared DownloadStatus and an overall percentage, shown on an
 * optional progress dialog and sent to the caller's Handler as STATUS_RUNNING, then STATUS_SUCCESS
 * or STATUS_FAILED. When the dialog is shown, a scheduled watchdog can cancel a stalled download.
 */
package com.solmelia.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.vo.WorkoutFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Downloader extends AsyncTask<WorkoutFile, Integer, Boolean> {

  /**
   * Counts attempts per file including the first one, so a failing file is tried at most five
   * times: the first pass plus four retries.
   */
  private static final int MAX_RETRY = 5;
  private static final int MAX_BUFFER_SIZE = 1024;
  private URL url;
  private InputStream stream;
  private OutputStream out;
  private HttpURLConnection conn;
  /**
   * Set from the UI thread or the watchdog thread and polled once per chunk by the read loop,
   * which stops writing when it turns true.
   */
  private boolean canceled = false;
  private static final String TAG = "Downloader";
  /**
   * Sum of the declared sizes of all files and the denominator of the overall percentage; it is
   * replaced by the first response's size only when the sum is zero.
   */
  private long totalSize;
  private long alreadyDownloaded;
  private Handler handler;
  private ProgressDialog progressDialog;
  private boolean showProgress;
  private Context context;

  public static class DownloadStatus {
    // The size of this file in bytes:
    public int fileSize;
    // Progress into this file in bytes:
    public int fileProgress;
    // Total progress in bytes:
    public long totalProgress;
    // The WorkoutFile object we are downloading:
    public WorkoutFile file;
    // Our index into the files array in doInBackground()
    public int index;

    /**
     * Percentage of the current file, rounded to nearest: 512 of 2048 bytes gives 25. The division
     * is done in doubles, so a zero fileSize does not throw.
     */
    public int getPercent() {
      final double p = this.fileProgress;
      final double q = this.fileSize;
      return (int) Math.round(p / q * 100);
    }

  }

  /**
   * Used as Message.what codes on the caller's Handler; STATUS_RUNNING messages carry the
   * DownloadStatus as obj.
   */
  public static final int STATUS_RUNNING = 4;
  public static final int STATUS_SUCCESS = 3;
  public static final int STATUS_FAILED = 5;
  public static final int DOWNLOADER_UPDATE_RETURNED = 6;

  /**
   * Number of milliseconds without download progress after which a cancelable download is
   * cancelled.
   */
  public static final int TIMEOUT_MS_FOR_DOWNLOADING_A_FILE = 30000;

  /**
   * Single thread that runs onDownloadTimeout. It is shut down when the task finishes, is
   * cancelled or times out, and a shut-down executor cannot be restarted.
   */
  private final ScheduledExecutorService timeoutScheduler = Executors.newScheduledThreadPool(1);
  protected ScheduledFuture timeoutHandle;
  private long lastUpdate;
  private HashMap <Integer, WorkoutFile> failedDownloads = new HashMap <Integer, WorkoutFile> ();
  /**
   * Attempts made so far per queued file, compared against MAX_RETRY.
   */
  private HashMap <WorkoutFile, Integer> retryCount = new HashMap <WorkoutFile, Integer> ();
  /**
   * Partial temp file for each file whose stream broke mid-read; its presence makes the next
   * attempt resume instead of creating a new temp file.
   */
  private HashMap<WorkoutFile, File> tempFile = new HashMap<WorkoutFile, File>();

  private int fileRead;

  private int fileSize;

  private WorkoutFile currentFile;

  private String workoutId;

  private boolean cancelable;

  /**
   * One instance is reused for every file and sent as the obj of each STATUS_RUNNING message, so a
   * receiver that reads it later sees the values current at that moment.
   */
  private DownloadStatus status;

  public Downloader(Handler h, Context context, boolean progressBar, boolean cancelable) {
    super();
    this.handler = h;
    this.showProgress = progressBar;
    this.context = context;
    this.cancelable = cancelable;
    status = new DownloadStatus();
  }

  /**
   * Runs on the UI thread instead of onPostExecute when the task is cancelled, so in that case it
   * alone stops the watchdog and dismisses the dialog; it sends no status message.
   */
  @Override
  protected void onCancelled() {
    canceled = true;
    try {
      timeoutScheduler.shutdownNow();
    } catch (Exception ignored) {}
    if (showProgress && progressDialog != null) progressDialog.dismiss();
  }
  
  @Override
  protected Boolean doInBackground(WorkoutFile... files) {
    int fileCount = files.length;
    alreadyDownloaded = 0;
    // Totals the declared sizes up front so the overall percentage covers the whole batch from the
    // first byte.
    for (WorkoutFile file : files) {
      totalSize += file.size;

    }
    for (int i = 0; i < fileCount; i++) {
      currentFile = files[i];
      boolean success;

      LogManager.i("JWD", "Downloading file: " + currentFile.getName() + " URL: " + currentFile.fullUrl);

      findWorkoutIdFromUrl(currentFile.fullUrl);

      // The first pass tries every file once in order; failures are only queued here and are
      // retried after all files have had their first attempt.
      success = downloadFile(i, currentFile);
      if (!success) {
        failedDownloads.put(i, currentFile);
        retryCount.put(currentFile, 1);
      }
    }

    // Each round retries every queued file once. A file leaves the queue when it succeeds or
    // reaches MAX_RETRY, so the loop ends after at most four rounds.
    while (failedDownloads.size() > 0) {
      Iterator<Integer> iterator = failedDownloads.keySet().iterator();
      // Finished indexes are collected and removed after the iteration, because removing from the
      // map while iterating its key set can make the iterator throw
      // ConcurrentModificationException.
      ArrayList<Integer> temp = new ArrayList<Integer>();
      while (iterator.hasNext()) {
        int i = iterator.next();
        WorkoutFile w = failedDownloads.get(i);
        boolean success = downloadFile(i, w);
        if (!success) {
          int numRetry = retryCount.get(w) + 1;
          if (numRetry < MAX_RETRY) {

            retryCount.put(w, numRetry);
          } else {
            temp.add(i);
          }
        } else {
          temp.add(i);
        }
      }
      for (int x : temp) {
        failedDownloads.remove(x);
      }
    }

    return true;
  }


  /**
   * Takes the first path segment exactly 24 characters long as the workout id and sends it to the
   * handler in a Bundle under "WORKOUTID", in a Message whose what is 0. Nothing is sent when no
   * segment has that length.
   */
  private void findWorkoutIdFromUrl(String fullUrl) {
    String [] thing = fullUrl.split("/");
    for (String s : thing) {
      if (s.length() == 24){
        workoutId = s;
        Log.d("YAHOO", workoutId);
        Bundle params = new Bundle();
        params.putString("WORKOUTID", workoutId);
        Message msg = new Message();
        msg.setData(params);
        handler.sendMessage(msg);
        break;
      }
    }
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    if (showProgress) progressDialog.setProgress(values[0]);
    Message.obtain(handler, STATUS_RUNNING, -1, -1, status).sendToTarget();
  }

  @Override
  protected void onPreExecute() {
    // Without a dialog no watchdog is scheduled, so such downloads are never cancelled for
    // stalling.
    if (!showProgress) {
      return;
    }
    
    // The first check runs 30 s after start and then every 30 s. A check acts only once 30 s have
    // passed since lastUpdate, so a stall is caught between 30 and 60 s after the last progress.
    timeoutHandle = timeoutScheduler.scheduleAtFixedRate(onDownloadTimeout,
        TIMEOUT_MS_FOR_DOWNLOADING_A_FILE,
        TIMEOUT_MS_FOR_DOWNLOADING_A_FILE, TimeUnit.MILLISECONDS);

    progressDialog = new ProgressDialog(context);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMessage(Ifit.getAppContext().getString(R.string.downloading));
    progressDialog.setCancelable(cancelable);
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface arg0) {
        // Setting canceled makes the read loop stop at its next chunk, and cancel(true) interrupts
        // the background thread.
        if(cancelable){
          canceled = true;
          cancel(true);
        }
      }
    });
    progressDialog.show();
  }

  @Override
  protected void onPostExecute(Boolean result) { 
    try {
      timeoutScheduler.shutdownNow();
    
    } catch (Exception ignored) {}

    this.handler.sendEmptyMessage(result ? STATUS_SUCCESS : STATUS_FAILED);
    if (showProgress && progressDialog != null) progressDialog.dismiss();
    // Cleared after the final message so the finished task keeps no reference to the caller's
    // Handler or Context.
    handler = null;
    context = null;
    
  }

  /**
   * @param index
   *          index of the file in the files array
   * @param w
   *          the file to download
   * @return false if the download failed and may be retried
   */
  private Boolean downloadFile(int index, WorkoutFile w) {
    Ifit.imStillHere();
    boolean resume = false;
    File temp;
    try {
      // Resets the stall clock so time spent on earlier files does not count against this one.
      lastUpdate = SystemClock.elapsedRealtime();
      String savePath = w.localPath;
      File dest = new File(savePath);
      // A temp file left by a broken stream means this attempt continues it; otherwise a fresh
      // temp file is created in the destination's directory.
      if (tempFile.containsKey(w)) {
        temp = tempFile.get(w);
        LogManager.i("JWD:R", "Has temp file.");
        resume = true;
      } else {
        temp = createTempFile(dest);
      }
      // An existing destination without overwrite counts as done: its length is added to the
      // overall progress and no request is made.
      if (dest.exists()) {
        if (!w.overwrite) {
          LogManager.i("JWD", "Already have file");
          alreadyDownloaded += dest.length();
          status.fileProgress = (int) dest.length();
          updateProgress();
          return true;
        }
      }

      url = new URL(w.fullUrl);
      conn = (HttpURLConnection) url.openConnection();
      if (resume) {
        LogManager.i("JWD:R", "Setting the header... " + temp.length());
        // Asks for the bytes from the temp file's current length onward; for example, a 4096-byte
        // temp file sends "bytes=4096-".
        conn.addRequestProperty("Range", "bytes=" + temp.length() + "-");
      }

      conn.setConnectTimeout(20 * 1000);
      conn.setReadTimeout(20 * 1000);
      int returnCode = -1;
      String returnMessage = "";
      try {
        // An exception here leaves returnCode at -1, which the retry loop below treats like any
        // status outside 200 to 206.
        returnCode = conn.getResponseCode();
        returnMessage = conn.getResponseMessage();
      } catch (Exception e)   {
        Log.d(TAG, e.getClass().getCanonicalName() + " caught in " + TAG + ".downloadFile(int, WorkoutFile)");
      }
      LogManager.i("JWD", "ResponseCode: " + returnCode + " Message: " + returnMessage + " URL: " + w.fullUrl);
      int time = 0;
      // Reopens the connection up to three more times while the status is outside 200 to 206,
      // sleeping 4, 6 and 8 s after the tries. An exception from getResponseCode in here ends the
      // attempt through the catch blocks below.
      while ((returnCode < 200 || returnCode > 206) && time < 3) {
        Ifit.imStillHere();
        conn = (HttpURLConnection) url.openConnection();
        if (resume) {
          conn.addRequestProperty("Range", "bytes=" + temp.length() + "-");
        }
        conn.setConnectTimeout(20 * 1000);
        conn.setReadTimeout(20 * 1000);
        returnCode = conn.getResponseCode();
        LogManager.i("JWD", "ResponseCode: " + returnCode + " Message: " + conn.getResponseMessage() + " URL: " + w.fullUrl);
        time++;
        LogManager.i("JWD", "Download Try: " + time);
        Thread.sleep(2000 * (time + 1));

      }

      // Still -1 after the retries means no valid status line was obtained, so the attempt counts
      // as failed.
      if (returnCode == -1) {
        return false;
      }

      // Without a partial-content status the body starts at byte 0, so the temp file is rewritten.
      if (resume && returnCode != HttpURLConnection.HTTP_PARTIAL) {
        resume = false;
      }

      // A declared size of 0 falls back to the response Content-Length, which HttpURLConnection
      // reports as -1 when that header is absent.
      if (w.size == 0) {
        fileSize = conn.getContentLength();
      } else {
        fileSize = (int) w.size;
      }
      fileRead = 0;
      if (totalSize == 0) {
        totalSize = fileSize;
      }
      status.file = w;
      // When resuming, per-file progress starts at the bytes already in the temp file, and
      // fileSize is raised by the same amount.
      status.fileProgress = resume ? (int) temp.length() : 0;
      status.fileSize = fileSize + status.fileProgress;
      status.index = index;
      status.totalProgress = alreadyDownloaded;

      LogManager.d(TAG, "Starting download of file " + w.fullUrl + ".  File is " + fileSize);
      stream = new BufferedInputStream(conn.getInputStream());
      // Appends when resuming and truncates otherwise, matching whether the server answered with
      // partial content.
      out = new FileOutputStream(temp, resume);

      int bytesRead = 0;
      byte[] buffer = new byte[MAX_BUFFER_SIZE];
      try {
        LogManager.d(TAG, "Reading file: " + savePath);
        while ((bytesRead = stream.read(buffer)) != -1) {
          //timeout check
          if (canceled) {
            break;
          }

          out.write(buffer, 0, bytesRead);
          
          alreadyDownloaded += bytesRead;
          status.fileProgress += bytesRead;
          status.totalProgress = alreadyDownloaded;
          // Every chunk publishes progress and refreshes lastUpdate, which keeps the watchdog from
          // firing while bytes arrive.
          updateProgress();

        }
      } catch (Exception e) {
        LogManager.w(TAG, "Unable to download file: " + url + ". " + e.getMessage());

        // Keeps the partial temp file so the next attempt resumes with a Range request instead of
        // starting over.
        tempFile.put(w, temp);
        return false;
      }
      finally {
        stream.close();
        out.flush();
        out.close();
       
      }
      // A cancelled download discards its partial temp file. A completed one replaces the
      // destination, which is deleted first so the rename has no existing file in the way.
      if (canceled) {
        deleteFile(temp);

      } else {
        deleteFile(dest);
        temp.renameTo(dest);
      }
    } catch (SocketTimeoutException ste) {
      LogManager.i("JWD", "Socket Timed Out");
      String msg = "Connection timed out.";
      displayToast(msg);
      Log.e(TAG, "SocketTimeoutException in " + TAG + ".downloadFile(int, WorkoutFile)");
      return false;
    } catch (IOException e) {
      Log.e(TAG, "IOException in " + TAG + ".downloadFile(int, WorkoutFile)");
      return false;
    }
    catch (Exception e) {
      LogManager.e("JWD:ERROR", e.getMessage());
      displayToast(e.getMessage());
      Message.obtain(this.handler, STATUS_FAILED).sendToTarget();
      e.printStackTrace();
      return false;
    }
    return true;
  }

  private void displayToast(final String message) {
    Ifit.runOnUi(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(Ifit.getAppContext(), message, Toast.LENGTH_LONG).show();
      }
    });
  }

  private void removeTempFile(String savePath) {
    File tmp = new File(savePath);
    deleteFile(tmp);
  }

  /**
   * Creates missing parent directories and places the temp file beside the destination, so the
   * final renameTo stays within one directory; the prefix is the current elapsedRealtime value.
   */
  private File createTempFile(File dest) throws IOException {
    File parent = dest.getParentFile();
    parent.mkdirs();

    File tempFile = File.createTempFile(String.valueOf(SystemClock.elapsedRealtime()), ".tmp",
        parent);
    return tempFile;
  }

  private void updateProgress() {
    lastUpdate = SystemClock.elapsedRealtime();
    // Overall percentage of the batch, rounded: 1536 of 4096 bytes is 37.5, which rounds to 38.
    int percentComplete = (int) Math.round((double) alreadyDownloaded / (double) totalSize * 100);
    publishProgress(Integer.valueOf(percentComplete));
  }

  private void deleteFile(File file) {
    if (file != null) {
      if (file.exists()) file.delete();
    }
  }

  protected final Runnable onDownloadTimeout = new Runnable() {

    @Override
    /**
     * Runs periodically; only acts once no progress has been made for the whole timeout period.
     */
    public void run() {
      // Returns until a full TIMEOUT_MS_FOR_DOWNLOADING_A_FILE has passed since lastUpdate. For
      // example, progress at 10 s is ignored by the 30 s check and acted on at the 60 s check.
      if (SystemClock.elapsedRealtime() < lastUpdate
          + Downloader.TIMEOUT_MS_FOR_DOWNLOADING_A_FILE) return;
      // Only cancelable downloads are stopped; others keep being checked every period.
      if(cancelable){
        Ifit.runOnUi(new Runnable() {
          @Override
          public void run() {
            Context context = Ifit.getAppContext();
            Toast.makeText(context, context.getString(R.string.download_timed_out), Toast.LENGTH_LONG).show();
          }
        });
        canceled = true;
        // A cancelled task never reaches onPostExecute, so the caller learns of the timeout only
        // through the STATUS_FAILED sent here.
        Downloader.this.cancel(true);
        try{
           Message.obtain(handler, STATUS_FAILED).sendToTarget();
           timeoutScheduler.shutdownNow();
        }
        catch(Exception e){
        }
      }
    }
  };

}
