/*
 * Hosts the goal-workout screen. onCreate places a SetGoal view in the body layout, and when that
 * view reports a configured workout, it stores the workout as the model's next workout and opens
 * the console. Start presses go to the same SetGoal. The class also has its own builders for time,
 * distance, calorie and pace goals, which read the left (goal), center (incline) and right (speed
 * or resistance) flippers and call WplGenerator. Helpers configure those flippers and fill three
 * data boxes with derived estimates, reading metricManager, which is fetched in onResume.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.CustomToggleButton;
import com.solmelia.android.component.DataBoxBase;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.ICustomToggleButtonCallback;
import com.solmelia.android.component.INumberFlipperCallback;
import com.solmelia.android.component.NumberFlipper;
import com.solmelia.android.component.SetGoal;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

public class Goal extends IfitActivity implements ICustomToggleButtonCallback, INumberFlipperCallback {
    
    private static final String TAG = "Goal";
    
    private Footer footer;
    
    private SetGoal goalSetter;
    
    /** The flipper controlling the goal value. */
    protected NumberFlipper leftFlipper;
    /** The flipper controlling speed or resistance. */
    protected NumberFlipper rightFlipper;
    /** The flipper controlling incline. */
    protected NumberFlipper centerFlipper;

    /** The top data box. */
    protected DataBoxBase topBox;
    /** The center data box. */
    protected DataBoxBase centerBox;
    /** The bottom data box. */
    protected DataBoxBase bottomBox;
    
    /** The button to start the workout. */
    protected Button startBtn;
    
    /** The custom toggle button representing "time". */
    protected CustomToggleButton timeBtn;
    /** The custom toggle button representing "distance". */
    protected CustomToggleButton distanceBtn;
    /** The custom toggle button representing "calories". */
    protected CustomToggleButton caloriesBtn;
    /** The custom toggle button representing "pace". */
    protected CustomToggleButton paceBtn;
    
    /** a list of the buttons to prevent all from being on at once */
    protected List<CustomToggleButton> buttons = new ArrayList<CustomToggleButton>();
    
    /**
     * Set on each onResume from the MetricManager singleton; standardRightSetup and
     * updateSideValues read it for unit strings and for distance and pace conversions.
     */
    MetricManager metricManager;
    
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goal);
        RelativeLayout body = (RelativeLayout) findViewById(R.id.body);
        
        // The second argument is true on the seven-inch layout, since it is the negation of
        // isTabletSize().
        goalSetter = new SetGoal(this, !isTabletSize());
        
        goalSetter.setStartWorkoutListener(new SetGoal.StartGoalWorkoutListener() {
            
            @Override
            public void onWorkoutConfigured(Workout workout) {
                // A null workout is ignored, so the screen stays where it is rather than opening
                // the console with nothing queued.
                if(workout != null) {
                    Ifit.model().setNextWorkout(workout);
                    Ifit.goToConsole();
                }
            }
        });
        body.addView(goalSetter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        metricManager = MetricManager.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Create the Workout and hands it to the <code>Console</code>.
     */
    private void startWorkout() {

        // The checks run in a fixed order, so if several toggles were checked at once the first
        // match wins: time, then calories, distance and pace.
        if (timeBtn.toggleBtn.isChecked() == true) {
            Ifit.model().setNextWorkout(createTimeWorkout());
        } else if (caloriesBtn.toggleBtn.isChecked() == true) {
            Ifit.model().setNextWorkout(createCaloriesWorkout());
        } else if (distanceBtn.toggleBtn.isChecked() == true) {
            Ifit.model().setNextWorkout(createDistanceWorkout());
        } else if (paceBtn.toggleBtn.isChecked() == true) {
            Ifit.model().setNextWorkout(createPaceWorkout());
        }

        // Opens the console only when the model holds a next workout; if no toggle was checked,
        // the model is not touched here.
        if (Ifit.model().getNextWorkout() != null) {
            Ifit.goToConsole();
        }
    }

    /**
     * Build a WPL representing the Time goal type.
     * 
     * @return The Workout
     */
    private Workout createTimeWorkout() {
        double incline = centerFlipper.getCurrentValue();
        double value = rightFlipper.getCurrentValue();
        // The left flipper holds minutes, so 30 becomes 1800 seconds for the generator.
        double time = leftFlipper.getCurrentValue() * 60;

        if(Ifit.machine().hasSpeed()) {
            // On speed machines the right value goes in as the fourth argument, with zeros after
            // it; otherwise the fourth is zero and the value, rounded to an int (6.4 becomes 6),
            // goes fifth.
            return WplGenerator.timeGoal("Time Card", time, incline, value, 0, 0);
        }
        
        return WplGenerator.timeGoal("Time Card", time, incline, 0, (int) Math.round(value), 0);
    }

    /**
     * Build a WPL representing the Distance goal type.
     * 
     * @return The Workout
     */
    private Workout createDistanceWorkout() {
        double incline = centerFlipper.getCurrentValue();
        double value = rightFlipper.getCurrentValue();
        // The left flipper's value is passed on as is here, with no minutes-to-seconds scaling.
        double time = this.leftFlipper.getCurrentValue();

        if(Ifit.machine().hasSpeed()) {
            return WplGenerator.distanceGoal("Distance Goal", time, incline, value, 0, 0);
        }
        
        return WplGenerator.distanceGoal("Distance Goal", time, incline, value, (int) Math.round(value), 0);
    }
    
    /**
     * Build a WPL representing the Pace goal type.
     * 
     * @return The Workout, or null if the machine has no speed control
     */
    private Workout createPaceWorkout() {
        // Pace goals need speed control, so other machines get null, which startWorkout still
        // hands to the model.
        if (!Ifit.machine().hasSpeed()) {
            return null;
        }
        double incline = centerFlipper.getCurrentValue();
        double value = rightFlipper.getCurrentValue();
        // The cast truncates, so a pace of 8.9 is passed as 8.
        int pace = (int) leftFlipper.getCurrentValue();

        return WplGenerator.paceGoal("Pace Goal", pace, incline, value, 0);
    }
    
    /**
     * Build a WPL representing the Calories goal type.
     * 
     * @return The Workout
     */
    private Workout createCaloriesWorkout() {
        double incline = centerFlipper.getCurrentValue();
        double value = rightFlipper.getCurrentValue();
        int cal = (int) leftFlipper.getCurrentValue();

        if (Ifit.machine().hasSpeed()) {
            return WplGenerator.calorieGoal("Calorie Goal", cal, incline, value, 0, 0);
        }

        return WplGenerator.calorieGoal("Calorie Goal", cal, incline, value, (int) Math.round(value), 0);
    }

    /**
     * Updates the app depending on the metric type selected.
     */
    private void checkSetup() {
        // Configures the flippers and boxes for whichever goal toggle is checked, then recomputes
        // the box values so they match the new setup.
        if (timeBtn.toggleBtn.isChecked() == true) {
            setupTime();
        } else if (caloriesBtn.toggleBtn.isChecked() == true) {
            setupCalories();
        } else if (distanceBtn.toggleBtn.isChecked() == true) {
            setupDistance();
        } else if (paceBtn.toggleBtn.isChecked() == true) {
            setupPace();
        }

        updateSideValues();
    }

    /**
     * Update the displayed values for the time setup.
     */
    private void setupTime() {
        // The first two arguments are the upper and lower bounds, in the same order as
        // getMaxIncline and getMinIncline below, so the goal runs from 5 to 300 minutes.
        this.leftFlipper.setInitialValues(300.0, 5.0, 5.0, 30.0, 0, this);
        this.leftFlipper.setTextValues("", "minutes");
        standardLeftSetup();
        standardCenterSetup();
        standardRightSetup();
        this.topBox.setValues("Pace", "", R.drawable.icn_pace_small);
        this.centerBox.setValues("Distance", "", R.drawable.icn_distance_small);
        this.bottomBox.setValues("Calories", "", R.drawable.icn_calories_small);

        this.startBtn.setEnabled(true);
    }

    /**
     * Update the displayed values for the distance setup.
     */
    private void setupDistance() {
        // Distance goals range from 0.2 to 30, in the unit named by Metrics.getMilesString().
        this.leftFlipper.setInitialValues(30.0, 0.2, 0.2, 3.0, 1, this);

        this.leftFlipper.setTextValues("", Metrics.getMilesString());

        standardLeftSetup();
        standardCenterSetup();
        standardRightSetup();
        this.topBox.setValues("Pace", "", R.drawable.icn_pace_small);
        this.centerBox.setValues("Minutes", "", R.drawable.icn_time_small);
        this.bottomBox.setValues("Calories", "", R.drawable.icn_calories_small);

        this.startBtn.setEnabled(true);
    }

    /**
     * Update the displayed values for the calories setup.
     */
    private void setupCalories() {
        // Calorie goals range from 10 to 2000.
        this.leftFlipper.setInitialValues(2000.0, 10.0, 10.0, 100.0, 0, this);
        this.leftFlipper.setTextValues("", "calories");
        standardLeftSetup();
        standardCenterSetup();
        standardRightSetup();
        this.topBox.setValues("Pace", "", R.drawable.icn_pace_small);
        this.centerBox.setValues("Minutes", "", R.drawable.icn_time_small);
        this.bottomBox.setValues("Distance", "", R.drawable.icn_distance_small);

        this.startBtn.setEnabled(true);
    }

    private void setupPace() {

    }

    /**
     * Sets up the left part of the screen to default
     * (avoiding redundancy)
     */
    private void standardLeftSetup() {
        LogManager.d(TAG, "standard left setup");
        // left values
        this.leftFlipper.setEnabled(true);
    }

    /**
     * Sets up the incline parts of the screen to default
     * (avoiding redundancy)
     */
    private void standardCenterSetup() {
        LogManager.d(TAG, "standard center setup");
        // center values
        if (Ifit.machine().hasIncline()) {
            // Incline bounds are taken from the machine's own maximum and minimum incline.
            this.centerFlipper.setInitialValues(Ifit.machine().getMaxIncline(), Ifit.machine().getMinIncline(), 0.5, 0, 1, this);
            this.centerFlipper.setTextValues("Incline", "% grade");
            this.centerFlipper.setEnabled(true);
        } else {
            // Without incline the flipper is zeroed, disabled and removed from the layout, so
            // incline values are read from a zeroed flipper.
            this.centerFlipper.setInitialValues(0.0, 0.0, 0.0, 0.0, 0, this);
            this.centerFlipper.setTextValues("Incline", "% grade");
            this.centerFlipper.setEnabled(false);
            this.centerFlipper.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the speed/resistance parts of the screen to default
     * (avoiding redundancy)
     */
    private void standardRightSetup() {
        LogManager.d(TAG, "standard right setup");
        // right values
        if (Ifit.machine().hasSpeed()) {
            // Speed machines use the machine's maximum speed as the upper bound and the metric
            // manager's unit string, so this call needs metricManager, which is set in onResume.
            this.rightFlipper.setInitialValues(Ifit.machine().getMaxSpeed(), 1.0, 0.5, 6.0, 1, this);
            this.rightFlipper.setTextValues("Speed", metricManager.getSpeedString());
            this.rightFlipper.setEnabled(true);
        } else {
            // Other machines reuse the same flipper for resistance, bounded by the machine's
            // maximum resistance and shown without a unit.
            this.rightFlipper.setInitialValues(Ifit.machine().getMaxResistance(), 1.0, 1.0, 6.0, 1, this);
            this.rightFlipper.setTextValues("Resistance", "");
            this.rightFlipper.setEnabled(true);
        }
    }

    /**
     * Update all the displayed values based on the metric chosen.
     */
    private void updateSideValues() {

        // A fresh default User supplies the weight used in every calorie and distance estimate
        // below.
        User user = new User();

        try {
            // Without speed no estimate can be made, so all three boxes show dashes. If the
            // machine check throws, the exception is printed and the speed-based branches below
            // still run.
            if (!Ifit.machine().hasSpeed()) {
                this.topBox.setData("--");

                this.centerBox.setData("--");

                this.bottomBox.setData("--");

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // set boxes dependant on what is selected
        if (timeBtn.toggleBtn.isChecked() == true) {
            // distance and calories
            Double incline = this.centerFlipper.getCurrentValue();
            Double speed = this.rightFlipper.getCurrentValue();
            // The cast applies before the multiply, so 30.7 minutes becomes 30 and then 1800
            // seconds.
            int time = (int) this.leftFlipper.getCurrentValue() * 60;
            Double distance = metricManager.calculateDistance(time, speed);
            // The calorie estimate is rounded to the nearest whole calorie before display, so
            // 187.5 shows as 188.
            int calories = (int) Math.round(Values.caloriesBurned(user.weight, distance, incline, speed));

            this.topBox.setData(metricManager.getPaceFromSpeed(rightFlipper.getCurrentValue()));
            this.centerBox.setData(FormatUtils.formatDecimal(distance, 2));
            this.bottomBox.setData(FormatUtils.formatInteger(calories));
        } else if (caloriesBtn.toggleBtn.isChecked() == true) {
            // time and distance
            Double incline = this.centerFlipper.getCurrentValue();
            Double speed = this.rightFlipper.getCurrentValue();
            int cal = (int) this.leftFlipper.getCurrentValue();
            // For a calorie goal, the distance is worked back from the calories, then the duration
            // from that distance and the speed.
            Double distance = Values.getDistanceFromCalories(user.weight, cal, incline, speed);
            int time = (int) Math.round(Values.calculateDuration(distance, speed));

            this.topBox.setData(metricManager.getPaceFromSpeed(rightFlipper.getCurrentValue()));
            // Rounded to the nearest minute, e.g. 119 s shows as 2.
            this.centerBox.setData(FormatUtils.formatInteger((int) Math.round(time/60.0)));
            this.bottomBox.setData(FormatUtils.formatDecimal(distance, 2));
            
        } else if (distanceBtn.toggleBtn.isChecked() == true) {
            // time and calories
            Double incline = this.centerFlipper.getCurrentValue();
            Double speed = this.rightFlipper.getCurrentValue();
            Double distance = this.leftFlipper.getCurrentValue();
            // Distance goals reverse the time case: the left value is the distance, and the
            // duration is derived from it and the speed.
            int time = (int) Math.round(Values.calculateDuration(distance, speed));
            int calories = (int) Math.round(Values.caloriesBurned(user.weight, distance, incline, speed));
            
            this.topBox.setData(metricManager.getPaceFromSpeed(rightFlipper.getCurrentValue()));
            this.centerBox.setData(FormatUtils.formatInteger((int) Math.round(time/60.0)));
            this.bottomBox.setData(FormatUtils.formatInteger(calories));
        } else if (paceBtn.toggleBtn.isChecked() == true) {
            // dist, cal, and speed
            Double incline = this.centerFlipper.getCurrentValue();
            Double distance = this.rightFlipper.getCurrentValue();
            // In pace mode the speed is derived from the truncated pace value, and the right
            // flipper's value is used as the distance.
            Double speed = Values.speedFromPace((int) this.leftFlipper.getCurrentValue());
            int time = (int) Math.round(Values.calculateDuration(distance, speed));
            int calories = (int) Math.round(Values.caloriesBurned(user.weight, distance, incline, speed));

            // The box order differs in this mode: calories go on top, minutes in the center and
            // the derived speed at the bottom.
            this.topBox.setData(FormatUtils.formatInteger(calories));
            this.centerBox.setData(FormatUtils.formatInteger((int) Math.round(time/60.0)));
            this.bottomBox.setData(FormatUtils.formatDecimal(speed));
        }
    }

    /*
     * (non-Javadoc)
     * @see com.solmelia.android.activity.IfitActivity#handleStartPress()
     */
    @Override
    protected void handleStartPress() {
        // Start presses are acted on only while Goal is the screen being viewed, and then go to
        // the SetGoal view rather than to startWorkout.
        if (Ifit.isInstanceOfCurrentlyViewedActivity(Goal.class)) {
            goalSetter.startWorkout();
        }
    }

    @Override
    public void onClick(CustomToggleButton button) {

        // Turns off every other registered goal toggle before reconfiguring, so no two goal types
        // stay on together.
        for (CustomToggleButton btn : buttons) {
            if (button != btn) {
                btn.setToggled(false);
            }
        }

        checkSetup();

    }

    @Override
    public void onValueChange(NumberFlipper flipper, double value) {
        // Any flipper change recomputes all three boxes, whichever flipper moved.
        updateSideValues();
    }
}
