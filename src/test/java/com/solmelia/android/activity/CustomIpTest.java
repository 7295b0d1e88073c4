package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The hidden settings, opened by drawing, and their custom IP: where the app's calls go, here an update check and its app download. */
@RunWith(RobolectricTestRunner.class)
public class CustomIpTest {
    /** The gesture library's triangle as a finger draws it, in the overlay's points. */
    static final float[][] TRIANGLE = {{200, 60}, {350, 300}, {50, 310}, {195, 50}};

    @Test
    public void customIpSendsTheAppsCallsToThatServerAndItsNewerAppIsDownloaded() throws Exception {
        Host host = Host.startToLanding();
        AppServerStandIn other = new AppServerStandIn(0);
        other.start();
        try {
            other.setAppVersion("1.1");
            // a drawn triangle opens Settings on Landing, the hidden settings on Settings
            host.draw("gesture_overlay", TRIANGLE);
            assertTrue(host.top() instanceof Settings);
            host.draw("gesture_overlay", TRIANGLE);
            assertTrue(host.top() instanceof IfitHiddenSettings);
            host.tap("customIpBtn");
            host.type("txtIpAddress", "127.0.0.1");
            host.type("txtPort", String.valueOf(other.port()));
            host.tap("btnOk");
            host.back();

            UpdateTest.openUpdateFromMaintenance(host);
            final File apk = new File(Ifit.model().getBasePath() + "/apk/com.solmelia.android.apk");
            assertTrue(host.waitFor(() -> apk.length() > 0, 30000));
            assertEquals(1, other.requestCount(UpdateTest.UPDATE_PATH));
            assertEquals(1, other.requestCount("/files/apk/console-app-1.1.apk"));
            assertEquals(0, HostApplication.server.requestCount(UpdateTest.UPDATE_PATH));
        } finally {
            other.stop();
        }
    }
}
