/*
 * Blurs a bitmap by splitting each pixel into alpha, red, green and blue arrays, averaging each
 * array horizontally and then vertically, and packing the results back into pixels. Both passes
 * use a running sum of the 2 * radius + 1 samples around each position. Reads past an edge are
 * clamped to the edge sample.
 */
package com.torlevo.util;

import android.graphics.Bitmap;

/**
 * Stack blur of a bitmap (box-like blur of the given radius, in two passes).
 */
public class BitmapBlur {

    /**
     * Blurs sentBitmap with radius (>= 1). With canReuseInBitmap the pixels are written back into
     * sentBitmap when it is mutable; otherwise a copy is blurred and returned.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // A null bitmap or a radius below 1 returns the input itself, not a copy.
        if (sentBitmap == null || radius < 1) {
            return sentBitmap;
        }
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            // When the source has no config, the mutable copy falls back to ARGB_8888.
            bitmap = sentBitmap.copy(sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0) {
            return bitmap;
        }
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int[] r = new int[w * h];
        int[] g = new int[w * h];
        int[] b = new int[w * h];
        int[] a = new int[w * h];
        for (int i = 0; i < pix.length; i++) {
            a[i] = (pix[i] >>> 24) & 0xff;
            r[i] = (pix[i] >> 16) & 0xff;
            g[i] = (pix[i] >> 8) & 0xff;
            b[i] = pix[i] & 0xff;
        }
        int[][] channels = {a, r, g, b};
        for (int[] channel : channels) {
            boxBlurHorizontal(channel, w, h, radius);
            boxBlurVertical(channel, w, h, radius);
        }
        for (int i = 0; i < pix.length; i++) {
            pix[i] = (a[i] << 24) | (r[i] << 16) | (g[i] << 8) | b[i];
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // running-sum average over [x - radius, x + radius], edges clamped
    private static void boxBlurHorizontal(int[] channel, int w, int h, int radius) {
        int[] row = new int[w];
        int div = radius * 2 + 1;
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            int sum = 0;
            for (int i = -radius; i <= radius; i++) {
                sum += channel[offset + clamp(i, w)];
            }
            for (int x = 0; x < w; x++) {
                // For radius 1 (div 3) on a row 0, 30, 60: the start sum is 0 + 0 + 30 = 30,
                // giving 10. Adding 60 and dropping 0 gives 90 and 30. Adding the clamped 60 and
                // dropping 0 gives 150 and 50. Integer division rounds down.
                row[x] = sum / div;
                sum += channel[offset + clamp(x + radius + 1, w)] - channel[offset + clamp(x - radius, w)];
            }
            // Results go to a separate buffer because the running sum still subtracts original
            // values on the left; writing in place would subtract already blurred ones.
            System.arraycopy(row, 0, channel, offset, w);
        }
    }

    private static void boxBlurVertical(int[] channel, int w, int h, int radius) {
        int[] column = new int[h];
        int div = radius * 2 + 1;
        for (int x = 0; x < w; x++) {
            int sum = 0;
            for (int i = -radius; i <= radius; i++) {
                sum += channel[clamp(i, h) * w + x];
            }
            for (int y = 0; y < h; y++) {
                column[y] = sum / div;
                sum += channel[clamp(y + radius + 1, h) * w + x] - channel[clamp(y - radius, h) * w + x];
            }
            for (int y = 0; y < h; y++) {
                channel[y * w + x] = column[y];
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }
}
