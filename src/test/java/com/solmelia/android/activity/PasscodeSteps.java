package com.solmelia.android.activity;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.solmelia.host.Host;

/** The passcode steps a user takes, shared by the passcode tests. */
class PasscodeSteps {

    /** Landing, footer Settings, Equipment, the passcode page: enabled with this code and saved. */
    static void set(Host host, String code) {
        host.tap("footerSettingsBtn");
        host.tap("equipment_settings");
        host.tap("passcodeBtn");
        assertTrue(host.top() instanceof UserSettings);
        host.tap("enableCheckBox");
        host.type("editPasscode", code);
        host.tap("save_button");
        assertTrue(host.top() instanceof Equipment);
    }

    /** Types the code on PasscodeLogin and presses enter. */
    static void enter(Host host, String code) {
        host.type("editPasscode", code);
        host.find("editPasscode").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle();
    }
}
