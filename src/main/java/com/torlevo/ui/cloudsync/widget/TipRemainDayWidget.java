/*
 * Shows a prompt about remaining days with renew and cancel choices, built from an inflated
 * layout. The confirm button calls the listener's onRenew and the cancel button calls its
 * onCancel, leaving dismissal to the listener. The close icon dismisses the widget itself without
 * calling either.
 */
package com.torlevo.ui.cloudsync.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.ConfirmSimpleDialogBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class TipRemainDayWidget extends BaseDialogWidget {

    private ConfirmSimpleDialogBinding binding;
    /**
     * May stay null, and clicks on confirm or cancel are then dropped.
     */
    private TipRemainDayListener listener;

    public TipRemainDayWidget(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_tip_remain_day, this, true);
        binding.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRenew();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // Dismisses directly, so a caller waiting for onCancel hears nothing when the icon is
        // used.
        binding.closeIcon.setOnClickListener(v -> dismiss());
    }

    public void setOnActionListener(TipRemainDayListener listener) {
        this.listener = listener;
    }

    public interface TipRemainDayListener {
        void onRenew();

        void onCancel();
    }
}
