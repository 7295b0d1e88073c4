/*
 * Entertainment menu screen. Two header-and-subtitle buttons each open EntertainmentSettings,
 * passing 0 or 1 under FRAGMENT_KEY, and each button is shown only when the machine's features
 * allow it. onCreate sets the layout and finds the footer before initBtns looks up and wires the
 * buttons. onResume refreshes the footer's button statuses.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.HeaderAndSubtitleButton;
import com.solmelia.android.util.TextResizer;

public class Entertainment extends IfitActivity  {

	private Footer footer;
	private HeaderAndSubtitleButton wallOfScreensBtn;
	private HeaderAndSubtitleButton personalSettingsBtn;

	private HeaderAndSubtitleButton entertainmentButtonDisplay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.entertainment);

		footer = (Footer) findViewById(R.id.footer);

		initBtns();
	}

	@Override
	protected void onResume() {
		super.onResume();
		footer.updateButtonsStatuses();
	}

	private void initBtns() {
		wallOfScreensBtn = (HeaderAndSubtitleButton) findViewById(R.id.wallOfScreensBtn);
		personalSettingsBtn = (HeaderAndSubtitleButton) findViewById(R.id.personalSettingsBtn);
		entertainmentButtonDisplay = (HeaderAndSubtitleButton)findViewById(R.id.entertainmentButtonDisplay);

		wallOfScreensBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToEntertainmentSettings(0);
			}
		});
		// GONE takes the button out of the layout entirely, so machines without a wall of screens
		// leave no blank gap.
		wallOfScreensBtn.setVisibility(Ifit.machine().getMachineFeatures().hasWallOfScreens() ? View.VISIBLE : View.GONE);

		personalSettingsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToEntertainmentSettings(1);
			}
		});
		// This button is visible if either hasPersonalTv or hasMyeEntertainment is true and gone
		// only when both are false.
		personalSettingsBtn.setVisibility(Ifit.machine().getMachineFeatures().hasPersonalTv() || Ifit.machine().getMachineFeatures().hasMyeEntertainment() ? View.VISIBLE : View.GONE);

		// Only this third button's title is registered with the TextResizer, and the resizer
		// instance is not kept in a field.
		new TextResizer().addTextView(entertainmentButtonDisplay.title);
	}

	/**
	 * fragmentIndex is 0 from the wall-of-screens button and 1 from the personal-settings button,
	 * and it is carried to the new activity as an extra.
	 */
	private void goToEntertainmentSettings(int fragmentIndex) {
		Intent i = new Intent(this, EntertainmentSettings.class);
		i.putExtra(EntertainmentSettings.FRAGMENT_KEY, fragmentIndex);
		startActivity(i);
	}
}
