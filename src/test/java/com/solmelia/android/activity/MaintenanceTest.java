package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Maintenance, reached from Landing's footer: machine info, incline calibration and factory reset. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @Test
    public void maintenanceShowsTheMachinesFiguresAndCalibratesTheIncline() {
        Host host = Host.startToLanding();
        host.tap("footerSettingsBtn");
        host.tap("maintenance_settings");
        host.tapText(string(R.string.maintenance_activity_machine_info));
        assertTrue(host.top() instanceof MachineInfo);
        assertTrue(host.texts().contains("391233"));
        assertTrue(host.texts().contains("15.0")); // the stand-in's max incline
        host.back();

        HostApplication.machine.set("Incline", "4.0");
        host.tap("calibrate_incline_btn");
        host.tap("beginBtn");
        assertTrue(host.waitFor(() -> host.texts().contains(string(R.string.calibration_successful)), 15000));
        assertEquals("0", HostApplication.machine.get("Calibrate Incline"));
        assertEquals(0.0, Double.parseDouble(HostApplication.machine.get("Incline")), 0.01);

        // a factory reset that fails (no storage) can be confirmed again, and fails again
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        for (int reset = 1; reset <= 2; reset++) {
            // The toast count is taken before each attempt, so the wait sees a new toast even when
            // its text matches the one from the previous round.
            final int toasts = ShadowToast.shownToastCount();
            host.tapText(string(R.string.factory_reset));
            host.tap("btnOk");
            assertTrue(host.waitFor(() -> ShadowToast.shownToastCount() > toasts, 10000));
            assertEquals(string(R.string.error_while_resetting), ShadowToast.getTextOfLatestToast());
        }
    }

    private static String string(int id) {
        return Ifit.getAppContext().getString(id);
    }
}
