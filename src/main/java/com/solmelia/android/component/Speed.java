/*
 * Builds a speed-interval workout from three NumberFlippers and four toggle buttons. The flippers
 * set the repeat count, the working value and the recovery value, and the buttons pick the
 * interval distance. The working and recovery values are speeds when Ifit.machine().hasSpeed() and
 * resistances otherwise. Every flipper change and button click reaches updateSideValues, which
 * writes total minutes, distance and calories into the three data boxes. createWorkout reads the
 * same flippers and passes the settings to WplGenerator.raceTrainingSpeed.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class Speed extends LinearLayout implements INumberFlipperCallback,ICustomToggleButtonCallback
{
    /**
     * Starts at 0.05 to match the first button, and checkSetup overwrites it with the value of the
     * checked button.
     */
    protected double intervalDistanceKilometers = 0.05;

    protected NumberFlipper leftFlipper;
    protected NumberFlipper centerFlipper;
    protected NumberFlipper rightFlipper;

    protected DataBoxBase 	topBox; 
    protected DataBoxBase 	centerBox;
    protected DataBoxBase 	bottomBox;
    
    protected List<CustomToggleButton> buttons = new ArrayList<CustomToggleButton>();
    
    protected CustomToggleButton dist50btn;
    protected CustomToggleButton dist100btn;
    protected CustomToggleButton dist200btn;
    protected CustomToggleButton dist400btn;

    public Speed(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(IfitActivity.isTabletSize() ? R.layout.speed : R.layout.speed_7, this);

        leftFlipper = (NumberFlipper) findViewById(R.id.leftFlipper);
        centerFlipper = (NumberFlipper) findViewById(R.id.centerFlipper);
        rightFlipper = (NumberFlipper) findViewById(R.id.rightFlipper);
        
		topBox = (DataBoxBase) findViewById(R.id.topDataBox);
		centerBox = (DataBoxBase) findViewById(R.id.centerDataBox);
		bottomBox = (DataBoxBase) findViewById(R.id.bottomDataBox);
		
	    dist50btn = (CustomToggleButton) findViewById(R.id.dist50btn);
        // Only this button gets true as init's second argument, which matches the 0.05 starting
        // distance. Every button goes into buttons so onClick can untoggle the others.
        dist50btn.init(this, true, (ToggleButton)findViewById(R.id.leftToggleBtn));
        buttons.add(dist50btn);
        
        dist100btn = (CustomToggleButton) findViewById(R.id.dist100btn);
        dist100btn.init(this, false, (ToggleButton)findViewById(R.id.centerLeftToggleBtn));
        buttons.add(dist100btn);
        
        dist200btn = (CustomToggleButton) findViewById(R.id.dist200btn);
        dist200btn.init(this, false, (ToggleButton)findViewById(R.id.centerRightToggleBtn));
        buttons.add(dist200btn);
        
        dist400btn = (CustomToggleButton) findViewById(R.id.dist400btn);
        dist400btn.init(this, false, (ToggleButton)findViewById(R.id.rightToggleBtn));
        buttons.add(dist400btn);

        // setup must run first, because updateSideValues reads the flippers' current values.
        setup();
        updateSideValues();
    }
    
    /**
     * A speed machine gets the flipper values as speed and recovery speed, with both resistance
     * arguments 0. Otherwise both speeds are 0.0 and the values are rounded to whole resistance
     * levels, so 6.5 becomes 7.
     */
    public Workout createWorkout(int temp, int incline) {
        int reps = (int) leftFlipper.getCurrentValue();
        double speed = centerFlipper.getCurrentValue();
        double recoverySpeed = rightFlipper.getCurrentValue();
        if (Ifit.machine().hasSpeed()) {
            return WplGenerator.raceTrainingSpeed("Race Training - Speed", reps, speed, recoverySpeed,
                intervalDistanceKilometers, 0, 0, temp, incline);
        } else {
            return WplGenerator.raceTrainingSpeed("Race Training - Speed", reps, 0.0d, 0.0d,
                intervalDistanceKilometers, (int)Math.round(speed), (int)Math.round(recoverySpeed), temp, incline);
        }

    }

    private void setup() {
        // Each flipper receives this, the INumberFlipperCallback whose onValueChange below
        // refreshes the totals.
        leftFlipper.setInitialValues(100, 1, 1, 5, 0, this);
        leftFlipper.setTextValues("", "# of repeats");

        if (Ifit.machine().hasSpeed()) {
            centerFlipper.setInitialValues(Ifit.machine().getMaxSpeed(), 1 , 0.5, 7, 1, this);
            centerFlipper.setTextValues("", "running speed");
            centerFlipper.setEnabled(true);

        } else {
            centerFlipper.setInitialValues(Ifit.machine().getMaxResistance(), 1, 1, 10, 1, this);
            centerFlipper.setTextValues("", "resistance");
            centerFlipper.setEnabled(true);
        }

        if (Ifit.machine().hasSpeed()) {
            rightFlipper.setInitialValues(Ifit.machine().getMaxSpeed(), 1, 0.5, 3.5, 1, this);
            rightFlipper.setTextValues("", "recovery speed");
            rightFlipper.setEnabled(true);
        } else {
            rightFlipper.setInitialValues(Ifit.machine().getMaxResistance(), 1, 1, 5, 1, this);
            rightFlipper.setTextValues("", "recovery resistance");
            rightFlipper.setEnabled(true);
        }
        
        // On machines without speed the boxes keep "--", because updateSideValues returns before
        // writing any data for them.
        if(Ifit.machine().hasSpeed()) {
			topBox.setValues("Minutes", "",R.drawable.icn_time_small);
			centerBox.setValues("Distance", "", R.drawable.icn_distance_small);
			bottomBox.setValues("Calories", "", R.drawable.icn_calories_small);
		} else {
			topBox.setValues("Minutes", "--",R.drawable.icn_time_small);
			centerBox.setValues("Distance", "--",R.drawable.icn_distance_small);
			bottomBox.setValues("Calories", "--",R.drawable.icn_calories_small);
		}
    }

    private void updateSideValues() {

    	User u = Ifit.model().getCurrentUser();
    	
    	// The current user is fetched above, but only the calorie calls below use it.
    	if(!Ifit.machine().hasSpeed())
    	{
    		return;
    	}
    	
        int reps = (int) leftFlipper.getCurrentValue();
        double speed = centerFlipper.getCurrentValue();
        double recoverySpeed = rightFlipper.getCurrentValue();

        double recoveryDistance = Values.speedIntervalRecoveryDistance(intervalDistanceKilometers);
        int intervalTimeSeconds = (int)Math.round(Values.calculateDuration(intervalDistanceKilometers, speed));
        int intervalCalories = (int)Math.round(Values.caloriesBurned(u.weight, intervalDistanceKilometers, 0, speed));
        int recoveryTimeSeconds = (int)Math.round(Values.calculateDuration(recoveryDistance, recoverySpeed));
        int recoveryCalories = (int)Math.round(Values.caloriesBurned(u.weight, recoveryDistance, 0, recoverySpeed));
        // Each repeat covers one interval plus one recovery distance, so 4 reps of 0.2 with a 0.2
        // recovery total 1.6.
        double totalDistance = (intervalDistanceKilometers + recoveryDistance) * reps;
        
        totalDistance = Values.roundToSignificantFigures(totalDistance, 2);

        int totalTime = intervalTimeSeconds + recoveryTimeSeconds;
        totalTime = totalTime * reps;
        // Rounded to the nearest minute: 299 seconds shows as 5 minutes.
        int totalTimeMinutes = (int) Math.round(totalTime / 60.0);
        // Each per-rep calorie figure is already rounded to a whole number before it is multiplied
        // by reps.
        int totalCalories = (intervalCalories + recoveryCalories) * reps;

        topBox.setData(FormatUtils.formatInteger(totalTimeMinutes));
		centerBox.setData(FormatUtils.formatDecimal(totalDistance));
		bottomBox.setData(FormatUtils.formatDecimal(totalCalories));
    }

    @Override
    public void onValueChange(NumberFlipper flipper, double newValue) {
        updateSideValues();
    }
    
    private void checkSetup(){
	    	
	    	// The first checked button in this order wins, and if none is checked the previous
	    	// distance stays.
	    	if(dist50btn.toggleBtn.isChecked()){
	    		intervalDistanceKilometers = .050;
	    	}else if(dist100btn.toggleBtn.isChecked()){
	    		intervalDistanceKilometers = .100;
	    	}else if(dist200btn.toggleBtn.isChecked()){
	    		intervalDistanceKilometers = .200;
	    	}else if(dist400btn.toggleBtn.isChecked()){
	    		intervalDistanceKilometers = .400;
	    	}
    }

	@Override
	public void onClick(CustomToggleButton ref) {
		// Every other button is set untoggled before checkSetup reads the toggle states, and then
		// the totals are recomputed for the chosen distance.
		for(CustomToggleButton c : buttons){
			if(ref != c){
				c.setToggled(false);
			}
		}
		checkSetup();
		updateSideValues();
	}
}
