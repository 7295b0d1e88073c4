package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The hidden settings' custom IP: where the app's calls go, here an update check and its app download. */
@RunWith(RobolectricTestRunner.class)
public class CustomIpTest {
    private static final String UPDATE_PATH = "/equipment/console/" + AppServerStandIn.PART_NUMBER + "/update";

    @Test
    public void customIpSendsTheAppsCallsToThatServerAndItsNewerAppIsDownloaded() throws Exception {
        Host host = Host.startToLanding();
        AppServerStandIn other = new AppServerStandIn(0);
        other.start();
        try {
            other.setAppVersion("1.1");
            host.tap("footerSettingsBtn");
            // what Settings' hidden-settings gesture opens
            host.top().startActivity(new Intent(host.top(), IfitHiddenSettings.class));
            host.settle();
            host.tap("customIpBtn");
            host.type("txtIpAddress", "127.0.0.1");
            host.type("txtPort", String.valueOf(other.port()));
            host.tap("btnOk");
            host.back();

            UpdateTest.openUpdateFromMaintenance(host);
            final File apk = new File(Ifit.model().getBasePath() + "/apk/com.solmelia.android.apk");
            assertTrue(host.waitFor(() -> apk.length() > 0, 30000));
            assertEquals(1, other.requestCount(UPDATE_PATH));
            assertEquals(1, other.requestCount("/files/apk/console-app-1.1.apk"));
            assertEquals(0, HostApplication.server.requestCount(UPDATE_PATH));
        } finally {
            other.stop();
        }
    }
}
