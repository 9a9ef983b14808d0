/*
 * ConstraintLayout that inflates a button layout with a red badge, shows a badge count of 5 right
 * after inflation, and reports touch down and touch up or cancel to an optional MotionListener
 * before normal dispatch. A click listener set on it is also set on each direct child present at
 * that moment, so taps that land on inflated children reach the same handler.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.lanbetec.secret.binding.RedTipsBinding;
import com.torlevo.keepsafe.R;

public class CustomFloatActionButton extends ConstraintLayout{
    public interface MotionListener {
        void onTouchDown();
        void onTouchUp();
    }

    MotionListener motionListener;

    /**
     * Set in init by every constructor, so the badge methods can use it directly.
     */
    RedTipsBinding binding;

    public CustomFloatActionButton(Context context) {
        super(context);
        init();
    }

    public CustomFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.widget_cunstom_float_action_button,
                this,
                true
        );
        setBadgeCount(5);
    }

    public void setOnMotionEventListener(MotionListener listener) {
        this.motionListener = listener;
    }

    public void setImageResource(int resId) {
    }

    public void setBadgeCount(int count) {
        // Visibility is restored on each call, so a new count undoes an earlier hideBadge. A count
        // of 0 is shown as "0" rather than hidden.
        binding.flContainer.setVisibility(View.VISIBLE);
        binding.txtViewRedTips.setText(String.valueOf(count));
    }

    public void hideBadge() {
        // GONE, so the badge also gives up its layout space.
        binding.flContainer.setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Set listener for each child view.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            getChildAt(i).setOnClickListener(l);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Secondary-pointer events carry other action values, so only the first finger down and
        // the final up or cancel trigger callbacks.
        final int actionMasked = ev.getAction();
        if (actionMasked== MotionEvent.ACTION_DOWN) {
            if (motionListener!=null) {
                motionListener.onTouchDown();
            }
        }
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            if (motionListener!=null) {
                motionListener.onTouchUp();
            }
        }
        // The callbacks only observe. The event still goes through normal dispatch, and its result
        // is returned.
        return super.dispatchTouchEvent(ev);
    }
}
