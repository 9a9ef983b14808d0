/*
 * An email entry field wrapped in a FrameLayout. init inflates the layout, highlights the
 * underline while the field has focus, and consumes hardware enter presses in the editor-action
 * listener. Callers reach the field through getEditText. setHighlightLine forces the underline
 * state, but a later focus change resets it.
 */
package com.torlevo.ui.login.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanbetec.secret.binding.EmailInputBindingBase2;
import com.torlevo.keepsafe.R;

public class EmailInputWidget extends FrameLayout {
    public EmailInputWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public EmailInputWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmailInputWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    EmailInputBindingBase2 binding;

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_email_input, this, true);

        binding.emailInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads the binding field that init assigned just above, which is set before the
                // field can gain focus.
                binding.lineView.setSelected(hasFocus);
            }
        });
        binding.emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboard actions come with a null event and return false, so the keyboard's
                // default action still applies. Only a hardware enter key returns true, marking
                // the action as handled.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    public EditText getEditText(){
        return binding.emailInput;
    }

    public void setHighlightLine(boolean isHighLight){
        binding.lineView.setSelected(isHighLight);
    }
}
