/*
 * Checks which key codes MachineKeys treats as quick-speed keys, the speed each one gives, and its
 * lookup of key names.
 */
package com.solmelia.android.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MachineKeysTest {

    @Test
    public void quickspeedKeysGiveTheirSpeedInBothRanges() {
        assertTrue(MachineKeys.isQuickspeedKey(1100));
        assertEquals(1, MachineKeys.getQuickspeedValue(1100));
        // Two ranges map to speeds: 1100 gives 1, 1105 gives 6 and 1014 gives 15, while 1124 and
        // 1015 fall outside both.
        assertEquals(6, MachineKeys.getQuickspeedValue(1105));
        assertEquals(15, MachineKeys.getQuickspeedValue(1014));
        assertFalse(MachineKeys.isQuickspeedKey(1124));
        assertFalse(MachineKeys.isQuickspeedKey(1015));
    }

    @Test
    public void keyNamesComeFromTheMergedLookup() {
        assertEquals("SPEED_UP", MachineKeys.getKeyValue(MachineKeys.SPEED_UP));
        // Code 0 has no name and yields an empty string.
        assertEquals("", MachineKeys.getKeyValue(0));
    }
}
