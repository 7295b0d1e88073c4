package com.solmelia.android.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * This class caches images to prevent repetitive image loading. Each image is loaded only once and reused each time it is requested. Images stored in this class will be
 * {@link SoftReference}'d. To reduce the chances of having crashes and other fun problems, the use of stored images at any point should have a {@link #contains(String)} precursor. Using this class as follows:
 * 
 * <pre>
 * if (!ImageCache.getInstance().contains(&quot;filePath&quot;)) {
 *     SoftReference&lt;Bitmap&gt; sr = new SoftReference&lt;Bitmap&gt;(BitmapFactory.decodeStream(&quot;filePath&quot;));
 *     ImageCache.getInstance().put(&quot;filePath&quot;, sr);
 * }
 * SoftReference&lt;Bitmap&gt; sr = ImageCache.getInstance().get(&quot;filePath&quot;);
 * Bitmap image = sr.get();
 * if (image != null)
 * {
 *     // Do work with the image
 * }
 * </pre>
 * 
 */
public class ImageCache
{
    /**
     * Created on first getInstance and shared after that.
     */
    private static ImageCache instance;
    private static HashMap<String, SoftReference<Bitmap>> cache;

    // Prevent external access
    protected ImageCache()
    {
        super();
        // The map is static, so building any instance replaces it and drops every cached entry.
        cache = new HashMap<String, SoftReference<Bitmap>>();
    }

    public static ImageCache getInstance()
    {
        if (instance == null) {
            instance = new ImageCache();
        }

        return instance;
    }

    public void put(String key, SoftReference<Bitmap> image)
    {
        // An existing entry for the same key is replaced.
        cache.put(key, image);
    }

    public SoftReference<Bitmap> get(String key)
    {
        // Returns null for an unknown key. A stored reference can also be cleared already, so its
        // get() may return null.
        return cache.get(key);
    }

    public SoftReference<Bitmap> remove(String key)
    {
        return cache.remove(key);
    }

    public boolean contains(String key)
    {
        return cache.containsKey(key);
    }

    public void clear()
    {
        cache.clear();
    }

    /**
     * Same as contains.
     */
    public boolean containsKey(String key)
    {
        return cache.containsKey(key);
    }

}
