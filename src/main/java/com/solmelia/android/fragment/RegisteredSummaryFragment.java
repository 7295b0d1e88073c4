/*
 * Builds the post-workout summary screen for a signed-in user. getInstance reuses one static
 * fragment and replaces its arguments with a minutes count. onViewCreated reports those minutes
 * once in the background and reads the finished workout from Ifit.model(). It then fills the
 * date/title header, the summary boxes, the elevation box and the ad panel according to the
 * workout kind and the machine's capabilities. Finish and logout call goHome on the hosting
 * WorkoutSummary activity, while the ad and the live button open the portal website. An exception
 * while filling the boxes is caught and shown as a toast, and the buttons are still wired
 * afterwards.
 */
package com.solmelia.android.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.WorkoutSummary;
import com.solmelia.android.component.MaxHrSummaryView;
import com.solmelia.android.component.SummaryBox;
import com.solmelia.android.component.SummaryBoxCompetition;
import com.solmelia.android.component.SummaryMultiUnitBox;
import com.solmelia.android.component.Websites;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

/**
 * This fragment is the portal frag that reports data from a workout of an authenticated user. The
 * view will vary based on login status and machine model.
 */
public class RegisteredSummaryFragment extends Fragment {

    /** *** *** Variables ( Declaration Area. ) *** *** **/
    //**** Workout related
    private Workout workout;
    /**
     * Supplies the unit labels for the boxes; every call here passes a count of 1.
     */
    private MetricManager metricManager = MetricManager.getInstance();

    protected LinearLayout ifitLayout;
    protected Button ifitLiveButton;
    @SuppressLint("StaticFieldLeak")
    private static RegisteredSummaryFragment registeredSummaryFragment;
    private Button logoutBtn;

    //**** Views
    //** Advertisment
    protected LinearLayout workoutAd;
    private Animation showAnimation;

    //** Map boxes
    private RelativeLayout mapSummaryBox;
    private IfitTextView workoutCompletedDate;
    private IfitTextView workoutName;

    //** Summary boxes
    protected SummaryBoxCompetition box1;
    protected SummaryBox box2;
    protected SummaryBox box3;
    protected SummaryBox box4;
    protected SummaryBox box5;
    protected SummaryMultiUnitBox box6;
    protected Button finishButton;

    //**** Steptical
    protected SummaryBox stepticalBox6;

    /** *** *** Methods. *** *** **/


    /**
     * Factory Method
     *
     * @return RegisteredSummaryFragment
     */
    public static RegisteredSummaryFragment getInstance(int rmrMinutesUsed) {
        if (registeredSummaryFragment == null) {
            registeredSummaryFragment = new RegisteredSummaryFragment();
        }

        // A fresh Bundle on each call replaces the earlier arguments, so only the most recent
        // minutes count is reported.
        Bundle args = new Bundle();
        args.putInt("RMR_MINUTES_LISTENED", rmrMinutesUsed);
        registeredSummaryFragment.setArguments(args);

        return registeredSummaryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (IfitActivity.isTabletSize()) {
            return inflater.inflate(R.layout.registered_workout_summary, container, false);
        } else {
            return inflater.inflate(R.layout.registered_workout_summary_7, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the minutes argument no usage is sent. Otherwise the argument is consumed once
        // and the minutes are sent off the UI thread.
        // After the send returns, the same minutes are added to the cached user's monthly total on
        // the UI thread.
        if (getArguments() != null && getArguments().containsKey("RMR_MINUTES_LISTENED")) {
            final int rmrUsage = getArguments().getInt("RMR_MINUTES_LISTENED", 0);
            getArguments().remove("RMR_MINUTES_LISTENED");
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    Ifit.model().sendQuameVioUsageTime(rmrUsage);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    User user = Ifit.model().getCurrentUser();
                    // For example, 30 minutes already recorded plus a usage of 15 gives 45,
                    // written back through setCurrentUser.
                    user.rmrMinutesListenedThisMonth += rmrUsage;
                    Ifit.model().setCurrentUser(user);
                }
            }.execute();
        }


        // Kept in the field because changeAdToHeartRateNote reads its maxHeartRate later.
        workout = Ifit.model().getFinishedWorkout();

        // The non-short-circuit | evaluates all three tests, so type_key is always dereferenced;
        // this runs outside the try, so an exception here is not caught below.
        boolean isHeartRateTest = ("10 Minute Max Heart Rate Test".equals(workout.title) |
                workout.type_key.equals("HEART_P")| workout.type_key.equals("HEART_WL"));


        // Hide unused viewgroups.
        workoutAd = (LinearLayout) view.findViewById(R.id.workout_summary_ad);
        // The ad starts hidden; only the plain-workout branch below reveals it with the slide-in
        // animation.
        workoutAd.setOnClickListener(btnListener);
        workoutAd.setVisibility(View.GONE);

        showAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_right_in);

        mapSummaryBox = (RelativeLayout) view.findViewById(R.id.mapSummaryBox);
        workoutCompletedDate = (IfitTextView) view.findViewById(R.id.workoutCompletedDate);
        workoutName = (IfitTextView) view.findViewById(R.id.workoutName);

        // Find the Summary Boxes
        box1 = (SummaryBoxCompetition) view.findViewById(R.id.summaryBox1);
        box2 = (SummaryBox) view.findViewById(R.id.summaryBox2);
        box3 = (SummaryBox) view.findViewById(R.id.summaryBox3);
        box4 = (SummaryBox) view.findViewById(R.id.summaryBox4);
        box5 = (SummaryBox) view.findViewById(R.id.summaryBox5);
        box6 = (SummaryMultiUnitBox) view.findViewById(R.id.summaryBox6);
        stepticalBox6 = (SummaryBox) view.findViewById(R.id.summaryStepticalBox6);

        ifitLayout = (LinearLayout) view.findViewById(R.id.summaryIfitLiveLayout);

        logoutBtn = (Button) view.findViewById(R.id.logoutBtn);
        logoutBtn.setOnClickListener(btnListener);

        // Get the last workout.
        Workout workout = Ifit.model().getFinishedWorkout();
        try {
            // commercial machines allow logout.
            if (Ifit.machine().getIsCommerical()) {
                if (Ifit.model().getCurrentUser().isLoggedIn) {
                    logoutBtn.setVisibility(View.VISIBLE);
                }
            }

            // Competition workouts keep box1 visible and show the live section plus a header with
            // today's date and the title.
            if (workout.isCompetition) {
                ifitLayout.setVisibility(View.VISIBLE);

                String dateString = FormatUtils.formatDate(Ifit.dateNow());
                String workoutTitle = workout.title;
                workoutCompletedDate.setText(getString(R.string.completed_on) + " " + dateString);
                workoutName.setText(workoutTitle);

            } else if (workout.isMapBased()) {
                // Map workouts drop box1 entirely (GONE) so the map header takes its place.
                box1.setVisibility(View.GONE);
                mapSummaryBox.setVisibility(View.VISIBLE);
                String dateString = FormatUtils.formatDate(Ifit.dateNow());
                String workoutTitle = workout.title;
                workoutCompletedDate.setText(getString(R.string.completed_on) + " " + dateString);
                workoutName.setText(workoutTitle);

            } else {
                // INVISIBLE hides box1 but keeps its space, so the grid of the other boxes stays
                // in position.
                box1.setVisibility(View.INVISIBLE);
                mapSummaryBox.setVisibility(View.GONE);
                if (!workout.isMapBased()) {
                    showAd();
                }
            }



            // Each box receives a label, the formatted value, a unit label and an icon; time is
            // formatted from seconds into minute form.
            box2.setValues(getString(R.string.total_workout_time), Values.formatedMinuteTimeFromSeconds(workout.actualSummary.workoutTimeSeconds), getString(R.string.minutes), R.drawable.icn_time_med);

            // Distance is shown with two decimals, and the unit label comes from the metric
            // manager.
            box3.setValues(getString(R.string.total_distance), FormatUtils.formatDecimal(workout.actualSummary.getTotalDistance(), 2), metricManager.getLargeDistanceLabelString(1), R.drawable.icn_distance_med);

            box4.setValues(getString(R.string.average_pace), Values.formatedMinuteTimeFromSeconds(workout.actualSummary.getPaceSeconds()), metricManager.getMinutesPaceLabelString(1), R.drawable.icn_pace_med);

            box5.setValues(getString(R.string.total_calories), FormatUtils.formatInteger(workout.actualSummary.totalCalories), getString(R.string.calories), R.drawable.icn_calories_med);

            // If hasIncline returns the same value both times, this reduces to: no incline and not
            // map-based.
            if (!Ifit.machine().hasIncline() && !(Ifit.machine().hasIncline() || workout.isMapBased())) {

                // hide incline/elevation box if there is none for this machine
                if (Ifit.machine().isSteptical()) {
                    // Stepticals swap in a single-value box showing total elevation, and keep the
                    // multi-unit box's space as INVISIBLE.
                    stepticalBox6.setVisibility(View.VISIBLE);
                    box6.setVisibility(View.INVISIBLE);

                    // elevation
                    stepticalBox6.setValues(getResources().getString(R.string.elevation_gain),
                            FormatUtils.formatInteger(Math.round(workout.actualSummary.totalElevationFeet)),
                            metricManager.getMediumDistanceLabelString(1),
                            R.drawable.icn_elevation_med);

                } else {
                    box6.setVisibility(View.INVISIBLE);
                }
            } else {
                // The multi-unit box shows gain and loss separately, each rounded to whole units;
                // for example, 152.6 becomes 153.
                box6.setValues(getString(R.string.total_elevation_gain), getString(R.string.gain), FormatUtils.formatInteger(Math.round(workout.actualSummary.getElevationGainFeet())), metricManager.getMediumDistanceLabelString(1), getString(R.string.loss), FormatUtils.formatInteger(Math.round(workout.actualSummary.getElevationLossFeet())), metricManager.getMediumDistanceLabelString(1), R.drawable.icn_elevation_med);
            }


            if (isHeartRateTest) {
                // Runs after showAd may already have animated the panel in, so the note replaces
                // the ad's contents in the visible panel.
                changeAdToHeartRateNote();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.unable_find_workout), 2000).show();
        }

        // Wired after the try block, so Finish still works when filling the summary failed.
        finishButton = (Button) view.findViewById(R.id.summaryFinishBtn);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });

        ifitLiveButton = (Button) view.findViewById(R.id.summaryIfitLiveBtn);
        ifitLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Websites.openUrl("http://www.fitnessportal.example");
            }
        });
    }

    /**
     * Shared by the logout button and the ad panel and dispatched on view id; it is a field
     * initializer, so it exists before onViewCreated assigns it.
     */
    View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.logoutBtn:
                    // Logs the user out first, so that the home screen opens without the session.
                    User.logoutUser(true);
                    goHome();
                    break;

                case R.id.workout_summary_ad:
                    Websites.openUrl("http://www.fitnessportal.example");
                    break;
            }
        }
    };


    /**
     * Return to home screen
     */
    private void goHome() {
        // Skips navigation when the fragment is detached; the cast requires the host to be a
        // WorkoutSummary activity.
        if(getActivity() != null) {
            ((WorkoutSummary) getActivity()).goHome();
        }
    }

    /**
     * Show the Ad View
     */
    private void showAd() {

        TextView workout_summary_ad_text = (TextView) workoutAd.findViewById(R.id.workout_summary_ad_text);

        // Sized to the text view's measured width, allowing 3 lines on phones and 4 on tablets.
        TextResizer resizer = new TextResizer(workout_summary_ad_text.getMeasuredWidth());
        int lines = 3;
        if (IfitActivity.isTabletSize()) {
            lines = 4;
        }
        resizer.setMaxLines(lines);
        resizer.addTextView(workout_summary_ad_text);
        workoutAd.startAnimation(showAnimation);
        workoutAd.setVisibility(View.VISIBLE);
    }

    /**
     * Change the Ad view to show the max heart rate note.
     */
    private void changeAdToHeartRateNote () {
        // Clears the ad content and its click handler, so that tapping the note no longer opens
        // the website.
        workoutAd.removeAllViewsInLayout();
        workoutAd.setOnClickListener(null);

        MaxHrSummaryView maxHrSummaryView = new MaxHrSummaryView(getActivity());
        maxHrSummaryView.setMaxHeartRate(workout.actualSummary.maxHeartRate);

        workoutAd.addView(maxHrSummaryView);
    }
}
