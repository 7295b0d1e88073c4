/*
 * Lists eight fitness tests as tappable layouts. Tapping one builds that test's workout with a
 * WplGenerator factory method, stores it in the model as the next workout and switches to the
 * console. All eight layouts share one listener that picks the test from the tapped view's id, so
 * adding a test takes a layout id, a field, a registration in onCreate and a matching switch case.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.vo.Workout;

public class FitnessTests extends IfitActivity {

    RelativeLayout armyFitnessTestLayout;
    RelativeLayout airForceFitnessTestLayout;
    RelativeLayout marineCorpsFitnessTestLayout;
    RelativeLayout navyFitnessTestLayout;
    RelativeLayout physicalEfficiencyBatteryLayout;
    RelativeLayout gerkinFitnessTestLayout;
    RelativeLayout wellnessFitnessLayout;
    RelativeLayout modifiedBruceStressLayout;

    /**
     * One listener instance serves every layout; an id without a case falls through the switch and
     * the tap does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.army_test_layout:
                    startWorkout(WplGenerator.createArmyFitnessTest());
                    break;
                case R.id.air_force_layout:
                    startWorkout(WplGenerator.createAirForceFitnessTest());
                    break;
                case R.id.marine_corps_layout:
                    startWorkout(WplGenerator.createMarineCorpsFitnessTest());
                    break;
                case R.id.navy_layout:
                    startWorkout(WplGenerator.createNavyFitnessTest());
                    break;
                case R.id.physical_efficiency_battery_layout:
                    startWorkout(WplGenerator.createPhysicalEfficiencyBattery());
                    break;
                case R.id.gerkin_layout:
                    startWorkout(WplGenerator.createGerkinFitnessTest());
                    break;
                case R.id.wellness_fitness_initiative_layout:
                    startWorkout(WplGenerator.createWellnessFitnessInitiativeTest());
                    break;
                case R.id.modified_bruce_stress_layout:
                    startWorkout(WplGenerator.createModifiedBruceStressTest());
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitness_tests);

        // Each layout is looked up and given the shared listener straight away; a layout left out
        // here would ignore taps even if the switch had a case for it.
        armyFitnessTestLayout = (RelativeLayout) findViewById(R.id.army_test_layout);
        armyFitnessTestLayout.setOnClickListener(onClickListener);

        airForceFitnessTestLayout = (RelativeLayout) findViewById(R.id.air_force_layout);
        airForceFitnessTestLayout.setOnClickListener(onClickListener);

        marineCorpsFitnessTestLayout = (RelativeLayout) findViewById(R.id.marine_corps_layout);
        marineCorpsFitnessTestLayout.setOnClickListener(onClickListener);

        navyFitnessTestLayout = (RelativeLayout) findViewById(R.id.navy_layout);
        navyFitnessTestLayout.setOnClickListener(onClickListener);

        physicalEfficiencyBatteryLayout = (RelativeLayout) findViewById(R.id.physical_efficiency_battery_layout);
        physicalEfficiencyBatteryLayout.setOnClickListener(onClickListener);

        gerkinFitnessTestLayout = (RelativeLayout) findViewById(R.id.gerkin_layout);
        gerkinFitnessTestLayout.setOnClickListener(onClickListener);

        wellnessFitnessLayout = (RelativeLayout) findViewById(R.id.wellness_fitness_initiative_layout);
        wellnessFitnessLayout.setOnClickListener(onClickListener);

        modifiedBruceStressLayout = (RelativeLayout) findViewById(R.id.modified_bruce_stress_layout);
        modifiedBruceStressLayout.setOnClickListener(onClickListener);
    }

    /**
     * The workout is stored on the model before Ifit.goToConsole() runs, so it is already the next
     * workout when the console is requested.
     */
    private void startWorkout(Workout workout) {
        Ifit.model().setNextWorkout(workout);
        Ifit.goToConsole();
    }

}
