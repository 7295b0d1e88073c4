package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.solmelia.android.R;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The footer's Wi-Fi button: the Wi-Fi settings with the app's own footer embedded below them. */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingsTest {

    @Test
    public void footersWifiButtonOpensTheWifiSettingsWithTheEmbeddedFooter() {
        Host host = Host.startToLanding();
        host.tap("footerWifiBtn");
        assertTrue(host.top() instanceof WifiSettingsWindows);
        // FooterByItself's window in the footer's place, with its back button
        assertTrue(((ViewGroup) host.top().findViewById(R.id.footer_container)).getChildCount() == 1);
        assertTrue(host.find("footerBackBtn").isShown());
        assertTrue(host.texts().contains("Wi-Fi: connected to \"ConsoleWiFi\""));
        host.tap("footerBackBtn"); // the embedded footer's back closes the screen
        assertTrue(host.top() instanceof Landing);
    }
}
