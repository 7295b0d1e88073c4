package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

/**
* 
* A SquareProgress is a controlled-value-based indicator.
*     
* 		The SquareProgress supports the following element parameters:
* 
* 		attr name="progress" format="integer"
* 		attr name="tick_count" format="integer"
* 		attr name="progress_drawable" format="reference"
* 		attr name="max" format="integer"
* 		attr name="track_drawable" format="reference"
* 
* 		ProgressDrawable: Pass in any drawable that you can apply a ClipDrawable to and it will be cropped based on set MAX&PROGRESS values
* 
* 		TrackDrawable: Pass in a drawable that will be shown in the entire SquareProgress space.
*
*/
public class SquareProgress extends RelativeLayout {

	/* Instance members */
	private double max = 100.00d;
	private double previous = 0.00d;

	private ImageView progressDrawableImageView;
	private ImageView trackDrawableImageView;

	/** CONSTRUCTOR
	 * 
	 * create a new SquareProgress
	 * 
	 * @param context
	 * @param attrs
	 *            the set of xml-defined attributes
	 */

	public SquareProgress(Context context, AttributeSet attrs) {
		super(context, attrs);

        // Inflate xml resource and grab pointers to each individual view component
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must contain progress_drawable_image_view and track_image_view, which setup
        // looks up.
        inflater.inflate(R.layout.round_progress, this); 

		setup(context, attrs);

	}

	public int getMax() {
		// Truncates toward zero: a max of 99.9 returns 99.
		return (new Double(this.max)).intValue();
	}
	
	public double getMaxDouble() {
		return this.max;
	}

	public void setMax(int max) {
		double d;
		d = new Integer(max).doubleValue();
		this.max = max;
	}
	
	public void setMax(double max) {
		this.max = max;
	}

	/**
	 * Initialize the control.
	 */
	protected void setup(Context context, AttributeSet attrs) {

		// The numeric indices are positions in R.styleable.SquareProgress and must follow its
		// declaration order.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareProgress);

		int progressDrawable = a.getResourceId(2, R.drawable.blue_progress_clip);
		progressDrawableImageView = (ImageView) findViewById(R.id.progress_drawable_image_view);
		progressDrawableImageView.setBackgroundResource(progressDrawable);

		int trackDrawable = a.getResourceId(4, R.drawable.bg_intro_loader_grey);
		trackDrawableImageView = (ImageView) findViewById(R.id.track_image_view);
		trackDrawableImageView.setBackgroundResource(trackDrawable);

		// getInt returns int, and widening to double is preferred over boxing, so this calls
		// setProgress(double).
		setProgress(a.getInt(1, 0));
		setMax(a.getInt(3, 100));
		int mTicker = a.getInt(0, 0);

		a.recycle();

		// Index 0 places the outline behind the inflated views. Ticks are appended last so they
		// draw on top, and only when tick_count is positive.
		addView(new ProgressBarOutline(context), 0);

		if (mTicker > 0) {
			addView(new ProgressBarTicks(context, mTicker));
		}
	}

	/**
	 * Sets the current progress to the specified value.
	 * 
	 * @param progress
	 *            the new progress, between 0 and the max
	 */
	public void setProgress(Integer progress) {
		// Unboxing a null Integer throws NullPointerException.
		setProgress(progress.intValue());
	}

	/**
	 * Sets the current progress to the specified value.
	 * 
	 * @param progress
	 *            the new progress, between 0 and the max
	 */
	public void setProgress(double progress) {
		this.previous = progress;		
		ClipDrawable levelDrawable = ((ClipDrawable) progressDrawableImageView.getBackground());
		// ClipDrawable levels run from 0 to 10000: progress 25 of max 100 gives 2500. The
		// background must be a ClipDrawable or the cast fails.
		levelDrawable.setLevel((int) Math.floor(progress / max * 10000.0));
	}
	
	/**
	 * Sets the current progress to the specified value.
	 * 
	 * @param value
	 */
	public void setCurrent(double value) {	
		this.previous = value;	
		ClipDrawable levelDrawable = ((ClipDrawable) progressDrawableImageView.getBackground());
		
		levelDrawable.setLevel((int) Math.floor(value / max * 10000.0));
	}

}
