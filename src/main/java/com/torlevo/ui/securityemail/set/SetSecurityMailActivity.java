/*
 * Screen for entering an email address, sending a code to it and confirming that code before
 * saving the address as the security email. The send label also works as the send button: it
 * checks the address against EMAIL_PATTERN, asks SetEmailPresenter to send, and on success runs
 * ResendCountdown on mHandler to lock itself for 60 seconds. Submit is enabled once six characters
 * are typed. A correct code, reported through onEmailSaved, writes the address to PrefManager and
 * closes the screen. While no security email is stored, finish and back first show
 * SecurityEmailWarningDialog, once per screen instance.
 */
package com.torlevo.ui.securityemail.set;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.AbstractEmailEditBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.securityemail.dialog.SecurityEmailWarningDialog;
import com.torlevo.ui.securityemail.set.SetEmailContract.SetEmailPresenter;
import com.torlevo.ui.securityemail.set.SetEmailContract.SetEmailView;

import java.util.regex.Pattern;

@Deprecated
public class SetSecurityMailActivity extends BaseBindingActivity<AbstractEmailEditBinding> implements SetEmailView {

    String               email;
    ResendCountdown      countdown = new ResendCountdown();
    Handler              mHandler;
    SetEmailPresenter    presenter;
    SecurityEmailWarningDialog warningDialog;

    static Pattern EMAIL_PATTERN = Pattern.compile(
            "^[a-zA-Z0-9._+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");

    /**
     * Posts itself every second on mHandler, showing the remaining seconds and decrementing after
     * each display. Started from 60, the label reads send(60) down to send(1); the next run finds
     * 0, re-enables the label and stops reposting.
     */
    public class ResendCountdown implements Runnable {
        private int secondsLeft;

        public void setSecondsLeft(int secondsLeft) {
            this.secondsLeft = secondsLeft;
        }

        @Override
        public void run() {
            if (secondsLeft == 0) {
                binding.subtitleText.setEnabled(true);
                binding.subtitleText.setText(getString(R.string.send));
            } else {
                binding.subtitleText.setEnabled(false);
                binding.subtitleText.setText(String.format("%s(%d)",getString(R.string.send) , secondsLeft));
                secondsLeft--;
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    public void startCountdown(int seconds) {
        countdown.setSecondsLeft(seconds);
        mHandler.post(countdown);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_security_mail);

        mHandler = new Handler();

        binding.backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is captured when the code is sent, and onEmailSaved stores this
                // captured value, not the current field text.
                email = binding.firstEditText.getText().toString();
                if (EMAIL_PATTERN.matcher(email).matches()) {
                    presenter.sendVerificationCode(email);
                } else {
                    showLongToast(R.string.email_pattern_error);
                }
            }
        });

        binding.secondEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters matches the length of the code the presenter generates; shorter
                // input keeps submit disabled.
                if (s.length() >= 6) {
                    binding.submitButton.setEnabled(true);
                } else {
                    binding.submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.verifyCode(binding.secondEditText.getText().toString());
            }
        });

        presenter = new SetEmailPresenter();
        presenter.attach(this, this);

        AnalyticsHelper.recordSimpleEvent("page_set_security_mail");
    }

    @Override
    public void onCodeSent(boolean sendSuccess) {
        if (sendSuccess) {
            // The 60-second lock starts only after a successful send, so a failed send leaves the
            // label tappable.
            startCountdown(60);
            showLongToast(R.string.verify_code_send_success);
        } else {
            showLongToast(R.string.verify_code_send_failure);
        }
    }

    @Override
    public void onEmailSaved(boolean success) {
        if (success) {
            PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(email);
            showErrorCode(R.string.set_security_email_success);
            finish();
        } else {
            showLongToast(R.string.set_security_email_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending countdown keeps it from touching the binding after the screen is
        // destroyed.
        mHandler.removeCallbacks(countdown);
        presenter.detach();
    }

    @Override
    public void onBackPressed() {
        // warningDialog is never cleared, so the warning appears at most once; later back presses
        // go to the default handling.
        if (android.text.TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail()) && warningDialog == null) {
            warningDialog = new SecurityEmailWarningDialog(mActivity);
            warningDialog.setOnActionListener(new SecurityEmailWarningDialog.WarningActionListener() {
                public void onBind() {
                    warningDialog.dismiss();
                }

                public void onClose() {
                    finish();
                }
            });
            warningDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // When no security email is saved, the first finish shows the warning instead of closing.
        // Its onClose calls finish again, and because warningDialog is now set, that call reaches
        // super.finish. onBind only dismisses the dialog and keeps the screen open.
        if (TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail()) && warningDialog == null) {
            warningDialog = new SecurityEmailWarningDialog(mActivity);
            warningDialog.setOnActionListener(new SecurityEmailWarningDialog.WarningActionListener() {
                public void onBind() {
                    warningDialog.dismiss();
                }

                public void onClose() {
                    finish();
                }
            });
            warningDialog.show();
            return;
        }
        super.finish();
    }
    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
