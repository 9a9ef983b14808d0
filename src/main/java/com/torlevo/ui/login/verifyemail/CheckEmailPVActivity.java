/*
 * Email entry screen that starts the login flow. The next button checks the address format with
 * EmailUtils, then the presenter queries its status. onCheckEmailResult sends the user to the
 * register, verify-code or email-login screen based on the returned code, then closes this screen.
 * Analytics events are recorded on page entry and on button clicks.
 */
package com.torlevo.ui.login.verifyemail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.EmailInputBindingBase;
import com.torlevo.activity.ChangePasswordPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.util.EmailUtils;
import com.torlevo.ui.login.login.LoginWithEmailPVActivity;
import com.torlevo.ui.login.register.RegisterPVActivity;
import com.torlevo.ui.login.verifycode.VerifyEmailPVActivity;

public class CheckEmailPVActivity extends BaseBindingActivity<EmailInputBindingBase> implements CheckEmailContract.CheckEmailView {


    public static void start(Context context) {
        Intent intent = new Intent(context, CheckEmailPVActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as start, but the caller's onActivityResult runs with requestCode when
     * this screen finishes.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CheckEmailPVActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Captured when next is clicked and read later in onCheckEmailResult, so the next screen gets
     * the text as it was at click time.
     */
    String email;

    CheckEmailContract.CheckEmailPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verifyemail);
        ChangePasswordPVActivity.KeyboardLayoutFixer.install(this);

        initViews();
        initPresenter();
        AnalyticsHelper.recordSimpleEvent("page_enterem");
    }

    private void initViews() {
        binding.closeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        binding.emailInputWidget.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The highlight line follows input focus.
                binding.emailInputWidget.setHighlightLine(hasFocus);
            }
        });
        binding.emailInputWidget.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email = binding.emailInputWidget.getEditText().getText().toString();
                // An invalid address only shows an error; no network call is made.
                if(EmailUtils.isValidEmail(email)) {
                    AnalyticsHelper.recordSimpleEvent("enterem_next");
                    presenter.checkEmail(email);
                } else {
                    showErrorCode(R.string.email_pattern_error);
                }


                // Recorded on every click, whether the address is valid or not.
                AnalyticsHelper.recordSimpleEvent("gpfbem_login_em_checkemail_click");
            }
        });
        // The focus listener is registered above, so this initial focus also turns on the
        // highlight line.
        binding.emailInputWidget.getEditText().requestFocus();

    }

    private void initPresenter() {
        presenter = new CheckEmailContract.CheckEmailPresenter();
        presenter.attach(this, this);
    }


    @Override
    public void onCheckEmailResult(boolean success, int code) {
        if(success){
            AnalyticsHelper.recordSimpleEvent("gpfbem_login_em_checkemail_success");
            // Code 0 goes to registration, 1 to code verification (which then continues to
            // password reset), and 2 to login. Any other code opens no screen.
            if(code == 0){
                RegisterPVActivity.start(mActivity, email);
            } else if(code == 1){
                VerifyEmailPVActivity.start(mActivity, email);
            } else if(code == 2){
                LoginWithEmailPVActivity.start(mActivity, email);
            }
            // Finishes for every successful response, including unknown codes. A failed check
            // keeps the screen open and shows no message here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }


}
