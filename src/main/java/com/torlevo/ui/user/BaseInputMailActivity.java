/*
 * Base screen for entering an email and a verification code. It wires the back and close actions,
 * highlights the underline of whichever field has focus, and enables the confirm button once the
 * code is long enough. It also locks the send button behind a countdown. Subclasses call
 * setInputEnabled with the outcome of a send request; on success it unlocks the code field and
 * starts a 60-second countdown that keeps the send button disabled. isEmailValid offers a regex
 * check for the email field.
 */
package com.torlevo.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.EmailVerifyLayoutBinding;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseInputMailActivity extends BaseBindingActivity<EmailVerifyLayoutBinding> {

    /**
     * Created in onCreate, so setInputEnabled must not run before onCreate has finished.
     */
    CountdownTimer countdownTimer;
    static Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_email);
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });
        countdownTimer = new CountdownTimer();
        countdownTimer.setTickListener(new CountdownTimer.OnTickListener() {
            @Override
            public void onTick(int secondsLeft) {
                // Zero is the countdown's final tick, so the button is re-enabled and its plain
                // label restored; any other value shows a label such as Send(42) and keeps the
                // button disabled.
                if (secondsLeft == 0) {
                    binding.txtViewSend.setEnabled(true);
                    binding.txtViewSend.setText(getString(R.string.send));
                }
                else {
                    binding.txtViewSend.setEnabled(false);
                    binding.txtViewSend.setText(String.format("%s(%d)", getString(R.string.send), secondsLeft));
                }
            }
        });
        binding.edtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six or more characters enable confirm; the content of the code is not checked
                // here.
                if (s.length() >= 6) {
                    binding.btnConfirm.setEnabled(true);
                }
                else {
                    binding.btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.txtViewSlogan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.edtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.viewGap.setSelected(hasFocus);
            }
        });
        binding.edtVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.viewGap1.setSelected(hasFocus);
            }
        });
    }

    protected void showTip(int resourceId) {
        binding.tvTitle.setText(resourceId);
    }

    protected void setSubmitText(String text) {
        binding.btnConfirm.setText(text);
    }

    public void setInputEnabled(boolean enabled) {
        if (enabled) {
            binding.edtVerifyCode.setEnabled(true);
            // The timer reports 60 down to 0 once a second, so the send button stays locked for
            // about a minute.
            countdownTimer.setSeconds(60);
            countdownTimer.run();
            showLongToast(R.string.verify_code_send_success);
        }
        else {
            showLongToast(R.string.verify_code_send_failure);
        }
    }

    protected boolean isEmailValid(String email) {
        Matcher matcher = emailPattern.matcher(email);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
