/*
 * Base for widgets that refresh once a second while on screen. Attaching to a window starts a
 * self-repeating tick on the view's message queue, and detaching stops it. Each tick calls the
 * subclass's refresh on the UI thread.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TimedWidget extends FrameLayout {
    /**
     * A single instance is reused so that removeCallbacks can find and cancel it.
     */
    private TickRunnable tickRunnable = new TickRunnable();
    public TimedWidget(Context context) {
        super(context);
    }

    public TimedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimedWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void refresh();

    /**
     * Formats a millisecond span as HH:mm:ss by adding it to a parsed midnight. Spans of 24 hours
     * or more wrap, and a failure returns an empty string.
     */
    protected static String formatTime(long time) {
        try {
            Date date = new SimpleDateFormat("HH:mm:ss").parse("00:00:00");
            return new SimpleDateFormat("HH:mm:ss").format(new Date(date.getTime() + time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void start(){
        // Removing the task first stops repeated calls to start from running several tick chains
        // at once. The first tick runs on the next pass of the queue.
        removeCallbacks(tickRunnable);
        post(tickRunnable);
    }

    public void stop(){
        removeCallbacks(tickRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private class TickRunnable implements Runnable {
        @Override
        public void run() {
            refresh();
            // Reschedules itself after refresh returns, so ticks are a second apart plus the time
            // refresh takes.
            postDelayed(this, 1000);
        }
    }
}
