/*
 * Sets a passcode and enters a wrong one five times on PasscodeLogin, after which the app returns
 * to Landing. A later tap on Settings shows PasscodeLogin again with its passcode field invisible,
 * so no code can be typed.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Five wrong passcodes lock Settings out (PasscodeLogin's rule). */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLockOutTest {

    @Test
    public void fiveWrongPasscodesLockTheSettingsOut() {
        Host host = Host.startToLanding();
        PasscodeSteps.set(host, "4321");
        // Back from Equipment leads to PasscodeLogin, which must be on top for the wrong entries.
        host.back();
        assertTrue(host.top() instanceof PasscodeLogin);
        for (int i = 0; i < 5; i++) {
            PasscodeSteps.enter(host, "1111");
        }
        assertTrue(host.waitForActivity(Landing.class, 5000));

        host.tap("footerSettingsBtn");
        assertTrue(host.top() instanceof PasscodeLogin);
        assertEquals(View.INVISIBLE, host.find("editPasscode").getVisibility());
    }

    private static String string(int id) {
        return Ifit.getAppContext().getString(id);
    }
}
