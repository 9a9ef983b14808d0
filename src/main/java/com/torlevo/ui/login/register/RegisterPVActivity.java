/*
 * Provides an account-creation screen for a given email. Two password fields are mirrored into
 * password and confirmPassword. On click, the next button checks first that they match, then that
 * the password has at least six characters, before calling presenter.register. The presenter
 * answers through onRegisterResult, which closes the screen on success. onDestroy detaches the
 * presenter.
 */
package com.torlevo.ui.login.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.PasswordResetDualBindingBase;
import com.torlevo.activity.ChangePasswordPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;

public class RegisterPVActivity extends BaseBindingActivity<PasswordResetDualBindingBase> implements RegisterContract.RegisterView {

    private static final String INTENT_KEY_STRING_EMAIL = "INTENT_KEY_STRING_EMAIL";

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, RegisterPVActivity.class);
        intent.putExtra(INTENT_KEY_STRING_EMAIL, email);
        context.startActivity(intent);
    }

    String email;//用户邮箱
    /**
     * Both passwords start as empty strings, so the click handler's equals and length calls work
     * even when a field was never touched. Two empty fields match, and length 0 is below 6, so the
     * too-short message appears.
     */
    String password = "";//密码
    String confirmPassword = "";//确认密码
    RegisterContract.RegisterPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ChangePasswordPVActivity.KeyboardLayoutFixer.install(this);
        loadEmailFromIntent();
        // Views are set up before the presenter; this is safe because the listeners only touch
        // presenter when clicked.
        initViews();
        initPresenter();
        AnalyticsHelper.recordSimpleEvent("page_creataccount");
    }

    private void loadEmailFromIntent() {
        email = getIntent().getStringExtra(INTENT_KEY_STRING_EMAIL);
    }

    private void initViews() {
        binding.emailDisplayWidget.setEmail(email);
        binding.closeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through onBackPressed rather than finish, so any back handling in
                // this activity or its base also runs.
                onBackPressed();
            }
        });
        binding.firstPasswordWidget.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher keeps its field in sync on every edit, so values are only read at
                // click time.
                password = editable.toString();
            }
        });
        binding.secondPasswordWidget.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                confirmPassword = editable.toString();
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equality is checked before length. For example, "abc"/"abc" matches but fails
                // the length check because 3 is less than 6. "abcdef"/"abcdeg" fails the match and
                // moves focus to the confirmation field.
                if(password.equals(confirmPassword)){
                    if(password.length() < 6){
                        showErrorCode(R.string.password_lenth_not_enough);
                        return;
                    }
                    AnalyticsHelper.recordSimpleEvent("createnewaccount_creat_click");
                    AnalyticsHelper.recordSimpleEvent("gpfbem_login_em_register_click");
                    presenter.register(email,password);
                }else{
                    showErrorCode(R.string.tow_password_not_match);
                    binding.secondPasswordWidget.getEditText().requestFocus();
                }
            }
        });
        // The hints are set here in code for both password widgets.
        binding.firstPasswordWidget.getEditText().setHint(R.string.enter_your_password);
        binding.secondPasswordWidget.getEditText().setHint(R.string.confirm_your_password);

    }

    private void initPresenter() {
        presenter = new RegisterContract.RegisterPresenter();
        presenter.attach(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the view that initPresenter attached.
        presenter.detach();
    }

    @Override
    public void onRegisterResult(boolean success, User user) {
        // On failure the presenter has already shown the error, so only success is handled: it
        // records the event and closes the screen. Unlike sign-in, it does not store a last login
        // type.
        if(success){
            AnalyticsHelper.recordSimpleEvent("gpfbem_login_em_registersuccess");
            finish();
        }
    }


}
