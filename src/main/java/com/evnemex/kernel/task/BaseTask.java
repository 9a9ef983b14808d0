/*
 * Runs task work off the main thread and reports it to a TaskListener on the main thread. Worker
 * code calls notifyProgress once with the total at the start, notifyItemResult once per item, and
 * notifyComplete at the end. Each of these methods wraps the listener call in a Runnable and posts
 * it to a Handler bound to the main looper. A static counter shared by every task counts starts
 * minus completions.
 */
package com.evnemex.kernel.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseTask {

    protected TaskListener listener;

    /**
     * Tasks that have sent their start (notifyProgress) and not yet their completion.
     */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    /**
     * Can be called from any thread. It turns false as soon as notifyComplete decrements the
     * counter, which can happen before the posted onComplete has run.
     */
    public static boolean isAnyRunning() {
        return RUNNING.get() > 0;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    protected Handler mHandler;
    public BaseTask(){
        mHandler =new Handler(Looper.getMainLooper());
    }

    /**
     * The posted Runnable reads the listener field when it runs on the main thread, not when it is
     * posted. Posts made from one worker thread reach the listener in the order they were made.
     */
    protected void notifyProgress(final int progress) {
        RUNNING.incrementAndGet();
        if (this.listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(progress);
                }
            });
        }
    }

    protected void notifyComplete() {
        RUNNING.decrementAndGet();
        if (this.listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete();
                }
            });
        }
    }

    protected void notifyItemResult(final boolean success, final Object item) {
        if (this.listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onItemResult(success, item);
                }
            });
        }
    }


    public interface TaskListener {
        void onItemResult(boolean success, Object item);

        void onProgress(int progress);

        void onComplete();
    }
}
