/*
 * Catches exceptions no code handled. It logs the message and the cause's stack, then marks a
 * crash log as waiting for upload in the user settings. SecurityException and
 * ActivityNotFoundException start a toast and kill the process. Any other exception is passed to
 * the handler captured at construction, which the no-argument constructor reads from the current
 * default, so it must be built before being installed as the default.
 */
package com.solmelia.android.util;

import android.content.ActivityNotFoundException;
import android.os.Looper;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;

public class IfitUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{

    private Thread.UncaughtExceptionHandler defaultHandler;

    public IfitUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler)
    {
        this.defaultHandler = defaultHandler;
    }

    /**
     * Takes the current default handler as defaultHandler; postMessage hands non-fatal exceptions to it.
     */
    public IfitUncaughtExceptionHandler()
    {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex)
    {

        // Built once and shared by the log line and postMessage.
        final String stackTrace = stackTraceToString(ex);

        LogManager.i("UEH", "Caught that pesky exception..." + ex.getMessage() + "\n" + stackTrace);

        // Known exceptions kill the process after showing a message.
        boolean letDie = true;
        String msg = "";

        if (ex instanceof SecurityException) {
            LogManager.e("UEH", "SecurityException");
            msg = "This option is not configurable, iFit must restart now.";
            displayMessage(msg);
        }
        else if (ex instanceof ActivityNotFoundException) {
            LogManager.e("UEH", "ActivityNotFoundException");
            msg = "This view cannot be found, iFit must restart now.";
            displayMessage(msg);
        }
        else {
            // Labeled as unknown but let the OS deal with it...
            letDie = false;
        }

        LogManager.i("UEH", "posting the message");
        // letDie arrives as isFatal: true kills the process, false forwards to defaultHandler.
        postMessage(thread, ex, letDie, stackTrace);
    }

    private void displayMessage(final String message)
    {
        Runnable r = new Runnable() {

            @Override
            public void run()
            {
                // The new thread has no Looper, so one is prepared before the toast is shown, and
                // loop keeps the thread processing the toast's messages.
                Looper.prepare();
                ToastSender.sendToast(Ifit.getAppContext(), message, Toast.LENGTH_LONG);
                Looper.loop();
            }
        };

        // bit of a hack...
        Thread t = new Thread(r);
        // Not joined; uncaughtException continues at once to postMessage.
        t.start();
    }

    private void postMessage(Thread thread, Throwable ex, boolean isFatal, String stackTrace)
    {
        // The flag is set before either branch, so both fatal and forwarded crashes are marked for
        // upload.
        Ifit.model().getUserSettings().isCrashLogWaitingUpload(true);
        if (!isFatal) {
            defaultHandler.uncaughtException(thread, ex);
        }
        else {
            // killProcess is followed by System.exit with status 10.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }

    }

    private String stackTraceToString(Throwable throwable)
    {
        StringBuilder sb = new StringBuilder();
        // Only the cause's frames are appended, and the throwable's own frames are not included.
        Throwable cause = throwable.getCause();

        sb.append(throwable.getMessage());
        sb.append("\n");

        if (cause != null) {
            sb.append("Caused By: ");
            for (StackTraceElement element : cause.getStackTrace()) {
                sb.append(element.toString());
                sb.append("\n");
            }
        }

        return sb.toString();
    }

}
