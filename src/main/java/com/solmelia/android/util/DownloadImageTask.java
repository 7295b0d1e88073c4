/*
 * Fetches the image of each list item over HTTP on an AsyncTask worker thread, decodes it with
 * BitmapFactory, stores the Bitmap on the item and reports each success to the listener. Items
 * whose stream decodes to null are queued in missingImages and fetched once more in a second pass,
 * after the first pass over the whole list ends. The quameVioListItem field holds the item being
 * processed in either pass. onDownloadingFinished is called after both passes, so the listener
 * must be set through setQuameVioDownloadListener before the task runs.
 */
package com.solmelia.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.solmelia.android.interfaces.QuameVioListItemDownloaded;
import com.solmelia.android.view.QuameVioListItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadImageTask extends AsyncTask<Void, Void, Void> {
    /**
     * Callbacks on this listener come from doInBackground, so they run on the worker thread, not
     * the UI thread.
     */
    QuameVioListItemDownloaded quameVioListItemDownloadedListener;
    List<QuameVioListItem> quameVioListItems;
    /**
     * Holds only items whose connection succeeded but whose data decoded to null; items that hit
     * an IOException are not added here.
     */
    List<QuameVioListItem> missingImages;
    QuameVioListItem quameVioListItem;

    public DownloadImageTask(List<QuameVioListItem> listOfItems) {
        this.quameVioListItems = listOfItems;
        missingImages = new ArrayList<QuameVioListItem>();
    }

    /**
     * Wraps the single item in a one-element list so the same loop handles it.
     */
    public DownloadImageTask(QuameVioListItem rockRunItem) {
        this.quameVioListItems = new ArrayList<QuameVioListItem>();
        missingImages = new ArrayList<QuameVioListItem>();
        quameVioListItems.add(rockRunItem);
    }

    @Override
    protected Void doInBackground(Void... params) {

        Log.d("DLIMAGEVIEW", "Begin downloading images for list of " + quameVioListItems.size() + " files");
        for (int i = 0; i < quameVioListItems.size(); i++) {

            quameVioListItem = quameVioListItems.get(i);
            String imageUrl = quameVioListItems.get(i).getImageUrl();

            Log.d("DLIMAGEVIEW", "Downloading image from " + imageUrl);
            try {

                URL url = new URL(imageUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap image = BitmapFactory.decodeStream(is);
                // decodeStream gives null when the bytes are not a decodable image; that item
                // waits for the second pass instead of notifying the listener.
                if (image == null) {
                    missingImages.add(quameVioListItem);
                } else {
                    quameVioListItem.setBitmap(image);
                    quameVioListItemDownloadedListener.onImageDownloaded(quameVioListItem);

                }
                is.close();

            } catch (IOException e) {
                // A failed connection or read is only logged; the loop goes on to the next item.
                e.printStackTrace();
            }
        }

        // Retries each queued item once. It leaves the queue whether or not it decodes.
        while (!missingImages.isEmpty()) {
            quameVioListItem = missingImages.get(0);
            String imageUrl = quameVioListItem.getImageUrl();

            Log.d("DLIMAGEVIEW", "Downloading image from " + imageUrl);
            try {

                URL url = new URL(imageUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                 Bitmap image = BitmapFactory.decodeStream(is);
                if (image == null) {
                    Log.d("DLIMAGEVIEW", "Image from " + imageUrl + " was empty try to download again... ");
                } else {
                    Log.d("DLIMAGEVIEW", "Image from " + imageUrl + " was retrieved this try! Notifying UI!");
                    quameVioListItem.setBitmap(image);
                    quameVioListItemDownloadedListener.onImageDownloaded(quameVioListItem);
                }
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The item was taken from index 0, so removing it shrinks the queue and ends the loop
            // after every queued item has had its one extra attempt.
            missingImages.remove(quameVioListItem);

            }

        // Runs after both passes even if some items never got a bitmap.
        quameVioListItemDownloadedListener.onDownloadingFinished();
        return null;
    }


    public void setQuameVioDownloadListener(QuameVioListItemDownloaded quameVioListItemDownloadedListener) {
        this.quameVioListItemDownloadedListener = quameVioListItemDownloadedListener;
    }
}
