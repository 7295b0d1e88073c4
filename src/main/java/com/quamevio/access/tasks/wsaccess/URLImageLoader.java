/*
 * Loads images from URLs into ImageView widgets through one shared Volley request queue and
 * ImageLoader backed by an in-memory LRU bitmap cache. The public overloads fill in default
 * loading and error drawables and funnel into one private method. That method records the URL last
 * asked for each view, shows a placeholder or progress bar while waiting, and fades the bitmap in
 * when it arrives. The view-to-URL map lets callbacks for superseded requests be dropped, so a
 * reused view is not given an older image.
 */
package com.quamevio.access.tasks.wsaccess;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;
import com.solmelia.android.util.LruBitmapCache;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class URLImageLoader {

    private static final String DEFAULT_CACHE_DIRNAME = "url_img_cache";
    private static final int DEFAULT_IMG_ERROR = android.R.drawable.ic_dialog_alert;
    private static final int DEFAULT_IMG_LOADING = android.R.drawable.ic_menu_gallery;

    private final RequestQueue imgQueue;
    private final ImageLoader imgLoader;
    /**
     * Latest URL requested per view; weak keys let views be garbage collected, and the
     * synchronized wrapper locks around each map call.
     */
    private final Map<ImageView, String> imageViews;
    private final LruBitmapCache memoryCacher;

    private static URLImageLoader instance;


    //region Singleton code
    public static URLImageLoader Instance(Context context) {
        // Created lazily on the first call with that call's context; every later call returns the
        // same instance and does not use its context argument.
        if (null == instance) {
            instance = new URLImageLoader(context);
        }

        return instance;
    }

    private URLImageLoader(Context context) {
        imgQueue = Volley.newRequestQueue(context);
        imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
        memoryCacher = new LruBitmapCache();
        // Adapter so Volley's loader reads and stores decoded bitmaps in the LRU cache keyed by
        // URL, so a cached URL is served without a new download.
        imgLoader = new ImageLoader(imgQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return memoryCacher.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                memoryCacher.put(url, bitmap);
            }
        });
    }

    public RequestQueue getImgQueue() {
        return imgQueue;
    }
    //endregion

    //region Special Accessors

    //default loading image
    public void loadImgIntoImageView(String imgUrl, ImageView imgView) {
        loadImgIntoImageView(imgUrl, imgView, DEFAULT_IMG_LOADING);
    }

    //non-default loading image
    public void loadImgIntoImageView(String imgUrl, ImageView imgView, int loadingImgRes) {
        loadImgIntoImageView(imgUrl, imgView, loadingImgRes, DEFAULT_IMG_ERROR, null);
    }

    //progress indicator
    public void loadImgIntoImageView(String imgUrl, ImageView imgView, ProgressBar progressBar) {
        loadImgIntoImageView(imgUrl, imgView, progressBar, DEFAULT_IMG_ERROR);
    }

    //non-default error image
    public void loadImgIntoImageView(String imgUrl, ImageView imgView, ProgressBar progressBar,
            int errorImgRes) {
        // A loading resource of 0 is passed because, with a progress bar present, the listener
        // clears the view and shows the bar instead of a placeholder.
        loadImgIntoImageView(imgUrl, imgView, 0, errorImgRes, progressBar);
    }

    //endregion Special Accessors


    //region Implementation Code

    private void loadImgIntoImageView(final String imgUrl, final ImageView imgView,
            final int loadingImgRes, final int errorImgRes, final ProgressBar progressBar) {
        // Recorded before the request starts so callbacks can compare against the view's newest
        // URL; a later call for the same view overwrites this entry.
        imageViews.put(imgView, imgUrl);

        ImageListener imgListener = new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                Context context = imgView.getContext();

                // A null bitmap means the image is still loading, as when Volley reports a cache
                // miss right away; show the progress bar or placeholder and wait for the next
                // callback.
                if (null == response.getBitmap()) {
                    if (null != context) {
                        if (null != progressBar) {
                            imgView.setImageDrawable(null);
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            imgView.setImageResource(loadingImgRes);
                        }
                    }
                    return;
                }

                // Skip if the view has since been given a different URL, so a slow earlier
                // response cannot overwrite the newer image.
                if (isImgViewRequestInvalid(imgUrl, imgView)) {
                    return;
                }

                setBitmapToImgView(response.getBitmap(), imgView);

                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isImgViewRequestInvalid(imgUrl, imgView)) {
                    return;
                }

                imgView.setImageResource(errorImgRes);

                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        // Exceptions thrown while starting the request are printed and not rethrown.
        try{
        imgLoader.get(imgUrl, imgListener);
        }
        catch(Exception ex){
            ex.printStackTrace();;
        }
    }

    private void setBitmapToImgView(Bitmap bitmap, ImageView imgView) {
        Context context = imgView.getContext();
        if (null != context) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

            if (null != animation) {
                imgView.startAnimation(animation);
            }
        }

        imgView.setImageBitmap(bitmap);
    }

    /**
     * Returns true when the view's recorded URL is missing or differs from imgUrl; for example, a
     * view asked for A then B makes A's callbacks see B and return true. A null view counts as
     * valid.
     */
    private boolean isImgViewRequestInvalid(String imgUrl, ImageView imgView) {
        if (null == imgView) {
            return false;
        }

        String url = imageViews.get(imgView);
        if (null == url || false == url.equals(imgUrl)) {
            return true;
        }

        return false;
    }

    //endregion Implementation Code


}
