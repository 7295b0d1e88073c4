package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

/**
 * WebView for console pages. Setup wipes the app cache folder every time one is constructed.
 */
public class ConsoleWebView extends WebView {

    private static String TAG = "ConsoleWebView";

    /**
     * Static, so clears from all instances run one at a time over the same shared app cache
     * folder.
     */
    private static final Object cacheLocker = new Object();

    public ConsoleWebView(Context context) {
        super(context);
        setupWebview();
    }

    public ConsoleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebview();
    }


    private void setupWebview() {

        // Zero is fully transparent, so views behind the WebView show through the page.
        this.setBackgroundColor(0);

        this.getSettings().setJavaScriptEnabled(true);

        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);

        WebSettings ws = this.getSettings();
        // Enable zooming.
        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setLightTouchEnabled(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setDomStorageEnabled(true);

        // Clear the web cache.
        this.clearCache(true);
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        // The app cache folder is emptied before the WebView's own clear. getCacheDir is app-wide,
        // so files other code put there are deleted too.
        synchronized (cacheLocker) {
            Log.d(TAG, "ConsoleWebView.clearCache(boolean)");

            // Manually delete the contents of the cache folder as well
            ConsoleWebView.clearCacheFolder(this.getContext().getCacheDir());

            super.clearCache(includeDiskFiles);
        }
    }

    // Clear the contents of the cache folder by using recursion to delete folders instead of just files,
    // and then returns the number of files deleted.
    public static int clearCacheFolder(File file) {
        int deleted = 0;
        if (file != null && file.isDirectory()) { // entity is a folder, enumerate subfolder and then delete it
            try {
                // Children are emptied before their own delete, since a folder with contents
                // cannot be deleted. The top folder itself is kept. If listing fails, the error is
                // logged and the count so far is returned.
                for (File child : file.listFiles()) {
                    if (child.isDirectory()) {
                        deleted += clearCacheFolder(child); // recursion enumerates sub-subfolders and deletes them
                    }

                    // and now delete the file or folder itself (empty)
                    if (child.delete()) {
                        deleted++;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, String.format("Failed to clear the cache, error %s", e.getMessage()));
            }
        }
        return deleted;
    }
}
