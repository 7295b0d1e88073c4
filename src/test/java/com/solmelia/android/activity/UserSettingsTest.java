/*
 * Goes through Settings, Equipment and hide-home settings to UserSettings, then rebuilds the
 * activity as a rotation would. UserSettings must still be on top with its force-enabled checkbox
 * shown.
 */
package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import com.solmelia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A settings page from the Equipment screen, made anew as a rotation makes it. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {

    @Test
    public void theHideHomeSettingsPageComesBackAfterItsScreenIsMadeAnew() {
        Host host = Host.startToLanding();
        host.tap("footerSettingsBtn");
        host.tap("equipment_settings");
        host.tap("hideHomeSettings");
        assertTrue(host.top() instanceof UserSettings);
        // recreate destroys and rebuilds the top activity, so the checks below cover the rebuilt
        // page's views.
        host.recreate();
        assertTrue(host.top() instanceof UserSettings);
        assertTrue(host.find("forceEnabledCheckbox").isShown());
    }
}
