package com.solmelia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmelia.android.constant.Global;
import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Maintenance's gestures on a commercial machine with a club token: a stroke, a scribble, the triangle. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceGestureTest {

    @Test
    public void aStrokeTogglesTheDeploymentTheTriangleShowsTheClubTokenAndAScribbleNothing() {
        HostApplication.machine.set("Commercial", "true");
        Host host = Host.startToLanding();
        host.draw("gesture_overlay", CustomIpTest.TRIANGLE); // Settings: its footer button is hidden here
        host.tap("maintenance_settings");
        host.tap("add_club_token");
        host.type("editRegisterEquipment", "CLUB-7");
        host.tap("submit_button");
        assertFalse(host.find("add_club_token").isShown());

        // a stroke toggles the deployment
        host.draw("gesture_overlay", new float[][] {{50, 150}, {200, 155}, {350, 145}});
        assertEquals("Now pointing to: test", ShadowToast.getTextOfLatestToast());
        assertEquals("test", Global.DEPLOYMENT());
        // a scribble matches nothing; the triangle shows the club token button and toggles nothing
        host.draw("gesture_overlay", new float[][] {{50, 100}, {350, 130}, {50, 160}, {350, 190}});
        assertFalse(host.find("add_club_token").isShown());
        host.draw("gesture_overlay", CustomIpTest.TRIANGLE);
        assertTrue(host.find("add_club_token").isShown());
        assertEquals("test", Global.DEPLOYMENT());
    }
}
