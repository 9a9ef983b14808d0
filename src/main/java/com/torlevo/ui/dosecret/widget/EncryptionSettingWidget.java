/*
 * A frame view that inflates the encryption-settings tips layout into itself and passes taps on
 * its go-to-set button to one registered listener. Every constructor runs init, so the binding
 * exists however the view is created. The listener can be set at any time, and a tap made while
 * none is set is ignored.
 */
package com.torlevo.ui.dosecret.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractEncryptionSettingBinding;
import com.torlevo.keepsafe.R;

public class EncryptionSettingWidget extends FrameLayout {

    AbstractEncryptionSettingBinding binding;
    ActionListener actionListener;

    public EncryptionSettingWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public EncryptionSettingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EncryptionSettingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Because attachToRoot is true, the inflated views become children of this frame, and the
        // returned binding is kept so later code can reach the button.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_encryption_settings_tips, this, true);
        binding.goToSetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, not when init runs, so a listener set
                // after construction still receives taps.
                if (actionListener != null) {
                    actionListener.onAction();
                }
            }
        });
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onAction();
    }
}
