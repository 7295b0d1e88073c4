/*
 * Reads today's workout id straight from the server and waits for Landing's featured title to
 * match that workout. It then waits for the picture to differ from the default background, taps
 * start and checks that the Console runs the same workout.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.vo.Workout;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Landing shows the server's workout of the day with its picture, and its start runs that workout
 * on the Console.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutOfTheDayTest {

    @Test
    public void landingShowsTheWorkoutOfTheDayAndStartsIt() throws Exception {
        final Host host = Host.startToLanding();
        // today's workout, as the server answers a free user
        final String id;
        // The \A delimiter makes Scanner return the whole response body as one token, which is
        // parsed as JSON for workout_id.
        try (InputStream in = new URL(HostApplication.server.baseUrl() + "/api/workout-of-the-day?type=run&access_token=").openStream()) {
            id = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("workout_id");
        }
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // findWorkoutByName can return null until Landing's background load ends, and the
                // null check then makes the condition false so the poll keeps going.
                Workout workout = Ifit.model().findWorkoutByName(id);
                return workout != null && workout.title.equals(((TextView) host.find("featured_workout_title")).getText().toString());
            }
        }, 30000));
        // the server's picture replaces the default background
        final ImageView picture = (ImageView) ((ViewGroup) host.find("wotd_back_ground_image")).getChildAt(0);
        // The default drawable's intrinsic width tells the two pictures apart, so a server picture
        // of the same width would not count as loaded.
        final int defaultWidth = picture.getResources().getDrawable(R.drawable.wotd_default_background).getIntrinsicWidth();
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() != defaultWidth;
            }
        }, 20000));
        host.tap("start_button");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return host.top() instanceof Console && Ifit.model().getRunningWorkout() != null;
            }
        }, 20000));
        // Compares the workout names, not the titles, against the workout found by the server's
        // id.
        assertEquals(Ifit.model().findWorkoutByName(id).name, Ifit.model().getRunningWorkout().name);
    }
}
