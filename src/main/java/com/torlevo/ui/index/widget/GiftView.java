/*
 * Shows a countdown of the time left in an imported VIP period, read from the subscription
 * preferences. refresh compares the time elapsed since the stored install time with the stored
 * duration. It hides the timer once the period is over and otherwise shows the remainder as
 * HH:mm:ss. While RefreshTask is posted on this view, it repeats refresh about once a second.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.GiftTimeBindingBase;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftView extends FrameLayout {

    private GiftTimeBindingBase binding;
    private RefreshTask refreshTask = new RefreshTask();

    public GiftView(Context context) {
        super(context);
        init();
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_giftview, this, true);
    }

    public void refresh() {
        long import_time = PrefManager.getInstance().getSubscribePref().getImportVipVersionInstallTime();
        long duration = PrefManager.getInstance().getSubscribePref().getImportVipVersionDuration();
        // Elapsed milliseconds since the stored install time. The timer stays visible while this
        // is at most the duration, including when the two are equal.
        long diff = System.currentTimeMillis() - import_time;
        if (diff > duration) {
            binding.timeView.setVisibility(View.GONE);
        } else {
            binding.timeView.setVisibility(View.VISIBLE);
            binding.timeView.setText(formatTime(duration - diff));
        }
    }

    /**
     * Parsing 00:00:00 gives midnight in the default time zone. Adding the milliseconds and
     * formatting in the same zone prints the span as a clock, so 3,725,000 ms gives 01:02:05.
     * Spans of a day or more wrap: 90,000,000 ms, which is 25 hours, gives 01:00:00. A failure
     * returns an empty string.
     */
    private static String formatTime(long time) {
        try {
            Date date = new SimpleDateFormat("HH:mm:ss").parse("00:00:00");
            return new SimpleDateFormat("HH:mm:ss").format(new Date(date.getTime() + time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            refresh();
            // Re-posts itself after each run, so once posted it repeats until it is removed with
            // removeCallbacks.
            postDelayed(this, 1000);
        }
    }
}
