/*
 * Wraps an EditText with a focus border, an error message area, an optional checkbox and an
 * optional check mark, all configured from styled attributes in setup. Gaining focus draws the
 * border and hides a visible error; losing focus removes the border. When a next-focus target is
 * given, the IME Next action becomes a NextFocusEvent on the default EventBus instead of moving
 * focus itself. The embedded PortalCheckBox reports to onCheckChanged, which switches the field
 * between plain and password input.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.util.CustomTypefaceSpan;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortalEditText extends LinearLayout implements PortalCheckBox.CheckChangedListener {

	/**
	 * Carries the resource id from attribute 4, letting an EventBus subscriber find and focus the
	 * next field.
	 */
	public static class NextFocusEvent {
		public NextFocusEvent(int id) {
			viewId = id;
		}

		public int viewId;
	}

	public PortalEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(attrs);
	}

	private EditText editText;
	private ImageView mImageView;
	private IfitTextView errorMessage;
	private RelativeLayout errorLayout;
	private PortalCheckBox checkbox;

	private void setup(AttributeSet attrs) {
		inflate(getContext(), R.layout.portal_edit_text, this);

		final TypedArray properties = getContext().obtainStyledAttributes(attrs, R.styleable.PortalEditText);
		final String hint = properties.getString(2);
		final String errorText = properties.getString(5);

		errorLayout = (RelativeLayout)findViewById(R.id.portalEditTextErrorContainer);
		errorMessage = (IfitTextView)findViewById(R.id.portalEditTextErrorMessage);

		// -1 means no target; it decides below whether the editor action listener is installed.
		final int focusId = properties.getResourceId(4, -1);

		if (errorText != null && (!errorText.equals("") || !errorText.equals(" "))) {
			Pattern pattern = Pattern.compile("OOPS!");
			Matcher matcher = pattern.matcher(errorText);
			Spannable spannedErrorText = new SpannableStringBuilder(errorText);

			// Each occurrence of "OOPS!" gets typeface 5: for "OOPS! Bad email" the span covers
			// characters 0 to 5, leaving the rest unchanged.
			while (matcher.find()) 
				spannedErrorText.setSpan(new CustomTypefaceSpan(IfitTypeface.getCustomTypeface(5)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			errorMessage.setText(spannedErrorText);

		} else {
			errorMessage.setText(errorText);
		}

		editTextBackground = (RelativeLayout) findViewById(R.id.edit_text_background);

		checkbox = (PortalCheckBox) findViewById(R.id.portal_edit_text_checkbox);
		final int showCheckBox = properties.getInt(1, -1);
		// Any integer attribute value, 0 included, shows the checkbox; only an absent attribute,
		// read as -1, hides it.
		checkbox.setVisibility(showCheckBox != -1 ? View.VISIBLE : View.GONE);

		mImageView = (ImageView)findViewById(R.id.portal_edit_text_check);
		final int showCheckMark = properties.getInt(3, -1);
		mImageView.setVisibility(showCheckMark != -1 ? View.VISIBLE : View.GONE);

		editText = (EditText)findViewById(R.id.portalEditText);

		final int fromXml = properties.getInt(7, -1);
		if (fromXml != -1 && !isInEditMode()) editText.setTypeface(IfitTypeface.getCustomTypeface(fromXml));

		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					showBorder();
				} else {
					hideBorder();
				}
				// Passing hasFocus means only gaining focus can hide the error; losing focus
				// leaves it as it is.
				hideErrorLayout(hasFocus);
			}
		});
		editText.setHint(hint);

		final int inputType = properties.getInt(0, InputType.TYPE_CLASS_TEXT);
		editText.setInputType(inputType);

		final int textColor = properties.getColor(6, -1);
		if (textColor != -1 && !isInEditMode()) editText.setHintTextColor(textColor);

		if (focusId != -1) {
			editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						EventBus.getDefault().post(new NextFocusEvent(focusId));
						// Returning true consumes Next so the framework does not move focus as
						// well; other actions return false and keep default handling.
						return true;
					}
					return false;
				}
			});
		}

		// Toggles the password visibility whenever the checkbox changes.
		checkbox.setListener(this);

	}

	/**
	 * Assigned in setup, which the only constructor calls before any border method can run.
	 */
	private RelativeLayout editTextBackground;

	public void setErrorMessage(String errorMessageText) {
		this.errorMessage.setText(errorMessageText);
	}

	/**
	 * A true argument hides the layout if it is visible; false does nothing, so this never shows
	 * it.
	 */
	public void hideErrorLayout(boolean visible) {
		if(visible && errorLayout.getVisibility() == View.VISIBLE) errorLayout.setVisibility(View.GONE);
	}

	public void showBorder() {
		editTextBackground.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.list_view_background));
	}

	public void hideBorder() {
		editTextBackground.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
	}

	public Editable getText() { return editText.getText(); }
	public EditText getEditText() {return editText;}

	public void setText(String text) {
		this.editText.setText(text); 
	}

	public void setErrorLayoutVisibility(int visibility) {
		errorLayout.setVisibility(visibility);
	}

	public void setImageVisibility(int visibility){
		mImageView.setVisibility(visibility);
	}

	@Override
	public void onCheckChanged(boolean isChecked) {
		// Checked shows the text as plain text; unchecked masks it as a password.
		if (isChecked) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT);

		} else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Puts the caret at the end of the text after the input type change.
		editText.setSelection(editText.getText().length());	
	}	

}
