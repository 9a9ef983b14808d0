/*
 * Provides a sign-in screen for a known email address. start passes the email as an intent extra,
 * and onCreate reads it before it creates and attaches the presenter and wires the views. A text
 * watcher mirrors the password field into password and enables the next button only at six or more
 * characters. The button hands email and password to presenter.login, which answers through
 * onLoginResult. The forgot-password link closes this screen and opens email verification for the
 * same address, and onDestroy detaches the presenter.
 */
package com.torlevo.ui.login.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.PasswordEntryBinding;
import com.torlevo.activity.ChangePasswordPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.login.verifycode.VerifyEmailPVActivity;
import com.torlevo.util.AppPreferences;

public class LoginWithEmailPVActivity extends BaseBindingActivity<PasswordEntryBinding> implements LoginWithEmailContract.LoginWithEmailView {

    /**
     * The extra key is written by start and read by loadEmailFromIntent, so both must use this
     * same constant.
     */
    private static final String INTENT_KEY_STRING_EMAIL = "INTENT_KEY_STRING_EMAIL";

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, LoginWithEmailPVActivity.class);
        intent.putExtra(INTENT_KEY_STRING_EMAIL, email);
        context.startActivity(intent);
    }

    String email;
    /**
     * The watcher updates this on every edit, and it stays null until the field first changes.
     */
    String password;
    LoginWithEmailContract.LoginWithEmailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_loginwithemail);
        ChangePasswordPVActivity.KeyboardLayoutFixer.install(this);
        // The email must be loaded before initViews, because initViews shows it in
        // emailDisplayWidget right away.
        loadEmailFromIntent();
        initPresenter();
        initViews();
        AnalyticsHelper.recordSimpleEvent("page_welcomeback");
    }

    private void loadEmailFromIntent() {
        email = getIntent().getStringExtra(INTENT_KEY_STRING_EMAIL);
    }

    private void initPresenter() {
        presenter = new LoginWithEmailContract.LoginWithEmailPresenter();
        presenter.attach(this, this);
    }
    private void initViews() {
        // Tapping the outer container closes the screen without signing in.
        binding.flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.emailDisplayWidget.setEmail(email);
        binding.passwordInputWidget.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // Sign-in is only enabled once the password has at least 6 characters
                if (str.length() >= 6) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
                // Every edit is stored, whatever its length, so password always matches the field.
                // For example, typing "abcde" disables the button and "abcdef" enables it, with
                // both values kept.
                password = str;
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordSimpleEvent("welcomeback_signin");
                AnalyticsHelper.recordSimpleEvent("gpfbem_login_em_login_click");
                // The presenter handles the loading indicator and error messages; this screen only
                // reacts in onLoginResult.
                presenter.login(email,password);
            }
        });
        binding.txtViewHint.setText(getString(R.string.forget_password) + "?");
        binding.txtViewHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is finished before the verification screen starts, so pressing back
                // from verification does not return here.
                finish();
                AnalyticsHelper.recordSimpleEvent("welcomeback_forgetpassword");
                VerifyEmailPVActivity.start(mActivity,email);
            }
        });
        binding.passwordInputWidget.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                               @Override
                                                                               public void onFocusChange(View view, boolean b) {
                                                                                   // b is the focus flag, so the input line is
                                                                                   // highlighted only while the field has focus.
                                                                                   binding.passwordInputWidget.setLineHighLight(b);
                                                                               }
                                                                           }
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the view that initPresenter attached.
        presenter.detach();
    }

    @Override
    public void onLoginResult(boolean success, User user) {
        // Failure needs nothing here because the presenter has already shown the error. Success
        // records the event, stores User.STATUS_PENDING as the last login type and closes the
        // screen.
        if(success){
            AnalyticsHelper.recordSimpleEvent("gpfbem_login_em_loginsuccess");
            AppPreferences.setLastUserLoginType(mActivity, User.STATUS_PENDING);
            finish();
        }
    }
}
