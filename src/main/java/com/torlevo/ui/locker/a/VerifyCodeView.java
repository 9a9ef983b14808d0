/*
 * A dialog widget for entering a verification code, with the target address shown through
 * setEmail; close, resend and submit actions go to an OnVerifyListener. The verify button is
 * enabled only while the field holds six or more characters, and it submits the text as typed.
 * startCountdown runs CountdownTask on mHandler, which disables the send button for a number of
 * seconds and shows the remaining count in its label. onDismissed cancels the countdown, and show
 * logs an analytics event on each call.
 */
package com.torlevo.ui.locker.a;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.VerifyEmailBaseBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class VerifyCodeView extends BaseDialogWidget {
    public interface OnVerifyListener {
        void onResend();

        void onSubmit(String code);

        void onClose();
    }

    VerifyEmailBaseBinding binding;
    OnVerifyListener verifyListener;

    public VerifyCodeView(@NonNull Context context) {
        super(context);
        init();
    }

    public void setOnActionListener(OnVerifyListener listener) {
        this.verifyListener = listener;
    }

    /**
     * Bound to the looper of the thread that builds the view; every countdown tick runs on it.
     */
    Handler mHandler;

    private void init() {
        mHandler = new Handler();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_verify_code, this, true);
        binding.imgViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
                // The listener is told about the close before the dialog is dismissed.
                dismiss();
            }
        });
        binding.btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendClicked();
            }
        });

        binding.edtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, so any six or more characters enable the button, and
                // deleting below six disables it again.
                if (s.length() >= 6) {
                    binding.btnVerify.setEnabled(true);
                } else {
                    binding.btnVerify.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnVerify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCode(binding.edtVerifyCode.getText().toString());
            }
        });
    }

    public void setEmail(String email) {
        binding.txtViewEmail.setText(email);
    }

    private void onCloseClicked() {
        if (verifyListener != null) {
            verifyListener.onClose();
        }
    }

    private void onResendClicked() {
        if (verifyListener != null) {
            verifyListener.onResend();
        }
    }

    private void submitCode(String code) {
        if (verifyListener != null) {
            verifyListener.onSubmit(code);
        }
    }

    /**
     * Sets the count and runs the first tick at once through post. For example, 3 shows (3), (2)
     * and (1) a second apart, and one second later restores the plain label and re-enables the
     * button.
     */
    public void startCountdown(int seconds) {
        countdown.setRemainingSeconds(seconds);
        mHandler.post(countdown);
    }

    /**
     * A single shared instance, so the removeCallbacks call in onDismissed can find and cancel it.
     */
    CountdownTask countdown = new CountdownTask();

    public class CountdownTask implements Runnable {
        private int remainingSeconds;

        public void setRemainingSeconds(int seconds) {
            remainingSeconds = seconds;
        }

        @Override
        public void run() {
            // Zero ends the countdown; any other value shows the count, decrements it, and
            // schedules the next tick after 1000 ms.
            if (remainingSeconds == 0) {
                binding.btnSend.setEnabled(true);
                binding.btnSend.setText(R.string.send_verify_code);
            } else {
                binding.btnSend.setEnabled(false);
                // The label is the send text followed by the seconds in parentheses; with 5 left
                // it ends in "(5)".
                binding.btnSend.setText(String.format("%s(%d)", getContext().getResources().getString(R.string.send_verify_code), remainingSeconds));
                remainingSeconds--;
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
        // Drops the pending tick so no label updates run after the dialog closes; the button keeps
        // the state set by the last tick.
        mHandler.removeCallbacks(countdown);
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show(), once per call.
        AnalyticsHelper.recordSimpleEvent("page_forget_password");
    }
}
