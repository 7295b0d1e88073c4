/*
 * Picks a layout by screen size, then in onViewCreated binds the summary boxes and both buttons
 * and fills the boxes from the finished workout kept by Ifit.model(). Both buttons go through
 * showEmailDialog, which checks the connection before asking the host activity to show a dialog by
 * its id. All of the filling runs inside one try block, so a missing workout or summary ends in a
 * toast rather than a crash. onDestroyView drops every view reference, so the fragment holds no
 * views between view lifecycles.
 */
package com.solmelia.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.WorkoutSummary;
import com.solmelia.android.component.SummaryBox;
import com.solmelia.android.component.SummaryMultiUnitBox;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.vo.Workout;

/**
 * The workout summary shown when no user is signed in: the workout's totals, with buttons to have
 * the workout emailed (track) or to join, both through the host's email dialogs. A max heart rate
 * test opens the host's max heart rate dialog. The host's footer carries the Finish button.
 */
public class UnregisteredSummaryFragment extends Fragment {

    /**
     * Supplies the distance and pace unit labels shown beside the values; every call here passes 1
     * as its argument.
     */
    private MetricManager metricManager = MetricManager.getInstance();

    private SummaryBox box2;
    private SummaryBox box3;
    private SummaryBox box4;
    private SummaryBox box5;
    /**
     * The one box that shows two values, gain and loss; stepticalBox6 replaces it with a single
     * gain value on steptical machines without incline.
     */
    private SummaryMultiUnitBox box6;
    private SummaryBox stepticalBox6;
    private IfitButton trackButton;
    private IfitButton joinButton;

    public static UnregisteredSummaryFragment getInstance() {
        return new UnregisteredSummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts must contain every id looked up in onViewCreated, since the casts and
        // setOnClickListener calls there would fail on a missing view.
        if (IfitActivity.isTabletSize()) {
            return inflater.inflate(R.layout.unregistered_workout_summary, container, false);
        } else {
            return inflater.inflate(R.layout.unregistered_workout_summary_7, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        box2 = (SummaryBox) view.findViewById(R.id.summaryBox2);
        box3 = (SummaryBox) view.findViewById(R.id.summaryBox3);
        box4 = (SummaryBox) view.findViewById(R.id.summaryBox4);
        box5 = (SummaryBox) view.findViewById(R.id.summaryBox5);
        box6 = (SummaryMultiUnitBox) view.findViewById(R.id.summaryBox6);
        stepticalBox6 = (SummaryBox) view.findViewById(R.id.summaryStepticalBox6);

        trackButton = (IfitButton) view.findViewById(R.id.trackButton);
        trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmailDialog(WorkoutSummary.TRACK_WORKOUT_DIALOG);
            }
        });

        joinButton = (IfitButton) view.findViewById(R.id.joinIfitButton);
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmailDialog(WorkoutSummary.JOIN_IFIT_DIALOG);
            }
        });

        // Read once; if it or its summary is null, the first dereference below throws inside the
        // try and the toast is shown instead.
        Workout workout = Ifit.model().getFinishedWorkout();
        try {
            // Time and pace both come in seconds and are shown as minutes through the same
            // formatter.
            box2.setValues(getString(R.string.total_workout_time), Values.formatedMinuteTimeFromSeconds(workout.actualSummary.workoutTimeSeconds), getString(R.string.minutes), R.drawable.icn_time_med);

            box3.setValues(getString(R.string.total_distance), FormatUtils.formatDecimal(workout.actualSummary.getTotalDistance(), 2), metricManager.getLargeDistanceLabelString(1), R.drawable.icn_distance_med);

            box4.setValues(getString(R.string.average_pace), Values.formatedMinuteTimeFromSeconds(workout.actualSummary.getPaceSeconds()), metricManager.getMinutesPaceLabelString(1), R.drawable.icn_pace_med);

            box5.setValues(getString(R.string.total_calories), FormatUtils.formatInteger(workout.actualSummary.totalCalories), getString(R.string.calories), R.drawable.icn_calories_med);

            // Machines without incline show no elevation, except the steptical's elevation gain.
            if (!Ifit.machine().hasIncline() && !workout.isMapBased()) {
                if (Ifit.machine().isSteptical()) {
                    stepticalBox6.setVisibility(View.VISIBLE);
                    box6.setVisibility(View.INVISIBLE);
                    stepticalBox6.setValues(getString(R.string.elevation_gain),
                            FormatUtils.formatInteger(Math.round(workout.actualSummary.totalElevationFeet)),
                            metricManager.getMediumDistanceLabelString(1),
                            R.drawable.icn_elevation_med);
                } else {
                    box6.setVisibility(View.INVISIBLE);
                }
            } else {
                // With incline or a map based workout, gain and loss are each rounded to whole
                // feet and labeled with the medium distance unit.
                box6.setValues(getString(R.string.total_elevation_gain), getString(R.string.gain), FormatUtils.formatInteger(Math.round(workout.actualSummary.getElevationGainFeet())), metricManager.getMediumDistanceLabelString(1), getString(R.string.loss), FormatUtils.formatInteger(Math.round(workout.actualSummary.getElevationLossFeet())), metricManager.getMediumDistanceLabelString(1), R.drawable.icn_elevation_med);
            }

            // A heart rate test is recognized either by this exact title or by either of the two
            // type keys.
            boolean isHeartRateTest = "10 Minute Max Heart Rate Test".equals(workout.title)
                    || "HEART_P".equals(workout.type_key) || "HEART_WL".equals(workout.type_key);
            // savedInstanceState is null only on the first creation, so the dialog is not opened a
            // second time when the view is recreated, for example after a rotation.
            if (isHeartRateTest && savedInstanceState == null) {
                getActivity().showDialog(WorkoutSummary.MAX_HR_DIALOG);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.unable_find_workout), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the references are cleared here to let the old
        // views be collected.
        super.onDestroyView();
        box2 = null;
        box3 = null;
        box4 = null;
        box5 = null;
        box6 = null;
        stepticalBox6 = null;
        trackButton = null;
        joinButton = null;
    }

    /**
     * The host's email dialogs send to the server, so they open only with a connection.
     */
    private void showEmailDialog(int id) {
        // The host opens no dialog without a connection; the id is one of the WorkoutSummary
        // dialog constants.
        if (!Ifit.model().internetConnected()) {
            Toast.makeText(getActivity(), R.string.must_be_connected, Toast.LENGTH_LONG).show();
            return;
        }
        getActivity().showDialog(id);
    }
}
