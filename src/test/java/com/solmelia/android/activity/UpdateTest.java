/*
 * Raises the firmware version the server offers, then opens the Update screen through Settings and
 * Maintenance. It waits until one file appears in the model's firmware directory and checks that
 * the update path for this part number was requested.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Update from Maintenance's update button: the firmware that the server offers is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Built from the server's part number so that requestCount matches the exact path the app asks
     * for.
     */
    static final String UPDATE_PATH = "/equipment/console/" + AppServerStandIn.PART_NUMBER + "/update";

    @Test
    public void updateDownloadsTheNewerFirmwareTheServerOffers() {
        Host host = Host.startToLanding();
        HostApplication.server.setFirmwareVersion("1.0.1");
        openUpdateFromMaintenance(host);
        final File firmware = new File(Ifit.model().getBasePath() + "/firmware");
        // Exactly one entry is expected in the firmware directory, so a second file there keeps
        // the condition false.
        assertTrue(host.waitFor(() -> firmware.list().length == 1, 30000));
        assertTrue(HostApplication.server.requestCount(UPDATE_PATH) >= 1);
    }

    /** Settings (no passcode set), Maintenance, its update button: the Update screen. */
    static void openUpdateFromMaintenance(Host host) {
        // Skips the footer tap when Settings is already on top, so the helper works from Landing
        // or from Settings.
        if (!(host.top() instanceof Settings)) {
            host.tap("footerSettingsBtn");
        }
        host.tap("maintenance_settings");
        // The update button is tapped only once the model reports an internet connection, and
        // Update then has just 5 s to appear.
        assertTrue(host.waitFor(() -> Ifit.model().internetConnected(), 20000));
        host.tap("firmwareUpdateButton");
        assertTrue(host.waitForActivity(Update.class, 5000));
    }
}
