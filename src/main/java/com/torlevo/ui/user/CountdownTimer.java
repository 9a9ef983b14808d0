/*
 * Runnable countdown that reports the remaining seconds to a listener once per second on the main
 * thread, reposting itself until it has reported zero; setSeconds must be called before run.
 */
package com.torlevo.ui.user;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer implements Runnable {

    private OnTickListener tickListener;
    private int secondsLeft;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public void setSeconds(int seconds) {
        secondsLeft = seconds;
    }

    public void setTickListener(OnTickListener listener) {
        tickListener = listener;
    }

    @Override
    public void run() {
        if (tickListener != null) {
            tickListener.onTick(secondsLeft);
        }
        // After reporting 0 it stops reposting, so starting from 3 the listener sees 3, 2, 1, 0.
        if (secondsLeft > 0) {
            secondsLeft--;
            mHandler.postDelayed(this, 1000);
        }
    }

    public interface OnTickListener {
        void onTick(int secondsLeft);
    }
}
