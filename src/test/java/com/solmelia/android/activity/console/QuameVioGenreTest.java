/*
 * Signs out from Landing and signs the sample user back in through onboarding. It then
 * quick-starts a workout and swipes the Console to its music screen. A signed-in user must start
 * at the genre list with the mixes pane gone, and tapping Rock must fill the mix list with one mix
 * titled Rock Run.
 */
package com.solmelia.android.activity.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.host.Host;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuameVioGenreTest {

    @Test
    public void aSignedInUserPicksAGenreAndGetsItsMixes() {
        final Host host = Host.startToLanding();
        host.tap("footerLogoutBtn");
        assertTrue(host.waitForActivity(OnBoardingActivity.class, 5000));
        host.type("email_address", AppServerStandIn.SAMPLE_USERNAME);
        host.type("password", AppServerStandIn.SAMPLE_PASSWORD);
        host.tap("sign_in_button");
        assertTrue(host.waitForActivity(Landing.class, 15000));
        // Reaching Landing does not prove the sign-in worked, so the model's current user must
        // also be logged in.
        assertTrue(Ifit.model().getCurrentUser().isLoggedIn);

        host.tap("quick_start");
        assertTrue(host.waitForActivity(Console.class, 30000));
        assertTrue(MusicSteps.toMusicScreen(host));

        // a signed-in user starts at the genres
        assertEquals(View.VISIBLE, host.find("genre_scroll_view").getVisibility());
        assertEquals(View.GONE, host.find("mixes_pane").getVisibility());
        host.tapText("Rock");
        final ListView mixList = (ListView) host.find("mix_list_view");
        // Polls the list count and the pane's visibility together, since the mixes arrive from the
        // server some time after the Rock tap.
        assertTrue(host.waitFor(() -> mixList.getCount() > 0 && host.find("mixes_pane").getVisibility() == View.VISIBLE, 30000));
        // the stand-in's one Rock mix (its row as the list makes it: the console's small test screen lays out no rows)
        assertEquals(1, mixList.getCount());
        // getView with a null convertView builds the first row straight from the adapter, and the
        // row's title view sits in the first child of the returned group.
        View row = ((ViewGroup) mixList.getAdapter().getView(0, null, mixList)).getChildAt(0);
        assertEquals("Rock Run", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }
}
