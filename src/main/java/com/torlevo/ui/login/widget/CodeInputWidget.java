/*
 * Wraps a code-entry layout in a FrameLayout. Every constructor runs init, which binds the layout,
 * ties the underline's selected state to the text field's focus, and lets the enter key report the
 * editor action as handled. getEditText gives callers the field to read or watch. setLineHighLight
 * sets the underline state directly, but the next focus change replaces it.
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

import com.lanbetec.secret.binding.CodeInputBindingBase;
import com.torlevo.keepsafe.R;

public class CodeInputWidget extends FrameLayout{

    public CodeInputWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public CodeInputWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeInputWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    CodeInputBindingBase binding;
    private void init(){
        // Passing this with attachToRoot true makes the inflated layout a child of this frame.
        // binding is assigned only here, so it is set once any constructor returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_code_input, this, true);
        binding.codeInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLineHighLight(hasFocus);
            }
        });
        binding.codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When event is null, getKeyCode throws and the catch falls through to return
                // false, so the keyboard's own action handling still runs. Only a hardware enter
                // press returns true and is consumed.
                try {
                    return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                } catch (Exception e){
                    // event is null for soft keyboard actions
                }
                return false;
            }
        });
    }

    public EditText getEditText(){
        return binding.codeInput;
    }

    public void setLineHighLight(boolean isHighLight){
        binding.lineView.setSelected(isHighLight);
    }

}
