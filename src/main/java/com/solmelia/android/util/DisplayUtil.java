package com.solmelia.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Density-independent pixels to screen pixels.
 */
public class DisplayUtil {

    /**
     * dips in pixels for the context's screen, rounded to the nearest pixel (negative margins
     * included). A null context (no current activity yet) uses the system display.
     */
    public static int convertDipsToPixels(float dips, Context context) {
        DisplayMetrics metrics = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics));
    }

    /**
     * A dimension resource (given in dp) in whole pixels for the context's screen.
     */
    public static int convertDipsToPixelsFromRes(int dimenResId, Context context) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
