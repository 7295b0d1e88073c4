/*
 * Warns that the workout time limit is near. It shows the remaining workout time passed in the
 * intent and the user's time-limit setting. A single-thread scheduler then ticks once per second,
 * counting the remaining time down on the UI thread. The popup closes when the user taps OK, or
 * when either the remaining workout time or its own timeout counter reaches zero.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.util.Values;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WorkoutTimeLimitWarningPopup extends Activity {
    private static final String TAG = "WorkoutTimeLimitWarningPopup";
    public static final String SECONDS_LEFT_KEY = "secondsLeft";
    private TextView lblWarningText;
    private TextView lblWarningSubText;
    private ScheduledExecutorService executor;
    /**
     * Ticks left before the popup closes itself. Starting at 289, the counter reaches 0 after 289
     * ticks and the 290th tick closes the popup, about 290 seconds after opening.
     */
    private int secondsUntilTimeout = 289;
    private int secondsLeftOnWorkout;
    private static final int TIMEOUT_LENGTH = 289;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IfitActivity.isTabletSize() ? R.layout.workout_time_limit_warning_popup
                : R.layout.workout_time_limit_warning_popup_7);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        // Defaults to 0 when the extra is missing, in which case the first tick closes the popup.
        secondsLeftOnWorkout = getIntent().getIntExtra(SECONDS_LEFT_KEY, 0);
        lblWarningText = (TextView) findViewById(R.id.lblWarningText);
        String time = Values.formatedMinuteTimeFromSeconds(secondsLeftOnWorkout);
        String text = String.format(getString(R.string.workout_time_warning_msg), time);
        lblWarningText.setText(text);
        
        lblWarningSubText = (TextView) findViewById(R.id.lblWarningSubText);
        String timeLimit = Ifit.model().getUserSettings().getWorkoutTimeLimit() + "";
        String subText = String.format(getString(R.string.workout_time_warning_sub_msg), timeLimit);
        lblWarningSubText.setText(subText);
        
        Button btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        executor = Executors.newScheduledThreadPool(1);
        // The first run comes 1000 ms after scheduling and repeats every 1000 ms.
        executor.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                updateWarningMessage();
                
                if (secondsUntilTimeout > 0 && secondsLeftOnWorkout > 0) {
                    secondsUntilTimeout--;
                } else {
                    // shutdown stops further ticks before the activity finishes, so no more
                    // runnables are scheduled.
                    executor.shutdown();
                    finish();
                }
                
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }
    
    @Override
    protected void onResume() {
        Ifit.model().setCurrentlyViewedActivity(this.getClass().getCanonicalName());
        super.onResume();
    }
    
    /**
     * Posts to the UI thread because the label must be updated there. It decrements the remaining
     * seconds, clamps them at 0 so the text never goes negative, and reformats the message; for
     * example, 61 becomes 60 before formatting.
     */
    private void updateWarningMessage() {
        
        this.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                secondsLeftOnWorkout--;
                
                if (secondsLeftOnWorkout < 0) {
                    secondsLeftOnWorkout = 0;
                }
                
                String time = Values.formatedMinuteTimeFromSeconds(secondsLeftOnWorkout);
                String text = String.format(getString(R.string.workout_time_warning_msg), time);
                lblWarningText.setText(text);
                
            }
        });
    }
}
