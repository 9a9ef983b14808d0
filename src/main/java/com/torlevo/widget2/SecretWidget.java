/*
 * Shows a raw count next to a CircleProgressWidget ring. update writes the value as text and
 * passes value and max to the ring, which redraws from their ratio.
 */
package com.torlevo.widget2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.ProgressBinding;
import com.torlevo.keepsafe.R;

public class SecretWidget extends FrameLayout {
    ProgressBinding binding;
    public SecretWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public SecretWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecretWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_secreting,this, true);
    }

    public void update(int value,int max) {
        binding.currentView.setText(String.valueOf(value));
        // Colors are set before updateProgress because setColors alone does not redraw; the redraw
        // that updateProgress triggers picks them up.
        binding.progressWidget.setColors( Color.parseColor("#77ffffff"),Color.parseColor("#ffffffff"));
        binding.progressWidget.updateProgress(value,max);
    }
}
