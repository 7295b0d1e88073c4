package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.util.TextResizer;

/**
 * The Class IfitButton.
 */
public class IfitButton extends Button {


	private boolean shouldAutoResize = false;
	private Context cTx;

	// Text style constants
	public static final int NORMAL = 0;

	public static final int BOLD = 1;

	public static final int TITLE = 2;

	// Text path constants
	public final String NORMAL_PATH = "fonts/HandmadeTypewriter.ttf";
	public final String BOLD_PATH = "fonts/HelveticaNeuelTStd-Bd.ttf";
	public final String TITLE_PATH = "fonts/DINEngschrift_Alternate.ttf";

	/**
	 * Instantiates a new ifit button. The font of the button defaults to bold
	 * 
	 * @param context The application context
	 */
	public IfitButton(Context context) {
		// 1 is BOLD, so code-created buttons default to bold.
		this(context, 1);

	}

	/**
	 * Instantiates a new ifit button. The font of the button is determined
	 * dynamically
	 * 
	 * @param context The application context
	 * @param type The font type
	 */
	public IfitButton(Context context, int type) {
		super(context);
		this.cTx = context;
		setFont(cTx, type);
	}

	/**
	 * Instantiates a new ifit button from a context and attributeSet
	 * 
	 * @param context The application context
	 * @param attrs AttributeSet passed by the layout/XML
	 */
	public IfitButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.cTx = context;

		// The resize flag comes from the IfitButton styleable and defaults to false when absent.
		if (shouldAutoResize(attrs)) {
			// Setup TextResizer
			resizeText();
		}

		setFont(cTx, getTypeFromAttrs(attrs));
	}

	/**
	 * Instantiates a new ifit button from a context and attributeSet and a
	 * default style
	 * 
	 * @param context The application context
	 * @param attrs AttributeSet passed by the layout/XML
	 * @param defStyle The default style (unused)
	 */
	public IfitButton(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	/**
	 * If the layout XML declares that this button should auto-resize its text
	 * 
	 * @return true if this button is to be auto-resized
	 */
	private boolean shouldAutoResize(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IfitButton);
		return typedArray.getBoolean(0, shouldAutoResize);

	}

	/**
	 * If the layout XML declares that this TextView is if type Normal, Bold, or
	 * Title
	 * 
	 * @return the type
	 */
	private int getTypeFromAttrs(AttributeSet attrs) {

		// The font type uses the IfitTextView styleable, so the same XML attribute works on both
		// views. Buttons default to BOLD, whereas IfitTextView defaults to NORMAL.
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IfitTextView);
		int type = typedArray.getInt(1, BOLD);

		return type;

	}

	private void resizeText() {

		// Registers this button with a TextResizer limited to two lines.
		TextResizer textResizer = new TextResizer(0.0f);
		textResizer.setMaxLines(2);
		textResizer.addTextView(this);
	}

	/**
	 * Sets the font of the text view based on the style value
	 * 
	 * @param c application context
	 * @param style the style of the button. This can be IfitTextView.NORMAL, or
	 *            IfitTextView.TITLE or IfitTextView.BOLD
	 */
	private void setFont(Context c, int style) {
		// Custom fonts are not applied in the layout editor
		if (!isInEditMode()) {
			// Any style number is passed straight to IfitTypeface, with no fallback here.
			setTypeface(IfitTypeface.getCustomTypeface(style));
		}
	}
}
