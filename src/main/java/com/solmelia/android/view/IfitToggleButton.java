package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;

/**
 * The Class IfitToggleButton.
 */
public class IfitToggleButton extends ToggleButton {

	// Text style constants
	public static final int NORMAL = 0;

	public static final int BOLD = 1;

	public static final int TITLE = 2;

	/**
	 * Instantiates a new ifit toggle button without custom attributes
	 * 
	 * @param context
	 *            The application context
	 */
	public IfitToggleButton(Context context) {
		// No custom font, text or bar background is applied with this constructor.
		super(context);
	}

	/**
	 * Instantiates a new ifit button from a context and attributeSet
	 *
	 * @param context
	 *            The application context
	 * @param attrs
	 *            AttributeSet passed by the layout/XML
	 */
	public IfitToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setButtonTypeAndText(attrs);
		if (!isInEditMode()) {
			setTypeface(getCustomTypeface(context, getTypeFromAttrs(attrs)));
		}
	}

	/**
	 * Instantiates a new ifit button from a context and attributeSet and a
	 * default style
	 *
	 * @param context
	 *            The application context
	 * @param attrs
	 *            AttributeSet passed by the layout/XML
	 * @param defStyle
	 *            The default style
	 */
	public IfitToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setButtonTypeAndText(attrs);
		setTypeface(getCustomTypeface(context, getTypeFromAttrs(attrs)));
	}

	/**
	 * If the layout XML declares that this TextView is if type Normal, Bold, or
	 * Title
	 *
	 * @return the type
	 */
	private int getTypeFromAttrs(AttributeSet attrs) {

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IfitTextView);
		// Reads the IfitTextView type attribute, defaulting to BOLD.
		int type = typedArray.getInt(1, BOLD);

		return type;

	}

	/**
	 * Sets the button type and text.
	 *
	 * @param attrs
	 *            the new button type and text
	 */
	private void setButtonTypeAndText(AttributeSet attrs) {

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IfitToggleButton);

		String text = typedArray.getString(0);
		// Position 0 gives the left bar background and 1, the default, gives the center one. Any
		// other value gives the right one.
		int position = typedArray.getInt(1, 1);

		// The same text is used for on and off, so the label does not change with the checked
		// state.
		setText(text);
		setTextOff(text);
		setTextOn(text);
		if (position == 0) {
			setBackgroundResource(R.drawable.btn_bar_left);
		} else if (position == 1) {
			setBackgroundResource(R.drawable.btn_bar_center);
		} else {
			setBackgroundResource(R.drawable.btn_bar_right);
		}

	}

	/** Helper method, determines which typeface should be used based on parameters passed in xml */
	private Typeface getCustomTypeface(Context c, int style) {
		Typeface typeface = null;
		switch (style) {
		case NORMAL:
			typeface = IfitTypeface.getCustomTypeface(NORMAL);
			break;
		case BOLD:
			typeface = IfitTypeface.getCustomTypeface(BOLD);
			break;
		case TITLE:
			typeface = IfitTypeface.getCustomTypeface(TITLE);
			break;
		default:
			typeface = IfitTypeface.getCustomTypeface(NORMAL);
		}
		return typeface;
	}
}
