package com.solmelia.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevio.access.models.RMRMix;

/**
 * List row for one mix: its art on the left, then its title and DJ. The art arrives later through
 * setBitmap (see DownloadImageTask), downloaded from getImageUrl.
 */
public class QuameVioListItem extends LinearLayout {

	private final RMRMix mMix;
	private final ImageView mArt;

	public QuameVioListItem(Context context, RMRMix mix) {
		super(context);
		mMix = mix;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		mArt = new ImageView(context);
		mArt.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(mArt);

		TextView text = new TextView(context);
		text.setText(mix.getMixDjName() == null ? mix.getMixTitle() : mix.getMixTitle() + "\n" + mix.getMixDjName());
		addView(text);
	}

	/**
	 * The URL of the mix art.
	 */
	public String getImageUrl() {
		return mMix.getMixArt();
	}

	/**
	 * May be called off the UI thread (DownloadImageTask does), so the image is set through the
	 * view's message queue.
	 */
	public void setBitmap(final Bitmap bitmap) {
		post(new Runnable() {
			@Override
			public void run() {
				mArt.setImageBitmap(bitmap);
			}
		});
	}
}
