/*
 * Signs in the account's sample user from Landing and opens the footer's user popup. It switches
 * to the account's other user, then logs out, checking the model's current user after each step.
 */
package com.solmelia.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.activity.AccountSteps;
import com.solmelia.android.activity.Landing;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The footer's user button of a signed-in user opens the switch-user popup. */
@RunWith(RobolectricTestRunner.class)
public class SwitchUserPopupTest {

    @Test
    public void theSignedInUserSwitchesToTheSecondUserOfTheAccountAndLogsOut() {
        Host host = Host.startToLanding();
        AccountSteps.signInSampleUser(host);

        // the popup lists the account's other users, not the signed-in one
        host.tap("footerLogoutBtn");
        assertTrue(host.waitFor(() -> host.texts().contains("samjunior"), 10000));
        // A single child in btn_container means the popup offers exactly one other user, so the
        // signed-in user is left out.
        assertEquals(1, ((ViewGroup) host.find("btn_container")).getChildCount());
        host.tap("main_btn");
        // The model is polled for up to ten seconds rather than checked at once. After the switch,
        // Landing stays on top and the footer button shows the new username.
        assertTrue(host.waitFor(() -> "samjunior".equals(Ifit.model().getCurrentUser().username), 10000));
        assertTrue(host.top() instanceof Landing);
        assertEquals("samjunior", ((TextView) host.find("footerLogoutBtn")).getText().toString());

        host.tap("footerLogoutBtn");
        host.tap("logout_btn");
        // The wait ends only once the current user reports isLoggedIn as false.
        assertTrue(host.waitFor(() -> !Ifit.model().getCurrentUser().isLoggedIn, 10000));
    }
}
