/*
 * Password step of the v3 login, inflated through data binding into this FrameLayout. Taps on the
 * root, the forgot-password text and the login button go to an optional LoginListener. The login
 * button checks the password field first and passes on only a non-empty entry. setEmail resets the
 * form for an address, so calling it before each showing starts with a blank password.
 */
package com.torlevo.ui.login.indicatorv3.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lanbetec.secret.binding.PasswordLoginBinding;
import com.torlevo.keepsafe.R;

/**
 * Password step of the v3 login: shows the email and takes the password.
 */
public class LoginView extends FrameLayout {

    public interface LoginListener {
        void onLoginSubmitted(String password);

        void onForgotPassword();

        void onCloseClicked();
    }

    private PasswordLoginBinding binding;
    private LoginListener listener;

    public LoginView(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_loginv3_login, this, true);
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });
        binding.forgetPasswordText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onForgotPassword();
                }
            }
        });
        binding.loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so only a zero-length entry is stopped here; a password
                // of spaces reaches onLoginSubmitted as typed.
                String password = binding.passwordInput.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getContext(), R.string.enter_your_password, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onLoginSubmitted(password);
                }
            }
        });
    }

    public void setOnActionListener(LoginListener listener) {
        this.listener = listener;
    }

    public void setEmail(String email) {
        // Clearing the password here keeps a password typed for an earlier address from being
        // submitted with the new one.
        binding.emailText.setText(email);
        binding.passwordInput.setText("");
    }
}
