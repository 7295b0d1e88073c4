/*
 * Taps the footer's media button and then the personal TV source, and waits until
 * HostApplication's machine reports that audio source. It then clicks two numpad keys and checks
 * both the edit field and the last key the machine received.
 */
package com.solmelia.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.solmelia.host.Host;
import com.solmelia.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media toolbar's personal TV opens the footer's numpad, whose keys go to the machine's TV. */
@RunWith(RobolectricTestRunner.class)
public class MediaNumpadTest {

    @Test
    public void personalTvOpensTheNumpadAndItsKeysTuneTheMachinesTv() {
        Host host = Host.startToLanding();
        host.tap("footerMediaBtn");
        host.tap("consoleMediaBtnPersonalTv");
        assertTrue(host.waitFor(() -> "Personal TV".equals(HostApplication.machine.get("Audio Source")), 5000));
        assertTrue(host.find("mediaNumpadGridview").isShown());

        GridView keys = (GridView) host.find("mediaNumpadGridview");
        // Both keys are clicked on views the adapter builds anew, not on the grid's own children,
        // so no touch event or scrolling is involved.
        keys.getAdapter().getView(3, null, keys).performClick(); // 4
        keys.getAdapter().getView(1, null, keys).performClick(); // 2
        host.settle();
        assertEquals("42", ((TextView) host.find("consoleMediaEdit")).getText().toString());
        // The edit field collects both digits as "42", while the machine's TV Key holds only the
        // last key sent.
        assertTrue(host.waitFor(() -> "2".equals(HostApplication.machine.get("TV Key")), 5000));
    }
}
