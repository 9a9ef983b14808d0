/*
 * Screen for entering the emailed verification code. onCreate reads the email and target from the
 * intent, wires the views, creates the presenter and at once asks it to send a code. The next
 * button is enabled by the text watcher while the input has exactly six characters, and also by
 * the send result, so its state follows whichever event came last. On a correct code the screen
 * finishes, and it opens the password reset screen first when target is 1.
 */
package com.torlevo.ui.login.verifycode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanbetec.secret.binding.VerifyCodeBaseBinding;
import com.torlevo.activity.ChangePasswordPVActivity;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.login.resetpassword.ResetPasswordPVActivity;

public class VerifyEmailPVActivity extends BaseBindingActivity<VerifyCodeBaseBinding> implements VerifyCodeContract.VerifyCodeView {


    public static void start(Context context, String email) {
        Intent intent = new Intent(context, VerifyEmailPVActivity.class);
        intent.putExtra("INTENT_KEY_STRING_EMAIL", email);
        // target 1: continue to the password reset screen after verification
        intent.putExtra("INTENT_KEY_INT_TARGET", 1);
        context.startActivity(intent);
    }

    String email;

    /**
     * Defaults to 0 when the extra is missing. Only the value 1 changes what happens after a
     * correct code.
     */
    int target;

    VerifyCodeContract.VerifyCodePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_input_verifycode);
        ChangePasswordPVActivity.KeyboardLayoutFixer.install(this);

        readIntentExtras();


        initViews();
        initPresenter();

        // Must come after initPresenter, which creates the presenter. Because this runs in every
        // onCreate, a recreated activity sends a fresh code through a new presenter.
        presenter.sendVerifyCode(email);
    }

    private void readIntentExtras() {
        email = getIntent().getStringExtra("INTENT_KEY_STRING_EMAIL");
        target = getIntent().getIntExtra("INTENT_KEY_INT_TARGET", 0);
    }

    private void initViews() {
        binding.emailDisplayWidget.setEmail(email);
        binding.codeInputWidget.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the widget's text directly, which holds the same content as the Editable
                // passed in.
                String text = binding.codeInputWidget.getEditText().getText().toString();
                int length = text.length();

                // Six matches the length passed to generateCode in the presenter. For example,
                // "12345" keeps the button disabled and "123456" enables it.
                if( length == 6 ){
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });

        binding.flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String text = binding.codeInputWidget.getEditText().getText().toString();
                presenter.checkVerifyCode(text);
            }
        });
        // The button starts disabled because the field is empty.
        binding.btnNext.setEnabled(false);
    }

    private void initPresenter() {
        presenter = new VerifyCodeContract.VerifyCodePresenter();
        presenter.attach(this, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onSendCodeResult(boolean result) {
        // A successful send enables the button even if fewer than six characters are typed. A
        // failed send disables it until typing brings the length back to six.
        binding.btnNext.setEnabled(result);
    }

    @Override
    public void onCheckCodeResult(boolean result) {
        // A wrong code keeps the screen open; the presenter has already shown the re-enter
        // message.
        if(result == true){
            if(target == 1){
                ResetPasswordPVActivity.start(mActivity, email);
            }
            // Finishing after starting the reset screen means pressing back there does not return
            // to this screen.
            finish();
        }
    }

}
