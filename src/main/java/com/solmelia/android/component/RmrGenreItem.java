/*
 * Shows one genre as an image and a label, both taken from XML attributes. Taps on either go to
 * the RMR list listener as a genre request. Both constructors share init, which inflates the
 * layout, reads the styled attributes and registers this object as the click listener.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.RMRListInteractionListener;
import com.solmelia.android.view.IfitTextView;

public class RmrGenreItem extends RelativeLayout implements View.OnClickListener {

	RMRListInteractionListener rmrListInteractionListener;
	IfitTextView genre;
	ImageView image;
	Context mContext;
	
	public RmrGenreItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context, attrs);
	}

	public RmrGenreItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init(context, attrs);
	}
	
	private void init( Context context, AttributeSet attrs ){
		inflate(context, R.layout.rmr_genre_item, this);
		
		// Index 0 of the RmrGenreItem styleable supplies the image drawable, and index 1 supplies
		// the genre label.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RmrGenreItem);

		image = (ImageView) findViewById(R.id.image);
		genre = (IfitTextView) findViewById(R.id.genre);
		
		if (a != null) {
			image.setImageDrawable(a.getDrawable(0));
			image.setOnClickListener(this);
			
			genre.setText(a.getString(1));
			genre.setOnClickListener(this);
		}
		
	}

	public void setRmrListInteractionListener(RMRListInteractionListener rmrListInteractionListener) {
		this.rmrListInteractionListener = rmrListInteractionListener;
	}

	@Override
	public void onClick(View v) {
		if (Ifit.model().internetConnected()) {
			rmrListInteractionListener.onGenreRequested(genre.getText().toString());
		} else {
			Toast.makeText(mContext, "Internet connection needed to use this feature.", Toast.LENGTH_LONG).show();
		}
	}

}
