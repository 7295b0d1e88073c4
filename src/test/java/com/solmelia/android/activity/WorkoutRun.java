package com.solmelia.android.activity;

import com.solmelia.android.service.ConnectivityService;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;
import com.solmelia.server.AppServerStandIn;

import java.util.concurrent.Callable;

/** Shared steps of the workout tests: to Landing, and reading the machine stand-in. */
final class WorkoutRun {
    private static final String REPORTS = "/iFitLiveServices/services/WorkoutStatusReportWebServiceV1";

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

    /** Whether the last request to the workout report service is the finished workout's result. */
    static boolean resultSent(String workoutName) {
        AppServerStandIn.Request last = HostApplication.server.lastRequest(REPORTS);
        return last != null && last.body.contains("doWorkoutStatusReportCompleteLite") && last.body.contains(workoutName);
    }

    /**
     * Waits until the condition holds, for at least the given real time: the app's clock can jump
     * when it sets the time it got from the server, so the host's clock does not measure the wait.
     */
    static boolean await(Host host, Callable<Boolean> condition, long realMillis) {
        for (long i = 0; i <= realMillis / 100; i++) {
            if (host.waitFor(condition, 0)) {
                return true;
            }
            host.advance(100);
        }
        return false;
    }

    static boolean awaitActivity(final Host host, final Class<?> type, long realMillis) {
        return await(host, () -> type.isInstance(host.top()), realMillis);
    }

    static double machine(String field) {
        return Double.parseDouble(HostApplication.machine.get(field));
    }
}
