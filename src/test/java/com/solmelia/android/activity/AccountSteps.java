package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.host.Host;
import com.solmelia.server.AppServerStandIn;

/** The sign-in steps a user takes, shared by the tests of a signed-in user's lists. */
public class AccountSteps {

    /** From Landing, the footer's login: the sample user signs in and Landing comes back. */
    public static void signInSampleUser(Host host) {
        host.tap("footerLogoutBtn");
        assertTrue(host.waitForActivity(OnBoardingActivity.class, 5000));
        host.type("email_address", AppServerStandIn.SAMPLE_USERNAME);
        host.type("password", AppServerStandIn.SAMPLE_PASSWORD);
        host.tap("sign_in_button");
        assertTrue("" + host.top(), host.waitForActivity(Landing.class, 15000));
    }
}
