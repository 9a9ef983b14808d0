/*
 * Shows a sign-in prompt for users who are not logged in and forwards its taps. The settings image
 * reports onVipClicked, while the portrait and the tip text both report onLoginClicked. The tip
 * text starts as the layout defines it and is swapped by the two show methods, with the last call
 * winning.
 */
package com.torlevo.ui.me2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.LoginTipsBaseBinding;
import com.torlevo.keepsafe.R;

public class UserUnLoginWidget extends FrameLayout {
    LoginTipsBaseBinding binding;
    UserUnLoginActionListener actionListener;
    public UserUnLoginWidget(Context context) {
        super(context);
        init();
    }

    public UserUnLoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserUnLoginWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Handlers read actionListener when tapped, so taps before a listener is set, or after null is
     * passed, do nothing.
     */
    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_me_userunlogin, this, true);

        binding.mSettingsImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onVipClicked();
                }
            }
        });

        binding.mPortraitImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onLoginClicked();
                }
            }
        });

        binding.mLoginTipsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onLoginClicked();
                }
            }
        });
    }

    public void setOnActionListener(UserUnLoginActionListener listener){
        actionListener = listener;
    }

    /**
     * Only the text changes. The tap target and its onLoginClicked callback stay the same.
     */
    public void showLoginToGetVip(){
        binding.mLoginTipsText.setText(R.string.login_togevip);
    }

    public void showLoginToCheckVip(){
        binding.mLoginTipsText.setText(R.string.login_to_check_vip);
    }

    public interface UserUnLoginActionListener{
        void onVipClicked();
        void onLoginClicked();
    }
}
