/*
 * Shows a crash warning dialog with a close image and a continue button, and reports each to one
 * listener. Close notifies onClose and then dismisses the widget itself. Continue only notifies
 * onConfirm and leaves dismissal to the listener. All three constructors run the same init, so the
 * widget behaves the same whether built in code or from a layout.
 */
package com.torlevo.ui.crash;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.ContinueDialogBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class CrashWarningWidget extends BaseDialogWidget {

    ContinueDialogBinding binding;
    /**
     * Null until setOnActionListener is called. The notify helpers check it, so with no listener
     * close still dismisses and continue does nothing.
     */
    CrashWarningListener listener;

    public CrashWarningWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public CrashWarningWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrashWarningWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnActionListener(CrashWarningListener listener) {
        this.listener = listener;
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_crash_warning, this, true);
        binding.imgViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears onClose before the dismiss starts.
                notifyClose();
                dismiss();
            }
        });
        binding.btnContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here; in CrashTipsPVActivity the listener finishes the activity
                // instead.
                notifyConfirm();
            }
        });
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
    }

    private void notifyConfirm() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void notifyClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface CrashWarningListener {

        void onConfirm();

        void onClose();
    }
}
