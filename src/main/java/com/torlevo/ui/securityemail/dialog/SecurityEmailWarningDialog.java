/*
 * Shows a warning view, built on BaseDialogWidget, with a close icon and a continue button, and
 * forwards each tap to an optional WarningActionListener. The close icon reports onClose and then
 * dismisses the dialog itself. The continue button only reports onBind and leaves dismissal to the
 * listener. Set the listener before the dialog is shown; taps made with no listener are ignored.
 */
package com.torlevo.ui.securityemail.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.PromptDialogBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class SecurityEmailWarningDialog extends BaseDialogWidget {
    PromptDialogBinding binding;
    WarningActionListener listener;

    public SecurityEmailWarningDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public void setOnActionListener(WarningActionListener listener) {
        this.listener = listener;
    }

    private void init() {
        // Inflates the layout with this widget as parent and attaches it, so the binding's views
        // become children of the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_email_warning, this, true);
        binding.imgViewClose.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                SecurityEmailWarningDialog.this.onCloseClicked();
                SecurityEmailWarningDialog.this.dismiss();
            }
        });
        binding.btnContinue.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                SecurityEmailWarningDialog.this.onBindClicked();
            }
        });
    }
    @Override
    protected void onDismissed() {
        super.onDismissed();
    }

    private void onBindClicked() {
        if (this.listener != null) {
            this.listener.onBind();
        }
    }

    private void onCloseClicked() {
        if (this.listener != null) {
            this.listener.onClose();
        }
    }

    public interface WarningActionListener {
        void onBind();

        void onClose();
    }
}
