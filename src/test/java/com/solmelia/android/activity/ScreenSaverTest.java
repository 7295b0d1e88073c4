package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {

    @Test
    public void idlingOnLandingShowsTheScreenSaverInPlaceOfTheButtons() {
        final Host host = Host.startToLanding();
        Landing landing = (Landing) host.top();
        // what Landing's idle timer runs after five idle minutes
        landing.startScreenSaver.run();
        host.settle();
        View saver = host.find("treadmill_screen_saver");
        assertEquals(View.VISIBLE, saver.getVisibility());
        assertEquals(View.GONE, host.find("start_button").getVisibility());

    }
}
