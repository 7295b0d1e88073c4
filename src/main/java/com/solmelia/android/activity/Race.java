/*
 * A race setup screen with speed, hill and tempo toggles that flip a ViewFlipper to the matching
 * panel. Each CustomToggleButton reports clicks back through onClick, which shows the panel at the
 * clicked button's index and untoggles the others. The start button builds a Workout from
 * whichever toggle is checked, stores it as the model's next workout and goes to the console.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.CustomToggleButton;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.Hill;
import com.solmelia.android.component.ICustomToggleButtonCallback;
import com.solmelia.android.component.Speed;
import com.solmelia.android.component.Tempo;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

public class Race extends IfitActivity implements ICustomToggleButtonCallback {

    protected Button startBtn;

    protected CustomToggleButton speedBtn;
    protected CustomToggleButton hillBtn;
    protected CustomToggleButton tempoBtn;

    /**
     * The order of insertion (speed, hill, tempo) gives each button its index, and onClick uses
     * that index directly as the flipper's child to display.
     */
    protected List<CustomToggleButton> buttons = new ArrayList<>();

    protected Hill hillArea;
    protected Speed speedArea;
    protected Tempo tempoArea;

    private Footer footer;

    private ViewFlipper raceViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (IfitActivity.isTabletSize()) {
            setContentView(R.layout.race);
        } else {
            setContentView(R.layout.race_7);
        }

        footer = (Footer) findViewById(R.id.footer);

        hillArea = (Hill) findViewById(R.id.hillArea);
        speedArea = (Speed) findViewById(R.id.speedArea);
        tempoArea = (Tempo) findViewById(R.id.tempoArea);

        speedBtn = (CustomToggleButton) findViewById(R.id.speedBtn);
        // Speed is the only button initialised with true, and hill and tempo get false.
        speedBtn.init(this, true, (ToggleButton) findViewById(R.id.leftToggleBtn));
        buttons.add(speedBtn);

        hillBtn = (CustomToggleButton) findViewById(R.id.hillBtn);
        hillBtn.init(this, false, (ToggleButton) findViewById(R.id.centerToggleBtn));
        buttons.add(hillBtn);

        tempoBtn = (CustomToggleButton) findViewById(R.id.tempoBtn);
        tempoBtn.init(this, false, (ToggleButton) findViewById(R.id.rightToggleBtn));
        buttons.add(tempoBtn);

        startBtn = (Button) findViewById(R.id.raceStartBtn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startWorkout();
            }
        });

        raceViews = (ViewFlipper) findViewById(R.id.race_views);
    }

    @Override
    protected void onResume() {
        super.onResume();

        footer.updateButtonsStatuses();
    }

    /**
     * The first checked toggle wins, in the order speed, hill, tempo. If none is checked, the
     * workout stays null and null is stored as the next workout.
     */
    private void startWorkout() {
        Workout workout = null;
        if (speedBtn.toggleBtn.isChecked()) {
            workout = speedArea.createWorkout(180, 180);
        } else if (hillBtn.toggleBtn.isChecked()) {
            workout = hillArea.createWorkout();
        } else if (tempoBtn.toggleBtn.isChecked()) {
            workout = tempoArea.createWorkout();
        }

        // The workout reaches the console only through the model, so it is stored before
        // navigating.
        Ifit.model().setNextWorkout(workout);
        Ifit.goToConsole();
    }

    /**
     * Hides all three panels, then shows the panel for the first checked toggle in speed, hill,
     * tempo order. If none is checked, all three stay gone.
     */
    private void checkSetup() {
        hillArea.setVisibility(View.GONE);
        speedArea.setVisibility(View.GONE);
        tempoArea.setVisibility(View.GONE);

        if (speedBtn.toggleBtn.isChecked()) {
            speedArea.setVisibility(View.VISIBLE);
        } else if (hillBtn.toggleBtn.isChecked()) {
            hillArea.setVisibility(View.VISIBLE);
        } else if (tempoBtn.toggleBtn.isChecked()) {
            tempoArea.setVisibility(View.VISIBLE);
        }
    }

    private void flipView(int pos) {
        raceViews.setDisplayedChild(pos);
    }

    /**
     * For example, clicking hillBtn (index 1) displays child 1 and calls setToggled(false) on
     * speed and tempo. The clicked button's own state is left to CustomToggleButton.
     */
    @Override
    public void onClick(CustomToggleButton button) {
        for (int i = 0; i < buttons.size(); i++) {
            if(button == buttons.get(i)) {
                flipView(i);
            } else {
                buttons.get(i).setToggled(false);
            }
        }
    }
}
