/*
 * Holds the interval HUD: text fields for interval time and for current and average heart rate,
 * speed, distance and watts, plus the start button. Every field shows "--" until an update call
 * replaces it. The update methods format their number and set the text directly without posting,
 * so they expect to run on the UI thread.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;

public class IntervalHud extends RelativeLayout {

    private IfitTextView intervalTime, heartCurrent, heartAvg, speedCurrent, speedAvg, distanceCurrent, distanceAvg, wattsCurrent, wattsAvg;

    private IfitButton btnStartInterval;

    public IntervalHud(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.interval_hud_layout, this);

        intervalTime = (IfitTextView) findViewById(R.id.intervalTime);
        heartCurrent = (IfitTextView) findViewById(R.id.heartCurrent);
        heartAvg = (IfitTextView) findViewById(R.id.heartAvg);
        speedCurrent = (IfitTextView) findViewById(R.id.speedCurrent);
        speedAvg = (IfitTextView) findViewById(R.id.speedAvg);
        distanceCurrent = (IfitTextView) findViewById(R.id.distanceCurrent);
        distanceAvg = (IfitTextView) findViewById(R.id.distanceAvg);
        wattsCurrent = (IfitTextView) findViewById(R.id.wattsCurrent);
        wattsAvg = (IfitTextView) findViewById(R.id.wattsAvg);
        btnStartInterval = (IfitButton) findViewById(R.id.btnStartInterval);

        // Placeholder text until the first update.
        intervalTime.setText("--");
        heartCurrent.setText("--");
        heartAvg.setText("--");
        speedCurrent.setText("--");
        speedAvg.setText("--");
        distanceCurrent.setText("--");
        distanceAvg.setText("--");
        wattsCurrent.setText("--");
        wattsAvg.setText("--");
        // Uppercases whatever label the layout gives the button.
        btnStartInterval.setText(btnStartInterval.getText().toString().toUpperCase());

    }

    /**
     * Sets each current field in turn; IntervalBox seeds it with distance 0.
     */
    public void updateCurrent(double heart, double speed, double distance, double watts) {
        updateCurrentHeart(heart);
        updateCurrentSpeed(speed);
        updateCurrentDistance(distance);
        updateCurrentWatts(watts);
    }

    public void updateCurrentDistance(double distance) {
        // Two decimals, so 1.234 shows 1.23.
        this.distanceCurrent.setText(String.format("%.2f", distance));
    }

    public void updateCurrentWatts(double watts) {
        // String.valueOf on a double always shows a decimal part, so 72 shows 72.0.
        this.wattsCurrent.setText(String.valueOf(watts));
    }

    public void updateCurrentHeart(double heart) {
        this.heartCurrent.setText(String.valueOf(heart));
    }

    public void updateCurrentSpeed(double speed) {
        this.speedCurrent.setText(String.valueOf(speed));
    }

    public void updateCurrentTime(int currentTime) {
        // Seconds are formatted by Values.formatedMinuteTimeFromSeconds.
        this.intervalTime.setText(Values.formatedMinuteTimeFromSeconds(currentTime));
    }

    public void updateAvg(double heart, double speed, double distance, double watts) {
        updateAvgWatts(watts);
        updateAvgHeart(heart);
        updateAvgSpeed(speed);
        updateAvgDistance(distance);
    }

    public void updateAvgDistance(double distance) {
        // Each average is rounded to 2 significant figures through Values and suffixed with "
        // AVG".
        this.distanceAvg.setText(String.valueOf(Values.roundToSignificantFigures(distance, 2)) + " AVG");
    }

    public void updateAvgWatts(double watts) {
        this.wattsAvg.setText(String.valueOf(Values.roundToSignificantFigures(watts, 2)) + " AVG");
    }

    public void updateAvgHeart(double heart) {
        this.heartAvg.setText(String.valueOf(Values.roundToSignificantFigures(heart, 2)) + " AVG");
    }

    public void updateAvgSpeed(double speed) {
        this.speedAvg.setText(String.valueOf(Values.roundToSignificantFigures(speed, 2)) + " AVG");
    }

    public Button getBtnStartInterval() {
        // Exposed so the owner can attach the click handler and relabel the button.
        return btnStartInterval;
    }
}
