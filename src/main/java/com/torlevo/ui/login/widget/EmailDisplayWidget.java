/*
 * Shows an email address as a label with an underline. Every constructor inflates the display
 * layout into this frame. setEmail writes the label text, and setHighlightLine toggles the
 * underline's selected state for the layout to style. Nothing here tracks focus, so highlighting
 * is left wholly to callers.
 */
package com.torlevo.ui.login.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.EmailItemBindingBase;
import com.torlevo.keepsafe.R;

public class EmailDisplayWidget extends FrameLayout {

    public EmailDisplayWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public EmailDisplayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmailDisplayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Package-visible and assigned in init, so it is non-null after construction.
     */
    EmailItemBindingBase binding;

    private void init(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_email_display, this, true);
    }

    public void setHighlightLine(boolean isHighLight){
        binding.lineView.setSelected(isHighLight);
    }

    public void setEmail(String email){
        binding.emailText.setText(email);
    }
}
