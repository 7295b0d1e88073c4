/*
 * Builds a goal-workout picker view from a row of goal toggles, three number flippers and three
 * read-only data boxes. Picking a toggle runs displayGoalSetup, which relabels the boxes and
 * configures the flippers for the machine type reported by Ifit.machine(). This view is passed to
 * every flipper as its callback, so each change comes back through onValueChange. That method
 * clamps treadmill speed or pace by incline and fills the boxes with estimates of pace, time,
 * distance or calories from Values and MetricManager. Pressing either start button reads the
 * flippers again, builds a Workout through WplGenerator and hands it to the registered
 * StartGoalWorkoutListener.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.view.IfitToggleButton;
import com.solmelia.android.view.IfitToggleContainer;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

/**
 * The three flippers share this single change handler, so any change recomputes every box from all
 * current flipper values at once.
 */
public class SetGoal extends RelativeLayout implements INumberFlipperCallback {
	private static final String TAG = "SetGoal";
	/**
	 * Integer divisors used by getSpeedFromRPM; because rpm is also an int the division truncates,
	 * so 59 rpm on a bike gives 11, not 11.8.
	 */
	private static final int RPM_TO_MPH_BIKE = 5;
	private static final int RPM_TO_MPH_ELLIPTICAL = 8;

	/**
	 * Cached once in getReferences at inflation and read by getReferences, onValueChange and
	 * switchBoxVisibility, while other methods ask Ifit.machine() each time.
	 */
	private boolean isBikeOrElliptical = false;

	/**
	 * Read by setup to decide which start button stays visible; the four-argument constructor sets
	 * it before inflateSelf so the choice is in place when setup runs.
	 */
	private boolean showStartOnRight = false;

	/**
	 * Read-only summary boxes whose labels change per goal; setNoSpeedFlippers and
	 * switchBoxVisibility can hide the top and bottom ones.
	 */
	private RightDataBox topBox, bottomBox, centerBox;

	private IfitToggleContainer toggles;
	private IfitToggleButton caloriesBtn, timeBtn, distanceBtn, paceBtn;
	private MetricManager metricManager;
	private Button startWorkoutBottom, startWorkoutRight;

	/**
	 * Left holds the goal amount and center holds incline, resistance or watts. Right holds speed,
	 * rpm or resistance, distance for the speed-machine pace goal, or minutes for the watts goal,
	 * depending on the setup method last run.
	 */
	private NumberFlipper leftFlipper, centerFlipper, rightFlipper;
	/**
	 * Receives the Workout built in startWorkout; while it is null, pressing start builds nothing.
	 */
	private StartGoalWorkoutListener listener;
	/**
	 * Snapshot of Ifit.isMetric() taken in getReferences and used only by updateSpeedRestrictions;
	 * convertSpeedForBike reads Ifit.isMetric() afresh each time.
	 */
	private boolean isMetric = false;

	/**
	 * Field initializers, including startListener and watts_speed_kmh, run right after super() in
	 * every constructor, so they are ready before inflateSelf calls setup.
	 */
	public SetGoal(Context context) {
		super(context);
		inflateSelf(context);
	}

	public SetGoal(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateSelf(context);
	}

	public SetGoal(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateSelf(context);
	}

	/**
	 * Same as the one-argument constructor but chooses the right-hand start button; the flag is
	 * assigned before inflateSelf because setup reads it.
	 */
	public SetGoal(Context context, boolean rightSideBtn) {
		super(context);
		showStartOnRight = rightSideBtn;
		inflateSelf(context);
	}

	/**
	 * Shared by both start buttons, so either one triggers the same startWorkout path.
	 */
	private final View.OnClickListener startListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			startWorkout();
		};
	};

	/**
	 * Builds the Workout for the selected toggle from the flippers' current values, then prepends
	 * a warm-up of the user's configured length. On bikes and ellipticals the fourth toggle yields
	 * a constant-watts workout that is returned without a warm-up unless the machine reports
	 * isTdf. An unrecognized index leaves workout null before the warm-up call.
	 */
	private Workout getWorkout() {
		Workout workout = null;
		switch (toggles.getSelectedIndex()) {
		case CALORIES_WORKOUT_INDEX:
			workout = createCaloriesWorkout();
			break;
		case TIME_WORKOUT_INDEX:
			workout = createTimeWorkout();
			break;
		case DISTANCE_WORKOUT_INDEX:
			workout = createDistanceWorkout();
			break;
		case PACE_WORKOUT_INDEX:
			if (Ifit.machine().isBikeOrElliptical()) {
				workout = createWattsWorkout();
				if (true == Ifit.machine().isTdf()){
					break;
				}else
					return workout;
			} else
				workout = createPaceWorkout();
			break;
		default:
			workout = null;
			break;
		}
		// Every case that breaks out of the switch arrives here, including the default case with
		// its null workout.
		workout = WplGenerator.prependWarmupOnWorkout(workout, Ifit.model().getUserSettings().getWarmUpTime());
		return workout;
	}

	/**
	 * Turns the left flipper's minutes into seconds, so 30 becomes 1800, and builds a time goal.
	 * Speed machines pass center as incline and right as speed. Other machines treat the right
	 * flipper as rpm or resistance and pass 0 as incline, sending the center value as an int in a
	 * later argument, since setNoSpeedFlippers sets the center flipper up as resistance or watts
	 * there.
	 */
	private Workout createTimeWorkout() {
		workoutTitle = getString(R.string.time_card);
		double incline = centerFlipper.getCurrentValue();
		double speed = rightFlipper.getCurrentValue();
		double duration = 60 * leftFlipper.getCurrentValue();
		if (Ifit.machine().hasSpeed()) {
			return WplGenerator.timeGoal(workoutTitle, duration, incline, speed, 0, 0);
		} else {
			int resistance = (int) rightFlipper.getCurrentValue();
			// Bikes look their speed up in watts_speed_kmh from the center value; ellipticals
			// reach the last branch and derive speed from the right flipper's rpm. Example: a
			// center value of 100 gives index 3 and 25.35 km/h, passed as 25 when metric or 15 in
			// mph.
			if (Ifit.machine().isBike()) {
				speed = convertSpeedForBike();
			} else if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
				incline = centerFlipper.getCurrentValue();
				resistance = (int) rightFlipper.getCurrentValue();
				return WplGenerator.timeGoal(workoutTitle, duration, 0, getSpeedFromRPM(resistance), (int) incline, resistance);
			} else {
				speed = getSpeedFromRPM(resistance);
			}
			// Math.round makes the elliptical speed whole before it is passed; the bike speed is
			// already whole from convertSpeedForBike.
			return WplGenerator.timeGoal(workoutTitle, duration, 0, Math.round(speed), (int) incline, resistance);
		}
	}

	/**
	 * Follows the same flow as createTimeWorkout, but the left flipper is the distance itself and
	 * the speed is passed without rounding.
	 */
	private Workout createDistanceWorkout() {
		workoutTitle = getString(R.string.distance_goal);

		double incline = centerFlipper.getCurrentValue();
		double speed = rightFlipper.getCurrentValue();
		double distance = leftFlipper.getCurrentValue();
		if (Ifit.machine().hasSpeed()) {
			return WplGenerator.distanceGoal(workoutTitle, distance, incline, speed, 0, 0);
		} else {
			int resistance = (int) rightFlipper.getCurrentValue();
			if (Ifit.machine().isBike()) {
				speed = convertSpeedForBike();
				incline = centerFlipper.getCurrentValue();
			} else if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
				incline = centerFlipper.getCurrentValue();
				resistance = (int) rightFlipper.getCurrentValue();
				return WplGenerator.distanceGoal(workoutTitle, distance, 0, getSpeedFromRPM(resistance), (int) incline, resistance);
			} else {
				speed = getSpeedFromRPM(resistance);
				incline = centerFlipper.getCurrentValue();
			}
			return WplGenerator.distanceGoal(workoutTitle, distance, 0, speed, (int) incline, resistance);
		}
	}

	/**
	 * Only speed machines build a pace goal; others get null, which getWorkout still passes on to
	 * the warm-up step.
	 */
	private Workout createPaceWorkout() {
		if (!Ifit.machine().hasSpeed()) return null;
		workoutTitle = getString(R.string.pace_goal);
		double incline = centerFlipper.getCurrentValue();
		double speed = rightFlipper.getCurrentValue();
		int pace = (int) leftFlipper.getCurrentValue();
		return WplGenerator.paceGoal(workoutTitle, pace, incline, speed, 0);
	}

	/**
	 * Used on bikes and ellipticals, where left is the wattage and right is minutes, so 120 watts
	 * for 30 minutes becomes wattsGoal(title, 1800, 120). The int cast applies to the flipper
	 * value before the multiplication.
	 */
	private Workout createWattsWorkout() {
		workoutTitle = getString(R.string.constant_watts);
		int watts = (int) leftFlipper.getCurrentValue();
		int duration = (int) rightFlipper.getCurrentValue() * 60;
		return WplGenerator.wattsGoal(workoutTitle, duration, watts);
	}

	@SuppressWarnings("unused")
	private Workout createRpmWorkout() {
		workoutTitle = getString(R.string.rpm_goal);
		double resistance = centerFlipper.getCurrentValue();
		int rpm = (int) Math.round(rightFlipper.getCurrentValue());
		int duration = (int) leftFlipper.getCurrentValue();
		return WplGenerator.rpmGoal(workoutTitle, duration, resistance, rpm);
	}

	/**
	 * Same branching as createTimeWorkout, with the left flipper read as a whole number of
	 * calories; striders and stepticals are tested before the bike branch but pass the same values
	 * an elliptical would.
	 */
	private Workout createCaloriesWorkout() {
		double incline = centerFlipper.getCurrentValue();
		double speed = rightFlipper.getCurrentValue();
		int calories = (int) leftFlipper.getCurrentValue();
		workoutTitle = getString(R.string.calorie_goal);
		if (Ifit.machine().hasSpeed()) {
			return WplGenerator.calorieGoal(workoutTitle, calories, incline, speed, 0, 0);
		} else {
			if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
				incline = centerFlipper.getCurrentValue();
				int resistance = (int) rightFlipper.getCurrentValue();
				return WplGenerator.calorieGoal(workoutTitle, calories, 0, getSpeedFromRPM(resistance), (int) incline, resistance);
			} else {
				int resistance = (int) rightFlipper.getCurrentValue();
				if (Ifit.machine().isBike()) {
					speed = convertSpeedForBike();
				} else {
					speed = getSpeedFromRPM(resistance);
				}
				incline = centerFlipper.getCurrentValue();
				return WplGenerator.calorieGoal(workoutTitle, calories, 0, speed, (int) incline, resistance);
			}
		}
	}

	/**
	 * Converts the center flipper value to a speed for bikes. The index into
	 * the km/h table is (value / 25) - 1, clamped to the table bounds. The
	 * speed is converted to mph when the user is not metric.
	 * 
	 * @return the speed as a whole number
	 */
	private double convertSpeedForBike() {
		// Truncation toward zero plus the two clamps keep the index inside the 26 entries: 10
		// gives (int) -0.6, which is 0, 100 gives 3, and anything from 650 upward gives 25.
		int index = (int) ((centerFlipper.getCurrentValue() / 25) - 1);
		if (index < 0) index = 0;
		if (index >= watts_speed_kmh.length) index = watts_speed_kmh.length - 1;

		double speed = 0;
		if (Ifit.isMetric()) {
			speed = watts_speed_kmh[index];
			speed = (int) speed;
		} else {
			// Divides by 1.609344 km per mile, and the int casts then drop the fraction in both
			// units, so 25.35 km/h becomes 15 mph rather than 15.75.
			speed = watts_speed_kmh[index] / 1.609344;
			speed = (int) speed;
		}
		return speed;
	}

	/**
	 * Picks the tablet layout or the alternative one, then binds views in getReferences before
	 * setup uses them; setup dereferences those fields, so the two calls must stay in this order.
	 */
	private void inflateSelf(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(IfitActivity.isTabletSize() ? R.layout.goal_configurator : R.layout.goal_configurator_7, this);
		getReferences();
		setup();
	}

	/**
	 * Works before or after inflation: with no buttons bound it only records the choice for setup,
	 * otherwise it shows the right button and hides the bottom one.
	 */
	public void setStartButtonRight() {
		if (startWorkoutBottom == null && startWorkoutRight == null) {
			showStartOnRight = true;
		} else {
			startWorkoutRight.setVisibility(View.VISIBLE);
			startWorkoutBottom.setVisibility(View.GONE);
		}
	}

	/**
	 * Mirror of setStartButtonRight that leaves only the bottom button visible.
	 */
	public void setStartButtonBottom() {
		if (startWorkoutBottom == null && startWorkoutRight == null) {
			showStartOnRight = false;
		} else {
			startWorkoutBottom.setVisibility(View.VISIBLE);
			startWorkoutRight.setVisibility(View.GONE);
		}
	}

	/**
	 * Wires the view after references are bound: groups text views for resizing, attaches the
	 * shared start listener to both buttons, shows one of them and routes toggle selection to
	 * displayGoalSetup. It configures no flipper itself; that happens when a toggle is selected.
	 */
	private void setup() {
		// formats all of the data boxes' text sizes
		TextResizer autoTextResizer = new TextResizer(0f);
		autoTextResizer.addTextView(topBox.getLabel());
		autoTextResizer.addTextView(centerBox.getLabel());
		autoTextResizer.addTextView(bottomBox.getLabel());
		// The six flipper headers and footers share a second resizer with its own argument, kept
		// apart from the box labels.
		TextResizer flipperTextResizer = new TextResizer(40f);
		flipperTextResizer.addTextView(leftFlipper.getHeader());
		flipperTextResizer.addTextView(centerFlipper.getHeader());
		flipperTextResizer.addTextView(rightFlipper.getHeader());
		flipperTextResizer.addTextView(leftFlipper.getFooter());
		flipperTextResizer.addTextView(centerFlipper.getFooter());
		flipperTextResizer.addTextView(rightFlipper.getFooter());

		startWorkoutBottom.setOnClickListener(startListener);
		startWorkoutRight.setOnClickListener(startListener);

		// only display one start button
		if (showStartOnRight) setStartButtonRight();
		else setStartButtonBottom();

		toggles.setToggleListener(new IfitToggleContainer.ToggleListener() {
			@Override
			public void onToggleSelected(int index) {
				displayGoalSetup(index);
			}
		});
	}

	/**
	 * Maps a toggle index to its setup method. The fourth index sets up constant watts on bikes
	 * and ellipticals and pace elsewhere, while striders and stepticals get nothing, matching
	 * getReferences hiding that toggle for them.
	 */
	private void displayGoalSetup(int index) {
		switch (index) {
		case TIME_WORKOUT_INDEX:
			setupTime();
			break;
		case DISTANCE_WORKOUT_INDEX:
			setupDistance();
			break;
		case CALORIES_WORKOUT_INDEX:
			setupCalories();
			break;
		case PACE_WORKOUT_INDEX:
			if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) break; // No pace view for striders or stepticals
			if (Ifit.machine().isBikeOrElliptical()) setupConstantWatts();
			else setupPace();
			break;
		default:
			break;
		}
	}

	/**
	 * Caches the singletons and machine flags and binds every child view by id. The fourth toggle
	 * keeps its layout text on speed machines, is relabeled with the watts title on bikes and
	 * ellipticals, and is hidden for striders and stepticals.
	 */
	private void getReferences() {
		metricManager = MetricManager.getInstance();
		toggles = (IfitToggleContainer) findViewById(R.id.toggleButtons);
		isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
		isMetric = Ifit.isMetric();
		leftFlipper = (NumberFlipper) findViewById(R.id.leftFlipper);
		centerFlipper = (NumberFlipper) findViewById(R.id.centerFlipper);
		rightFlipper = (NumberFlipper) findViewById(R.id.rightFlipper);
		topBox = (RightDataBox) findViewById(R.id.topDataBox);
		centerBox = (RightDataBox) findViewById(R.id.centerDataBox);
		bottomBox = (RightDataBox) findViewById(R.id.bottomDataBox);
		startWorkoutBottom = (Button) findViewById(R.id.goalStartBtnBottom);
		startWorkoutRight = (Button) findViewById(R.id.goalStartBtnRight);
		caloriesBtn = (IfitToggleButton) findViewById(R.id.caloriesBtn);
		timeBtn = (IfitToggleButton) findViewById(R.id.timeBtn);
		distanceBtn = (IfitToggleButton) findViewById(R.id.distanceBtn);
		paceBtn = (IfitToggleButton) findViewById(R.id.paceBtn);
		paceBtn.setTypeface(IfitTypeface.getCustomTypeface(5));
		if (isBikeOrElliptical) {
			paceBtn.setText(getString(R.string.goal_title_watts));
		} else if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
			paceBtn.setVisibility(View.GONE);
		}
	}

	private String getString(int id) {
		return getContext().getString(id);
	}

	/**
	 * Register before the user can press start; startWorkout skips building entirely while no
	 * listener is set.
	 */
	public void setStartWorkoutListener(StartGoalWorkoutListener listener) {
		this.listener = listener;
	}

	/**
	 * Time goal: the left flipper runs in minutes and the boxes show pace, distance and calories.
	 * Machines without speed, striders and stepticals included, return early after
	 * setNoSpeedFlippers, while speed machines get the standard incline and speed flippers
	 * starting at 0 and 6.
	 */
	private void setupTime() {
		switchBoxVisibility(true);
		topBox.setValues(getString(R.string.Pace), "", R.drawable.icn_pace_small);
		centerBox.setValues(getString(R.string.distance), "", R.drawable.icn_distance_small);
		bottomBox.setValues(getString(R.string.calories), "", R.drawable.icn_calories_small);
		leftFlipper.setInitialValues(300d, 5d, 5d, 30d, 0, this);
		leftFlipper.setTextValues(getString(R.string.time), getString(R.string.minutes));

		if (Ifit.machine().isBikeOrElliptical() || Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
			setNoSpeedFlippers();
			enableStartButtons();
			return;
		} else {
			standardLeftSetup();
			standardCenterSetup();
			standardRightSetup();
			enableStartButtons();
		}
	}

	/**
	 * Distance goal: the left flipper is a distance labeled in the large distance unit from
	 * MetricManager and the boxes show pace, minutes and calories; the rest follows setupTime.
	 */
	private void setupDistance() {
		switchBoxVisibility(true);
		topBox.setValues(getString(R.string.Pace), "", R.drawable.icn_pace_small);
		centerBox.setValues(getString(R.string.Minutes), "", R.drawable.icn_time_small);
		bottomBox.setValues(getString(R.string.calories), "", R.drawable.icn_calories_small);
		leftFlipper.setInitialValues(30d, 0.2, 0.2, 3d, 1, this);
		leftFlipper.setTextValues(getString(R.string.distance), metricManager.getLargeDistanceLabelString(0));

		// hide normal slots if not needed
		if (Ifit.machine().isBikeOrElliptical() || Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
			setNoSpeedFlippers();
			enableStartButtons();
			return;
		} else {
			standardLeftSetup();
			standardCenterSetup();
			standardRightSetup();
			enableStartButtons();
		}
	}

	/**
	 * Calories goal with boxes for pace, minutes and distance. Speed machines start incline at 8
	 * and speed at 5 instead of the 0 and 6 the other goals use.
	 */
	private void setupCalories() {
		switchBoxVisibility(true);
		topBox.setValues(getString(R.string.Pace), "", R.drawable.icn_pace_small);
		centerBox.setValues(getString(R.string.Minutes), "", R.drawable.icn_time_small);
		bottomBox.setValues(getString(R.string.distance), "", R.drawable.icn_distance_small);
		leftFlipper.setInitialValues(2000d, 25d, 25d, 300d, CALORIES_WORKOUT_INDEX, this);
		leftFlipper.setTextValues(getString(R.string.calories), "");

		// hide normal slots if not needed
		if (Ifit.machine().isBikeOrElliptical() || Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
			setNoSpeedFlippers();
			enableStartButtons();
			// Runs after setNoSpeedFlippers so the elliptical rpm settings from standardRightSetup
			// replace the right flipper values set there, starting at 60.
			if (Ifit.machine().isElliptical()) standardRightSetup(60);
			return;
		} else {
			standardLeftSetup();
			standardCenterSetup(8);
			standardRightSetup(5);
			enableStartButtons();
		}
	}

	/**
	 * Pace goal on speed machines: the right flipper becomes a distance and the left flipper a
	 * pace, which updateSideValues turns into calories, minutes and speed for the three boxes.
	 */
	private void setupPace() {
		switchBoxVisibility(true);
		topBox.setValues(getString(R.string.calories), "", R.drawable.icn_calories_small);
		centerBox.setValues(getString(R.string.Minutes), "", R.drawable.icn_time_small);
		bottomBox.setValues(getString(R.string.speed), "", R.drawable.icn_speed_small);
		if (Ifit.machine().hasSpeed()) {
			leftFlipper.setInitialValues(1200d, 60d, 10d, 450d, 0, this, true);
			leftFlipper.setTextValues(getString(R.string.Pace), MetricManager.getInstance().getMinutesPaceLabelString(0));
			// Set initial values for both flippers
			centerFlipper.setInitialValues(Ifit.machine().getMaxIncline(), Ifit.machine().getMinIncline(), 0.5, 0.0, 1, this);
			centerFlipper.setTextValues(getString(R.string.Incline), getString(R.string.percent_grade));

			rightFlipper.setInitialValues(30d, 0.2, 0.2, 3d, 1, this);
			rightFlipper.setTextValues(getString(R.string.distance), Metrics.getMilesString());
		} else {
			leftFlipper.setInitialValues(0d, 0d, 0d, 0d, 0, this, true);
			leftFlipper.setTextValues(getString(R.string.Pace), "");
			leftFlipper.setEnabled(false);

			centerFlipper.setInitialValues(600d, 25d, 25d, 100d, 0, this);
			centerFlipper.setTextValues(getString(R.string.Incline), getString(R.string.percent_grade));
			centerFlipper.setEnabled(false);

			rightFlipper.setInitialValues(0d, 0d, 0d, 0d, 0, this);
			rightFlipper.setTextValues(getString(R.string.distance), Metrics.getMilesString());
			rightFlipper.setEnabled(false);
			enableStartButtons();
			Toast.makeText(getContext(), getContext().getText(R.string.no_pace), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Constant-watts goal for bikes and ellipticals: left is watts and right is minutes.
	 * switchBoxVisibility(false) hides the top and bottom boxes and the center flipper, leaving
	 * the center box for the calorie estimate; the center flipper is still configured for incline
	 * but stays hidden.
	 */
	private void setupConstantWatts() {
		topBox.setValues(getString(R.string.Minutes), "", R.drawable.icn_time_small);
		centerBox.setValues(getString(R.string.calories), "", R.drawable.icn_calories_small);
		bottomBox.setValues(getString(R.string.speed), "", R.drawable.icn_speed_small);
		switchBoxVisibility(false);
		leftFlipper.setInitialValues(250d, 50d, 1d, 100d, 0, this);
		leftFlipper.setTextValues(getString(R.string.constant_watts), "");
		centerFlipper.setInitialValues(Ifit.machine().getMaxIncline(), Ifit.machine().getMinIncline(), 0.5, 0.0, 1, this);
		centerFlipper.setTextValues(getString(R.string.Incline), getString(R.string.percent_grade));
		rightFlipper.setInitialValues(120d, 15d, 1d, 30d, 0, this);
		rightFlipper.setTextValues(getString(R.string.time), getString(R.string.minutes));
	}

	private void enableStartButtons() {
		startWorkoutBottom.setEnabled(true);
		startWorkoutRight.setEnabled(true);
	}

	private void standardLeftSetup() {
		leftFlipper.setEnabled(true);
	}

	private void standardCenterSetup() {
		standardCenterSetup(0);
	}

	/**
	 * Sets the center flipper up as incline when the machine has one, and on striders with
	 * resistance as its first bound and an incline label. Stepticals keep whatever the flipper
	 * already held, and other machines get a disabled, hidden flipper.
	 */
	private void standardCenterSetup(float startValue) {
		if (Ifit.machine().hasIncline()) {
			centerFlipper.setInitialValues(Ifit.machine().getMaxIncline(), Ifit.machine().getMinIncline(), 0.5, startValue, 1, this);
			centerFlipper.setTextValues(getString(R.string.Incline), getString(R.string.percent_grade));
			centerFlipper.setEnabled(true);
		} else if (Ifit.machine().isStrider()) {
			// Setup center flipper for resistance
			centerFlipper.setInitialValues(Ifit.machine().getMaxResistance(), Ifit.machine().getMinIncline(), 0.5, startValue, 1, this);
			centerFlipper.setTextValues(getString(R.string.Incline), getString(R.string.percent_grade));
			centerFlipper.setEnabled(true);
		} else if (Ifit.machine().isSteptical()) {
			// Do NOT add center flipper values for a steptical
		} else {
			centerFlipper.setInitialValues(600.0, 25, 25, 100.0, 0, this);
			centerFlipper.setTextValues(getString(R.string.Incline), getString(R.string.percent_grade));
			centerFlipper.setEnabled(false);
			centerFlipper.setVisibility(View.GONE);
		}
	}

	private void standardRightSetup() {
		standardRightSetup(6);
	}

	/**
	 * Sets the right flipper up by machine type: speed up to the machine maximum, rpm for striders
	 * and ellipticals, nothing for stepticals, and resistance bounded by rear gearing otherwise.
	 * The strider branch ignores startValue; the elliptical one uses it, which is 60 when called
	 * from setupCalories.
	 */
	private void standardRightSetup(float startValue) {
		if (Ifit.machine().hasSpeed()) {
			rightFlipper.setInitialValues(Ifit.machine().getMaxSpeed(), 1, 0.5, startValue, 1, this);
			rightFlipper.setTextValues(getString(R.string.speed), metricManager.getSpeedString());
			rightFlipper.setEnabled(true);
		} else if (Ifit.machine().isStrider()) {
			// Set rpm values for striders
			rightFlipper.setInitialValues(150.0, 25, 25, 100.0, 0, this);
			rightFlipper.setTextValues(getString(R.string.rpm), "");
			rightFlipper.setEnabled(true);

		} else if (Ifit.machine().isSteptical()) {
			// Stepticals don't have a right flipper for RPM
		} else if (Ifit.machine().isElliptical()) {
			rightFlipper.setInitialValues(140.0, 20, 10, startValue, CALORIES_WORKOUT_INDEX, this);
			rightFlipper.setTextValues(getString(R.string.rpm), "");
			rightFlipper.setEnabled(true);

		} else {
			rightFlipper.setInitialValues(Ifit.machine().getRearGearing(), 1.0, 1.0, startValue, 1, this);
			rightFlipper.setTextValues(getString(R.string.resistance), "");
			rightFlipper.setEnabled(true);
		}
	}

	/**
	 * Implemented by the host to receive the Workout built at start time; the value can be null,
	 * for example from createPaceWorkout on a machine without speed or from an unrecognized toggle
	 * index.
	 */
	public interface StartGoalWorkoutListener {
		public void onWorkoutConfigured(Workout configuredWorkout);
	}

	/**
	 * Whichever flipper moved, the handler recomputes every box: machines without speed take the
	 * rpm and resistance path, and the rest take the treadmill path with its speed limits.
	 */
	@Override
	public void onValueChange(NumberFlipper flipper, double value) {
		if (isBikeOrElliptical || Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
			updateSideValuesBikeOrElliptical();
		} else {
			updateSideValues();
		}
	}

	// Called for machines without speed: bikes, ellipticals, striders and stepticals
	private void updateSideValuesBikeOrElliptical() {
		// Each case derives the values the chosen goal leaves open. A failure anywhere, such as a
		// missing current user, is caught at the end and shows double dashes in all three boxes.
		User currentUser = Ifit.model().getCurrentUser();
		int wattTorque = 0;
		double caloriesPerSecond = 0;
		double speed;
		double calories;
		int duration;
		double distance;
		try {
			switch (toggles.getSelectedIndex()) {
			case CALORIES_WORKOUT_INDEX:
				// The right flipper is hidden for bikes in the first three goals; the fourth case
				// makes it visible again because the watts goal reads minutes from it.
				if (Ifit.machine().isBike()) {
					rightFlipper.setVisibility(View.GONE);
				}
				int incline = (int) centerFlipper.getCurrentValue();
				int wattIncline = 0;
				int rpm = (int) rightFlipper.getCurrentValue();
				calories = (int) leftFlipper.getCurrentValue();
				// Torque estimate from the center and right values, used by the geared elliptical
				// and strider calorie formulas.
				wattTorque = (int) Values.estimateTorque(incline, rpm);

				if (Ifit.machine().isBike()) {
					wattIncline = (int) centerFlipper.getCurrentValue();
					speed = convertSpeedForBike();
				} else if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
					incline = (int) centerFlipper.getCurrentValue();
					rpm = (int) rightFlipper.getCurrentValue();
					speed = getSpeedFromRPM(rpm);
				} else {
					speed = getSpeedFromRPM(rpm);
				}
				// Geared ellipticals rate calories from user, torque and rpm, and other
				// ellipticals from rpm and the center value. Striders use weight, torque, speed,
				// rpm and center, while stepticals and bikes use weight and wattIncline, which
				// holds the center value on bikes and 0 otherwise.
				if (Ifit.machine().isElliptical()) {
					if (Ifit.machine().getMachineFeatures().usesGears()) {
						caloriesPerSecond = Values.caloriesBurnedInOneSecondRpm(currentUser, wattTorque, rpm);
					} else {
						caloriesPerSecond = Values.calsPerSecElliptical(rpm, incline);
					}
				} else if (Ifit.machine().isStrider()) {
					caloriesPerSecond = Values.caloriesBurnedInOneSecondStrider(currentUser.weight, wattTorque, speed, rpm, incline, 0);
				} else if (Ifit.machine().isSteptical()) {
					caloriesPerSecond = Values.caloriesBurnedInOneSecondSteptical(currentUser.weight, wattIncline);
				} else {
					caloriesPerSecond = Values.caloriesBurnedInOneSecondBike(currentUser.weight, wattIncline);
				}

				LogManager.d(TAG, "calories per second: " + caloriesPerSecond);

				// Both operands are doubles, so a zero rate gives Infinity instead of an
				// exception. Example: 300 calories at 0.25 per second is 1200 seconds, shown as 20
				// minutes.
				double durationInSeconds = calories / caloriesPerSecond;
				LogManager.d(TAG, "duration in seconds: " + durationInSeconds);

				// ellipticals use three times the rpm based speed for the distance
				speed = Ifit.machine().isElliptical() ? (speed * 3) : speed;

				distance = Values.calculateDistance(durationInSeconds, speed);
				LogManager.d(TAG, "distance: " + distance);

				// The top box, hidden by setNoSpeedFlippers, gets a pace computed from the raw
				// right flipper value rather than from the derived speed.
				topBox.setData(metricManager.getPaceFromSpeed(rightFlipper.getCurrentValue()));

				centerBox.setData(FormatUtils.formatInteger(Math.round(durationInSeconds / 60)));

				bottomBox.setData(FormatUtils.formatDecimal(distance));
				break;
			case TIME_WORKOUT_INDEX:
				if (Ifit.machine().isBike()) {
					rightFlipper.setVisibility(View.GONE);
				}
				incline = (int) centerFlipper.getCurrentValue();
				wattIncline = 0;
				rpm = (int) rightFlipper.getCurrentValue();
				// The int cast applies to the flipper value before multiplying, so 30 minutes
				// becomes 1800 seconds.
				duration = (int) leftFlipper.getCurrentValue() * 60;
				// Only geared bikes use the watts table here; ungeared bikes join striders and
				// stepticals in taking speed from rpm.
				if (Ifit.machine().isBike() && Ifit.machine().getMachineFeatures().usesGears()) {
					wattIncline = (int) centerFlipper.getCurrentValue();
					speed = convertSpeedForBike();
				} else if (Ifit.machine().isBike() || Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
					incline = (int) centerFlipper.getCurrentValue();
					rpm = (int) rightFlipper.getCurrentValue();
					speed = getSpeedFromRPM(rpm);
				} else {
					speed = getSpeedFromRPM(rpm);
				}
				distance = metricManager.calculateDistance(duration, speed);
				wattTorque = (int) Values.estimateTorque(incline, rpm);

				// Ellipticals and ungeared bikes estimate calories from torque and rpm, while
				// geared bikes use weight and wattIncline.
				if (Ifit.machine().isElliptical()) {
					calories = Values.caloriesBurnedRPM(currentUser, wattTorque, rpm, duration);
				} else if (Ifit.machine().isStrider()) {
					calories = Values.caloriesBurnedStrider(currentUser.weight, wattTorque, rpm, speed, incline, 0, duration);
				} else if (Ifit.machine().isSteptical()) {
					calories = Values.caloriesBurnedSteptical(currentUser.weight, wattIncline, duration);
				} else if (Ifit.machine().getMachineFeatures().usesGears()) {
					calories = Values.caloriesBurnedBike(currentUser.weight, wattIncline, duration);
				} else {
					calories = Values.caloriesBurnedRPM(currentUser, wattTorque, rpm, duration);
				}

				topBox.setData(metricManager.getPaceFromSpeed(rightFlipper.getCurrentValue()));

				centerBox.setData(FormatUtils.formatDecimal(distance));

				bottomBox.setData(FormatUtils.formatInteger((int) Math.round(calories)));
				break;
			// Distance goal: the left value is the distance, duration follows from distance and
			// speed, and calories follow from that duration.
			case DISTANCE_WORKOUT_INDEX:
				if (Ifit.machine().isBike()) {
					rightFlipper.setVisibility(View.GONE);
				}
				incline = (int) centerFlipper.getCurrentValue();
				rpm = (int) rightFlipper.getCurrentValue();
				wattIncline = 0;
				distance = leftFlipper.getCurrentValue();
				wattTorque = (int) Values.estimateTorque(incline, rpm);

				if (Ifit.machine().isBike()) {
					wattIncline = (int) centerFlipper.getCurrentValue();
					speed = convertSpeedForBike();
				} else if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
					incline = (int) centerFlipper.getCurrentValue();
					rpm = (int) rightFlipper.getCurrentValue();
					speed = getSpeedFromRPM(rpm);
				} else {
					speed = getSpeedFromRPM(rpm);
				}

				// duration is in seconds; it is rounded to the nearest minute below: 119 seconds
				// shows as 2 minutes.
				duration = (int) Math.round(Values.calculateDuration(distance, speed));

				if (Ifit.machine().isElliptical()) {
					calories = Values.caloriesBurnedRPM(currentUser, wattTorque, rpm, duration);
				} else if (Ifit.machine().isStrider()) {
					calories = Values.caloriesBurnedStrider(currentUser.weight, wattTorque, rpm, speed, incline, 0, duration);
				} else if (Ifit.machine().isSteptical()) {
					calories = Values.caloriesBurnedSteptical(currentUser.weight, wattIncline, duration);
				} else {
					calories = Values.caloriesBurnedBike(currentUser.weight, wattIncline, duration);
				}
				

				// Unlike the calories and time cases, pace here comes from the derived speed.
				topBox.setData(metricManager.getPaceFromSpeed(speed));

				centerBox.setData(FormatUtils.formatInteger(Math.round(duration / 60.0)));

				bottomBox.setData(FormatUtils.formatInteger((int) Math.round(calories)));
				break;
			// Watts goal: calories for the chosen wattage over the right flipper's minutes, so 30
			// minutes means 1800 seconds, truncated to an int. Only the center box is written
			// because setupConstantWatts hides the other two.
			case PACE_WORKOUT_INDEX:
				rightFlipper.setVisibility(View.VISIBLE);
				int watts = (int) leftFlipper.getCurrentValue();
				duration = (int) rightFlipper.getCurrentValue() * 60;
				calories = (int) Values.caloriesBurnedBike(currentUser.weight, watts, duration);
				centerBox.setData(String.valueOf((int) calories));
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			topBox.setData(getString(R.string.double_dash));
			centerBox.setData(getString(R.string.double_dash));
			bottomBox.setData(getString(R.string.double_dash));
		}
	}

	/**
	 * Treadmill path. Speed limits are applied first so the right flipper, or the pace minimum, is
	 * clamped before its value is read; reading first would compute with a speed above the
	 * incline's limit. Each case catches its own exceptions and shows double dashes.
	 */
	private void updateSideValues() {
		User currentUser = Ifit.model().getCurrentUser();
		int selectedIndex = toggles.getSelectedIndex();
		updateSpeedRestrictions();
		double speed;
		double incline;
		double distance;
		double duration;
		int calories;
		int durationSeconds;
		switch (selectedIndex) {
		case CALORIES_WORKOUT_INDEX:
			try {
				incline = centerFlipper.getCurrentValue();
				speed = rightFlipper.getCurrentValue();
				calories = (int) leftFlipper.getCurrentValue();
				double caloriesPerSecond = Values.caloriesBurnedInOneSecond(currentUser.weight, incline, speed);

				LogManager.d(TAG, "calories per second: " + caloriesPerSecond);
				// Integer calories divided by a double rate is double division: 300 calories at
				// 0.2 per second gives 1500 seconds, so the center box shows 25 minutes.
				duration = calories / caloriesPerSecond;
				LogManager.d(TAG, "duration in seconds: " + duration);

				distance = Values.calculateDistance(duration, speed);
				LogManager.d(TAG, "distance: " + distance);

				topBox.setData(metricManager.getPaceFromSpeed(rightFlipper.getCurrentValue()));

				centerBox.setData(FormatUtils.formatInteger(Math.round(duration / 60)));

				bottomBox.setData(FormatUtils.formatDecimal(distance));
			} catch (Exception e) {
				e.printStackTrace();
				topBox.setData(getString(R.string.double_dash));
				centerBox.setData(getString(R.string.double_dash));
				bottomBox.setData(getString(R.string.double_dash));
			}
			break;
		case TIME_WORKOUT_INDEX:
			try {
				incline = centerFlipper.getCurrentValue();
				speed = rightFlipper.getCurrentValue();
				// The cast binds to the flipper value before the multiplication: 45.0 minutes
				// gives 2700 seconds.
				durationSeconds = (int) leftFlipper.getCurrentValue() * 60;
				distance = metricManager.calculateDistance(durationSeconds, speed);
				// Formats the displayed values
				calories = (int) Math.round(Values.caloriesBurned(currentUser.weight, distance, incline, speed));
				topBox.setData(metricManager.getPaceFromSpeed(rightFlipper.getCurrentValue()));
				centerBox.setData(FormatUtils.formatDecimal(distance));
				bottomBox.setData(FormatUtils.formatInteger(calories));
			} catch (Exception e) {
				e.printStackTrace();
				topBox.setData(getString(R.string.double_dash));
				centerBox.setData(getString(R.string.double_dash));
				bottomBox.setData(getString(R.string.double_dash));
			}
			break;
		case DISTANCE_WORKOUT_INDEX:
			try {
				incline = centerFlipper.getCurrentValue();
				speed = rightFlipper.getCurrentValue();
				distance = leftFlipper.getCurrentValue();
				// Formats the displayed values
				calories = (int) Math.round(Values.caloriesBurned(currentUser.weight, distance, incline, speed));
				// Duration is rounded to whole seconds and shown as rounded minutes, so 1770
				// seconds displays as 30.
				durationSeconds = (int) Math.round(Values.calculateDuration(distance, speed));
				
				topBox.setData(metricManager.getPaceFromSpeed(speed));
				centerBox.setData(FormatUtils.formatInteger(Math.round(durationSeconds / 60.0)));
				bottomBox.setData(FormatUtils.formatInteger(calories));
			} catch (Exception e) {
				e.printStackTrace();
				topBox.setData(getString(R.string.double_dash));
				centerBox.setData(getString(R.string.double_dash));
				bottomBox.setData(getString(R.string.double_dash));
			}
			break;
		// Pace goal: the left value is a pace and the right a distance; speed derived from the
		// pace drives duration and calories, and the boxes show calories, minutes and speed to
		// match the labels from setupPace.
		case PACE_WORKOUT_INDEX:
			try {
				incline = centerFlipper.getCurrentValue();
				distance = rightFlipper.getCurrentValue();
				int pace = (int) leftFlipper.getCurrentValue();
				speed = Values.speedFromPace(pace);
				// Formats the displayed values
				durationSeconds = (int) Math.round(Values.calculateDuration(distance, speed));
				calories = (int) Math.round(Values.caloriesBurned(currentUser.weight, distance, incline, speed));
				topBox.setData(FormatUtils.formatInteger(calories));
				centerBox.setData(FormatUtils.formatInteger(Math.round(durationSeconds / 60.0)));
				bottomBox.setData(FormatUtils.formatDecimal(speed));
			} catch (Exception e) {
				e.printStackTrace();
				topBox.setData(getString(R.string.double_dash));
				centerBox.setData(getString(R.string.double_dash));
				bottomBox.setData(getString(R.string.double_dash));
			}
			break;
		}
	}

	/**
	 * Derives the highest allowed speed for the current center value, in mph or km/h per the
	 * cached isMetric, then applies it to the right flipper or, for the pace goal, as the left
	 * flipper's minimum. It starts from the machine maximum, which stays in force for any incline
	 * that no branch matches.
	 */
	private void updateSpeedRestrictions() {
		double incline = centerFlipper.getCurrentValue();
		double maxSpeed = Ifit.machine().getMaxSpeed();
		// Commercial treadmills outside the vertical market are capped at 10 mph below 0% and at
		// 20% or more; between those the machine maximum applies.
		if (Ifit.machine().getIsCommerical() && !Ifit.machine().isVerticalMarketMachine() && !Ifit.machine().isBikeOrElliptical() && !Ifit.machine().isStrider() && !Ifit.machine().isSteptical()) {
			// Sets the speed based on whether or not you are metric for
			// commerical
			if (incline < 0) {
				// Metric limits multiply the mph figure by 1.609344, so 10 mph becomes 16.09344
				// km/h.
				if (!isMetric) {
					maxSpeed = 10.0;
				} else {
					maxSpeed = 10.0 * 1.609344;
				}
			} else if (incline >= 20) {
				if (!isMetric) {
					maxSpeed = 10.0;
				} else {
					maxSpeed = 10.0 * 1.609344;
				}
			}
		} else {
			// Treadmills with a 15 mph max get their own speed limits.
			if (Ifit.machine().getMaxMph() == 15.0) {
				// Takes incline and sets the speed restrictions appropriately.
				if (incline >= -6 && incline <= -5.5) {
					// On 15 mph treadmills, -1.5 to -2 allows 14 mph and each further 1% of
					// decline takes off one more, down to 10 at -5.5 to -6; everything else, -1
					// and above included, allows 15.
					if (!isMetric) {
						maxSpeed = 10;
					} else {
						maxSpeed = 10 * 1.609344;
					}
				} else if (incline >= -5 && incline <= -4.5) {
					if (!isMetric) {
						maxSpeed = 11;
					} else {
						maxSpeed = 11 * 1.609344;
					}
				} else if (incline >= -4 && incline <= -3.5) {
					if (!isMetric) {
						maxSpeed = 12;
					} else {
						maxSpeed = 12 * 1.609344;
					}
				} else if (incline >= -3 && incline <= -2.5) {
					if (!isMetric) {
						maxSpeed = 13;
					} else {
						maxSpeed = 13 * 1.609344;
					}
				} else if (incline >= -2 && incline <= -1.5) {
					if (!isMetric) {
						maxSpeed = 14;
					} else {
						maxSpeed = 14 * 1.609344;
					}
				} else {
					if (!isMetric) {
						maxSpeed = 15;
					} else {
						maxSpeed = 15 * 1.609344;
					}
				}
				// All other treadmills use these speed limits.
			} else if (Ifit.machine().getMaxMph() != 15.0) {
				// Other treadmills cap declines at 6 to 9 mph, use the machine's own mph or km/h
				// maximum from 0 to 15%, then cap at 8 from 15.5 to 25% and at 6 from 25.5 to 40%.
				// For example, -2.5 falls in the -3 to -2 band and allows 8 mph.
				if (incline >= -6 && incline <= -5) {
					if (!isMetric) {
						maxSpeed = 6;
					} else {
						maxSpeed = 6 * 1.609344;
					}
				} else if (incline >= -4.5 && incline <= -3.5) {
					if (!isMetric) {
						maxSpeed = 7;
					} else {
						maxSpeed = 7 * 1.609344;
					}
				} else if (incline >= -3 && incline < -2) {
					if (!isMetric) {
						maxSpeed = 8;
					} else {
						maxSpeed = 8 * 1.609344;
					}
				} else if (incline >= -2 && incline < -1) {
					if (!isMetric) {
						maxSpeed = 8.5;
					} else {
						maxSpeed = 8.5 * 1.609344;
					}
				} else if (incline >= -1 && incline < 0) {
					if (!isMetric) {
						maxSpeed = 9;
					} else {
						maxSpeed = 9 * 1.609344;
					}
				} else if (incline >= 0 && incline <= 15) {
					if (!isMetric) {
						maxSpeed = Ifit.machine().getMaxMph();
					} else {
						maxSpeed = Ifit.machine().getMaxKph();
					}
				} else if (incline >= 15.5 && incline <= 25) {
					if (!isMetric) {
						maxSpeed = 8;
					} else {
						maxSpeed = 8 * 1.609344;
					}
				} else if (incline >= 25.5 && incline <= 40) {
					if (!isMetric) {
						maxSpeed = 6;
					} else {
						maxSpeed = 6 * 1.609344;
					}
				}
			}
		}
		
		// The pace goal limits pace through the left flipper; every other goal caps speed on the
		// right flipper.
		if (toggles.getSelectedIndex() != PACE_WORKOUT_INDEX) {
			setMaxSpeedForIncline(maxSpeed);
		} else {
			setMaxSpeedForPace(maxSpeed);
		}
	}

	private void setMaxSpeedForIncline(double maxSpeed) {
		/**
		 * Sets the speed restriction for the right flipper. If the current
		 * speed is above the max speed, it is lowered to the max speed.
		 */
		if (rightFlipper.getCurrentValue() > maxSpeed) {
			// The current value is lowered before the cap is stored, so after this call it never
			// sits above it: 12 with a cap of 10 becomes 10.
			rightFlipper.setCurrentValue(maxSpeed);
		}
		rightFlipper.maxValue = maxSpeed;
	}

	private void setMaxSpeedForPace(double maxSpeed) {
		/**
		 * Sets the pace restriction for the left flipper from the max speed.
		 * If the current pace is faster than allowed, it is raised to the
		 * allowed pace.
		 */
		int leftFlipperValue = (int) leftFlipper.getCurrentValue();
		Values.speedFromPace(leftFlipperValue);
		// The speed cap becomes a lower bound on the pace value, so the check below looks for a
		// current pace smaller than the bound.
		int paceFromSpeed = Values.paceFromSpeed(maxSpeed);
		if (leftFlipperValue < paceFromSpeed) {
			// Round up to nearest integer divisible by five if we switch values
			while (paceFromSpeed % 5 != 0) {
				// Rounding up happens only when the current value is below the bound: a bound of
				// 401 with a current 360 sets both value and minimum to 405, while a current of
				// 450 is left alone and the minimum becomes 401.
				paceFromSpeed++;
			}
			leftFlipper.setCurrentValue(paceFromSpeed);
		}
		leftFlipper.minValue = paceFromSpeed;
	}

	/**
	 * Translates an rpm value to a speed by dividing by 8 for ellipticals and
	 * by 5 for other machines (integer division).
	 */
	private double getSpeedFromRPM(int rpm) {
		double pace = 0;
		if (Ifit.machine().isElliptical()) {
			pace = rpm / RPM_TO_MPH_ELLIPTICAL;
		} else {
			pace = rpm / RPM_TO_MPH_BIKE;
		}
		// Geared ellipticals triple the speed
		if (Ifit.machine().isElliptical() && Ifit.machine().getMachineFeatures().usesGears()) {
			// A geared elliptical at 60 rpm gives 60 / 8 = 7 by integer division, then 21 after
			// tripling; a bike at 60 rpm gives 12.
			pace = pace * (3);
		}
		return pace;
	}

	/**
	 * Shows or hides the top and bottom boxes together with the center flipper, while the center
	 * box stays visible either way. It also reapplies the watts title to the fourth toggle on
	 * machines without speed each time a goal is set up.
	 */
	private void switchBoxVisibility(boolean setToVisible) {
		// Machines without speed show a watts goal instead of pace
		if (paceBtn != null) {
			if (isBikeOrElliptical || Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
				paceBtn.setText(getString(R.string.goal_title_watts));
			}
		}
		if (setToVisible) {
			topBox.setVisibility(View.VISIBLE);
			bottomBox.setVisibility(View.VISIBLE);
			centerFlipper.setVisibility(View.VISIBLE);
		} else {

			topBox.setVisibility(View.GONE);
			bottomBox.setVisibility(View.GONE);
			centerFlipper.setVisibility(View.GONE);
		}
	}

	/**
	 * Configures the flippers for machines without speed (bikes, ellipticals,
	 * striders and stepticals), using resistance, watts and rpm values.
	 */
	private void setNoSpeedFlippers() {
		// Hides the top box
		topBox.setVisibility(View.GONE);
		// Geared ellipticals without watts get a resistance flipper bounded by rear gearing; other
		// geared machines get a watts flipper up to 175 on ellipticals or 600 otherwise, starting
		// at 100.
		if (Ifit.machine().getMachineFeatures().usesGears()) {
			if (Ifit.machine().isElliptical() && !Ifit.machine().hasWatts()) {
				centerFlipper.setTextValues(getString(R.string.Resistance), "");
				centerFlipper.setInitialValues((double) Ifit.machine().getRearGearing(), 1.0D, 1.0D, 1.0D, CALORIES_WORKOUT_INDEX, this);
			} else {
				centerFlipper.setTextValues(getString(R.string.watts), "");
				centerFlipper.setInitialValues(Ifit.machine().isElliptical() ? 175.0 : 600.0, 25D, 25D, 100D, CALORIES_WORKOUT_INDEX, this);
			}
		} else if (Ifit.machine().isStrider() || Ifit.machine().isSteptical() || Ifit.machine().isElliptical()) {
			// Resistance and rpm setup for striders, stepticals and ellipticals
			centerFlipper.setTextValues(getString(R.string.Resistance), "");
			// Resistance starts at 1 and rpm at 20.
			centerFlipper.setInitialValues(Ifit.machine().getMaxResistance(), 1.0, 1.0, 1.0, CALORIES_WORKOUT_INDEX, this);
			rightFlipper.setTextValues(getString(R.string.rpm), "");
			rightFlipper.setInitialValues(100.0, 10, 5, 20.0, CALORIES_WORKOUT_INDEX, this);
		} else {
			centerFlipper.setInitialValues(Ifit.machine().getMaxResistance(), 1.0, 1.0, 1.0, CALORIES_WORKOUT_INDEX, this);
			centerFlipper.setTextValues(getString(R.string.Resistance), "");
		}

		// Bikes and watts-capable ellipticals get a right range up to 175 starting at 60 and keep
		// whatever label the flipper already had; remaining ellipticals and other machines go up
		// to 100 and are labeled rpm.
		if (Ifit.machine().isBike() || (Ifit.machine().isElliptical() && Ifit.machine().hasWatts())) {
			rightFlipper.setInitialValues(175.0, 20, 5, 60.0, CALORIES_WORKOUT_INDEX, this);
		} else if (Ifit.machine().isStrider() || Ifit.machine().isSteptical()) {
			// Keep the rpm values set above for striders and stepticals
		} else {
			rightFlipper.setInitialValues(100.0, 20, 5, 60.0, CALORIES_WORKOUT_INDEX, this);
			rightFlipper.setTextValues(getString(R.string.rpm), "");
		}
	}

	/**
	 * Called by both start buttons and available to the host; the Workout is built from the
	 * flipper values at the moment of the call, and nothing is built when no listener is
	 * registered.
	 */
	public void startWorkout() {
		if (listener != null) {
			listener.onWorkoutConfigured(getWorkout());
		}
	}

	// Bike speeds in km/h, indexed by (watts / 25) - 1
	double watts_speed_kmh[] = { 13.1, 18.75, 22.46, 25.35, 27.69, 29.9, 31.69, 33.34, 34.85, 36.37, 37.6, 38.84, 40.08, 41.18, 42.15, 43.25, 44.07, 45.04, 46.0, 46.83, 47.65, 48.48, 49.17, 50.0, 50.76, 51.31

	};

	/**
	 * Assigned by each create method before its WplGenerator call and passed as the title, so it
	 * holds the title of the last goal built.
	 */
	private String workoutTitle;
	// Toggle indexes
	private static final int CALORIES_WORKOUT_INDEX = 0;
	private static final int TIME_WORKOUT_INDEX = 1;
	private static final int DISTANCE_WORKOUT_INDEX = 2;
	/**
	 * The fourth toggle, which means pace on speed machines and constant watts on bikes and
	 * ellipticals.
	 */
	private static final int PACE_WORKOUT_INDEX = 3;

}
