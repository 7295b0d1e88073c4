package com.solmelia.android.util;

import android.graphics.Bitmap;

/**
 * Takes a Bitmap and blurs the image, returning a new bitmap, which is a blurred version of the original Can be used to apply a blurred background on video, image or something else
 */
public class ImageUtils
{
    /**
     * Blurs a mutable copy and leaves the input untouched. The radius is rounded down to even, so
     * 0 or 1 returns an unblurred copy.
     */
    public static Bitmap blurryBitmap(Bitmap bitmap, int radius)
    {
        // Even radius
        radius = (radius / 2) * 2;

        // Copy bitmap
        Bitmap bitmapBlured = bitmap.copy(bitmap.getConfig(), true);
        int width = bitmapBlured.getWidth();
        // Pixel buffer has a border of half the radius on every side
        int padding = radius / 2;
        // For example, width 100 and radius 4 give padding 2, w 104, and offset 104 * 2 + 2 = 210:
        // two rows down and two columns in.
        int w = width + padding * 2;
        int h = bitmapBlured.getHeight() + padding * 2;
        int[] pix = new int[w * h];
        int offset = w * radius / 2 + padding;
        bitmapBlured.getPixels(pix, offset, w, 0, 0, bitmapBlured.getWidth(), bitmapBlured.getHeight());

        // Passes use r = radius, then halve it down to 1. For example, 4 gives 4, 2, 1 and 6 gives
        // 6, 3, 1.
        for (int r = radius; r >= 1; r /= 2) {
            for (int i = r; i < h - r; i++) {
                for (int j = r; j < w - r; j++) {
                    // Samples the eight pixels r away, leaving the center out. It writes in place,
                    // so later pixels see values already blurred in this pass.
                    int tl = pix[(i - r) * w + j - r];
                    int tr = pix[(i - r) * w + j + r];
                    int tc = pix[(i - r) * w + j];
                    int bl = pix[(i + r) * w + j - r];
                    int br = pix[(i + r) * w + j + r];
                    int bc = pix[(i + r) * w + j];
                    int cl = pix[i * w + j - r];
                    int cr = pix[i * w + j + r];

                    // Each channel's eight values are summed and divided by 8 with >> 3, and the
                    // mask drops bits that spill from the channel above. Alpha is forced opaque.
                    // The padding starts as 0, so edges pull toward black.
                    pix[(i * w) + j] = 0xFF000000 | (((tl & 0xFF0000) + (tr & 0xFF0000) + (tc & 0xFF0000) + (bl & 0xFF0000) + (br & 0xFF0000) + (bc & 0xFF0000) + (cl & 0xFF0000) + (cr & 0xFF0000)) >> 3) & 0xFF0000
                            | (((tl & 0x00FF00) + (tr & 0x00FF00) + (tc & 0x00FF00) + (bl & 0x00FF00) + (br & 0x00FF00) + (bc & 0x00FF00) + (cl & 0x00FF00) + (cr & 0x00FF00)) >> 3) & 0x00FF00
                            | (((tl & 0x0000FF) + (tr & 0x0000FF) + (tc & 0x0000FF) + (bl & 0x0000FF) + (br & 0x0000FF) + (bc & 0x0000FF) + (cl & 0x0000FF) + (cr & 0x0000FF)) >> 3) & 0x0000FF;
                }
            }
        }

        bitmapBlured.setPixels(pix, offset, w, 0, 0, bitmapBlured.getWidth(), bitmapBlured.getHeight());

        return bitmapBlured;
    }
}
