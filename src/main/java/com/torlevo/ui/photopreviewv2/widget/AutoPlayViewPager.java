/*
 * ViewPager that advances pages on a timer for a slideshow and reports start, pause, finish and
 * each page change to one listener. startAutoPlay posts an AutoPlayTask that moves one page per
 * interval and reposts itself. Any touch removes the task, and onPause makes the next tick report
 * a pause and stop reposting. The inner task reads the pager's paused flag and listener, so those
 * fields are shared between the two.
 */
package com.torlevo.ui.photopreviewv2.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoPlayViewPager extends ViewPager {

    public interface OnActionListener {

        void onAutoPlayStart();

        void onAutoPlayPaused();

        void onAutoPlayFinished();

        void onPageChanged(int page);
    }

    private AutoPlayTask autoPlayTask;

    /**
     * Set by onPause and cleared only by startAutoPlay; while it is true, each scheduled tick
     * stops without advancing.
     */
    private boolean paused = false;

    public AutoPlayViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoPlayViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private OnActionListener actionListener;

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void startAutoPlay(int interval, int pageCount, boolean loopPlayBack) {
        // Removing any earlier task first keeps only one timer chain running.
        if (autoPlayTask != null) {
            removeCallbacks(autoPlayTask);
        }
        paused = false;
        autoPlayTask = new AutoPlayTask(this, pageCount, interval, loopPlayBack);
        if (actionListener != null) {
            actionListener.onAutoPlayStart();
        }
        // The first advance comes one interval after the start, not at once.
        postDelayed(autoPlayTask, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch during a slideshow cancels it and reports a pause; with no task the touch
        // passes straight through.
        if (autoPlayTask != null) {
            stopAutoPlay();
            if (actionListener != null) {
                actionListener.onAutoPlayPaused();
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
        autoPlayTask = null;
    }

    public void onPause() {
        paused = true;
    }


    public class AutoPlayTask implements Runnable {

        private int intervalMs;

        private ViewPager pager;

        private int pageCount;

        private boolean loopPlayBack;

        public AutoPlayTask(ViewPager pager, int pageCount, int interval, boolean loopPlayBack) {
            this.pager = pager;
            this.pageCount = pageCount;
            this.intervalMs = interval;
            this.loopPlayBack = loopPlayBack;
        }

        @Override
        public void run() {
            // A paused tick returns without reposting, which ends the chain; autoPlayTask stays
            // set, so a later touch still reports one more pause.
            if (paused) {
                if (actionListener != null) {
                    actionListener.onAutoPlayPaused();
                }
                return;
            }

            // advance
            advancePage();

            int currentIndex = pager.getCurrentItem();

            // reach last page and not loop, stop
            if (currentIndex == pageCount - 1 && !loopPlayBack) {
                stopAutoPlay();
                if (actionListener != null) {
                    actionListener.onAutoPlayFinished();
                }
                return;
            }

            // normal
            if (currentIndex != pageCount - 1) {
                pager.postDelayed(this, intervalMs);
                return;
            }

            // loop
            if (currentIndex == pageCount - 1 && loopPlayBack) {
                pager.postDelayed(this, intervalMs);
            }
        }

        private void advancePage() {
            int currentIndex = pager.getCurrentItem();
            boolean smooth;
            int moveTo;
            // Wrapping from the last page to 0 is instant rather than animated, so the pager does
            // not scroll back across every page.
            if (currentIndex == pageCount - 1) {
                smooth = false;
                moveTo = 0;
            } else {
                smooth = true;
                moveTo = currentIndex + 1;
            }
            pager.setCurrentItem(moveTo, smooth);
            if (actionListener != null) {
                // The listener gets the target page, e.g. 0 after a wrap.
                actionListener.onPageChanged(moveTo);
            }
        }
    }
}
