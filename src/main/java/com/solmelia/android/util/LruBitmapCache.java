package com.solmelia.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;

public class LruBitmapCache extends LruCache<String, Bitmap>{
	
	/**
	 * Simple bitmap cache limited to the given size
	 */
	public LruBitmapCache(int maxSize) {
		super(maxSize);
	}

	public LruBitmapCache() {
		super(getDefaultLruCacheSize());
	}
	
	// 1/8 of the max available memory, in kilobytes
	public static int getDefaultLruCacheSize ()
    {   	
    	// e.g. a 64 MB heap gives 65536 KB, so 8192.
    	final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    	
    	return maxMemory / 8;
    }

	//Measures each entry by its bitmap size in kilobytes
	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}
	
	//Cache size in bytes for three full screens of pixels
	public static int getCacheSize (Context context) 
	{
	    final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    final int screenWidth = displayMetrics.widthPixels;
	    final int screenHeight = displayMetrics.heightPixels;
	    // 4 bytes per pixel
	    final int screenBytes = screenWidth * screenHeight * 4;

	    // e.g. 1080 x 1920 x 4 = 8,294,400 bytes; times 3 is 24,883,200.
	    return screenBytes * 3;
	}
}
