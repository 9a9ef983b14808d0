/*
 * Collects a new password twice in a FrameLayout inflated through data binding, for either a new
 * account or a reset. Close taps and valid submissions go to an optional RegisterListener. The two
 * modes only swap the tips text and the button label; the checks and the onSubmit call are the
 * same in both. setEmail shows the address and clears both fields.
 */
package com.torlevo.ui.login.indicatorv3.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lanbetec.secret.binding.RegisterBinding;
import com.torlevo.keepsafe.R;

/**
 * New password twice, for a new account (register mode) or after a verified reset (reset mode).
 * Both entries must match and hold at least 6 characters, as on the register screen.
 */
public class RegisterView extends FrameLayout {

    public interface RegisterListener {
        void onCloseClicked();

        void onSubmit(String password, String confirmPassword);
    }

    /**
     * Checked after the match test: with 6, "abcde" typed twice is rejected, while "abcdef" typed
     * twice passes.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private RegisterBinding binding;
    private RegisterListener listener;

    public RegisterView(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_loginv3_register, this, true);
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });
        binding.loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.passwordInput.getText().toString();
                String confirmPassword = binding.passwordConfirmInput.getText().toString();
                // Matching is checked first, so "abc" and "abd" get the mismatch toast, while
                // "abc" typed twice reaches the length check and fails there (3 < 6). The
                // comparison is exact and untrimmed.
                if (!password.equals(confirmPassword)) {
                    Toast.makeText(getContext(), R.string.tow_password_not_match, Toast.LENGTH_SHORT).show();
                    // Focus moves to the confirm field so the user can retype it; neither field is
                    // cleared.
                    binding.passwordConfirmInput.requestFocus();
                    return;
                }
                if (password.length() < MIN_PASSWORD_LENGTH) {
                    Toast.makeText(getContext(), R.string.password_lenth_not_enough, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // Both values are passed, though they are equal at this point.
                    listener.onSubmit(password, confirmPassword);
                }
            }
        });
    }

    public void setOnActionListener(RegisterListener listener) {
        this.listener = listener;
    }

    public void setEmail(String email) {
        binding.emailText.setText(email);
        binding.passwordInput.setText("");
        binding.passwordConfirmInput.setText("");
    }

    public void setRegisterMode() {
        binding.loginTipsText.setText(R.string.register_login);
        binding.loginButton.setText(R.string.register_login);
    }

    public void setResetPasswordMode() {
        binding.loginTipsText.setText(R.string.enter_your_password);
        binding.loginButton.setText(R.string.confirm_your_password);
    }
}
