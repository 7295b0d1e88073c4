/*
 * Inflates a competition summary layout and binds only its units text and icon. Callers either
 * give an explicit icon through setValues or let setPlace choose a trophy from a finishing place.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.R;

/**
 * Displays a box containing an icon, status or simple text - {@link TextView}.
 */
public class SummaryBoxCompetition extends RelativeLayout {



	public TextView label;
	public TextView data;
	public TextView units;
	public ImageView icon;

	public SummaryBoxCompetition(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.summary_box_competition, this);
		init();
	}

	public void init() {
		units = (TextView) findViewById(R.id.summaryBoxUnits);
		icon = (ImageView) findViewById(R.id.summaryBoxIcon);
	}

	public void setValues(String unitsText, int iconDrawable) {
		// The text is parsed as HTML, so markup in unitsText is rendered as styling rather than
		// shown as literal tags.
		units.setText(Html.fromHtml(unitsText));
		icon.setBackgroundResource(iconDrawable);
	}

	public void setPlace(String unitsText, int place) {
		units.setText(Html.fromHtml(unitsText));
		showPlaceIcon(place);
	}

	/**
	 * Places 1, 2 and 3 map to the gold, silver and bronze trophies. Any other value, including 0
	 * or a negative number, hides the icon with GONE so that it takes no space.
	 */
	public void showPlaceIcon(int place) {
		// Visibility is reset first because an earlier call for a place above 3 may have left the
		// icon GONE.
		icon.setVisibility(View.VISIBLE);
		if (place == 1) {
			icon.setBackgroundResource(R.drawable.icn_trophy_gold);
		} else if (place == 2) {
			icon.setBackgroundResource(R.drawable.icn_trophy_silver);
		} else if (place == 3) {
			icon.setBackgroundResource(R.drawable.icn_trophy_bronze);
		} else {
			icon.setVisibility(View.GONE);
		}
	}
}
