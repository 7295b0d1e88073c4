/*
 * Checks that VersionCompare orders dotted versions part by part as numbers, and how setCustomApk
 * builds an APK address from a version.
 */
package com.solmelia.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionCompareTest {

    @Test
    public void partsCompareAsNumbers() {
        assertTrue(VersionCompare.compare("1.10", "1.9") > 0);
        assertTrue(VersionCompare.compare("1.0.1", "1.0.0") > 0);
        // Compared as strings, "2.0" would sort after "10.0", but as numbers 2 is below 10, so the
        // result is negative.
        assertTrue(VersionCompare.compare("2.0", "10.0") < 0);
        assertEquals(0, VersionCompare.compare("1.0", "1.0"));
    }

    @Test
    public void aLongerVersionWithTheSamePrefixIsNewer() {
        assertTrue(VersionCompare.compare("1.0.1", "1.0") > 0);
    }

    @Test
    public void aSpecificApkKeepsTheOfferedPathAndEndsInApk() {
        // The offered file name is replaced by the version plus ".apk" on the same path. For
        // "console.apk" with "5.apk", the result is just "5.apk".
        assertEquals("http://files.example/apk/1.2.3.apk",
                VersionCompare.setCustomApk("http://files.example/apk/console-1.3.apk", "1.2.3"));
        assertEquals("5.apk", VersionCompare.setCustomApk("console.apk", "5.apk"));
    }
}
