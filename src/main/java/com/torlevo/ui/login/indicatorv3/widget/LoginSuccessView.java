/*
 * Shows the closing message of the v3 login in a FrameLayout that inflates its layout through data
 * binding and attaches it to itself. Two taps go to an optional LoginSuccessListener: the root
 * layout closes and the Facebook area goes on. With no listener set, both taps do nothing. The
 * host picks the text by calling showSignUpSuccess or showLoginSuccess.
 */
package com.torlevo.ui.login.indicatorv3.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.FacebookSuccessBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;

/**
 * Last step of the v3 login: the welcome, and the link to the app's Facebook page.
 */
public class LoginSuccessView extends FrameLayout {

    public interface LoginSuccessListener {
        void onCloseClicked();

        /** The Facebook page link. */
        void onNextClicked();
    }

    private FacebookSuccessBinding binding;
    /**
     * Set by setOnActionListener and null until then; each click handler checks it before calling.
     */
    private LoginSuccessListener listener;

    public LoginSuccessView(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_loginv3_loginsuccess, this, true);
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });
        binding.facebookLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNextClicked();
                }
            }
        });
    }

    public void setOnActionListener(LoginSuccessListener listener) {
        this.listener = listener;
    }

    public void showSignUpSuccess(User user) {
        showSuccess(user, R.string.registration_success);
    }

    public void showLoginSuccess(User user) {
        showSuccess(user, R.string.login_success);
    }

    /**
     * The text is the string resource, plus the user's email on a second line when there is one:
     * for example, the login message, then "\n", then the address. A null user or an empty email
     * leaves the message alone.
     */
    private void showSuccess(User user, int messageId) {
        String message = getContext().getString(messageId);
        if (user != null && !android.text.TextUtils.isEmpty(user.userEmail)) {
            message = message + "\n" + user.userEmail;
        }
        binding.successTipsText.setText(message);
    }
}
