/*
 * Shows lap progress for a workout on the console: lap time, lap number, a track graphic, an
 * optional incline image and a target gauge whose meaning depends on the machine type. The
 * constructor inflates a layout. Then setup finds the views, picks what the gauge tracks (RPM on
 * bikes and ellipticals, calories per hour on striders, watts on stepticals) and sets the first
 * target from the workout's opening segments. Two listeners drive the updates: machine events push
 * live values to the gauge and distance to the track, and playback events move the target on
 * segment changes and refresh the readouts each second. The two listeners share a per-second
 * counter that throttles track redraws.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.EllipticalZone;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.Workout;

public class LapBox extends TableLayout
{
    public TextView lapTime;
    public TextView lapNumber;
    public TrackImage track;
    public InclineImage inclineImage;

    /**
     * One gauge reused for RPM, calories per hour or watts; setup makes it visible only in the
     * branches where a target applies.
     */
    private EllipticalZone ellipticalZone;

    private Workout workout;
    private Segment currentSegment;
    /**
     * Counts onSegmentChanged calls starting from zero instead of using the index passed in; the
     * strider branch compares it with workoutSegmentSize.
     */
    private int currentSegmentIndex = 0;
    private int workoutSegmentSize;
    private boolean isTdf = false;
    private boolean isMetric = false;
    /**
     * Number of onDistanceChanged calls since the last onSecondsChanged reset; only the first call
     * in each second reaches the track.
     */
    private int distanceChangeAttemptedThisSecond = 0;

    public LapBox(Context context, Workout sendWorkout)
    {
        super(context);

        boolean istablet = IfitActivity.isTabletSize();

        // Tablet-sized screens get lap_box and all others get lap_box_7.
        int layout = istablet ? R.layout.lap_box : R.layout.lap_box_7;

        //inflate class using layout xml
        inflate(context, layout, this);

        this.workout = sendWorkout;

        // Must follow inflation, because setup looks up the child views by id and they exist only
        // once the layout has been inflated into this view.
        setup();

        // listen to callback events
        Ifit.machine().addListener(machineListener);
        Ifit.playback().addListener(playbackListener);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Each service is checked for null before its listener is removed, so detaching does not
        // throw when a service is absent.
        if (Ifit.machine() != null)
        {
            Ifit.machine().removeListener(machineListener);
        }

        if (Ifit.playback() != null)
        {
            Ifit.playback().removeListener(playbackListener);
        }
    }

    private void setup()
    {
        workoutSegmentSize = workout.segments.size();

        // get the layout controls to variables
        lapTime = (TextView) findViewById(R.id.lapTimeData);
        lapNumber = (TextView) findViewById(R.id.lapNoData);
        track = (TrackImage) findViewById(R.id.lapTrackImg);
        ellipticalZone = (EllipticalZone) findViewById(R.id.ellipticalZone);
        inclineImage = (InclineImage) findViewById(R.id.lapInclineImg);

        isTdf = Ifit.machine().isTdf();
        isMetric = Ifit.isMetric();

        if (isTdf)
        {
            inclineImage.setVisibility(View.VISIBLE);
        }

        if (Ifit.machine().isBikeOrElliptical())
        {
            if (workout.hasAtLeastOneTargetRpm())
            {
                // The target is hidden only when the workout is both a competition and a mock
                // competition; either flag alone still shows it.
                if (workout.isCompetition && workout.isMockCompetition)
                {
                    // don't show the target
                }
                else
                {
                    // Show the RPM target. It might be zero for the first segment,
                    // so default to the second of the workout.
                    int targetRpm = workout.segments.get(0).getTargetRpm();

                    // Example: segment targets of 0 then 70 give a goal of 70, while a one-segment
                    // workout with a target of 0 keeps 0.
                    if (targetRpm == 0 && workout.segments.size() > 1)
                    {
                        targetRpm = workout.segments.get(1).getTargetRpm();
                    }

                    setRpmGoal(targetRpm);
                    ellipticalZone.setCurrentValue(0f);
                    ellipticalZone.setVisibility(View.VISIBLE);
                }
            }
        }
        else if (Ifit.machine().isStrider())
        {
            // Striders get no calorie target for manual workouts, for map-based workouts without a
            // user-defined speed, or for any competition or mock competition; unlike the other
            // branches, either flag alone is enough here.
            if (workout.getTypeKey().equals("MANUAL") || (workout.isMapBased() && !workout.getIsUserDefinedSpeed()) || workout.isCompetition || workout.isMockCompetition)
            {
                // no calories per hour target for these workouts
                ellipticalZone.setVisibility(View.GONE);
            }
            else
            {
                int weightInKg = Ifit.model().getCurrentUser().weight;
                int gradePercentage = 0;

                // Uses the first segment's targets with grade fixed at 0, and scales the
                // per-second figure by 3600 to get calories per hour: 0.2 per second becomes 720
                // per hour.
                setCalorieTarget(Values.caloriesBurnedInOneSecondStrider(weightInKg, gradePercentage, workout.segments.get(0).getTargetSpeed(), workout.segments.get(0).getTargetRpm(), workout.segments.get(0).getTargetResistance(), workout.segments.get(0).getTargetIncline()) * 3600);
                ellipticalZone.setCurrentValue(0f);
                ellipticalZone.setVisibility(View.VISIBLE);
                ellipticalZone.setUnits(getResources().getString(R.string.cal_per_hour_abbrev), 12, 60, 22);
            }
        }
        else if (Ifit.machine().isSteptical())
        {
            if (workout.hasAtleastOneTargetWattsPerKg())
            {
                if (workout.isCompetition && workout.isMockCompetition)
                {
                    // don't show the target
                }
                else
                {
                    // Show the WattsPerKg target. It might be zero for the first segment,
                    // so default to the second of the workout.

                    double targetWatts = Values.convertTargetWattsPerKgToTargetWatts(workout.segments.get(0).getTargetWattsPerKg(), Ifit.model().getCurrentUser().weight);

                    // Same fallback as the RPM branch: a zero watts target from the first segment
                    // takes the second segment's value when there is one.
                    if (targetWatts == 0 && workout.segments.size() > 1)
                    {
                        targetWatts = Values.convertTargetWattsPerKgToTargetWatts(workout.segments.get(1).getTargetWattsPerKg(), Ifit.model().getCurrentUser().weight);
                    }

                    setWattsTarget(targetWatts);
                    ellipticalZone.setCurrentValue(0f);
                    ellipticalZone.setVisibility(View.VISIBLE);
                    ellipticalZone.setUnits(getContext().getString(R.string.watts), 12, 60, 22);
                }
            }
        }
    }

    private void lapTimeUpdate(int lapTimeSeconds)
    {
        lapTime.setText(Values.formatedMinuteTimeFromSeconds(lapTimeSeconds));
    }

    private void lapCountUpdate(int lapCount)
    {
        lapNumber.setText(FormatUtils.formatInteger(lapCount));
    }

    private void handleRpmChange(int rpm)
    {
        // Moves only the live reading; the target comes separately from setRpmGoal.
        ellipticalZone.setCurrentValue(rpm);
    }

    private void handleWattsChange(double watts)
    {
        ellipticalZone.setCurrentValue(watts);
    }

    private void updateCurrentCalories()
    {
        int weightInKg = Ifit.model().getCurrentUser().weight;
        int gradePercentage = 0;

        // Live speed, RPM, resistance and incline go through the same formula as the segment
        // target, so the reading and the target are on the same per-hour scale.
        double calsPerSecond = Values.caloriesBurnedInOneSecondStrider(weightInKg, gradePercentage, Ifit.machine().getSpeed(), Ifit.machine().getRpm(), Ifit.machine().getResistance(), Ifit.machine().getIncline());
        double calsPerHour = calsPerSecond * 3600;

        ellipticalZone.setCurrentValue(calsPerHour);
    }

    public void setRpmGoal(int goal)
    {
        // The gauge gets the target twice and a third value of 1.5 times the target; a goal of 80
        // gives 80, 80, 120.
        ellipticalZone.setValues(goal, goal, goal * 1.5f);
    }

    public void setWattsTarget(double watts)
    {
        ellipticalZone.setValues(watts, (float) watts, (float) watts * 1.5f);
    }

    public void setCalorieTarget(double calorieTarget)
    {
        // Same target, target, 1.5 times pattern as the RPM and watts setters.
        ellipticalZone.setValues(calorieTarget, (float) calorieTarget, (float) calorieTarget * 1.5f);
    }

    // machine listener
    private final MachineUpdateEventListener machineListener = new MachineUpdateEventListener()
    {

        @Override
        public void onRpmChange()
        {
            // Raw RPM feeds the gauge only on machines that are neither striders nor stepticals;
            // on those two an RPM change refreshes the calorie or watts reading.
            if (!Ifit.machine().isStrider() && !Ifit.machine().isSteptical())
            {
                handleRpmChange(Ifit.machine().getRpm());
            }
            else if (Ifit.machine().isStrider())
            {
                updateCurrentCalories();
            }
            else if (Ifit.machine().isSteptical())
            {
                handleWattsChange(Ifit.machine().getWatts());
            }
        }

        @Override
        public void onTorqueChange()
        {
        }

        @Override
        public void onWattsChange()
        {
            if (Ifit.machine().isSteptical())
            {
                handleWattsChange(Ifit.machine().getWatts());
            }
        }

        @Override
        public void onVerticalMetersChanged()
        {
        }

        @Override
        public void onSpeedChange()
        {
            if (Ifit.machine().isStrider())
            {
                updateCurrentCalories();
            }
        }

        @Override
        public void onMessage(int messageId, String message)
        {
        }

        @Override
        public void onKeyPress(int keyCode)
        {
        }

        @Override
        public void onConsoleTiltChange(int position)
        {
        }

        @Override
        public void onConsoleLiftChange(int position)
        {
        }

        @Override
        public void onFrontGearChanged(int gear)
        {
        }

        @Override
        public void onRearGearChanged(int gear)
        {
        }

        @Override
        public void onMachineLifeCycleEvent(int state)
        {
        }

        @Override
        public void onInclineResistanceChanged(int incline)
        {
            if (isTdf)
            {
                // The incline image is updated only on TDF machines, the same flag that made it
                // visible in setup.
                inclineImage.updateInclineImage(Ifit.machine().getIncline());
            }

            // Incline and resistance change the strider calorie formula and the steptical watts,
            // so both readings are refreshed here.
            if (Ifit.machine().isStrider())
            {
                updateCurrentCalories();
            }
            else if (Ifit.machine().isSteptical())
            {
                handleWattsChange(Ifit.machine().getWatts());
            }
        }

        @Override
        public void onBiometricEventChange(int bioEvent)
        {
        }

        @Override
        public void onDistanceChanged()
        {
            distanceChangeAttemptedThisSecond++;

            // The first distance event after each seconds tick redraws the track; later events in
            // the same second are dropped.
            if (distanceChangeAttemptedThisSecond <= 1)
            {
                // isMetric tells the track whether the value is kilometres or miles; the track
                // converts it to metres and splits it into 400 m laps.
                track.updateDistance(Ifit.machine().getCurrentDistance(), isMetric);
            }

        }

        @Override
        public void onSafetyKeyChanged(int safetykeyState)
        {
        }

        @Override
        public void onProximityFenceChanged(int proximityFence)
        {
        }

        @Override
        public void onManifestSettingChanged(int setting)
        {
        }

        @Override
        public void onTorqueOffsetChanged(int valueN)
        {
        }

        @Override
        public void onCalibrateWattsChanged(int watts)
        {
        }

        @Override
        public void onCalibrate(int state)
        {
        }

        @Override
        public void onCalWattsRpmChanged(int rpm)
        {
        }

        @Override
        public void onBroadcastVisionValueChanged(int newValue)
        {
        }
    };

    // playback listener
    private final PlaybackEventListener playbackListener = new PlaybackEventListener()
    {
        @Override
        public void onSegmentChanged(int segIndex)
        {
            // The segIndex argument is not used; the segment is read back from playback.
            currentSegment = Ifit.playback().getCurrentSegment();

            currentSegmentIndex++;

            // update the target rpm
            if (Ifit.machine().isBikeOrElliptical())
            {
                int targetRpm = Ifit.playback().getCurrentSegment().getTargetRpm();

                // A segment with a zero RPM target keeps the previous goal.
                if (targetRpm > 0)
                {
                    setRpmGoal(targetRpm);
                }
            }
            else if (Ifit.machine().isStrider() && currentSegmentIndex < workoutSegmentSize)
            {
                // This branch runs only while the call counter is below the segment count; with 3
                // segments, the third change (counter 3) leaves the previous target in place.
                int weightInKg = Ifit.model().getCurrentUser().weight;
                int gradePercentage = 0;

                double calsPerSecond = Values.caloriesBurnedInOneSecondStrider(weightInKg, gradePercentage, currentSegment.getTargetSpeed(), currentSegment.getTargetRpm(), currentSegment.getTargetResistance(), currentSegment.getTargetIncline());
                double calsPerHour = calsPerSecond * 3600;

                setCalorieTarget(calsPerHour);
            }
            else if (Ifit.machine().isSteptical())
            {
                double wattsPerKg = currentSegment.getTargetWattsPerKg();
                // The per-kg target is converted with the user's weight and passed to
                // setCalorieTarget, which sets the same target, target, 1.5 times values that
                // setWattsTarget would.
                double targetWatts = Values.convertTargetWattsPerKgToTargetWatts(wattsPerKg, Ifit.model().getCurrentUser().weight);

                setCalorieTarget(targetWatts);
            }
        }

        @Override
        public void onPlaybackProgressChanged()
        {
        }

        @Override
        public void onPlaybackLifeCycleEvent(int state)
        {
        }

        @Override
        public void onSecondsChanged()
        {
            // reset the second change counter for distance
            distanceChangeAttemptedThisSecond = 0;

            // The throttle counter resets each second even outside a workout. The lap number is
            // the track's completed 400 m laps plus one, so 850 m shows lap 3.
            if (Ifit.playback().getIsInWorkout())
            {
                // update lap count
                lapNumber.setText("" + track.getLapCount());
                // Update laptime readout.
                lapTimeUpdate(Ifit.playback().getLapTime());
            }
        }

        @Override
        public void onCompetitionStatusUpdate()
        {
        }
    };
}
