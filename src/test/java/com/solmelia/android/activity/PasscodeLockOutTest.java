package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Five wrong passcodes lock Settings out (PasscodeLogin's rule). */
@RunWith(RobolectricTestRunner.class)
public class PasscodeLockOutTest {

    @Test
    public void fiveWrongPasscodesLockTheSettingsOut() {
        Host host = Host.startToLanding();
        setPasscode(host, "4321");
        host.back();
        assertTrue(host.top() instanceof PasscodeLogin);
        for (int i = 0; i < 5; i++) {
            enterPasscode(host, "1111");
        }
        assertTrue(host.waitForActivity(Landing.class, 5000));

        host.tap("footerSettingsBtn");
        assertTrue(host.top() instanceof PasscodeLogin);
        assertEquals(View.INVISIBLE, host.find("editPasscode").getVisibility());
    }

    private static void setPasscode(Host host, String code) {
        host.tap("footerSettingsBtn");
        host.tap("equipment_settings");
        host.tap("passcodeBtn");
        assertTrue(host.top() instanceof UserSettings);
        host.tap("enableCheckBox");
        host.type("editPasscode", code);
        host.tap("save_button");
        assertTrue(host.top() instanceof Equipment);
    }

    private static void enterPasscode(Host host, String code) {
        host.type("editPasscode", code);
        host.find("editPasscode").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle();
    }

    private static String string(int id) {
        return Ifit.getAppContext().getString(id);
    }
}
