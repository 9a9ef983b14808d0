/*
 * Email login screen built on BaseInputMailActivity. The send button checks the typed address and
 * asks the presenter whether it exists. The confirm button logs in with that address and the text
 * of the code field as the password. Success closes the screen and may open the register-success
 * page; failure shows a toast. The email field is prefilled from the stored security email.
 */
package com.torlevo.ui.user.loginwithmail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.user.BaseInputMailActivity;
import com.torlevo.ui.user.RegisterSuccessPVActivity;

public class UserEmailLoginActivity extends BaseInputMailActivity implements LoginWithMailContract.LoginWithMailView{

    /**
     * Captured only when send is clicked; confirm uses this value, not the field's current text,
     * so it is null until send has run.
     */
    String email;
    LoginWithMailContract.LoginWithMailPresenter presenter;

    public static void  start(Context context ){
        Intent intent = new Intent(context,UserEmailLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTip(R.string.register_login);
        presenter = new LoginWithMailContract.LoginWithMailPresenter();
        presenter.attach(this,this);

        binding.txtViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email = binding.edtEmail.getText().toString();
                // An invalid address shows a toast and makes no network call.
                if(isEmailValid(email)){
                    presenter.checkEmailExists(email);
                }else{
                    showLongToast(R.string.email_pattern_error);
                }
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The verify-code field's text is sent as the password.
                presenter.loginWithPassword(email,binding.edtVerifyCode.getText().toString());
            }
        });

        setSubmitText(getString(R.string.register_login));

        // Prefills the address saved by a previous successful email login.
        if(!TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail())){
            binding.edtEmail.setText(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());
        }
    }


    @Override
    public void onLoginComplete(boolean isNewUser) {
        // Finishes before starting RegisterSuccessPVActivity, so back does not return to this
        // screen.
        finish();
        if (isNewUser)
            RegisterSuccessPVActivity.start(mActivity);
    }

    @Override

    public void onLoginFailed(int errorCode) {
        // errorCode is not used; every failure shows the same message.
        showLongToast(R.string.login_failure);
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }


}
