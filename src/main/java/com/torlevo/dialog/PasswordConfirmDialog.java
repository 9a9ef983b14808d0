/*
 * A dialog with a text field that hands the trimmed, non-empty input to an OnConfirmListener and
 * then closes, while the cancel button only closes it. The layout is inflated through data binding
 * in onCreate, which runs on the first show(). The setters change the bound views only after that;
 * before it they return without doing anything.
 */
package com.torlevo.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.InputDialogBinding;
import com.torlevo.keepsafe.R;

public class PasswordConfirmDialog extends AlertDialog implements View.OnClickListener {

    private Activity mActivity;
    private InputDialogBinding binding;

    public PasswordConfirmDialog(Activity context) {
        super(context, R.style.PasswordConfirmDialog);
        this.mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Inflated with a null parent, so the root gets no layout params from a container; the
        // next two lines give it full width and content height.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edit_input, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        setContentView(binding.getRoot());
        bindListeners();

    }

    private void bindListeners() {
        binding.cancelView.setOnClickListener(this);
        binding.positiveView.setOnClickListener(this);
    }

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvPositive:
                // Input that is empty or only whitespace leaves the dialog open and the listener
                // uncalled; e.g. "  " trims to "" and returns here.
                if (TextUtils.isEmpty(binding.inputField.getText().toString().trim())) {
                    return;
                }
                if (listener != null) {
                    // The listener gets the trimmed text, e.g. " abc " arrives as "abc"; a null
                    // listener is skipped but the dialog still closes.
                    listener.onConfirm(binding.inputField.getText().toString().trim());
                }
                dismiss();

                break;
        }
    }

    /**
     * Public and also settable through setListener; may be null.
     */
    public OnConfirmListener listener;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setInputText(String text) {
        // binding is null until onCreate has run, so calls made before the dialog is first shown
        // are dropped rather than stored.
        if (binding == null) {
            return;
        }
        binding.inputField.setText(text);
        // Moves the cursor to the end of the new text.
        binding.inputField.setSelection(binding.inputField.getText().length());
    }

    public void setDialogTitle(String title) {
        if (binding == null) {
            return;
        }
        binding.titleView.setText(title);
    }

    public void setDialogMessage(String message) {
        if (binding == null) {
            return;
        }
        binding.subTitleView.setText(message);
    }

    public void setPositiveText(String text) {
        if (binding == null) {
            return;
        }
        binding.positiveView.setText(text);
    }

    public void setCancelText(String text) {
        if (binding == null) {
            return;
        }
        binding.cancelView.setText(text);
    }

    public void setInputHint(String text) {
        if (binding == null) {
            return;
        }
        binding.inputField.setHint(text);
    }
}
