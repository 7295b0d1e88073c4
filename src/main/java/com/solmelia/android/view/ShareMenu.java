/*
 * Menu built around a given workout that offers a track button and a join button, hiding join once
 * the user is logged in. Clicks go through onClick by view id to one of two handlers that run the
 * same checks. With no context they return silently, and with no internet connection they show a
 * long toast. An IfitActivity host gets showDialog with the matching WorkoutSummary dialog id, and
 * any other host gets the same not-connected toast.
 */
package com.solmelia.android.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.WorkoutSummary;
import com.solmelia.android.vo.Workout;

public class ShareMenu extends LinearLayout implements View.OnClickListener {

	private Workout mWorkout;

	public ShareMenu(Context context, Workout workout) {
		super(context);
		mWorkout = workout;
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.share_menu, this);

		IfitSplitButton trackButton = (IfitSplitButton) findViewById(R.id.trackButton);
		IfitButton joinButton = (IfitButton) findViewById(R.id.joinIfitButton);

		trackButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);

		if(Ifit.model().isUserLoggedIn()) {
			joinButton.setVisibility(View.GONE);
		}
	}

	private void btnSharePressed() {
		Context c = getContext();
		if (c == null)
			return;
		if (!Ifit.model().internetConnected()) {
			Toast.makeText(c, c.getString(R.string.must_be_connected), Toast.LENGTH_LONG).show();
			return;
		}

		if (getContext() instanceof IfitActivity) {
			((IfitActivity) c).showDialog(WorkoutSummary.TRACK_WORKOUT_DIALOG);
		} else {
			Toast.makeText(c, c.getString(R.string.must_be_connected), Toast.LENGTH_LONG).show();
		}
	}

	private void btnJoinIfitPressed() {
		Context c = getContext();
		if (c == null)
			return;

		if (!Ifit.model().internetConnected()) {
			Toast.makeText(c, c.getString(R.string.must_be_connected), Toast.LENGTH_LONG).show();
			return;
		}

		if (getContext() instanceof IfitActivity) {
			((IfitActivity) c).showDialog(WorkoutSummary.JOIN_IFIT_DIALOG);
		} else {
			Toast.makeText(c, c.getString(R.string.must_be_connected), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Ids other than the two buttons fall through the switch and do nothing.
		switch(v.getId()) {
			case R.id.trackButton:
				btnSharePressed();
				break;
			case R.id.joinIfitButton:
				btnJoinIfitPressed();
				break;
		}
	}
}
