/*
 * This view inflates the login form into itself and passes each control's click to a single
 * listener. Clicks before a listener is set are dropped, except the Facebook icon, which still
 * clicks the hidden LoginButton. The submit button trims and validates the address, and an invalid
 * one produces only a toast.
 */
package com.torlevo.ui.login.indicatorv3.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.login.widget.LoginButton;
import com.lanbetec.secret.binding.LoginFormBindingBase;
import com.torlevo.keepsafe.R;
import com.torlevo.util.EmailUtils;

/**
 * First step of the v3 login: an email address, or sign-in with Google or Facebook. The Facebook
 * icon clicks the (hidden) Facebook LoginButton, which the Facebook presenter is bound to.
 */
public class EmailInputView extends FrameLayout {

    /**
     * One callback per control; the view itself handles only the email check and the Facebook
     * button click.
     */
    public interface EmailInputListener {
        void onCloseClicked();

        /** The Google icon. */
        void onLinkClicked();

        /** The Facebook icon. */
        void onNextClicked();

        void onEmailSubmitted(String email);
    }

    private LoginFormBindingBase binding;
    private EmailInputListener listener;

    public EmailInputView(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_loginv3_inputemail, this, true);
        // A click on the root layout counts as closing the form.
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });
        // imageTwo is imgViewGoogle, imageOne imgViewFacebook.
        binding.imageTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLinkClicked();
                }
            }
        });
        // The listener hears first, then the hidden LoginButton is clicked whether or not a
        // listener is set.
        binding.imageOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNextClicked();
                }
                binding.facebookButton.performClick();
            }
        });
        binding.submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.inputText.getText().toString().trim();
                if (!EmailUtils.isValidEmail(email)) {
                    Toast.makeText(getContext(), R.string.email_pattern_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onEmailSubmitted(email);
                }
            }
        });
    }

    /**
     * Gives callers the same hidden button that the Facebook icon clicks.
     */
    public LoginButton getLoginButton() {
        return binding.facebookButton;
    }

    /**
     * Replaces any earlier listener; passing null silences all callbacks.
     */
    public void setOnActionListener(EmailInputListener listener) {
        this.listener = listener;
    }
}
