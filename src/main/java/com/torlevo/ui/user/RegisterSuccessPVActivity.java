/*
 * Short-lived confirmation screen opened through start(Context): it shows the register-success
 * layout, finishes itself one second later on the main thread, and ignores the back button so it
 * cannot be dismissed earlier.
 */
package com.torlevo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.lanbetec.secret.binding.AbstractSuccessBinding;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;

public class RegisterSuccessPVActivity extends BaseBindingActivity<AbstractSuccessBinding> {

    Handler mHandler;

    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterSuccessPVActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);

        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    /**
     * Not calling super gives back presses no effect, so only the delayed finish closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        //block back
    }
}
