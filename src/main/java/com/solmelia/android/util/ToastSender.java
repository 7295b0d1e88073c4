package com.solmelia.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a toast from any thread: at once on a thread that has a Looper, otherwise on the main
 * thread.
 */
public class ToastSender {

    public static void sendToast(final Context context, final String message, final int duration) {
        if (Looper.myLooper() != null) {
            Toast.makeText(context, message, duration).show();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();
            }
        });
    }
}
