/*
 * Form for building a hill-interval workout. Four NumberFlipper controls pick the number of hills,
 * the hill and recovery speed or resistance, and the incline. Four toggle buttons pick the hill
 * distance. The flipper ranges depend on whether Ifit.machine() reports speed and incline. Each
 * flipper change or button click recomputes the time and distance totals shown in two data boxes,
 * and createWorkout passes the current values to WplGenerator.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

public class Hill extends LinearLayout implements INumberFlipperCallback, ICustomToggleButtonCallback {

    protected NumberFlipper leftFlipper, centerFlipper, centerFlipper2, rightFlipper;
    protected DataBoxBase topBox, bottomBox;
    protected CustomToggleButton dist50btn, dist100btn, dist200btn, dist400btn;
    /**
     * Hill distance per interval, in kilometres. It starts at 0.05, the value checkSetup gives
     * when dist50btn is checked, and dist50btn is the only button initialised with true. Only
     * checkSetup changes it.
     */
    protected double intervalDistanceKilometers = .05;
    protected List<CustomToggleButton> buttons = new ArrayList<CustomToggleButton>();

    public Hill(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate layout
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean tablet = IfitActivity.isTabletSize();
        layoutInflater.inflate(tablet ? R.layout.hill : R.layout.hill_7, this);

        leftFlipper = (NumberFlipper) findViewById(R.id.leftFlipper);
        centerFlipper = (NumberFlipper) findViewById(R.id.centerFlipper);
        centerFlipper2 = (NumberFlipper) findViewById(R.id.centerFlipper2);
        rightFlipper = (NumberFlipper) findViewById(R.id.rightFlipper);

        topBox = (DataBoxBase) findViewById(R.id.topDataBox);
        // These data strings are replaced by updateSideValues at the end of the constructor.
        topBox.setValues("Time", "123", R.drawable.icn_time_small);
        bottomBox = (DataBoxBase) findViewById(R.id.bottomDataBox);
        bottomBox.setValues("Distance", "123", R.drawable.icn_distance_small);


        dist50btn = (CustomToggleButton) findViewById(R.id.dist50btn);
        ToggleButton toggleBtn = (ToggleButton) findViewById(R.id.leftToggleBtn);
        // Each CustomToggleButton is bound to its ToggleButton with this view as the callback. It
        // is also added to buttons so that onClick can clear the others.
        dist50btn.init(this, true, toggleBtn);
        buttons.add(dist50btn);

        dist100btn = (CustomToggleButton) findViewById(R.id.dist100btn);
        ToggleButton toggleBtn2 = (ToggleButton) findViewById(R.id.centerLeftToggleBtn);
        dist100btn.init(this, false, toggleBtn2);
        buttons.add(dist100btn);

        dist200btn = (CustomToggleButton) findViewById(R.id.dist200btn);
        ToggleButton toggleBtn3 = (ToggleButton) findViewById(R.id.centerRightToggleBtn);
        dist200btn.init(this, false, toggleBtn3);
        buttons.add(dist200btn);

        dist400btn = (CustomToggleButton) findViewById(R.id.dist400btn);
        ToggleButton toggleBtn4 = (ToggleButton) findViewById(R.id.rightToggleBtn);
        dist400btn.init(this, false, toggleBtn4);
        buttons.add(dist400btn);

        // setup() and updateSideValues() come last because they read the flippers, boxes and
        // buttons looked up above.
        setup();
        updateSideValues();
    }

    public Workout createWorkout() {

        // The hill count is the flipper value truncated to an int.
        int numHills = (int) leftFlipper.getCurrentValue();
        double hillSpeed = centerFlipper.getCurrentValue();
        double recoverySpeed = centerFlipper2.getCurrentValue();
        double hillIncline = rightFlipper.getCurrentValue();

        // The hill and recovery values are passed once as doubles and again rounded to the nearest
        // int.
        Workout workout = WplGenerator.raceTrainingHill("Race Training - Hill",
                numHills, hillSpeed, recoverySpeed, intervalDistanceKilometers,
                hillIncline, (int)Math.round(hillSpeed), (int)Math.round(recoverySpeed));

        return workout;
    }

    private void setup() {
        leftFlipper.setInitialValues(100, 1, 1, 5, 0, this);
        leftFlipper.setTextValues("", "# of Hills");

        // For each flipper, the machine's maximum speed, resistance or incline is the first
        // argument, so the ranges follow the connected machine.
        if (Ifit.machine().hasSpeed()) {
            centerFlipper.setInitialValues(Ifit.machine().getMaxSpeed(), 1, .5, 7, 1, this);
            centerFlipper.setTextValues("", "Running Speed");
            centerFlipper.setEnabled(true);
        } else {
            centerFlipper.setInitialValues(Ifit.machine().getMaxResistance(), 1, 1, 10, 1, this);
            centerFlipper.setTextValues("", "Resistance");
            centerFlipper.setEnabled(true);
        }

        if (Ifit.machine().hasSpeed()) {
            centerFlipper2.setInitialValues(Ifit.machine().getMaxSpeed(), 1, .5, 3.5, 1, this);
            centerFlipper2.setTextValues("", "Recovery Speed");
            centerFlipper2.setEnabled(true);
        } else {
            centerFlipper2.setInitialValues(Ifit.machine().getMaxResistance(), 1, 1, 5, 1, this);
            centerFlipper2.setTextValues("", "Recovery Resistance");
            centerFlipper2.setEnabled(true);
        }

        if (Ifit.machine().hasIncline()) {
            rightFlipper.setInitialValues(Ifit.machine().getMaxIncline(), Ifit.machine().getMinIncline(), .5, 10, 1, this);
            rightFlipper.setTextValues("", "Hill Incline");
            rightFlipper.setEnabled(true);
        } else {
            // On a machine without incline, this flipper is given all zeros, disabled and removed
            // from the layout.
            rightFlipper.setInitialValues(0, 0, 0, 0, 0, this);
            rightFlipper.setTextValues("", "Incline");
            rightFlipper.setEnabled(false);
            rightFlipper.setVisibility(View.GONE);
        }
    }


    private void updateSideValues() {

        User user = new User();

        int numHills = (int) leftFlipper.getCurrentValue();
        double hillSpeed = centerFlipper.getCurrentValue();
        double recoverySpeed = centerFlipper2.getCurrentValue();
        double hillIncline = rightFlipper.getCurrentValue();

        // Recovery distance comes from the hill distance via Values. One interval is a hill plus
        // its recovery, so total distance is numHills times their sum, rounded to two significant
        // figures (for example, 0.375 becomes 0.38).
        double recoveryDistanceKilometers = Values.hillIntervalRecoveryDistance(intervalDistanceKilometers);
        int hillDuration = (int)Math.round(Values.calculateDuration(intervalDistanceKilometers, hillSpeed));
        int hillCalories = (int)Math.round(Values.caloriesBurned(user.weight, intervalDistanceKilometers, hillIncline, hillSpeed));
        int recoveryDuration = (int)Math.round(Values.calculateDuration(recoveryDistanceKilometers, recoverySpeed));
        int recoveryCalories = (int)Math.round(Values.caloriesBurned(user.weight, recoveryDistanceKilometers, 0, recoverySpeed));

        // Each duration is rounded before summing. For example, a hill of 40 and a recovery of 80
        // over 3 hills gives 360, which is shown as 6.
        int totalDuration = (hillDuration + recoveryDuration) * numHills;

        double intervalDistance = intervalDistanceKilometers + recoveryDistanceKilometers;
        double totalDistance = numHills * intervalDistance;
        totalDistance = Values.roundToSignificantFigures(totalDistance, 2);

        // This rounds to the nearest minute; 359 becomes 6.
        topBox.setData(FormatUtils.formatInteger((int)Math.round(totalDuration / 60.0)));
        bottomBox.setData(FormatUtils.formatDecimal(totalDistance));
    }

    /**
     * The flipper and its new value are not used here. Any change recomputes all totals from the
     * current flipper values.
     */
    @Override
    public void onValueChange(NumberFlipper flipper, double newValue) {
        updateSideValues();
    }

    /**
     * Takes the first checked button in 50, 100, 200, 400 order. If none is checked, the previous
     * distance is kept.
     */
    private void checkSetup() {
        if (dist50btn.toggleBtn.isChecked()) {
            intervalDistanceKilometers = .05;
        } else if (dist100btn.toggleBtn.isChecked()) {
            intervalDistanceKilometers = .1;
        } else if (dist200btn.toggleBtn.isChecked()) {
            intervalDistanceKilometers = .2;
        } else if (dist400btn.toggleBtn.isChecked()) {
            intervalDistanceKilometers = .4;
        }
    }

    /**
     * The other buttons are cleared before checkSetup, so at most the clicked button stays
     * checked. If the clicked button ends up unchecked, checkSetup finds none checked and keeps
     * the old distance.
     */
    @Override
    public void onClick(CustomToggleButton button) {

        // Toggle all buttons off except the one that was just toggled on
        for (CustomToggleButton btn : buttons) {
            if (button != btn)
                btn.setToggled(false);
        }


        checkSetup();

        updateSideValues();
    }

}
