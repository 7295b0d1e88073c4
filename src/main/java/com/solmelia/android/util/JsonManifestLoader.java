/*
 * Reads a file as UTF-8 text on whichever thread runs it and reports to a Handler. On success it
 * sends ON_LOAD_JSON with the text as obj, and on any failure ON_LOAD_JSON_FAIL with the File as
 * obj.
 */
package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;

import com.solmelia.android.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonManifestLoader implements Runnable
{
    public static final int ON_LOAD_ALL_WORKOUTS = 7773;
    public static final int ON_LOAD_JSON = 7771;
    public static final int ON_LOAD_JSON_FAIL = 7772;

    private static final String TAG = "JsonManifestLoader";

    private final File file;
    private final Handler handler;

    public JsonManifestLoader(File file, Handler handler)
    {
        this.file = file;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        // Stays null if the file cannot be opened, and only the failure is sent.
        StringBuilder str = null;
        try {
            final InputStream fis = new FileInputStream(file);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            str = new StringBuilder();
            try {
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so lines are joined with no separator
                    // between them.
                    str.append(line);
                }
            }
            catch (final IOException e) {
                LogManager.w(TAG, "Exception reading workout file : " + file.getAbsolutePath() + ". "
                        + e.getMessage());
                // After this failure the text read so far is not sent.
                Message.obtain(handler, ON_LOAD_JSON_FAIL, file).sendToTarget();
                return;
            }
            finally {

                // Runs on both paths, including after the inner return. An IOException from close
                // is caught by the outer block, which sends ON_LOAD_JSON_FAIL.
                reader.close();
                fis.close();
            }
        }
        catch (final Exception e) {
            // Also covers a missing or unreadable file when the stream is opened.
            LogManager.w(TAG, "Exception reading workout file : " + file.getAbsolutePath() + ". "
                    + e.getMessage());
            Message.obtain(handler, ON_LOAD_JSON_FAIL, file).sendToTarget();
            return;
        }

        // ON_LOAD_JSON is sent only when the whole file was read, never after ON_LOAD_JSON_FAIL.
        String json = str != null ? str.toString() : "";
        // sendToTarget delivers the message on the Handler's own thread.
        Message.obtain(handler, ON_LOAD_JSON, json).sendToTarget();

    }
}
