/*
 * Shows progress by clipping a progress image that sits over a track image, both taken from XML
 * attributes. An outline view is added on top, and a tick view is added when ticks are requested.
 * Progress is kept as a high-water mark in previous: setProgress only moves it forward, and
 * setCurrent sets it directly. Both convert previous / max into the 0–10000 level range of a
 * ClipDrawable.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;

public class RoundProgress extends RelativeLayout {

	/**
	 * max scales progress into the clip level. previous holds the highest value passed to
	 * setProgress, or the value last passed to setCurrent.
	 */
	private double max = 100, previous = 0;
	private ImageView progressDrawableImageView, trackDrawableImageView;

	public RoundProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.round_progress, this);
		setup(context, attrs);
	}

	public int getMax() {
		// Truncates toward zero, so a max of 99.9 reads back as 99.
		return new Double(max).intValue();
	}
	
	public double getMaxDouble() {
		return max;
	}

	public void setMax(int max) {
		this.max = new Integer(max).doubleValue();
	}

	public void setMax(double max) {
		this.max = max;
	}

	protected void setup(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgress);

		// The progress background is cast to ClipDrawable in setProgress, so this attribute must
		// name a clip drawable.
		int nameDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.solmelia.android", "progressDrawable", 0);
		progressDrawableImageView = (ImageView) findViewById(R.id.progress_drawable_image_view);
		progressDrawableImageView.setBackgroundResource(nameDrawable);
		
		int trackDrawable = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/com.solmelia.android",
				"ifit_track_component", 0);
		trackDrawableImageView = (ImageView) findViewById(R.id.track_image_view);
		trackDrawableImageView.setBackgroundResource(trackDrawable);

		// setProgress runs before setMax here, so the initial level is scaled against the max of
		// 100 held at that moment.
		setProgress( attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.solmelia.android", "progress", 0) );
		setMax( attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.solmelia.android", "max", 100) );
		
		int numTickMarks = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.solmelia.android", "numTicks", 0);

		a.recycle();
		
		// Children drawn later appear on top, so the outline covers the inflated images and the
		// ticks, when present, cover the outline.
		this.addView( new ProgressBarOutline(context) );

		if( numTickMarks > 0 ) {
			this.addView( new ProgressBarTicks(context, numTickMarks) );
		}

	}

	public void setProgress(Integer i) {
		setProgress(i.intValue());
	}

	/**
	 * Values below the stored one are ignored. For example, 40 then 30 keeps the level at 40. With
	 * max 100, 40 gives floor(0.4 × 10000) = 4000.
	 */
	public void setProgress(double i) {
		double real;
		if (i > previous)
			real = previous = i;
		else
			real = previous;

		double d = Math.floor((real / max) * 10000);

		Drawable drawable = (Drawable) progressDrawableImageView
				.getBackground();
		((ClipDrawable) drawable).setLevel( (int) d );
	}
	
	/**
	 * Unlike setProgress, this can move the bar backwards and resets the high-water mark to
	 * current.
	 */
	public void setCurrent(double current) {
		previous = current;
		double d = Math.floor((previous / max) * 10000);
		Drawable drawable = (Drawable) progressDrawableImageView
				.getBackground();
		((ClipDrawable) drawable).setLevel( (int) d );
	}
	

}
