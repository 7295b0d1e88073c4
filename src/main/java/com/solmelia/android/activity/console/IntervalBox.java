/*
 * Tracks intervals (laps) for a workout, with a HUD of current and average heart rate, speed,
 * distance and watts above a list of intervals. The constructor wires the HUD's start button to
 * startIntervalClicked, which asks playback to start an interval and puts any returned interval at
 * the top of the list. While the view is attached, a machine listener pushes heart, speed and
 * watts changes straight to the HUD, and a playback listener refreshes every value each second.
 * Distance is measured from the newest interval's end, or from the recorded start distance while
 * the list is empty.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitIntervalAdapter;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.vo.Interval;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;

public class IntervalBox extends LinearLayout {

    protected Workout workout;
    private IntervalHud intervalHud;
    private ListView intervalList;
    /**
     * Taken from playback at construction and shown through the adapter; index 0 holds the newest
     * interval.
     */
    private ArrayList<Interval> intervals;
    private IfitIntervalAdapter intervalAdapter;
    /**
     * Set on the first press; until then the average distance shows 0.
     */
    private boolean started = false;

    public IntervalBox(Context context, Workout workout) {
        super(context);

        this.workout = workout;

        // Both listeners are added in onAttachedToWindow() and removed in onDetachedFromWindow().

        // inflate our view
        inflate(getContext(), R.layout.interval, this);

        intervalHud = (IntervalHud) findViewById(R.id.intervalHud);
        intervalList = (ListView) findViewById(R.id.intervalList);
        intervalList.setCacheColorHint(0);

        // Seeds the HUD with the machine's readings before any listener fires; heart uses the
        // higher of chest and hand pulse, and distance starts at 0.
        intervalHud.updateCurrent(Math.max(Ifit.machine().getChestPulse(), Ifit.machine().getHandPulse()), Ifit.machine().getSpeed(), 0, Ifit.machine().getWatts());

        intervals = Ifit.playback().getIntervals();
        intervalAdapter = new IfitIntervalAdapter(getContext(), R.layout.interval_row, intervals);
        intervalList.setAdapter(intervalAdapter);

        intervalHud.getBtnStartInterval().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startIntervalClicked();
            }
        });

        // Update the Speed label according to the current unit preference
        TextView speedLabel = (TextView) findViewById(R.id.lblIntervalSpeed);
        if (speedLabel != null) {
            // The label may be absent from the layout, so it is set only when found.
            speedLabel.setText(Ifit.isMetric() ? R.string.speed_kph
                    : R.string.speed_mph);
        }
    }

    /**
     * Machine distance at a press for which playback returned no interval; it is the base for
     * distance while the list is empty.
     */
    private double firstIntervalStartDistance;

    private void startIntervalClicked() {
        // On the first press, with no intervals listed yet, the button switches to the lap label.
        if (intervalAdapter.getCount() == 0) {
            intervalHud.getBtnStartInterval().setText(R.string.LAP);

        }
        int startTime = Ifit.playback().getCurrentSeconds();
        double startDistance = Ifit.machine().getCurrentDistance();
        int startTotalMeters = Ifit.playback().getHeightGained();

        // A null result adds nothing to the list and only records the start distance as the base
        // for later distance readings.
        Interval newInterval = Ifit.playback().startInterval(startTime, startDistance, startTotalMeters);

        // Inserted at index 0 so the newest interval comes first, which
        // getDistanceSinceLastInterval relies on.
        if (newInterval != null)
            intervalAdapter.insert(newInterval, 0);
        else
            firstIntervalStartDistance = startDistance;

        started = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Ifit.machine().addListener(machineListener);
        Ifit.playback().addListener(playbackListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        Ifit.machine().removeListener(machineListener);
        Ifit.playback().removeListener(playbackListener);
        super.onDetachedFromWindow();
    }

    private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

        @Override
        public void onTorqueChange() {
        }

        @Override
        public void onKeyPress(int key) {
        }

        @Override
        public void onBiometricEventChange(int biometric) {
            // Only biometric code 0 refreshes the heart value; other codes are ignored.
            if (biometric == 0) {
                int max = Math.max(Ifit.machine().getChestPulse(), Ifit.machine().getHandPulse());
                intervalHud.updateCurrentHeart(max);
            }
        }

        @Override
        public void onRpmChange() {
        }

        @Override
        public void onVerticalMetersChanged() {
        }

        @Override
        public void onSpeedChange() {
            intervalHud.updateCurrentSpeed(Ifit.machine().getSpeed());
        }

        @Override
        public void onWattsChange() {
            intervalHud.updateCurrentWatts(Ifit.machine().getWatts());

        }

        @Override
        public void onDistanceChanged() {
        }

        @Override
        public void onCalibrate(int cal) {
        }

        @Override
        public void onInclineResistanceChanged(int val) {
        }

        @Override
        public void onCalibrateWattsChanged(int val) {
        }

        @Override
        public void onCalWattsRpmChanged(int val) {

        }

        @Override
        public void onManifestSettingChanged(int index) {
        }

        @Override
        public void onTorqueOffsetChanged(int torqueOffset) {
        }

        @Override
        public void onMessage(int message, String description) {
        }

        @Override
        public void onRearGearChanged(int type) {
        }

        @Override
        public void onMachineLifeCycleEvent(int event) {
        }

        @Override
        public void onFrontGearChanged(int type) {
        }

        @Override
        public void onConsoleTiltChange(int val) {
        }

        @Override
        public void onConsoleLiftChange(int val) {
        }

        @Override
        public void onSafetyKeyChanged(int safetyKeyState) {

        }

        @Override
        public void onProximityFenceChanged(int proximityFenceState) {

        }

        @Override
        public void onBroadcastVisionValueChanged(int visionState){

        }

    };
    private PlaybackEventListener playbackListener = new PlaybackEventListener() {

        @Override
        public void onSegmentChanged(int remaining) {

        }

        @Override
        public void onSecondsChanged() {
            // Nothing updates until playback has an interval manager.
            if (Ifit.playback().isIntervalManagerNull())
                return;

            double heartAvg = Ifit.playback().getHeartAverage();
            double speedAvg = Ifit.playback().getSpeedAverage();

            // Before the first press the average column shows 0, while the current column below
            // still measures from firstIntervalStartDistance, which is 0 until a press sets it.
            double distanceAvg = getDistanceSinceLastInterval();
            if (!started)
                distanceAvg = 0;

            double wattsAvg = Ifit.playback().getWattsAverage();

            intervalHud.updateAvg(heartAvg, speedAvg, distanceAvg, wattsAvg);

            int heartCurrent = Math.max(Ifit.machine().getChestPulse(), Ifit.machine().getHandPulse());
            double speedCurrent = Ifit.machine().getSpeed();

            double distanceCurrent = getDistanceSinceLastInterval();
            double wattsCurrent = Ifit.machine().getWatts();

            intervalHud.updateCurrent(heartCurrent, speedCurrent, distanceCurrent, wattsCurrent);

            // Interval time is playback's value for the current second, formatted by the HUD.
            intervalHud.updateCurrentTime(Ifit.playback().getIntervalTime(Ifit.playback().getCurrentSeconds()));
        }

        @Override
        public void onPlaybackProgressChanged() {
        }

        @Override
        public void onPlaybackLifeCycleEvent(int event) {
        }

        @Override
        public void onCompetitionStatusUpdate() {
        }

    };

    private double getDistanceSinceLastInterval() {
        // With no intervals, measures from the recorded start distance, so a base of 2.0 and a
        // current 2.5 give 0.5; otherwise it measures from the end distance of item 0, the newest,
        // so an end of 3.0 and a current 3.4 give 0.4.
        if (intervalAdapter.getCount() == 0)
            return Ifit.machine().getCurrentDistance() - firstIntervalStartDistance;
        double intervalStartDistance = intervalAdapter.getItem(0).getEndDistance();
        return Ifit.machine().getCurrentDistance() - intervalStartDistance;
    }
}
