/*
 * Image container that stacks a full-size ImageView under a small centered spinner and hands URL
 * loading to an ImageLoader. The scale type and fallback drawable come from XML attributes at
 * construction. loadImage records the URL, shows or hides the spinner and passes it on to the
 * loader, while the other setters write straight into the image view.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class AsyncImageView extends RelativeLayout {

    /**
     * Order matters: the scale-type attribute is an index into this list, so 3 selects FIT_CENTER
     * and any value outside 0 to 7 makes createChildren throw.
     */
    private static final List<ImageView.ScaleType> sScaleTypeArray = Arrays.asList(
    	ImageView.ScaleType.MATRIX,
    	ImageView.ScaleType.FIT_XY,
    	ImageView.ScaleType.FIT_START,
    	ImageView.ScaleType.FIT_CENTER,
    	ImageView.ScaleType.FIT_END,
    	ImageView.ScaleType.CENTER,
    	ImageView.ScaleType.CENTER_CROP,
    	ImageView.ScaleType.CENTER_INSIDE
	);

    private ImageView image;
    private ProgressBar progressBar;

    private int scaleTypeIndex;
    private Drawable noImageDrawable;

    private String url;
    private String filename;

    public AsyncImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Initialize with custom attrs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AsyncImageView);
        // Index 1 is the scale type, defaulting to 3 (FIT_CENTER); index 0 is the fallback
        // drawable passed to the loader and used by setImageFile on decode errors, null if unset.
        this.scaleTypeIndex = typedArray.getInt(1, 3);
        this.noImageDrawable = typedArray.getDrawable(0);

        createChildren();
    }

    protected void createChildren()
    {
        // The image fills the component; the spinner is a fixed 25 by 25 pixel view centered above
        // it, added second so it draws on top, and hidden until loadImage asks for it.
        RelativeLayout.LayoutParams fillParentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

        // Create image view.
        this.image = new ImageView(getContext());
        this.image.setScaleType(sScaleTypeArray.get(this.scaleTypeIndex));
        this.addView(this.image, fillParentParams);

        // Create loading view
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(25, 25);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.progressBar = new ProgressBar(this.getContext());
        this.progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_medium));
        this.progressBar.setIndeterminate(true);
        this.progressBar.setVisibility(View.GONE);
        this.progressBar.setLayoutParams(progressParams);
        this.addView(this.progressBar);
    }

    public void recycle()
    {
    	this.image.setImageBitmap(null);
    	this.image.getDrawable().setCallback(null);
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getFilename()
    {
        if (this.url != null && this.filename == null)
            this.filename = url.replaceAll("\\p{Punct}+", "");

        return this.filename;
    }

    public void loadImage(ImageLoader loader, String url, boolean showProgress, boolean round)
    {
    	loadImage(loader, url, showProgress, round, 0);
    }

    public void loadImage(ImageLoader loader, String url, boolean showProgress, boolean round, int roundRadius)
    {
        this.url = url;
        // Clearing the cached name makes getFilename derive it again from the new URL.
        this.filename = null;

        // Image loading handles the progress bar for us.
        ProgressBar bar = this.progressBar;
        if (showProgress)
        	this.progressBar.setVisibility(View.VISIBLE);
        else {
        	this.progressBar.setVisibility(View.GONE);
        	// Passing null keeps the loader from touching the hidden spinner.
        	bar = null;
        }

        loader.displayImage(url, this.image, bar, this.noImageDrawable, round, roundRadius);
    }

    public void setImageDrawable(Drawable drawable)
    {
        this.image.setImageDrawable(drawable);
    }

    public void setImageBitmap(Bitmap bitmap)
    {
    	if (this.image != null)
    		this.image.setImageBitmap(bitmap);
    }

    public void setImageResource(int resourceId)
    {
    	if (this.image != null)
    		this.image.setImageResource(resourceId);
    }

    /**
     * Decodes on the calling thread; on an OutOfMemoryError it retries once on the same stream,
     * and the stream is closed on every path, with a close failure caught by the outer try.
     */
    public void setImageFile(File imageFile)
    {
    	InputStream fis = null;
        Bitmap bitmap = null;
        try {
            try {
                fis = new FileInputStream(imageFile);
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError e) {
                bitmap = BitmapFactory.decodeStream(fis);
            } catch (Exception ex) {
                this.setImageDrawable(noImageDrawable);
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        } catch (IOException e) {
            this.setImageDrawable(noImageDrawable);
        }

		// Runs after every path, so when decoding failed the image view is given a null bitmap.
		this.setImageBitmap(bitmap);
    }

}
