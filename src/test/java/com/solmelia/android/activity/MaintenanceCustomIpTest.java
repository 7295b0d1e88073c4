package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.constant.Global;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Maintenance's Custom IP: its dialog refuses an address without a port, then sends the app's calls to the one given. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceCustomIpTest {

    @Test
    public void customIpDialogPointsTheAppAtTheGivenServer() throws Exception {
        Host host = Host.startToLanding();
        AppServerStandIn other = new AppServerStandIn(0);
        other.start();
        try {
            host.tap("footerSettingsBtn");
            // the deployment's hosts until the dialog sets a custom one (the host sets its own)
            Global.setNotUsingCustomApiOrIp();
            host.tap("maintenance_settings");
            final TextView server = (TextView) host.find("server_text");
            assertTrue(host.waitFor(() -> server.getText().toString().equals(string(R.string.ifit_live)), 5000));

            host.tapText(string(R.string.custom_ip));
            assertNotNull(host.find("txtIpAddress"));
            host.type("txtIpAddress", "127.0.0.1");
            host.tap("btnOk");
            // The first OK has an address but no port; both the toast text and the dialog still
            // showing are needed to prove the refusal.
            assertEquals(string(R.string.enter_valid_ip_and_port), ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            host.type("txtPort", String.valueOf(other.port()));
            host.tap("btnOk");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(host.waitFor(() -> server.getText().toString().equals(string(R.string.custom)), 5000));

            host.back();
            UpdateTest.openUpdateFromMaintenance(host);
            // Waits until exactly one update request has reached the second server; the host
            // server's count of zero then shows the request went only there.
            assertTrue(host.waitFor(() -> other.requestCount(UpdateTest.UPDATE_PATH) == 1, 30000));
            assertEquals(0, HostApplication.server.requestCount(UpdateTest.UPDATE_PATH));
        } finally {
            other.stop();
        }
    }

    /**
     * Looks up a string resource through the app context, so the expected texts are the app's own
     * resources and not hard-coded words.
     */
    private static String string(int id) {
        return Ifit.getAppContext().getString(id);
    }
}
