/*
 * Gives each mix URL a short 4-second recording so that a mix can play to its end. It then
 * quick-starts a workout, opens the music screen, plays the first listed mix and waits for a play
 * log on the server. The log's mix_id must map back to the row's title, and its total_time must be
 * at least 3.
 */
package com.solmelia.android.activity.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.Console;
import com.solmelia.android.component.QuameVioGenreComponent;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuameVioMixEndTest {

    @Test
    public void aMixThatPlaysToItsEndPostsItsPlayLog() {
        // the stand-in's mixes, each a short recording here
        for (String id : new String[] { "1001", "1002", "1003", "1004", "1005", "1006" }) {
            // The URL must match the one the app requests, since ShadowMediaPlayer looks media up
            // by DataSource. MediaInfo(4000, 100) gives a 4000 ms duration and a 100 ms
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HostApplication.server.baseUrl() + "/files/music/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(4000, 100));
        }
        final Host host = Host.startToLanding();
        host.tap("quick_start");
        assertTrue(host.waitForActivity(Console.class, 30000));
        // the music screen (the console adds it once the connection is known)
        assertTrue(MusicSteps.toMusicScreen(host));
        final ListView mixList = (ListView) host.find("mix_list_view");
        assertTrue(host.waitFor(() -> mixList.getCount() > 0 && mixList.getChildCount() > 0, 60000));
        // Each list item is a ViewGroup whose first child is the QuameVioGenreComponent holding
        // the title and art views.
        QuameVioGenreComponent row = (QuameVioGenreComponent) ((ViewGroup) mixList.getChildAt(0)).getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
        // Clicking the art picks the mix, and settle lets that take effect before
        // play_pause_button is tapped.
        row.findViewById(R.id.art).performClick();
        host.settle();
        host.tap("play_pause_button");

        // nobody pauses: the mix plays to its end, and its play log reaches the music service
        assertTrue(host.waitFor(() -> !HostApplication.server.playLogs().isEmpty(), 30000));
        String mixId = HostApplication.server.playLogs().get(0).get("mix_id");
        assertEquals(title, titleOf(mixId));
        // total_time is parsed as an integer, and a 4000 ms mix played to its end must report 3 or
        // more.
        assertTrue(Integer.parseInt(HostApplication.server.playLogs().get(0).get("total_time")) >= 3);
    }

    /**
     * Maps the six registered ids to their titles. An unknown id comes back unchanged, so the
     * title comparison fails and shows that id.
     */
    private static String titleOf(String mixId) {
        switch (mixId) {
            case "1001": return "Morning House";
            case "1002": return "Rock Run";
            case "1003": return "Pop Tempo";
            case "1004": return "Country Miles";
            case "1005": return "Hip-hop Hills";
            case "1006": return "Eighties Sprint";
            default: return mixId;
        }
    }
}
