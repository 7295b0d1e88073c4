/*
 * Shows a warning screen before a video workout. The accept button queues the workout named in the
 * launching intent and opens the console, and the back button leaves the screen.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.vo.Workout;

/**
 * Video warning
 */
public class VideoWarning extends IfitActivity {

    /**
     * VIDEO_WARNING_WORKOUT
     */
    public static final String WORKOUT_EXTRA = "VIDEO_WARNING_WORKOUT";

    /**
     * The workout
     */
    private Workout workout;

    /**
     * OK button
     */
    private Button acceptButton;

    /**
     * Back button
     */
    private ImageButton backButton;

    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isTabletSize()) {
            // Tablet-size screens use one layout and other screens use the smaller variant; both
            // must contain accept_button and back_button for setup to work.
            setContentView(R.layout.video_warning);
        } else {
            setContentView(R.layout.video_warning_7);
        }

        Bundle extras = getIntent().getExtras();
        if ((extras != null)) {
            String workoutName = extras.getString(WORKOUT_EXTRA);
            // The workout is looked up by name. Without extras it stays null, and startWorkout
            // then passes that null to the model.
            workout = Ifit.model().findWorkoutByName(workoutName);
        }

        setup();
    }

    /*
     * Set up the activity
     */
    private void setup() {
        acceptButton = (Button) findViewById(R.id.accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startWorkout();
            }
        });

        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This delegates to onBackPressed, whose override only calls the superclass, so
                // the on-screen back button behaves like the device back key.
                VideoWarning.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 1) set workout as next, 2) go to console
     */
    private void startWorkout() {
        Ifit.model().setNextWorkout(workout);
        Ifit.goToConsole();
    }
}
