/*
 * FrameLayout wrapping an inflated password field and a tip text. showPasswordError shows an error
 * tip, clears and shakes the field, and switches the tip back to the confirm message 1.5 seconds
 * later through a posted Runnable, while restore resets the tip and field at once. getPassword
 * reads the current field text, and requestInputFocus focuses the field and asks the input method
 * to show the keyboard.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.PasswordInputBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AnimationUtil;

public class PasswordInputView extends FrameLayout {

    PasswordInputBaseBinding binding;

    /**
     * A single shared instance, so it can be removed by identity before it is posted again.
     */
    Runnable confirmTipRunnable = new Runnable() {
        @Override
        public void run() {
            binding.tipsText.setText(getContext().getResources()
                    .getText(R.string.setting_confirm_password_tips));
        }
    };

    public PasswordInputView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public PasswordInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public PasswordInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.widget_password_input,
                this,
                true
        );
    }

    public void showPasswordError() {
        // Cancels any pending reset, so a second error within 1.5 s restarts the delay instead of
        // reverting early.
        removeCallbacks(confirmTipRunnable);
        binding.tipsText.setText(getContext().getResources()
                .getText(R.string.setting_error_password_tips));
        binding.passwordInput.setText("");
        AnimationUtil.shake(
                binding.passwordInput,
                10,
                1000
        );
        postDelayed(confirmTipRunnable,1500);
    }

    public void restore() {
        // Does not cancel a pending confirmTipRunnable. If one runs later, it sets the same
        // confirm text.
        binding.tipsText.setText(R.string.setting_confirm_password_tips);
        binding.passwordInput.setText("");
    }

    public String getPassword() {
        return binding.passwordInput.getText().toString();
    }

    public void requestInputFocus() {
        // Focusability is turned on first because requestFocus does not give focus to a
        // non-focusable view.
        binding.passwordInput.setFocusable(true);
        binding.passwordInput.setFocusableInTouchMode(true);
        binding.passwordInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)
                binding.passwordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 is an explicit request. The keyboard appears only if the field actually received
        // focus.
        inputManager.showSoftInput(binding.passwordInput,0);
    }
}
