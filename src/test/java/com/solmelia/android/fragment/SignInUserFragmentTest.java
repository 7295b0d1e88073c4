/*
 * Registers a user with HostApplication's server, then leaves Landing through the footer to reach
 * OnBoardingActivity. It signs in with a wrong password and then the right one, checking the error
 * text, the return to Landing, the model's login flag and the footer's username.
 */
package com.solmelia.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInUserFragmentTest {

    @Test
    public void aWrongPasswordShowsTheErrorAndARegisteredUserSignsInAndShowsInTheFooter() {
        // The user is added before the app starts.
        HostApplication.server.addUser("rider7", "Pedal2Go", "rider7@mail.example");
        final Host host = Host.startToLanding();
        host.tap("footerLogoutBtn");
        assertTrue(host.waitForActivity(OnBoardingActivity.class, 5000));

        host.type("email_address", "rider7");
        host.type("password", "wrong-one");
        host.tap("sign_in_button");
        assertTrue(host.waitFor(() -> host.texts().contains("The username or password is incorrect."), 10000));
        // Back dismisses whatever shows the error, and the username typed earlier stays, so only
        // the password is typed again.
        host.back();

        host.type("password", "Pedal2Go");
        host.tap("sign_in_button");
        // The message argument names the top activity, so a failed wait shows which screen the app
        // ended on.
        assertTrue("" + host.top(), host.waitForActivity(Landing.class, 15000));
        assertTrue(Ifit.model().getCurrentUser().isLoggedIn);
        assertEquals("rider7", ((TextView) host.find("footerLogoutBtn")).getText().toString());
    }
}
