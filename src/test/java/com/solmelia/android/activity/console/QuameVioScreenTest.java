/*
 * Records every ShadowMediaPlayer created, gives the four free mixes long recordings, opens the
 * music screen from a quick-started Console and plays the first listed mix. The newest player must
 * reach STARTED with that mix's URL. After 3 s, a pause tap must post a play log whose mix_id is
 * the chosen mix. The ids map links displayed titles to mix ids.
 */
package com.solmelia.android.activity.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class QuameVioScreenTest {

    @Test
    public void theMusicScreenShowsTheServedMixesPlaysTheChosenOneAndLogsThePlayOnPause() {
        final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        // The create listener collects each new player's shadow, and the last one in the list is
        // taken as the one playing the chosen mix.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The free mixes of the stand-in's sample, by title
        final Map<String, String> ids = new HashMap<String, String>();
        ids.put("Morning House", "1001");
        ids.put("Rock Run", "1002");
        ids.put("Pop Tempo", "1003");
        ids.put("Country Miles", "1004");
        for (String id : ids.values()) {
            // A 3000000 ms duration keeps the mix from ending during the test, so the play log can
            // only come from the pause.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mixUrl(id)), new ShadowMediaPlayer.MediaInfo(3000000, 100));
        }

        final Host host = Host.startToLanding();
        host.tap("quick_start");
        assertTrue(host.waitForActivity(Console.class, 30000));

        assertTrue(MusicSteps.toMusicScreen(host));
        final ListView mixList = (ListView) host.find("mix_list_view");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The list must hold exactly as many mixes as ids has entries, and getChildCount
                // above zero ensures a row view exists to read.
                return mixList.getCount() == ids.size() && mixList.getChildCount() > 0;
            }
        }, 60000));
        QuameVioGenreComponent row = (QuameVioGenreComponent) ((ViewGroup) mixList.getChildAt(0)).getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
        assertTrue(host.texts().contains(title));
        // The displayed title is the key into ids, so a title that is not in the map gives null
        // here.
        final String mixId = ids.get(title);

        row.findViewById(R.id.art).performClick();
        host.settle();
        host.tap("play_pause_button");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !players.isEmpty() && players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED;
            }
        }, 30000));
        // DataSource equality checks that the newest player was given the URL of the mix chosen by
        // its title.
        assertEquals(DataSource.toDataSource(mixUrl(mixId)), players.get(players.size() - 1).getDataSource());

        // Advances host time by 3 s so the play has run for a while before the pause tap that
        // sends the log.
        host.advance(3000);
        host.tap("play_pause_button");
        assertTrue(host.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !HostApplication.server.playLogs().isEmpty();
            }
        }, 30000));
        assertEquals(mixId, HostApplication.server.playLogs().get(0).get("mix_id"));
    }

    /**
     * Must build the same string the app requests, because addMediaInfo and getDataSource are
     * compared by DataSource.
     */
    private static String mixUrl(String id) {
        return HostApplication.server.baseUrl() + "/files/music/" + id + ".mp3";
    }
}
