package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;

public class CoachingToolTip extends RelativeLayout {

	/**
	 * Pointer constants for setPointerImage. setPointer also accepts 255 and 623, which each show
	 * two pointers.
	 */
	public static final int LEFT_TOP = 111;
	public static final int RIGHT_BOTTOM = 222;
	public static final int TOP_LEFT = 333;
	public static final int BOTTOM_LEFT = 444;
	public static final int RIGHT_TOP = 555;

	protected IfitTextView mTitleText;
	private IfitTextView mSubtitleText;
	protected ImageView mImageView;
	protected ImageView mLeftTopPointer, mRightBottomPointer, mRightTopPointer, mBottomLeftPointer, mTopLeftPointer;
	private ImageView mCircle1, mCircle2, mCircle3;

	private ImageButton mCloseBtn;
	private IfitButton mNextBtn;

	private ToolTipButtonClickListener mListener;

	private int mCurrLayout;

	public interface ToolTipButtonClickListener {

		/**
		 * Callback for tooltip button clicks
		 * 
		 * @param id The ID of the button that was clicked
		 */
		void onTooltipButtonClick(int id);
	}

	public CoachingToolTip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs);
	}

	public CoachingToolTip(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CoachingToolTip);

		// The layout must be inflated before the text, image and pointer fields below are used.
		// Without the attribute, the bottom layout is used.
		int layoutId = array.getResourceId(4, R.layout.coaching_tool_tip_bottom);
		init(context, layoutId);

		mTitleText.setText(array.getString(3));
		mSubtitleText.setText(array.getString(2));

		// -1 marks a missing image attribute, and then the image view is hidden.
		int imageId = array.getResourceId(0, -1);
		if (imageId != -1) {
			mImageView.setImageResource(imageId);
			mImageView.setVisibility(VISIBLE);
		} else {
			mImageView.setVisibility(GONE);
		}

		// With no pointer attribute, -1 falls to the default case and no pointer is shown.
		int pointerType = array.getInt(5, -1);

		if (!isInEditMode()) { // skipped in the layout editor
			setPointer(pointerType);
			setDotSelected(array.getInt(1, -1));
		}

		array.recycle();
	}

	/**
	 * Positions 1 to 3 highlight that dot and clear the other two. Any other value, including the
	 * -1 default, clears all three.
	 */
	private void setDotSelected(int position) {

		switch (position) {

		case 1:
			mCircle1.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_selected_circle));
			mCircle2.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			mCircle3.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			break;

		case 2:
			mCircle2.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_selected_circle));
			mCircle1.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			mCircle3.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			break;

		case 3:
			mCircle3.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_selected_circle));
			mCircle1.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			mCircle2.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			break;

		default:

			mCircle1.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			mCircle2.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));
			mCircle3.setImageDrawable(getResources().getDrawable(R.drawable.tooltip_unselected_circle));

			break;
		}

	}

	/**
	 * Pointers are only ever made visible, never hidden. Calling this twice with LEFT_TOP and then
	 * RIGHT_TOP leaves both showing.
	 */
	private void setPointer(int pointer) {

		switch (pointer) {
		case LEFT_TOP:
			mLeftTopPointer.setVisibility(View.VISIBLE);
			break;

		case RIGHT_BOTTOM:
			mRightBottomPointer.setVisibility(View.VISIBLE);
			break;

		case 255:
			mLeftTopPointer.setVisibility(View.VISIBLE);
			mRightBottomPointer.setVisibility(View.VISIBLE);
			break;

		case TOP_LEFT:
			if (mCurrLayout != R.layout.coaching_tooltip_top) {
				mTopLeftPointer.setVisibility(View.VISIBLE);
			}
			break;

		case BOTTOM_LEFT:
			// mBottomLeftPointer is only looked up for the coaching_tooltip_top layout.
			if (mCurrLayout == R.layout.coaching_tooltip_top) {
				mBottomLeftPointer.setVisibility(View.VISIBLE);
			}
			break;

		// mRightTopPointer and mTopLeftPointer are only looked up for layouts other than
		// coaching_tooltip_top.
		case RIGHT_TOP:
			if (mCurrLayout != R.layout.coaching_tooltip_top) {
				mRightTopPointer.setVisibility(View.VISIBLE);
			}
			break;

		case 623:
			mLeftTopPointer.setVisibility(View.VISIBLE);
			if (mCurrLayout != R.layout.coaching_tooltip_top) {
				mRightTopPointer.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Sets the title text to the given text
	 * 
	 * @param text
	 *            New text
	 */
	public void setText(CharSequence text) {
		mTitleText.setText(text);
	}

	/**
	 * Sets the title text to the string with the given id
	 * 
	 * @param resId
	 *            Id of a string, given by R.string.my_string or the like
	 */
	public void setText(int resId) {
		mTitleText.setText(resId);
	}

	/**
	 * TextView.setTextSize(float) takes sp, while getTextSize returns pixels. The two values match
	 * only at density 1.
	 */
	public void setTextSize(float size) {
		mTitleText.setTextSize(size);
	}

	public float getTextSize() {
		return mTitleText.getTextSize();
	}

	/**
	 * Sets the typeface of the title text to the given IfitTextView constants
	 * 
	 * @param typeface
	 *            Style constant value
	 */
	public void setTypeface(int typeface) {
		mTitleText.setTypeface(IfitTypeface.getCustomTypeface(typeface));
	}

	/**
	 * Sets the text color of the title text
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		mTitleText.setTextColor(color);
	}

	/**
	 * Returns the current text color of the title text
	 * 
	 * @return The current text color of the text
	 */
	public int getTextColor() {
		return mTitleText.getCurrentTextColor();
	}

	/**
	 * Gets the text that is currently populating the title text
	 * 
	 * @return The text value of the title text
	 */
	public String getText() {
		return mTitleText.getText().toString();
	}

	/**
	 * Sets the pointer image to be one of the given pre-defined values
	 * 
	 * @param img
	 *            The image constant to use
	 */
	public void setPointerImage(int img) {
		setPointer(img);
	}

	/**
	 * Returns the next button which can be used to set background colors, etc. without being overriden by the
	 * CoachingToolTip
	 * 
	 * @return The next listener Ifit Button
	 */
	public IfitButton getNextButton() {
		return mNextBtn;
	}

	/**
	 * Set the coaching tooltip button click listener
	 * 
	 * @param listener Button click callback listener
	 */
	public void setListener(ToolTipButtonClickListener listener) {
		mListener = listener;
	}

	/**
	 * ***************************************************** PRIVATE METHODS *****************************************************
	 */
	private void init(Context context, int layout) {
		inflate(context, layout, this);

		mCurrLayout = layout;

		// Get references to text views
		mTitleText = (IfitTextView) findViewById(R.id.tooltip_title);
		mSubtitleText = (IfitTextView) findViewById(R.id.tooltip_subtitle);

		// Get references to image views
		mImageView = (ImageView) findViewById(R.id.tooltip_image);
		mLeftTopPointer = (ImageView) findViewById(R.id.tooltip_left_top_pointer);
		mRightBottomPointer = (ImageView) findViewById(R.id.tooltip_right_bottom_pointer);

		mCloseBtn = (ImageButton) findViewById(R.id.tooltip_close);
		mCloseBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener receives the close button's id. setListener must have been called
				// before the first click.
				mListener.onTooltipButtonClick(v.getId());
			}
		});

		if (layout == R.layout.coaching_tooltip_top) {
			mBottomLeftPointer = (ImageView) findViewById(R.id.tooltip_bottom_left_pointer);
		} else {
			mRightTopPointer = (ImageView) findViewById(R.id.tooltip_right_top_pointer);
			mTopLeftPointer = (ImageView) findViewById(R.id.tooltip_top_left_pointer);
		}

		// Get reference to button
		mNextBtn = (IfitButton) findViewById(R.id.tooltip_btn);

		mCircle1 = (ImageView) findViewById(R.id.tooltip_circle1);
		mCircle2 = (ImageView) findViewById(R.id.tooltip_circle2);
		mCircle3 = (ImageView) findViewById(R.id.tooltip_circle3);

	}

}
