package com.solmelia.android.activity;

import com.solmelia.android.service.ConnectivityService;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

/** Shared steps of the workout tests: to Landing, and reading the machine stand-in. */
final class WorkoutRun {
    private WorkoutRun() {
    }

    /**
     * Host.startToLanding, checking the connection again while Update waits: Update can miss the
     * first connection broadcast when the check ends before its onResume registers the receiver.
     */
    static Host landing() {
        HostApplication.machine.set("Total Miles", "5.00");
        Host host = Host.start();
        for (int i = 0; i < 4 && !host.waitForActivity(Landing.class, 30000); i++) {
            ConnectivityService.checkInternetConnectivity("test");
        }
        if (!(host.top() instanceof Landing)) {
            throw new IllegalStateException("no Landing but " + host.top());
        }
        return host;
    }

    static double machine(String field) {
        return Double.parseDouble(HostApplication.machine.get(field));
    }
}
