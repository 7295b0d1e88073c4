/*
 * Dialog that collects a cardholder name in one edit field, prefilled as "first last". On accept,
 * it splits the text back into first and last name and passes both to the NameDialogListener,
 * along with a currency code. It also holds a currency drop-down helper that lays an animated
 * ListView over the dialog and stores the chosen code. showLanguageList needs mActivity, which is
 * set only once the dialog is attached to a window. listVisible records whether that list is
 * showing.
 */
package com.solmelia.android.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.solmelia.android.R;
import com.solmelia.android.interfaces.NameDialogListener;
import com.solmelia.android.view.BorderDrawable;
import com.solmelia.android.view.BorderFrameLayout;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.view.IntroTextViewWithImage;
import com.solmelia.android.view.PortalEditText;

public class CustomEditTextDialog extends Dialog {

	NameDialogListener nameDialogListener;
	BorderFrameLayout mListViewBorderFrameLayout;
	private String currencyCode;
	private IntroTextViewWithImage currenciesDropDown;
	ImageView arrow;
	/**
	 * Indexed by list position, so this order must match the entries of R.array.currencies; for
	 * example, position 2 gives "GBP".
	 */
	private String currencyCodes[] = { "USD", "AUD", "GBP", "CAD", "CNY", "EUR", "JPY", "NZD" };
	private boolean listVisible;
	private Activity mActivity;
	private Context mContext;
	private PortalEditText firstNameEditText;
	private PortalEditText lastNameEditText;
	IfitTextView accept;

	public CustomEditTextDialog(Context context, int theme, String firstName, String lastName) {
		super(context, theme);
		mContext = context;
		setContentView(R.layout.dialog_custom_edit_text);
		firstNameEditText = (PortalEditText) findViewById(R.id.name_on_card);
		firstNameEditText.setText(firstName + " " + lastName);
		firstNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus, the border is hidden and all text is selected, so typing replaces the
				// prefilled name. On blur, the border comes back. The error layout stays hidden
				// while the field has focus.
				if (hasFocus) {
					firstNameEditText.hideBorder();
					firstNameEditText.getEditText().selectAll();
				} else {
					firstNameEditText.showBorder();
				}
				firstNameEditText.hideErrorLayout(hasFocus);
			}
		});

		accept = (IfitTextView) findViewById(R.id.accept);
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing happens unless the trimmed text is non-empty; otherwise
				// validateFirstName shows the error and the dialog stays open.
				if(validateFirstName()){
				// This handler always reports "USD", whatever currencyCode holds.
				String currency = "USD";

				// Everything before the last word is the first name, the last word is the last name
				String[] name = firstNameEditText.getText().toString().split(" ");
				// For "Mary Ann Smith", the split gives three words. The loop appends the first
				// two, giving "Mary Ann ", trimmed to "Mary Ann", and the last name is "Smith".
				// For a single word such as "Cher", the loop runs zero times, so the first name is
				// "" and the last name is "Cher".
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < name.length - 1; i++) {
					sb.append(name[i]);
					sb.append(" ");
				}
				// setNameDialogListener must have been called before accept is tapped, because the
				// listener is used here without a check.
				nameDialogListener.setFirstName(sb.toString().trim());
				nameDialogListener.setLastName(name[name.length - 1]);
				nameDialogListener.onAccepted(currency);
				dismiss();
				}
			}
		});
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The dialog must be built with an Activity as its context, or this cast throws.
		mActivity = (Activity) mContext;
	}

	private void showLanguageList() {
		listVisible = true;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		final ListView listView = new ListView(mContext);
		listView.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
		listView.setDividerHeight(3);
		listView.setHorizontalFadingEdgeEnabled(false);
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setScrollbarFadingEnabled(false);
		listView.setFadingEdgeLength(0);
		listView.setScrollBarStyle(R.style.ScrollBarStyleTheme);
		listView.setPadding(5, 0, -5, -1);
		listView.setBackgroundDrawable(setListBorder(mContext.getResources().getColor(R.color.list_view_background_color),
				0, mContext.getResources().getColor(R.color.list_view_background_color),
				mContext.getResources().getColor(R.color.list_view_background_color)));
		// The list has a fixed size of 290 by 125 pixels. It is centered horizontally, 155 pixels
		// from the top, and added over the dialog's content rather than inside its layout.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(290, 125, Gravity.CENTER_HORIZONTAL);
		layoutParams.setMargins(0, 155, 0, 0);
		listView.setLayoutParams(layoutParams);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.intro_language_list_item,
				mContext.getResources().getStringArray(R.array.currencies));
		listView.setAdapter(arrayAdapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The shown text and the stored code both come from the same position, which is
				// why the two arrays must line up.
				currenciesDropDown.setText((String) parent.getAdapter().getItem(position));
				currencyCode = currencyCodes[position];
				if (listVisible) {
					mListViewBorderFrameLayout.setBorderColors(0, 0, 0, 0);
					dismissListView(listView);
				}
				dismissListView(listView);
			}
		});
		addContentView(listView, layoutParams);
		// The list's height scales from 0 to 1, pivoting at its top-left corner, while it fades in
		// over 250 ms, so it appears to drop down. The arrow turns 180 degrees in 100 ms and stays
		// turned because of fillAfter.
		ScaleAnimation scale = new ScaleAnimation(1, 1, 0, 1, 0, 0);
		scale.setDuration(250);
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(250);
		AnimationSet animationSet = new AnimationSet(mActivity, null);
		animationSet.addAnimation(scale);
		animationSet.addAnimation(alpha);
		listView.startAnimation(animationSet);
		RotateAnimation rotate = new RotateAnimation(0, 180, arrow.getWidth() / 2.0f, arrow.getHeight() / 2.0f);
		rotate.setDuration(100);
		rotate.setFillAfter(true);
		arrow.startAnimation(rotate);
	}

	/**
	 * Each side gets a 2-pixel border in the given color, drawn over the white background
	 * drawable. showLanguageList passes 0 for the top, a fully transparent color, so only the
	 * left, right and bottom edges show.
	 */
	private BorderDrawable setListBorder(int leftBorder, int topBorder, int rightBorder, int bottomBorder) {
		BorderDrawable border = new BorderDrawable();
		border.setLeftBorderColor(leftBorder);
		border.setLeftBorderWidth(2);
		border.setTopBorderColor(topBorder);
		border.setTopBorderWidth(2);
		border.setRightBorderColor(rightBorder);
		border.setRightBorderWidth(2);
		border.setBottomBorderColor(bottomBorder);
		border.setBottomBorderWidth(2);
		border.setBackground(mContext.getResources().getDrawable(R.drawable.white_background));
		return border;
	}

	/**
	 * The list is removed only if it still has a parent, so a second call on the same list does
	 * not fail. The arrow is then rotated back to 0 degrees.
	 */
	private void dismissListView(ListView listView) {
		listVisible = false;
		ViewGroup parent = (ViewGroup) listView.getParent();
		if (parent != null) {
			parent.removeView(listView);
		}
		RotateAnimation rotate = new RotateAnimation(90, 0, arrow.getWidth() / 2.0f, arrow.getHeight() / 2.0f);
		rotate.setDuration(100);
		rotate.setFillAfter(true);
		arrow.startAnimation(rotate);
	}

	public void setNameDialogListener(NameDialogListener listener) {
		nameDialogListener = listener;
	}
	/**
	 * Text made only of spaces counts as blank. On failure, the border and the error message are
	 * shown on the same field.
	 */
	private boolean validateFirstName() {
		if (firstNameEditText.getText().toString().trim().length() > 0) {
			return true;
		}
		firstNameEditText.showBorder();
		firstNameEditText.setErrorMessage("Name cannot be blank.");
		return false;
	}

	/**
	 * Same check as validateFirstName, applied to lastNameEditText with its own message.
	 */
	private boolean validateLastName() {
		if (lastNameEditText.getText().toString().trim().length() > 0) {
			return true;
		}
		lastNameEditText.showBorder();
		lastNameEditText.setErrorMessage("Last name cannot be blank.");
		return false;
	}


}
