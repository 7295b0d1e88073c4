/*
 * A small stand-in for the outside lazy-list library's ImageLoader, written from its callers in
 * this project (component/AsyncImageView, adapters/IfitWorkoutListAdapter, activity/Landing,
 * component/QuameVioGenreComponent). It loads an image URL into an ImageView on background
 * threads, keeps decoded bitmaps in a memory cache shared by all loaders and the downloaded
 * bytes in the app's cache dir, and posts the result back on the main thread.
 */
package com.fedorvlasov.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final int WORKERS = 3;
    private static final int MAX_SIDE = 1280;

    /** Decoded (and, when asked, rounded) bitmaps, keyed by url and rounding, shared by all loaders. */
    private static final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getRowBytes() * value.getHeight();
                }
            };

    private final File cacheDir;
    private final boolean recycleViews;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The key each view should show last; a late result for a view reused since is dropped. */
    private final Map<ImageView, String> requested = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private ThreadPoolExecutor executor;

    /**
     * @param recycleViews true when the views handed to displayImage may be reused for other urls
     *            (list rows), so that only the latest request of a view is shown in it.
     */
    public ImageLoader(Context context, boolean recycleViews) {
        this.cacheDir = new File(context.getCacheDir(), "lazylist");
        this.recycleViews = recycleViews;
    }

    /**
     * Shows the image at url in imageView. While it loads, stub (if not null) is shown and bar (if
     * not null) stays visible; the bar is hidden when loading ends. On failure the stub is shown.
     * With round, the corners are rounded by roundRadius pixels (0: a tenth of the shorter side).
     */
    public void displayImage(String url, ImageView imageView, ProgressBar bar, Drawable stub, boolean round, int roundRadius) {
        if (imageView == null) {
            return;
        }
        if (url == null || url.length() == 0) {
            requested.remove(imageView);
            if (stub != null) {
                imageView.setImageDrawable(stub);
            }
            hide(bar);
            return;
        }
        String key = url + (round ? "#round" + roundRadius : "");
        requested.put(imageView, key);

        Bitmap cached = memoryCache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            hide(bar);
            return;
        }
        if (stub != null) {
            imageView.setImageDrawable(stub);
        }
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
        worker().execute(new Load(url, key, imageView, bar, stub, round, roundRadius));
    }

    /** Stops the loading threads and drops pending loads. A later displayImage starts them again. */
    public synchronized void stopThread() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private synchronized ThreadPoolExecutor worker() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(WORKERS, WORKERS, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "ImageLoader");
                            t.setDaemon(true);
                            t.setPriority(Thread.NORM_PRIORITY - 1);
                            return t;
                        }
                    });
            // Idle loaders keep no threads.
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }

    private static void hide(ProgressBar bar) {
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }

    private boolean stillWanted(ImageView view, String key) {
        if (!recycleViews) {
            return true;
        }
        return key.equals(requested.get(view));
    }

    private final class Load implements Runnable {
        final String url;
        final String key;
        final ImageView view;
        final ProgressBar bar;
        final Drawable stub;
        final boolean round;
        final int roundRadius;

        Load(String url, String key, ImageView view, ProgressBar bar, Drawable stub, boolean round, int roundRadius) {
            this.url = url;
            this.key = key;
            this.view = view;
            this.bar = bar;
            this.stub = stub;
            this.round = round;
            this.roundRadius = roundRadius;
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            if (stillWanted(view, key)) {
                bitmap = memoryCache.get(key);
                if (bitmap == null) {
                    bitmap = load(url);
                    if (bitmap != null && round) {
                        bitmap = roundCorners(bitmap, roundRadius);
                    }
                    if (bitmap != null) {
                        memoryCache.put(key, bitmap);
                    }
                }
            }
            final Bitmap result = bitmap;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!stillWanted(view, key)) {
                        return;
                    }
                    if (result != null) {
                        view.setImageBitmap(result);
                    } else if (stub != null) {
                        view.setImageDrawable(stub);
                    }
                    hide(bar);
                }
            });
        }
    }

    /** Returns the bitmap from the disk cache, downloading it there first if needed; null on failure. */
    private Bitmap load(String url) {
        File file = new File(cacheDir, fileName(url));
        try {
            if (!file.exists()) {
                download(url, file);
            }
            Bitmap bitmap = decode(file);
            if (bitmap == null) {
                file.delete();
            }
            return bitmap;
        } catch (IOException e) {
            Log.w(TAG, "could not load " + url + ": " + e);
            return null;
        } catch (OutOfMemoryError e) {
            memoryCache.evictAll();
            return null;
        }
    }

    private void download(String url, File file) throws IOException {
        cacheDir.mkdirs();
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setInstanceFollowRedirects(true);
            int code = http.getResponseCode();
            if (code / 100 != 2) {
                http.disconnect();
                throw new IOException("HTTP " + code);
            }
        }
        File part = new File(cacheDir, file.getName() + ".part");
        InputStream in = connection.getInputStream();
        try {
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new IOException("could not write " + file);
        }
    }

    /** Decodes the file, scaled down by powers of two so that no side exceeds MAX_SIDE. */
    private static Bitmap decode(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int scale = 1;
        while (bounds.outWidth / scale > MAX_SIDE || bounds.outHeight / scale > MAX_SIDE) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static Bitmap roundCorners(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        float r = radius > 0 ? radius : Math.min(width, height) / 10f;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        return output;
    }

    private static String fileName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
