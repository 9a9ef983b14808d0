/*
 * Shows the saved security email and holds a change button that routes to login or email binding.
 * start puts the bindEmail flag in the Intent, and onCreate reads it into shouldBindEmail.
 * onResume rereads the email from PrefManager, so an address changed on another screen appears
 * when the user comes back.
 */
package com.torlevo.ui.securityemail.show;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.AbstractEmailChangeBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.user.bindmail.UserBindEmailPVActivity;
import com.torlevo.ui.user.loginwithmail.UserEmailLoginActivity;
import com.torlevo.util.AppPreferences;

public class SecurityMailPVActivity extends BaseBindingActivity<AbstractEmailChangeBinding>{

    private boolean shouldBindEmail;

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
    public static void start(Context context, boolean shouldBindEmail) {
        Intent intent = new Intent(context, SecurityMailPVActivity.class);
        intent.putExtra("bindEmail", shouldBindEmail);
        context.startActivity(intent);
    }
    /**
     * launch is start with the flag false, so users without a stored AppPreferences user are sent
     * to login first.
     */
    public static void launch(Context context) {
        start(context, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldBindEmail = getIntent().getBooleanExtra("bindEmail", false);
        setContentView(R.layout.activity_security_mail);

        binding.backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the flag, a null user goes to UserEmailLoginActivity and a logged-in
                // user goes to the bind screen; with the flag, the bind screen opens directly.
                if(!shouldBindEmail){
                    if(AppPreferences.getUser(mActivity) == null) {
                        UserEmailLoginActivity.start(mActivity);
                    }else {
                        UserBindEmailPVActivity.startWithoutSkip(mActivity);
                    }
                }else {
                    UserBindEmailPVActivity.startWithoutSkip(mActivity);
                }
            }
        });

        AnalyticsHelper.recordSimpleEvent("page_security_mail");

        // The button is hidden after its listener is wired, so the screen shows only the address
        // unless something makes the button visible again.
        binding.changeButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.emailText.setText(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());
    }
}
