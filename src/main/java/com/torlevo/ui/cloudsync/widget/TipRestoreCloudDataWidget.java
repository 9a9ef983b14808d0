/*
 * Shows a prompt offering to restore cloud data from an inflated layout. Confirm calls the
 * listener's onRestore and cancel calls its onCancel, both without dismissing the widget. The
 * close icon dismisses it and bypasses the listener.
 */
package com.torlevo.ui.cloudsync.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.ActionDialogBinding2;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class TipRestoreCloudDataWidget extends BaseDialogWidget {
    private ActionDialogBinding2 binding;
    /**
     * Null until setOnActionListener is called, and confirm and cancel do nothing until then. A
     * later call replaces the listener.
     */
    private TipRestoreCloudDataListener listener;

    public TipRestoreCloudDataWidget(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_tip_restore_clouddata, this, true);
        binding.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRestore();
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
        // Unlike the two buttons, this path hides the widget without any callback, so
        // restore-or-cancel logic never sees it.
        binding.closeIcon.setOnClickListener(v -> dismiss());
    }

    public void setOnActionListener(TipRestoreCloudDataListener listener) {
        this.listener = listener;
    }

    public interface TipRestoreCloudDataListener {
        void onRestore();

        void onCancel();
    }
}
