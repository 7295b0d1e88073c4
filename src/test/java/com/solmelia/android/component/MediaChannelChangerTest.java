package com.solmelia.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.solmelia.android.activity.Entertainment;
import com.solmelia.android.activity.Landing;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A wall-of-screens preset made in Entertainment settings brings the wall of TVs and FM radio to
 * the footer's media toolbar; their channel changer shows the machine's channel and tunes its TV.
 * The personal TV's remote in the same settings sends the keys it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaChannelChangerTest {

    @Test
    public void aWallPresetShowsTheWallOfTvsWhoseChannelChangerTunesTheMachinesTv() {
        Host host = Host.startToLanding();
        host.tap("footerMediaBtn");
        assertFalse(host.find("consoleMediaBtnWallOfTvs").isShown()); // no preset yet
        host.tap("consoleMediaBtnClose");

        host.tap("footerSettingsBtn");
        host.tap("entertainment_settings");
        host.tap("wallOfScreensBtn");
        assertTrue(((CheckBox) host.find("onCheckBox")).isChecked()); // the wall is on by default
        host.tap("customSettingsBtn");
        host.tap("wallOfScreensAddBtn");
        host.tap("entertainmentSettingsFinishBtn");
        assertTrue(host.top() instanceof Entertainment);
        host.back();
        host.back();
        assertTrue(host.top() instanceof Landing);

        host.tap("footerMediaBtn");
        assertTrue(host.find("consoleMediaBtnWallOfTvs").isShown());
        host.tap("consoleMediaBtnWallOfTvs");
        assertTrue(host.waitFor(() -> "Wall TV".equals(HostApplication.machine.get("Audio Source")), 5000));
        assertTrue(host.find("btnUp").isShown());
        assertEquals("Wall of TVs", ((TextView) host.find("textType")).getText().toString());
        HostApplication.machine.set("Broadcast Vision Channel", "7");
        assertTrue(host.waitFor(() -> "7".equals(((TextView) host.find("textValue")).getText().toString()), 5000));
        host.tap("btnUp");
        assertTrue(host.waitFor(() -> "Channel Up".equals(HostApplication.machine.get("TV Key")), 5000));
        host.tap("btnDown");
        assertTrue(host.waitFor(() -> "Channel Down".equals(HostApplication.machine.get("TV Key")), 5000));

        host.tap("footerMediaBtn"); // a touch outside the channel changer closes it
        host.tap("footerMediaBtn");
        assertTrue(host.find("consoleMediaBtnFmRadio").isShown());
        host.tap("consoleMediaBtnFmRadio");
        assertTrue(host.waitFor(() -> "Radio".equals(HostApplication.machine.get("Audio Source")), 5000));
        assertEquals("FM radio Channel", ((TextView) host.find("textType")).getText().toString());
        HostApplication.machine.set("Broadcast Vision Channel", "1015");
        assertTrue(host.waitFor(() -> "101.5".equals(((TextView) host.find("textValue")).getText().toString()), 5000));

        // the personal TV's remote in Entertainment settings: its arrows are the TV's arrow keys
        host.tap("footerMediaBtn");
        host.tap("footerSettingsBtn");
        host.tap("entertainment_settings");
        host.tap("personalSettingsBtn");
        host.tap("customSettingsBtn");
        host.tapItem("tvControlsGridview", 10);
        assertTrue(host.waitFor(() -> "Up".equals(HostApplication.machine.get("TV Key")), 5000));
        host.tapItem("tvControlsGridview", 22);
        assertTrue(host.waitFor(() -> "Down".equals(HostApplication.machine.get("TV Key")), 5000));
    }
}
