/*
 * Shares one fast-out-slow-in interpolator and a linear interpolation between integers; lerp(10,
 * 20, 0.25f) gives 10 + round(2.5) = 13.
 */
package com.quavetia.commonlibrary.widget.xtab;

import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.animation.Interpolator;

public class XTabAnimUtils {
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    public static int lerp(final int startValue, final int endValue, final float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
