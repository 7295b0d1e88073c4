/*
 * Starts the app to Landing and checks three things: it probed the server's root path, it
 * requested /time, and the model reports an internet connection.
 */
package com.solmelia.android.service;

import static org.junit.Assert.assertTrue;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityAndTimeTest {

    @Test
    public void theStartChecksTheConnectionAndThenSyncsTheTimeWithTheServer() {
        Host host = Host.startToLanding();
        // each successful connectivity check (the probe "/") syncs the time from the time service
        assertTrue(host.waitFor(() -> HostApplication.server.requestCount("/time") > 0, 20000));
        // The /time request is awaited first, and the probe count is checked only after it has
        // been seen.
        assertTrue(HostApplication.server.requestCount("/") > 0);
        assertTrue(Ifit.model().internetConnected());
    }
}
