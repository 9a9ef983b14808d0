/*
 * A dismissable alert banner whose icon and texts switch between three prompts: protect now, log
 * in and upgrade. Taps on the tips text and on the close icon both go to one OnActionListener,
 * which acts on whichever prompt is showing. There is only a Context constructor, so the widget is
 * built in code rather than inflated from XML with attributes.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AlertBinding;
import com.torlevo.keepsafe.R;

public class SetPasswordWidget extends FrameLayout {

    /**
     * Read at click time, so it may be set after init; while it is null, taps do nothing.
     */
    OnActionListener listener;

    AlertBinding binding;

    public SetPasswordWidget(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_setpassword, this, true);

        binding.closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
        });

        binding.tipsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClicked();
                }
            }
        });
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each show method rewrites the icon, the tips text and the subtitle, so calling one replaces
     * whatever an earlier call set. The tips text always gets >> appended to its string resource.
     */
    public void showProtectNowTips() {
        binding.alertIcon.setImageResource(R.mipmap.ic2_alert);
        binding.tipsView.setText(getContext().getString(R.string.directory_list_alert_protect_now) + ">>");
        binding.goSetView.setText(getContext().getString(R.string.directory_list_alert_setpassword_tips));
    }

    public void showLoginTips() {
        binding.alertIcon.setImageResource(R.drawable.icon_fake_password);
        binding.tipsView.setText(getContext().getString(R.string.log_in) + ">>");
        binding.goSetView.setText(getContext().getString(R.string.please_login));
    }

    public void showUpgradeTips(){
        binding.alertIcon.setImageResource(R.drawable.icon_fake_password);
        binding.goSetView.setText(getContext().getString(R.string.upgrade_to_vip));
        binding.tipsView.setText(getContext().getString(R.string.upgrade) + ">>");
    }

    /**
     * onActionClicked comes from a tap on the tips text, and onCloseClicked from a tap on the
     * close icon.
     */
    public interface OnActionListener {
        void onActionClicked();

        void onCloseClicked();
    }
}
