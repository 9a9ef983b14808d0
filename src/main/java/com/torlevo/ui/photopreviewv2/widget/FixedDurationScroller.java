/*
 * Scroller that makes every scroll last a fixed 1500 ms; replaceViewPagerScroller installs it into
 * a ViewPager so that page changes animate at that speed.
 */
package com.torlevo.ui.photopreviewv2.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class FixedDurationScroller extends Scroller {
    private int mDuration = 1500;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored here too, so even a call asking for a short scroll
        // takes 1500 ms.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    // swaps the pager's private scroller for this one through reflection
    public void replaceViewPagerScroller(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            // On failure the pager keeps its own scroller and its normal scroll timing.
            e.printStackTrace();
        }

    }
}
