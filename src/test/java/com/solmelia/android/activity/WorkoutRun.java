package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.service.ConnectivityService;
import com.solmelia.android.vo.Workout;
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

    /** The machine's running time in seconds and distance in miles, as its odometer counts them. */
    private static double[] odometer() {
        String[] t = HostApplication.machine.get("Total Time").split(":");
        return new double[] { Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]),
                machine("Total Miles") };
    }

    /**
     * Starts a workout as Goal does, presses start and waits for its summary; gives the seconds
     * and miles that the belt ran for it. The host runs the app, the Console and the playback
     * service in one process: one workout per test class, as a fresh playback process has on a
     * device.
     */
    static double[] runGoal(Host host, Workout workout, long maxMillis) {
        double[] before = odometer();
        Ifit.model().setNextWorkout(workout);
        Ifit.goToConsole();
        assertTrue(awaitActivity(host, Console.class, 30000));
        assertTrue(await(host, () -> Ifit.playback().getCurrentSegment() != null, 30000));
        // A report of the still belt that crosses the start pauses the workout again: then the
        // user presses start once more.
        for (int i = 0; i < 5; i++) {
            HostApplication.machine.pressKey(MachineKeys.START);
            if (await(host, () -> Ifit.playback().getCurrentSeconds() > 1, 5000)) {
                break;
            }
        }
        assertTrue(await(host, () -> host.top() instanceof WorkoutSummary
                && workout.title.equals(Ifit.model().getFinishedWorkout().title), maxMillis));
        double[] after = odometer();
        return new double[] { after[0] - before[0], after[1] - before[1] };
    }

    /** Waits until Landing has loaded the workouts (a background task): it shows its featured one. */
    static boolean workoutsLoaded(final Host host) {
        return host.waitFor(() -> host.find("workout_info_container").isShown(), 30000);
    }
}
