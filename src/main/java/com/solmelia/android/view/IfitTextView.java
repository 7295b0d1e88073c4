package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.util.TextResizer;

/**
 * The Class IfitTextView.
 */
public class IfitTextView extends TextView {

	private Context cTx;

	// Text style constants
	public static final int NORMAL = 0;
	public static final int BOLD = 1;
	public static final int TITLE = 2;
	public static final int ITALIC = 3;

	public static final int PROXIMA_REGULAR = 4;
	public static final int PROXIMA_BOLD = 5;
	public static final int PROXIMA_EXTRA_BOLD = 6;
	public static final int PROXIMA_LIGHT_ITALIC = 7;
	public static final int PROXIMA_LIGHT = 8;
	public static final int PROXIMA_SEMI_BOLD = 9;

	public static final int GEORGIA_REGULAR = 10;

	// Text path constants
	public final String NORMAL_PATH = "fonts/HandmadeTypewriter.ttf";
	public final String BOLD_PATH = "fonts/HelveticaNeuelTStd-Bd.ttf";
	public final String TITLE_PATH = "fonts/DINEngschrift_Alternate.ttf";

	/**
	 * Instantiates a new ifit text view. The font of the text view defaults to
	 * Proxima regular
	 * 
	 * @param context The application context
	 */
	public IfitTextView(Context context) {
		// Code-created views default to PROXIMA_REGULAR, while XML views without a type attribute
		// get NORMAL.
		super(context);
		cTx = context;

		if (!isInEditMode()) {
			setTypeface(getCustomTypeface(context, PROXIMA_REGULAR));
		}

	}

	/**
	 * Instantiates a new ifit text view from a context and attributeSet
	 * 
	 * @param context The application context
	 * @param attrs AttributeSet passed by the layout/XML
	 */
	public IfitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		cTx = context;

		// Index 0 is the auto-resize flag, defaulting to false. The same TypedArray index 1 holds
		// the font type.
		if (shouldAutoResize(attrs)) {
			// Setup TextResizer
			resizeText();
		}

		// Custom fonts are skipped in the layout editor.
		if (!isInEditMode()) {
			int type = getTypeFromAttrs(attrs);
			setTypeface(getCustomTypeface(context, type));
		}

	}

	/**
	 * Instantiates a new ifit text view from a context and attributeSet and a
	 * default style
	 * 
	 * @param context The application context
	 * @param attrs AttributeSet passed by the layout/XML
	 * @param defStyle The default style (unused)
	 */
	public IfitTextView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	/**
	 * If the layout XML declares that this TextView should auto-resize its text
	 * 
	 * @return true if this TextView is to be auto-resized
	 */
	private boolean shouldAutoResize(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IfitTextView);
		boolean shouldResize = typedArray.getBoolean(0, false);
		return shouldResize;
	}

	/**
	 * If the layout XML declares that this TextView is if type Normal, Bold, or
	 * Title
	 * 
	 * @return the type
	 */
	private int getTypeFromAttrs(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IfitTextView);
		// A missing attribute gives NORMAL (0), not the PROXIMA_REGULAR default of the
		// one-argument constructor.
		int type = typedArray.getInt(1, NORMAL);

		return type;
	}

	private void resizeText() {
		TextResizer textResizer = new TextResizer(0.0f);
		textResizer.setMaxLines(2);
		textResizer.addTextView(this);
	}

	/**
	 * Gets the custom type face.
	 * 
	 * @param c the context
	 * @param style the style
	 * @return the custom type face
	 */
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
			case ITALIC:
				typeface = IfitTypeface.getCustomTypeface(ITALIC);
				break;
			case PROXIMA_REGULAR:
				typeface = IfitTypeface.getCustomTypeface(PROXIMA_REGULAR);
				break;
			case PROXIMA_BOLD:
				typeface = IfitTypeface.getCustomTypeface(PROXIMA_BOLD);
				break;
			case PROXIMA_EXTRA_BOLD:
				typeface = IfitTypeface.getCustomTypeface(PROXIMA_EXTRA_BOLD);
				break;
			case PROXIMA_LIGHT_ITALIC:
				typeface = IfitTypeface.getCustomTypeface(PROXIMA_LIGHT_ITALIC);
				break;
			case PROXIMA_LIGHT:
				typeface = IfitTypeface.getCustomTypeface(PROXIMA_LIGHT);
				break;
			case PROXIMA_SEMI_BOLD:
				typeface = IfitTypeface.getCustomTypeface(PROXIMA_SEMI_BOLD);
				break;
			case GEORGIA_REGULAR:
				typeface = IfitTypeface.getCustomTypeface(GEORGIA_REGULAR);
				break;
			default:
				typeface = IfitTypeface.getCustomTypeface(NORMAL);
		}
		return typeface;
	}
}
