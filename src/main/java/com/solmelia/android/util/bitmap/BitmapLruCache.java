/*
 * Keeps decoded bitmaps in a process-wide LRU cache sized in kilobytes and keyed by strings.
 * loadBitmap checks the cache first. On a miss, an int key decodes an app resource, or for a
 * negative key creates a blank 1024x512 ARGB_8888 bitmap; a string key decodes a file from the
 * model's images directory. Each new bitmap is then stored under its key. The cache lives in a
 * static field that only the private constructor creates, so getInstance must run before any load
 * call.
 */
package com.solmelia.android.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class BitmapLruCache {
    private static BitmapLruCache bitmapLruCache;
    private static LruCache<String, Bitmap> lruCache;
    private BitmapLruCache(){
        // Cache size is measured in kilobytes
        lruCache = new LruCache<String, Bitmap>(7000) {
            // Sizes entries in kilobytes so they match the 7000 KB limit above.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // A blank 1024x512 ARGB_8888 bitmap has 4096 row bytes, giving 4096 * 512 / 1024 =
                // 2048 KB, so the cache holds three of them before evicting the least recently
                // used.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }
    public static BitmapLruCache getInstance(){
        if(bitmapLruCache == null){
            bitmapLruCache = new BitmapLruCache();
        }
        return bitmapLruCache;
    }
    private static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        Log.d("BLC", "addBitmapToMemoryCache for key " + key);
        // The lookup also marks an existing entry as recently used; a bitmap already stored under
        // the key is kept, and the new one is not cached.
        if (getBitmapFromMemCache(key) == null) {
            Log.d("BLC", "key NOT found adding to the stack");
            lruCache.put(key, bitmap);
        }
    }

    private static Bitmap getBitmapFromMemCache(String key) {
        Log.d("BLC", "getBitmapFromCache for key " + key);
        return lruCache.get(key);
    }
    public void evictAllKeys(){
        lruCache.evictAll();
    }
    /**
     * An int key is cached under its decimal string, so loadBitmap(5) and loadBitmap("5") share
     * one entry.
     */
    public Bitmap loadBitmap(int key) throws ExecutionException, InterruptedException {
        Log.d("BLC", "Loading bitmap for " + key);
        Bitmap bitmap = getBitmapFromMemCache(String.valueOf(key));
        if (bitmap != null) {
            Log.d("BLC", "Found bitmap in cache");
            return bitmap;
        } else {
            Log.d("BLC", "no bitmap found in cache");
            // Negative keys stand for blank bitmaps rather than resources
            if(key < 0){
                // Negative keys give a blank bitmap that is cached, so later calls with the same
                // key return the same instance.
                return createBitmap(key, Bitmap.Config.ARGB_8888);
            }else {
                return decodeBitmapFromResource(key);
            }
        }
    }
    public Bitmap loadBitmap(String key) throws ExecutionException, InterruptedException {
        Log.d("BLC","Loading bitmap for " + key);
        Bitmap bitmap = getBitmapFromMemCache(key);
        if(bitmap != null){
            Log.d("BLC", "Found bitmap in cache");
            return bitmap;
        } else {
            return decodeFromFile(key);
        }
    }
    /**
     * Returns null when the file is missing or cannot be decoded; null results are not cached, so
     * the next call for that key tries the file again.
     */
    private Bitmap decodeFromFile(String key){
        Bitmap file = null;
        try {
            InputStream inputStream = new FileInputStream(new File(Ifit.model().getBasePath() + "images/" + key));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // A sample size of 2 halves both dimensions, so the bitmap uses about a quarter of the
            // memory of the full image.
            options.inSampleSize = 2;
            file = BitmapFactory.decodeStream(inputStream, new Rect(0,0,0,0), options);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(file != null) {
            addBitmapToMemoryCache(key, file);
        }
        return file;
    }
    private static Bitmap decodeSampledBitmapFromResource(int res, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The start-button drawable is decoded at full size; every other resource is decoded at
        // one third of its width and height.
        options.inSampleSize = ( res == R.drawable.screen_saver_btn_start ? 1 : 3);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(Ifit.getAppContext().getResources(), res, options);
    }

    private Bitmap decodeBitmapFromResource(int id) {
         Bitmap bitmap = decodeSampledBitmapFromResource(id, 1024, 600);
        addBitmapToMemoryCache(String.valueOf(id), bitmap );
        return bitmap;
    }
    private Bitmap createBitmap(int id, Bitmap.Config bitmapconfig) {
        Bitmap bitmap = Bitmap.createBitmap(1024, 512, bitmapconfig);
        addBitmapToMemoryCache(String.valueOf(id), bitmap);
        return bitmap;
    }
}
