/*
 * Dialog widget for the global alert. It inflates a data-bound layout into itself and wires the
 * confirm button and cancel text to record an analytics event and forward to an optional listener.
 * setTexts fills title, description and both buttons. Both show overloads record a display event
 * after the base class shows the dialog. The listener is read at click time, so it may be set any
 * time before the user taps.
 */
package com.torlevo.globalalert;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.ConfirmDialogBindingBase;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class UpdateAlertDialog extends BaseDialogWidget {

    ConfirmDialogBindingBase binding;

    OnActionListener onActionListener;

    public UpdateAlertDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes this widget's child and the binding
        // holds its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_global_alertdialog, this, true);

        binding.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("UpdateAlert_ConfirmBtn_Click");
                // The click is recorded even when no listener is set, in which case nothing else
                // happens.
                if (onActionListener != null) {
                    onActionListener.onConfirm();
                }
            }
        });

        binding.cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("UpdateAlert_CancelBtn_Click");
                if (onActionListener != null) {
                    onActionListener.onCancel();
                }
            }
        });
    }

    public void setTexts(String title, String message, String confirm, String cancel) {
        binding.titleText.setText(title);
        binding.descriptionText.setText(message);
        binding.confirmButton.setText(confirm);
        binding.cancelText.setText(cancel);
    }


    /**
     * Each overload records the show event separately.
     */
    @Override
    public void show() {
        super.show();

        AnalyticsHelper.recordSimpleEvent("UpdateAlert_Show");
    }

    @Override
    public void show(boolean animation) {
        super.show(animation);

        AnalyticsHelper.recordSimpleEvent("UpdateAlert_Show");
    }

    /**
     * Callbacks do not dismiss the dialog; the listener must call dismiss, as
     * GlobalAlertDialogHelper does in both.
     */
    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }
}
