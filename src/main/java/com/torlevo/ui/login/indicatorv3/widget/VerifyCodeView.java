/*
 * Code-entry step of the v3 login. It shows the address and passes resend, close and non-empty
 * code submissions to an optional VerifyCodeListener. startCountdown disables the resend button
 * and starts a Runnable that reposts itself on this view every second. When the count runs out,
 * the Runnable re-enables the button and restores its label. Detaching from the window stops the
 * countdown and re-enables the button.
 */
package com.torlevo.ui.login.indicatorv3.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.VerifyCodeBinding;
import com.torlevo.keepsafe.R;

/**
 * The code mailed to the address: resend (locked during a countdown) and verify.
 */
public class VerifyCodeView extends FrameLayout {

    public interface VerifyCodeListener {
        void onResendClicked();

        void onCloseClicked();

        void onCodeSubmitted(String code);
    }

    private VerifyCodeBinding binding;
    private VerifyCodeListener listener;
    /**
     * Seconds still to show; shared by countdownTask, startCountdown and onDetachedFromWindow.
     */
    private int remainingSeconds;

    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // For startCountdown(3), the button shows "3s", "2s", "1s" one second apart. On the
            // next run the count is 0, so the button is enabled and relabelled. A count of 0 or
            // less re-enables at once without posting.
            if (remainingSeconds <= 0) {
                binding.sendCodeButton.setEnabled(true);
                binding.sendCodeButton.setText(R.string.send_verify_code);
                return;
            }
            binding.sendCodeButton.setText(remainingSeconds + "s");
            remainingSeconds--;
            postDelayed(this, 1000);
        }
    };

    public VerifyCodeView(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_loginv3_verify_email_code_for_register, this, true);
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });
        binding.sendCodeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResendClicked();
                }
            }
        });
        binding.verifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a code typed with surrounding spaces is sent without them, and an
                // entry of only spaces is ignored with no message.
                String code = binding.codeInput.getText().toString().trim();
                if (!TextUtils.isEmpty(code) && listener != null) {
                    listener.onCodeSubmitted(code);
                }
            }
        });
    }

    public void setOnActionListener(VerifyCodeListener listener) {
        this.listener = listener;
    }

    public void setEmail(String email) {
        binding.emailText.setText(email);
        binding.codeInput.setText("");
    }

    /** Disables resend for the given seconds, showing the seconds left on the button. */
    public void startCountdown(int seconds) {
        // Removing any pending run first keeps two chains from decrementing the same counter,
        // which would drop the count by two each second.
        removeCallbacks(countdownTask);
        remainingSeconds = seconds;
        binding.sendCodeButton.setEnabled(false);
        countdownTask.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(countdownTask);
        remainingSeconds = 0;
        binding.sendCodeButton.setEnabled(true);
    }
}
