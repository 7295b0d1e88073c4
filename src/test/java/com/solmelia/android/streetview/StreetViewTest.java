package com.solmelia.android.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ListView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.BuiltinDetail;
import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.IfitMapList;
import com.solmelia.android.enhancedrenderer.EnhancedStreetView;
import com.solmelia.android.enhancedrenderer.EnhancedStreetViewRenderer;
import com.solmelia.android.provider.StreetViewContentProvider;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class StreetViewTest {

    /** The stored street views of a workout: distance (miles) to latitude, with their files checked. */
    private static Map<Double, Double> stored(Host host, String workout) {
        Map<Double, Double> rows = new TreeMap<Double, Double>();
        Cursor c = host.top().getContentResolver().query(StreetViewContentProvider.CONTENT_URI, null,
                "workout = ?", new String[] { workout }, null);
        while (c.moveToNext()) {
            if (new File(c.getString(c.getColumnIndex("path"))).length() > 0) {
                rows.put(c.getDouble(c.getColumnIndex("distance")), c.getDouble(c.getColumnIndex("latitude")));
            }
        }
        c.close();
        return rows;
    }

    @Test
    public void aMapWorkoutsStreetViewsAreDownloadedStoredAndShownAsTheMachineMovesOn() {
        final Host host = Host.startToLanding();
        host.tap("map_button");
        assertTrue(host.waitForActivity(IfitMapList.class, 10000));
        ListView list = (ListView) host.find("list");
        list.getAdapter().getView(0, null, list).findViewById(R.id.mapListItemStartBtn).performClick();
        assertTrue(host.waitForActivity(BuiltinDetail.class, 10000));

        // the workout's details download its street views: the server's points, an image for each
        assertTrue(host.waitFor(() -> stored(host, "ofu_beach_run").size() == 6, 30000));
        assertEquals(1, HostApplication.server.requestCount("/api/streetview/points"));
        assertEquals(6, HostApplication.server.requestCount("/streetview/image"));
        final Map<Double, Double> latitudeAt = stored(host, "ofu_beach_run");

        // the belt already moves at the start: a machine report of speed 0 that comes while the
        // workout starts would pause it (PlaybackService's speed rule) and reopen the Console
        HostApplication.machine.set("MPH", "1.0");
        host.tap("builtinStartBtn");
        assertTrue(host.waitFor(() -> host.top() instanceof Console && Ifit.model().getRunningWorkout() != null, 30000));
        if (host.find("console_stop_workout").isShown()) {
            host.tap("warm_up_go_button"); // the first touch closes the stop popup over the warm-up
        }
        host.tap("warm_up_go_button");
        HostApplication.machine.set("Miles", "0.03");

        // The map screen's street view draws with GL, which does not run here: its renderer gets
        // the GL thread's calls from a GL stand-in that tells which stored image each texture holds.
        final Map<Integer, Double> textureLatitude = new ConcurrentHashMap<Integer, Double>();
        final int[] bound = new int[1];
        final int[] drawn = new int[1];
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> {
            if (m.getName().equals("glGenTextures") && a[1] instanceof int[]) {
                int name = textureLatitude.size() + 1;
                ((int[]) a[1])[(Integer) a[2]] = name;
                // the renderer sets the model's street view position to the image it loads
                textureLatitude.put(name, Ifit.model().getCurrentStreetViewLatitude());
            } else if (m.getName().equals("glBindTexture")) {
                bound[0] = (Integer) a[1];
            } else if (m.getName().equals("glDrawArrays")) {
                drawn[0] = bound[0];
            }
            return null;
        });
        final EnhancedStreetViewRenderer renderer = ((EnhancedStreetView) host.find("consoleMapStreetView")).getStreetViewRenderer();
        renderer.onSurfaceCreated(gl, null);
        // at 0.03 miles the next image is the one at 0.058; past 0.142 it is the one there
        assertTrue(host.waitFor(() -> {
            renderer.onDrawFrame(gl);
            return latitudeAt.get(0.058).equals(textureLatitude.get(drawn[0]));
        }, 20000));
        HostApplication.machine.set("Miles", "0.2");
        assertTrue(host.waitFor(() -> {
            // the app zeroes the distance when its workout starts again: the belt is there again
            if (Double.parseDouble(HostApplication.machine.get("Miles")) < 0.2) {
                HostApplication.machine.set("Miles", "0.2");
            }
            renderer.onDrawFrame(gl);
            return latitudeAt.get(0.142).equals(textureLatitude.get(drawn[0]));
        }, 20000));
    }
}
