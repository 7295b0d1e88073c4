/*
 * Sets a passcode, kills the process and launches Start again. It then checks that Settings still
 * asks for that passcode and, once the code is entered, opens with its maintenance entry.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A passcode set on its Equipment page is kept over a restart and opens Settings. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeSettingTest {

    @Test
    public void passcodeSetOnItsPageIsKeptOverARestartAndOpensSettings() {
        Host host = Host.startToLanding();
        PasscodeSteps.set(host, "4321");

        // killProcess, then settle, then a new-task launch of Start stands for a restart. Start
        // must lead to Landing again within 120 s.
        android.os.Process.killProcess(android.os.Process.myPid());
        host.settle();
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), Start.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(host.waitForActivity(Landing.class, 120000));

        host.tap("footerSettingsBtn");
        assertTrue(host.top() instanceof PasscodeLogin);
        PasscodeSteps.enter(host, "4321");
        assertTrue(host.waitForActivity(Settings.class, 5000));
        assertTrue(host.texts().contains(string(R.string.settings_maintenance_title)));
    }

    private static String string(int id) {
        return Ifit.getAppContext().getString(id);
    }
}
