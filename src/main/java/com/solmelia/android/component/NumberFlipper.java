package com.solmelia.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Values;

/**
 * The NumberFlipper is a component that allows for double values to be adjusted using "+"
 * "-" buttons. The component also allows for header and a footer text field to be displayed for
 * feedback.
 */

public class NumberFlipper extends LinearLayout {

	public TextView headerField;
	public TextView footerField;

	public double maxValue;
	public double minValue;
	public int digits;
	public double incrementValue;
	public INumberFlipperCallback callback;
	public TextView valueField;
	public ImageButton minusBtn;
	public ImageButton plusBtn;

	/**
	 * reportedValue is the clamped, rounded value that is shown and reported. actualValue is the
	 * unclamped base for the next step and may sit beyond a limit by less than one increment.
	 */
	private double reportedValue;
	private double actualValue;

	private boolean enabled;
	private boolean formatAsPace;
	private boolean isActive = true;
	private boolean isBeingHeld = false;

	private String TAG = "NumberFlipper";
	private LinearLayout plusMinus;

	private LinearLayout boxHeader;

	/**
	 * Instantiates a new number flipper.
	 *
	 * @param context
	 *            the context
	 */
	public NumberFlipper(final Context context) {
		// This constructor does not inflate the layout or call init(), so the view fields stay
		// null.
		super(context);
	}

	/**
	 * Instantiates a new number flipper.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public NumberFlipper(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.number_flipper, this);

		init();

		// Attributes are read by index, so these indexes must follow the attribute order in the
		// NumberFlipper styleable.
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NumberFlipper);
		float headerFontSize = a.getDimension(3,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
		float footerFontSize = a.getDimension(2, 0);
		// A footer size of 0 falls back to the header size.
		footerFontSize = footerFontSize == 0 ? headerFontSize : footerFontSize;
		float valueFontSize = a.getDimension(1,
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));

		final int flip_number_ice = a.getResourceId(0, R.drawable.text_white_bg);
		int flip_font_color = a.getInt(4, 0);

		int flip_font_color_id = R.color.white;
		// Color 0, which is also the default, gives black text. Any other value gives white.
		if (flip_font_color == 0) {
			flip_font_color_id = R.color.black;
		} else {
			flip_font_color_id = R.color.white;
		}

		valueField.setTextColor(getResources().getColor(flip_font_color_id));
		valueField.setBackgroundResource(flip_number_ice);

		// On tablet sizes the text sizes are left unchanged.
		if (!IfitActivity.isTabletSize()) {
			headerField.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerFontSize);
			footerField.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerFontSize);
			valueField.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueFontSize);
		}
	}

	/**
	 * Gets the current value.
	 *
	 * @return the current value
	 */
	public double getCurrentValue() {
		return reportedValue;
	}

	/**
	 * Sets the current value.
	 *
	 * @param value
	 *            the new current value
	 */
	public void setCurrentValue(final double value) {
		final double checkedValue = checkValue(value);
		// An unchanged value skips both the text update and the callback.
		if (checkedValue != reportedValue) {
			reportedValue = checkedValue;
			setValueFieldText();
			if (callback != null) {
				callback.onValueChange(this, reportedValue);
			}
		}
	}

	/**
	 * Sets the enabled.
	 *
	 * @param enabled
	 *            the new enabled
	 */
	@Override
	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
		minusBtn.setEnabled(enabled);
		plusBtn.setEnabled(enabled);
	}

	/**
	 * Sets the value field text.
	 */
	public void setValueFieldText() {
		String text;
		if (!formatAsPace) {
			text = FormatUtils.formatDecimal(reportedValue, digits);
		} else {
			// Pace mode drops any fraction, so 95.7 is shown as the time for 95 seconds.
			text = Values.formatedMinuteTimeFromSeconds((int) reportedValue);
		}
		valueField.setText(text);
	}

	/**
	 * Looks up the child views and attaches the button listeners.
	 */
	public void init() {
		valueField = (TextView) findViewById(R.id.flipperValue);
		headerField = (TextView) findViewById(R.id.flipperHeader);
		footerField = (TextView) findViewById(R.id.flipperFooter);

		minusBtn = (ImageButton) findViewById(R.id.flipperMinusBtn);
		plusBtn = (ImageButton) findViewById(R.id.flipperPlusBtn);
		plusMinus = (LinearLayout) findViewById(R.id.plusMinus);
		IncrementLongClickListener longClickListener = new IncrementLongClickListener();
		IncrementTouchListener touchListener = new IncrementTouchListener();

		plusBtn.setOnLongClickListener(longClickListener);
		minusBtn.setOnLongClickListener(longClickListener);
		plusBtn.setOnTouchListener(touchListener);
		minusBtn.setOnTouchListener(touchListener);
	}

	/**
	 * Do flip.
	 */
	public void doFlip() {
		LogManager.i("FLP", "Set flipping");

		minusBtn.setBackgroundResource(R.drawable.minus_btn_flip);
		plusBtn.setBackgroundResource(R.drawable.plus_btn_flip);
	}

	public void hideValueDisplay() {
		valueField.setVisibility(View.GONE);
		// plusMinus must sit in a RelativeLayout, or this cast fails.
		RelativeLayout.LayoutParams plusMinusLayoutParams = (RelativeLayout.LayoutParams) plusMinus.getLayoutParams();
		plusMinusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		plusMinusLayoutParams.setMargins(0, 28, 0, 0);
		plusMinus.setLayoutParams(plusMinusLayoutParams);
	}

	/**
	 * Sets the initial values.
	 *
	 * @param maxValue
	 *            the max value
	 * @param minValue
	 *            the min value
	 * @param incrementValue
	 *            the set increment value
	 * @param currentValue
	 *            the set current value
	 * @param digits
	 *            the digits
	 * @param callback
	 *            the callback
	 */
	public void setInitialValues(final double maxValue, final double minValue, final double incrementValue, final double currentValue, final int digits,
			final INumberFlipperCallback callback) {
		setInitialValues(maxValue, minValue, incrementValue, currentValue, digits, callback, false);
	}

	/**
	 * Sets the initial values.
	 *
	 * @param maxValue
	 *            the max value
	 * @param minValue
	 *            the min value
	 * @param incrementValue
	 *            the set increment value
	 * @param currentValue
	 *            the set current value
	 * @param digits
	 *            the digits
	 * @param callback
	 *            the callback
	 * @param asPace
	 *            the as pace
	 */
	public void setInitialValues(final double maxValue, final double minValue, final double incrementValue, final double currentValue, final int digits, final INumberFlipperCallback callback, final Boolean asPace) {
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.digits = digits;
		this.incrementValue = incrementValue;

		formatAsPace = asPace;
		this.callback = callback;

		// Sentinel value so the first setCurrentValue sees a change, updates the text and fires
		// the callback with the initial value. An initial value that checks out to exactly -100
		// would do neither.
		reportedValue = -100;
		setCurrentValue(currentValue);
	}

	/**
	 * Sets the text values.
	 *
	 * @param header
	 *            the text
	 * @param valueString
	 *            the footer text
	 */
	public void setTextValues(final String header, final String valueString) {
		if (headerField != null) {
			// valueString must not be null. An empty one clears the footer, and any other is
			// wrapped in parentheses, so "mph" becomes " (mph)".
			String noSuffixFound = valueString.equals("") ? "" : " (" + valueString + ")";
			headerField.setText(header);
			footerField.setText(noSuffixFound);
		}
		// A null or empty header hides the header field.
		if (headerField != null && (header == null || header.equals(""))) {
			headerField.setVisibility(View.GONE);
		} else {
			headerField.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the text values without auto parens.
	 *
	 * @param header
	 *            the text
	 * @param valueString
	 *            the footer text
	 */
	public void setTextValuesWithoutAutoParens(final String header, final String valueString) {
		if (headerField != null) {
			headerField.setText(header);
			footerField.setText(valueString);
		}
		if (headerField != null && (header == null || header.equals(""))) {
			headerField.setVisibility(View.GONE);
		} else {
			headerField.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Check value.
	 *
	 * @param inValue
	 *            the in value
	 * @return the double
	 */
	public double checkValue(final double inValue) {
		double outValue;
		// clamp the value between the max/min and round it to significant figures
		outValue = Values.roundToSignificantFigures(Math.max(Math.min(inValue, maxValue), minValue), digits);

		// Example with max 10 and increment 0.5: from 9.8, plus gives 10.3. That is within one
		// step of the limit, so actualValue becomes 10.3 and 10 is returned. Another plus gives
		// 10.8, a full step over, so actualValue stays 10.3. A minus then returns 9.8, which keeps
		// the original offset.
		if (inValue > maxValue && inValue - maxValue < incrementValue) {
			actualValue = inValue;
		} else if (inValue < minValue && minValue - inValue < incrementValue) {
			actualValue = inValue;
		} else if (inValue > maxValue || inValue < minValue) {
		} else {
			actualValue = inValue;
		}

		return outValue;
	}

	/**
	 * Cleanup.
	 */
	public void cleanup() {
		isActive = false;
	}

	/**
	 * Gets the header.
	 *
	 * @return the header
	 */
	public TextView getHeader() {
		return headerField;
	}

	/**
	 * Gets the footer.
	 *
	 * @return the footer
	 */
	public TextView getFooter() {
		return footerField;
	}

	/**
	 * Keeps incrementing the value while a button is held, speeding up after a few steps.
	 */
	private class IncrementLongClickListener implements OnLongClickListener {
		/** The consecutive hold. */
		private int consecutiveHold = 0;

		/** The accelerated limit. */
		private int acceleratedLimit = 3;

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.view.View.OnLongClickListener#onLongClick(android .view.View)
		 */
		@Override
		public boolean onLongClick(final View v) {
			LogManager.d(TAG, "start long hold");
			// The touch listener clears this on ACTION_UP or ACTION_CANCEL, which ends the loop
			// below.
			isBeingHeld = true;
			// This runs on Ifit.pool and posts each step back to the view's thread. The counter
			// rises after every sleep, so the first four gaps are 500 ms and later ones 250 ms.
			final Runnable incrementRunner = new Runnable() {
				@Override
				public void run() {
					while (isBeingHeld) {
						post(new Runnable() {
							@Override
							public void run() {
								incrementValue(v);
							}
						});

						if (consecutiveHold > acceleratedLimit) {
							sleepThread(250);
						} else {
							sleepThread(500);
						}
					}
					// Reset so the next hold starts slow again.
					consecutiveHold = 0;
				}

				private void sleepThread(final int speed) {
					try {
						Thread.sleep(speed);
						LogManager.d(TAG, "speed: " + speed);
						consecutiveHold++;
					} catch (final InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			Ifit.pool.execute(incrementRunner);
			// Returning true consumes the long click.
			return true;
		}

		/**
		 * Increments the value for the NumberFlipper while the button is held.
		 * 
		 * @param v
		 *            The View that is being touched/clicked
		 */
		private void incrementValue(final View v) {
			// if touched button was the "+" btn
			if (R.id.flipperPlusBtn == v.getId()) {
				setCurrentValue(actualValue + incrementValue);
				// if touched button was the "-" btn
			} else if (R.id.flipperMinusBtn == v.getId()) {
				setCurrentValue(actualValue - incrementValue);
			}
		}

	}

	/**
	 * Increments the value once when a button is released.
	 */
	private class IncrementTouchListener implements OnTouchListener {

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent )
		 */
		@Override
		public boolean onTouch(final View v, final MotionEvent motion) {
			// Every release adds one step, including the release that ends a hold.
			if (MotionEvent.ACTION_UP == motion.getAction()) {
				incrementValue(v);
				isBeingHeld = false;
			} else if (MotionEvent.ACTION_CANCEL == motion.getAction()) {
				isBeingHeld = false;
			}
			// Returning false leaves the event to the button, so long-click detection still works.
			return false;
		}

		/**
		 * Increments the value for the NumberFlipper
		 *
		 * @param v
		 *            The View that is being touched/clicked
		 */
		synchronized private void incrementValue(final View v) {
			// if touched button was the "+" btn
			if (R.id.flipperPlusBtn == v.getId()) {
				setCurrentValue(actualValue + incrementValue);
				// if touched button was the "-" btn
			} else if (R.id.flipperMinusBtn == v.getId()) {
				setCurrentValue(actualValue - incrementValue);
			}
		}

	}

}
