package com.solmelia.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.constant.Global;
import com.solmelia.android.vo.Workout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one workout video into the given file path. When the file already has bytes, it
 * resumes with a Range request starting at the file length and appends the rest. Progress is
 * broadcast as whole percentages.
 */
public class VideoDownloadIntentService extends IntentService {

    public static final String TAG =  "VideoDownloadIntentService";
    public static final String WORKOUT_EXTRA = "url_string_extra";
    public static final String FILE_NAME_STRING_EXTRA = "file_name_string_extra";
    public static final String ERROR = "error_occurred_while_downloading";
    public static final String DOWNLOAD_PROGRESS = "video_download_progress";
    public static final String DOWNLOAD_PROGRESS_KEY = "video_download_progress_key";

    String urlToDownload;
    String fileName;
    URLConnection urlConnection;
    /**
     * Static so stopDownload can cancel without an instance. Reset to false before each download.
     */
    static boolean cancelDownload;
    boolean errorOccuredWhileDownloading = false;
    Workout workout;

    public VideoDownloadIntentService() {
        super("VideoDownloadIntentService");
    }

    public VideoDownloadIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent != null && intent.getExtras() != null){
            workout = intent.getExtras().getParcelable(WORKOUT_EXTRA);

            urlToDownload = processUrl(workout.views.video.onlyFile.url);
            fileName = intent.getExtras().getString(FILE_NAME_STRING_EXTRA);
            // True means resume: an existing file is kept and appended to. Otherwise an existing
            // file is deleted and recreated first.
            errorOccuredWhileDownloading = intent.getExtras().getBoolean(ERROR);
            prepareForDownload(urlToDownload, createNewOrReturnExistingFile(fileName));
        }
    }

    /**
     * A non-http value keeps only its last path segment, for example "a/b/clip.mp4" becomes
     * Global.s3VideoUrl() + "r/clip.mp4".
     */
    private String processUrl(String url) {
        if(url.startsWith("http")) {
            return url;
        }
        String[] urlComponents = url.split("/");
        String fileName = urlComponents[urlComponents.length - 1];
        return Global.s3VideoUrl() + "r/" + fileName;
    }

    /**
     * Prepares for the download, creates the URLConnection, sets the timeouts, creates the input
     * and output streams, and then calls downloadToFile
     *
     * @param urlToDownload - the url used to find the file.
     * @param existingFile - the existing file downloaded or the new file created to download to.
     */
    private void prepareForDownload(String urlToDownload, File existingFile) {
        cancelDownload = false;
        LogManager.d(TAG, "preparing for download");
        // The file length is the resume offset, 0 for a new file. The input stream is built first
        // because that step sets the urlConnection field which downloadToFile reads.
        downloadToFile(createBufferedInputStreamFromUrlString(urlToDownload, existingFile.length()), createFileOutPutStream(existingFile));
    }

    /**
     * Handles the actual downloading of the video to the phone
     *
     * @param bufferedInputStream
     * @param fileOutputStream
     */
    private void downloadToFile(BufferedInputStream bufferedInputStream, FileOutputStream fileOutputStream) {
        LogManager.d(TAG, "downloading to file");
        final int INPUT_BUFFER_SIZE = 5 * 1024;

        byte dataBuffer[] = new byte[INPUT_BUFFER_SIZE];
        long downloadProgress = 0;
        long lastDownloadProgressReported = -1;

        int numberOfBytesRead;

        LogManager.d(TAG, urlConnection.getContentLength() + " is the length of this download size");
        if(fileOutputStream != null && bufferedInputStream != null){
            try {
                // The cancel flag is checked after each read, so the chunk read when cancelling is
                // not written.
                while((numberOfBytesRead = bufferedInputStream.read(dataBuffer)) != -1 && !cancelDownload){
                    fileOutputStream.write(dataBuffer,0,numberOfBytesRead);
                    downloadProgress += numberOfBytesRead;
                    // Content length is -1 when unknown, and then no progress is reported. With a
                    // Range request it counts only the remaining bytes. For example, 500,000 of
                    // 2,000,000 bytes is 25%.
                    if (urlConnection.getContentLength() > 0) {
                        long percentComplete = downloadProgress * 100/urlConnection.getContentLength();
                        // Broadcast only when the percentage rises. Starting from -1 makes 0%
                        // reported once.
                        if (percentComplete > lastDownloadProgressReported) {
                            lastDownloadProgressReported = percentComplete;
                            Intent intent = new Intent(DOWNLOAD_PROGRESS_KEY);
                            intent.putExtra(DOWNLOAD_PROGRESS, percentComplete);

                            Ifit.getAppContext().sendBroadcast(intent);
                            LogManager.d(TAG, percentComplete + "%");
                        }

                        // Only 100% passes this check.
                        if (percentComplete > 99) {
                            //success, workout has 99% downloaded
                            Ifit.completedVideoFileDownload(true);
                        }
                    }
                }

                fileOutputStream.flush();
                fileOutputStream.close();
                bufferedInputStream.close();
            } catch (SocketException e){
                errorOccuredWhileDownloading = true;
                handleError();
                LogManager.d(TAG, "SocketException caught");
            } catch (SocketTimeoutException e){
                handleError();
                errorOccuredWhileDownloading = true;
                LogManager.d(TAG, "SocketTimeOutException caught");
            } catch (IOException e){
                handleError();
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops this service, then starts a resuming download with the error flag set unless the video
     * is already marked complete.
     */
    private void handleError() {
        stopSelf();

        // Restart the download, flagging that an error occurred so the partial file is resumed.
        if(!Ifit.completedVideoFileDownload()){
            Ifit.downloadVideoFile(new File(fileName), workout, true);
        }
    }

    /**
     * Builds the FileOutput for writing to a file stream
     *
     * @param file - the file to be written too.
     * @return
     */
    private FileOutputStream createFileOutPutStream(File file) {
        LogManager.d(TAG, "creating file output stream");
        FileOutputStream output = null;
        try {
            // Append mode, so resumed bytes go after those already in the file.
            output = new FileOutputStream(file, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Creates the buffered stream. This sets the bytes location to read from for resuming downloads
     *
     * @param urlString - the url for finding the file location
     * @param offset - the amount of bytes of the file already downloaded
     * @return
     */
    private BufferedInputStream createBufferedInputStreamFromUrlString(String urlString, long offset) {
        LogManager.d(TAG, "creating buffered input stream");
        URLConnection con = createUrlConnection(urlString, offset);
        InputStream input = null;
        try {
            input = con.getInputStream();
        } catch (IOException e){
            e.printStackTrace();
        }
        // If opening fails, input stays null. The first read on this wrapper then throws
        // IOException, which downloadToFile treats as a download error.
        return new BufferedInputStream(input, 5 * 1024);
    }

    /**
     * Creates a urlConnection, which we will use to create our buffered stream and write to output stream
     *
     * @param urlString
     * @param offset
     * @return
     */
    private URLConnection createUrlConnection(String urlString, long offset) {
        LogManager.d(TAG, "creating url connection");
        URL url = null;
        try {
            url = new URL(urlString);
            LogManager.d(TAG, "attempting to download file from " + offset + "bytes");
            urlConnection = url.openConnection();
            // Requests bytes from offset to the end. Offset 0 requests the whole file.
            urlConnection.setRequestProperty("Range", "bytes=" + offset + "-");
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(30000);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            errorOccuredWhileDownloading = true;
            e.printStackTrace();
        }
        return urlConnection;
    }

    /**
     * returns the file object for either a) the already downloaded file or b) a newly created one
     *
     * @param fileName - the name of the file to be created
     * @return
     */
    private File createNewOrReturnExistingFile(String fileName) {
        // Missing file: create it. Existing file on resume: keep it. Existing file otherwise:
        // delete and recreate it, or keep it if deletion fails.
        LogManager.d(TAG, "returning new or existing file");
        File file = new File(fileName);
        if(!file.exists()){
            createNewFile(file);
        } else if(errorOccuredWhileDownloading){
            return file;
        } else {
            boolean didDeleteFile = file.delete();
            if(didDeleteFile){
                LogManager.d(TAG, "Deleted existing file... prepare to create new file for downloading");
                createNewFile(file);
            } else {
                LogManager.d(TAG, "Failed to delete existing file");
            }
        }
        return file;
    }


    /**
     * Creates a new file for where the video needs to be downloaded too
     *
     * @param file - the new file
     */
    private void createNewFile(File file) {
        LogManager.d(TAG, "creating a new file for download");
        boolean createFileSuccessful = false;
        try {
            createFileSuccessful = file.createNewFile();
            if(createFileSuccessful){
                LogManager.d(TAG, "Created a new file to download video workouts too");
            } else {
                LogManager.d(TAG, "Failed to create a new file to download workouts too");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect at the next chunk of a running download.
     */
    public static void stopDownload() {
        cancelDownload = true;
    }
}
