/*
 * Screen where the user types a new password twice for a known email and submits it for reset. Two
 * text watchers copy the fields into password and confirmPassword, and the next button checks them
 * before passing email and password to the presenter. The presenter answers through onResetResult,
 * and only a true result closes the screen. Views are wired before the presenter is created in
 * onCreate, and the presenter is detached in onDestroy.
 */
package com.torlevo.ui.login.resetpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.PasswordResetTwinBindingBase;
import com.torlevo.activity.ChangePasswordPVActivity;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;

public class ResetPasswordPVActivity extends BaseBindingActivity<PasswordResetTwinBindingBase> implements ResetPasswordContract.ResetPasswordView {

    /**
     * The email goes into an intent extra that readEmailFromIntent reads back, so both places must
     * use the same key string.
     */
    public static void start(Context context, String email) {
        Intent intent = new Intent(context, ResetPasswordPVActivity.class);
        intent.putExtra("INTENT_KEY_STRING_EMAIL", email);
        context.startActivity(intent);
    }


    /**
     * This is null if the activity was started without the extra.
     */
    String email;
    ResetPasswordContract.ResetPasswordPresenter presenter;

    /**
     * Both fields start as empty strings, so the button check works even if the user never types.
     */
    String password = "";
    String confirmPassword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_resetpassword);

        ChangePasswordPVActivity.KeyboardLayoutFixer.install(this);
        readEmailFromIntent();
        initViews();
        initPresenter();
    }


    private void readEmailFromIntent() {
        email = getIntent().getStringExtra("INTENT_KEY_STRING_EMAIL");
    }

    private void initViews() {
        binding.emailDisplayWidget.setEmail(email);

        binding.closeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        binding.firstPasswordWidget.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every edit, deletions included, so this field always
                // holds the current text.
                password = s.toString();
            }
        });
        binding.secondPasswordWidget.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPassword = s.toString();
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mismatch check runs first. "abc" and "abd" get the mismatch message; "abc"
                // and "abc" pass it and then fail the length check because 3 < 6. Six characters
                // is the shortest password that is submitted.
                if (!password.equals(confirmPassword)) {
                    showErrorCode(R.string.tow_password_not_match);
                    // Focus moves to the confirmation field so the user can retype it.
                    binding.secondPasswordWidget.getEditText().requestFocus();
                } else if (password.length() < 6) {
                    showErrorCode(R.string.password_lenth_not_enough);
                } else {
                    // Reached only when both fields are equal and at least six characters long.
                    presenter.resetPassword(email, password);
                }
            }
        });
        binding.firstPasswordWidget.getEditText().setHint(R.string.enter_your_password);
        binding.secondPasswordWidget.getEditText().setHint(R.string.confirm_your_password);
    }


    private void initPresenter() {
        presenter = new ResetPasswordContract.ResetPasswordPresenter();
        presenter.attach(this, this);
    }

    @Override
    public void onResetResult(boolean result) {
        // A false result leaves the screen open so the user can try again. The presenter has
        // already shown the error message.
        if(result){
            finish();
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
