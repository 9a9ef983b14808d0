/*
 * A password field in a FrameLayout, with a checkbox that switches the text between plain and
 * masked. init inflates the layout, connects the checkbox to the field's transformation method,
 * ties the underline highlight to focus, and consumes hardware enter presses. getEditText exposes
 * the field. setLineHighLight forces the underline state, and setShowHiddenVisible shows or
 * removes the checkbox.
 */
package com.torlevo.ui.login.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbetec.secret.binding.EmailInputBinding3;
import com.torlevo.keepsafe.R;

public class PasswordInputWidget extends FrameLayout {
    public PasswordInputWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public PasswordInputWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    EmailInputBinding3 binding;

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_password_input, this, true);
        binding.showCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the typed characters through HideReturnsTransformationMethod, and
                // unchecked masks them again. This fires only when the check state changes, so
                // before any toggle the field looks however the layout sets it.
                if (isChecked) {
                    binding.emailEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.emailEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        binding.emailEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.lineView.setSelected(hasFocus);
            }
        });
        binding.emailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event from the soft keyboard returns false so the keyboard acts as usual.
                // A hardware enter press returns true and is consumed.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    public EditText getEditText(){
        return binding.emailEdit;
    }

    public void setLineHighLight(boolean isHighLight){
        binding.lineView.setSelected(isHighLight);
    }

    public void setShowHiddenVisible(boolean visible){
        // Changing visibility does not change the checked state, so if the box was checked when
        // hidden, the text stays plain.
        binding.showCheckBox.setVisibility(visible?View.VISIBLE:View.GONE);
    }

}
