/*
 * Shows the logged-out header and routes its taps to an UnLoginActionListener. The portrait image
 * and the login tips text both trigger onLoginClick, and the settings image triggers
 * onSettingsClick. Until a listener is set, taps do nothing.
 */
package com.torlevo.ui.me3;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.LoginTipsBinding2;
import com.torlevo.keepsafe.R;

/**
 * 未登录的时候显示的视图
 *
 * 一个是进入设置
 * 一个是登录引导页
 */

public class UnLoginWidget extends FrameLayout{

    private LoginTipsBinding2 binding;

    public UnLoginWidget(Context context) {
        super(context);

        init();
    }

    public UnLoginWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public UnLoginWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
        // With attachToRoot set to true, the inflated layout becomes this FrameLayout's child, so
        // the bound views are in the hierarchy as soon as init returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_me3_userunlogin,this,true);

        binding.portraitImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });

        binding.loginTipsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });

        binding.settingsImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsClicked();
            }
        });
    }

    /**
     * Both login targets share this method, so the listener gets the same event whichever one was
     * tapped.
     */
    private void onLoginClicked(){
        if (actionListener != null){
            actionListener.onLoginClick();
        }
    }

    private void onSettingsClicked(){
        if (actionListener != null){
            actionListener.onSettingsClick();
        }
    }

    private UnLoginActionListener actionListener;

    public void setOnActionListener(UnLoginActionListener listener){
        this.actionListener = listener;
    }

    public interface UnLoginActionListener{
        void onSettingsClick();
        void onLoginClick();
    }
}
