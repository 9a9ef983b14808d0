/*
 * Shows the same imported-VIP countdown as a TimedWidget, so the base class calls refresh once a
 * second while the view is attached. Callers can ask whether the countdown is currently visible.
 * They can also check the period without a view through the static isWithinDuration.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.IconTimeBindingBase;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class GiftView2 extends TimedWidget {

    private IconTimeBindingBase binding;

    public GiftView2(Context context) {
        super(context);
        init();
    }

    public GiftView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_giftview2, this, true);
    }

    public boolean isGiftShown(){
        // Reflects the latest refresh; before the first refresh it reflects the inflated layout.
        return this.binding.timeView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void refresh() {
        long import_time = PrefManager.getInstance().getSubscribePref().getImportVipVersionInstallTime();
        long duration = PrefManager.getInstance().getSubscribePref().getImportVipVersionDuration();
        long diff = System.currentTimeMillis() - import_time;
        // For example, a duration of 86,400,000 ms with 3,600,000 ms elapsed leaves 82,800,000 ms,
        // shown as 23:00:00.
        if (diff > duration) {
            binding.timeView.setVisibility(View.GONE);
        } else {
            binding.timeView.setVisibility(View.VISIBLE);
            binding.timeView.setText(formatTime(duration - diff));
        }
    }

    // 判断当前是否在规定的有效期内
    public static boolean isWithinDuration(){
        long import_time = PrefManager.getInstance().getSubscribePref().getImportVipVersionInstallTime();
        long duration = PrefManager.getInstance().getSubscribePref().getImportVipVersionDuration();
        long diff = System.currentTimeMillis() - import_time;
        // Uses the same comparison as refresh, so it is true exactly when refresh would show the
        // timer.
        return diff <= duration;
    }
}
