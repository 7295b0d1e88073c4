/*
 * Compound view that inflates a layout holding a text view and an image, then fills them from the
 * styled attributes: attribute 0 as the image drawable and attribute 1 as the text.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;

public class IntroTextViewWithImage extends RelativeLayout {
	Context mContext;
	IfitTextView textView;
	ImageView icon;

	public IntroTextViewWithImage(Context context) {
		super(context);
	}

	public IntroTextViewWithImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs);
	}

	public IntroTextViewWithImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}

	/**
	 * Only the attribute-taking constructors call this, so a view built with the context-only
	 * constructor never inflates the layout and leaves textView and icon null.
	 */
	private void init(Context context, AttributeSet attrs) {
		mContext = context;
		inflate(mContext, R.layout.language_drop_down, this);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IntroTextViewWithImage); 

		Drawable image = a.getDrawable(0);
		String text = a.getString(1);

		textView = (IfitTextView)findViewById(R.id.intro_language_drop_down_text);
		textView.setText(text);    
		icon = (ImageView)findViewById(R.id.intro_language_drop_down_arrow);
		icon.setImageDrawable(image);
	}

	public TextView getTextView() {
		return textView;
	}

	/**
	 * Converts the current CharSequence, which may carry spans, to a plain String.
	 */
	public String getText() {
		return textView.getText().toString();
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public ImageView getIcon() {
		return icon;
	}

}
