/*
 * Inflates a tappable forget-password row into this view and shows the view in a PopupWindow below
 * a given anchor. A tap on the row is forwarded to OnActionListener when one is set. show closes
 * any popup still held before making a new one. The dismiss listener clears mPopupWindow whenever
 * the popup closes, including by an outside touch.
 */
package com.torlevo.ui.locker.a;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.ForgetPasswordBinding;
import com.torlevo.keepsafe.R;

public class ForgetPasswordView extends FrameLayout {
    ForgetPasswordBinding binding;

    public interface OnActionListener {

        void onForgotPasswordClick();

    }

    OnActionListener actionListener;
    PopupWindow mPopupWindow;

    public ForgetPasswordView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_forget_password, this, true);
        binding.rlForgetPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onForgotPasswordClick();
                }
            }
        });
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    /**
     * Set only by show and cleared only by dismiss; the dismiss listener does not touch it, so a
     * popup closed by an outside touch leaves it true.
     */
    boolean popupShowing;

    public void show(View anchor) {
        // Only one popup is kept: an old one is closed before a new one wraps this view.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        mPopupWindow = new PopupWindow(this,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // A background drawable is needed on older Android versions for setOutsideTouchable to
        // close the popup on an outside touch.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow = null;
            }
        });
        mPopupWindow.showAsDropDown(anchor);
        popupShowing = true;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        popupShowing = false;
    }
}
