/*
 * Draws a rolling heart-rate chart of the workout's most recent 120 seconds next to a heart icon,
 * and redraws it on each playback second. The constructor fixes a pixel box by screen size and
 * registers a playback listener whose onSecondsChanged invalidates the view. onDetachedFromWindow
 * unregisters that listener. onDraw turns workout.actualSummary.status into (time, heart rate)
 * points, works out the time window and a padded heart-rate range, and hands them to a Chart. getX
 * and getY turn fractions of the box into pixels for both the chart and the icon.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.Chart;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.vo.Workout;

import java.util.ArrayList;
import java.util.List;

public class HeartChart extends View {

    /**
     * Pixel bounds of the drawing box, fixed once in the constructor: 20 to 420 by 0 to 1000 on
     * tablets, 10 to 320 by 0 to 750 otherwise.
     */
    public final float top, bottom, left, right;
    public Workout workout;

    public HeartChart(Context context, Workout workout) {
        super(context);
        this.workout = workout;

        if (IfitActivity.isTabletSize()) {
            top = 20;
            bottom = 420;
            left = 0;
            right = 1000;
        } else {
            top = 10;
            bottom = 320;
            left = 0;
            right = 750;
        }
        // playbackListener is already set here, because field initializers run before the
        // constructor body even though the field is declared below.
        Ifit.playback().addListener(playbackListener);
    }

    private PlaybackEventListener playbackListener = new PlaybackEventListener() {

        @Override
        public void onSegmentChanged(int remaining) {

        }

        @Override
        public void onSecondsChanged() {
            // Requests a new onDraw on each playback second, so the 120-second window slides
            // forward.
            HeartChart.this.invalidate();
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only when playback still exists.
        if (Ifit.playback() != null)
            Ifit.playback().removeListener(playbackListener);
    }

    private float currentMiles = 0f;

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception from drawing is printed and the frame is left unfinished; an empty status
        // list, for example, throws at get(0).
        try {
            DrawHeartChart(canvas);
            DrawIcon(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void DrawHeartChart(Canvas canvas) {
        int secondsToShow = 120;

        ArrayList<PointF> upcoming = new ArrayList<>();

        int windowStep = 1;
        // Index of the newest record; with windowStep 1 this is size - 1, so 200 records give 199.
        int peakspmSteps = (int) Math.floor((workout.actualSummary.status.size() - 1) / windowStep);

        //Grabs only last <x> records

        int pastStartIndex = Math.max(peakspmSteps * windowStep - secondsToShow, 0);

        // Starts 120 records back from the newest, then steps forward until a record's time is
        // within 120 seconds of the newest, so gaps in the log still give a 120-second window;
        // with one record per second and 200 records it stays at 79.
        while (workout.actualSummary.status.get(pastStartIndex).time < (workout.actualSummary.status.get(peakspmSteps * windowStep).time - secondsToShow)) {
            pastStartIndex++;
        }

        int pastTo;
        // With fewer than three records the count is 0 and nothing is drawn; otherwise it counts
        // records from the start index to the newest inclusive, e.g. (199 - 79) + 1 = 121 points.
        if (peakspmSteps * windowStep > 1) {
            pastTo = (peakspmSteps * windowStep - pastStartIndex) / windowStep + 1;
        } else {
            pastTo = 0;
        }

        List<PointF> past = new ArrayList<>();
        for (int recIdx = 0; recIdx < pastTo; recIdx++) {
            int statusIndex = recIdx * windowStep + pastStartIndex;
            PointF p = new PointF((float) workout.actualSummary.status.get(statusIndex).time, (float) workout.actualSummary.status.get(statusIndex).heartrate);
            past.add(p);
        }


        if (past.size() == 0) {
            return;
        }
        int chartFrom = (int) past.get(0).x;
        // Until the newest point passes 120 seconds, the axis starts at 0 rather than at the first
        // point's time.
        if (past.get(past.size() - 1).x < secondsToShow + 1) {
            chartFrom = 0;
        }
        int chartTo = chartFrom + secondsToShow;

        // yMin ends as the highest reading and yMax as the lowest; readings under 30 are skipped,
        // and yMin starts at no less than 31.
        int yMin = Math.max((int) past.get(0).y, 30 + 1);
        int yMax = 200;

        for (int x = 0; x < past.size(); x++) {

            if (past.get(x).y < 30) {
                continue;
            }
            yMax = Math.min(yMax, (int) past.get(x).y);
            yMin = Math.max(yMin, (int) past.get(x).y);
        }
        // Pads the range by 3 on each side, so readings 80 to 150 give 77 to 153; if every reading
        // is under 30, yMin becomes 34 and yMax drops from 197 to 30 through the overlap check.
        yMax -= 3;
        yMax = Math.max(30, yMax);
        yMin += 3;
        if (yMax >= yMin) {
            yMax = yMin - 4;
        }

        // The plot area spans 0.057 to 1.0 of the box height and 0.18 to 0.95 of its width, the
        // lowest value is passed before the highest, and the upcoming list is passed empty.
        Chart drawableChart = new Chart(
                new Chart.DrawObject(getY(0.057f), getY(1.0f), getX(0.18f), getX(0.95f)),
                chartFrom,
                chartTo,
                yMax,
                yMin,
                false,
                (float) chartFrom,
                upcoming,
                past,
                ""
        );
        drawableChart.hasCurrentStatusBar = false;
        drawableChart.xLabelInTimeFormat = true;
        // Uses the same 30 cutoff as the range loop above.
        drawableChart.ignoreLowerNumbers = 30;
        drawableChart.hasYIndicator = true;
        drawableChart.DrawChart(canvas);

    }

    public void DrawIcon(Canvas canvas) {
        Drawable heartDrawable = this.getContext().getResources().getDrawable(R.drawable.icn_heart_large);
        // A fixed 70-pixel square at 0.048 and 0.41 of the box, which is (36, 137) on a phone.
        heartDrawable.setBounds((int) getX(0.048f), (int) getY(0.41f), (int) getX(0.048f) + 70, (int) getY(0.41f) + 70);
        heartDrawable.draw(canvas);
    }

    public float getX(float x) {
        // Maps a fraction of the width to pixels, e.g. 0.18 on a phone gives 135.
        return left + (x * (right - left));
    }

    public float getY(float y) {
        return top + (y * (bottom - top));
    }
}
