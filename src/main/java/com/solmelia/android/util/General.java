/*
 * Logs native heap and Java runtime memory figures in megabytes to two decimals, and returns the
 * allocated native heap in megabytes.
 */
package com.solmelia.android.util;

import android.os.Debug;

import com.solmelia.android.LogManager;

import java.text.DecimalFormat;

public class General {
  public static double logHeap()
  {
    // Dividing by 1048576 (2^20) turns bytes into megabytes; for example, 3145728 bytes formats as
    // 3.00.
    double allocNativeHeap = new Double(Debug.getNativeHeapAllocatedSize()) / 1048576.0;
    double sizeNativeHeap = new Double(Debug.getNativeHeapSize()) / 1048576.0;
    double freeNativeHeap = new Double(Debug.getNativeHeapFreeSize()) / 1048576.0;

    DecimalFormat df = new DecimalFormat();
    df.setMaximumFractionDigits(2);
    df.setMinimumFractionDigits(2);

    LogManager.d("IFIT APPLICATION", "debug.heap native: allocated "
        + df.format(allocNativeHeap) + "MB of " + df.format(sizeNativeHeap)
        + "MB (" + df.format(freeNativeHeap) + "MB free)");

    // java
    String javaAllocated = df.format(new Double(Runtime.getRuntime().totalMemory()) / 1048576.0);
    // javaAllocated above is the heap the runtime currently holds and this is the most it may grow
    // to, so the log reads held of maximum.
    String javaSize = df.format(new Double(Runtime.getRuntime().maxMemory()) / 1048576.0);
    String javaFree = df.format(new Double(Runtime.getRuntime().freeMemory()) / 1048576.0);

    LogManager.d("IFIT APPLICATION", "debug.memory: allocated: "
        + javaAllocated + "MB of " + javaSize + "MB (" + javaFree + "MB free)");

    return allocNativeHeap;
  }
}
