/*
 * Builds a race-training tempo screen from three NumberFlipper controls and three DataBoxBase
 * read-outs, configured from the capabilities that Ifit.machine() reports. The left flipper holds
 * the time in minutes and the center one the incline in percent grade. The right flipper holds
 * either recovery speed or resistance, depending on hasSpeed(). The view passes itself as each
 * flipper's INumberFlipperCallback, so every value change reruns updateSideValues, which fills in
 * pace, distance and calories on machines with speed. createWorkout reads the same three flippers
 * to build a Workout through WplGenerator.raceTrainingTempo.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

/**
 * Displays a tempo for the race training.
 */
public class Tempo extends LinearLayout implements INumberFlipperCallback {

	protected NumberFlipper leftFlipper;
	protected NumberFlipper centerFlipper;
	protected NumberFlipper rightFlipper;
	protected DistanceBar distanceBar;
	protected DataBoxBase topBox;
	protected DataBoxBase centerBox;
	protected DataBoxBase bottomBox;

	public Tempo(Context context, AttributeSet attrs) {
		super(context, attrs);

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (IfitActivity.isTabletSize()) {
			inflater.inflate(R.layout.speed, this);
		} else {
			inflater.inflate(R.layout.speed_7, this);
		}

		leftFlipper = (NumberFlipper) findViewById(R.id.leftFlipper);
		centerFlipper = (NumberFlipper) findViewById(R.id.centerFlipper);
		rightFlipper = (NumberFlipper) findViewById(R.id.rightFlipper);
		distanceBar = (DistanceBar) findViewById(R.id.distanceBar);

		topBox = (DataBoxBase) findViewById(R.id.topDataBox);
		centerBox = (DataBoxBase) findViewById(R.id.centerDataBox);
		bottomBox = (DataBoxBase) findViewById(R.id.bottomDataBox);

		// The distance bar is hidden for the whole life of this view.
		distanceBar.setVisibility(GONE);

		// The flippers must be configured before updateSideValues reads their current values.
		setupTempo();

		updateSideValues();
	}
	
	public Workout createWorkout() {
		// The local named speed is read from the center flipper, which setupTempo gives incline
		// limits and a percent-grade label. The local named resistance comes from the right
		// flipper.
		final Double speed = centerFlipper.getCurrentValue();
		final Double resistance = rightFlipper.getCurrentValue();
		// Holds seconds despite its name. The int cast drops any fraction before multiplying, so
		// 12.5 minutes becomes 12 × 60 = 720.
		final int measure_distance = ((int) leftFlipper.getCurrentValue()) * 60;
		final String name = getContext().getString(R.string.race_training_workout_name);
		// The last argument is the right flipper's value rounded to the nearest int, so 6.5
		// becomes 7.
		return WplGenerator.raceTrainingTempo(name, measure_distance, resistance, speed, 
			(int)Math.round(resistance));
	}

	/**
	 * Sets up the various Number Flippers for the tempo. This sets initial min, max, step size, and the text
	 * lables and units for the tempo.
	 */
	private void setupTempo() {
		// The left flipper's value is treated as minutes: createWorkout and updateSideValues both
		// cast it to int and multiply by 60.
		leftFlipper.setInitialValues(5 * 60, 5, 5, 30, 0, this);
		leftFlipper.setTextValues(getContext().getString(R.string.time), getContext().getString(R.string.minutes));
		if (Ifit.machine().hasIncline()) {
			centerFlipper.setInitialValues(Ifit.machine().getMaxIncline(), Ifit.machine().getMinIncline(), 0.5, 0.0, 1, this);
			centerFlipper.setTextValues("", getContext().getString(R.string.percent_grade));
			centerFlipper.setEnabled(true);
		} else {
			// Without incline, the center flipper is zeroed, disabled and removed from the layout
			// with GONE, but createWorkout and updateSideValues still read its current value.
			centerFlipper.setInitialValues(0, 0, 0, 0, 0, this);
			centerFlipper.setTextValues("", getContext().getString(R.string.percent_grade));
			centerFlipper.setEnabled(false);
			centerFlipper.setVisibility(GONE);
		}
		if (Ifit.machine().hasSpeed()) {
			rightFlipper.setInitialValues(Ifit.machine().getMaxSpeed(), 1, 0.5, 7.0, 1, this);
			rightFlipper.setTextValues("", getContext().getString(R.string.recovery_speed));
			rightFlipper.setEnabled(true);
		} else {
			// Without speed, the right flipper switches to resistance bounded by
			// getMaxResistance() and stays enabled.
			rightFlipper.setInitialValues(Ifit.machine().getMaxResistance(), 1, 1, 6, 1, this);
			rightFlipper.setTextValues("", getContext().getString(R.string.resistance));
			rightFlipper.setEnabled(true);
		}

		// With speed, the boxes start empty because updateSideValues fills them. Otherwise they
		// show a double-dash placeholder that stays in place, since updateSideValues returns early
		// on such machines.
		if (Ifit.machine().hasSpeed()) {
			topBox.setValues(getContext().getString(R.string.pace), "", R.drawable.icn_pace_small);
			centerBox.setValues(getContext().getString(R.string.distance), "", R.drawable.icn_distance_small);
			bottomBox.setValues(getContext().getString(R.string.calories), "", R.drawable.icn_calories_small);
		} else {
			topBox.setValues(getContext().getString(R.string.pace), getContext().getString(R.string.double_dash), R.drawable.icn_pace_small);
			centerBox.setValues(getContext().getString(R.string.distance), getContext().getString(R.string.double_dash),
					R.drawable.icn_distance_small);
			bottomBox.setValues(getContext().getString(R.string.calories), getContext().getString(R.string.double_dash),
					R.drawable.icn_calories_small);
		}
	}

	/**
	 * Updates the side values: distance, pace, and calories associated with the speed tempo.
	 */
	private void updateSideValues() {
		if (!Ifit.machine().hasSpeed()) {
			return;
		}

		// getCurrentUser() is dereferenced for its weight, so a current user must exist when the
		// view is built and on every flipper change.
		final User user = Ifit.model().getCurrentUser();
		final Double speed = centerFlipper.getCurrentValue();
		final Double resistance = rightFlipper.getCurrentValue();
		final int timeInSecs = ((int) leftFlipper.getCurrentValue()) * 60;

		// Distance and pace are derived from the right flipper's value, while the center flipper's
		// value feeds only the calorie calculation.
		final Double distance = Values.calculateDistance(timeInSecs, resistance);
		// Pace is rounded to whole seconds before formatting, so 427.6 becomes 428.
		final int pace = (int) Math.round(Values.paceFromSpeed(resistance));
		final int calories = (int) Math.round(Values.caloriesBurned(user.weight, distance, speed, resistance));

		topBox.setData(Values.formatedMinuteTimeFromSeconds(pace));
		centerBox.setData(FormatUtils.formatDecimal(distance));
		bottomBox.setData(FormatUtils.formatInteger(calories));
	}

	/**
	 * Listens for a value change event. Updates the side values when the flipper value changes
	 */
	@Override
	public void onValueChange(final NumberFlipper flipper, final double value) {
		// Every flipper change recomputes all three read-outs from all flippers, so the flipper
		// and value arguments are not needed.
		updateSideValues();
	}
}
