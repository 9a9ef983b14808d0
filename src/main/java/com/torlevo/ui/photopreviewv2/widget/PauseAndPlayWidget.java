/*
 * Dialog panel with a continue area and a close area that relay taps to one listener. All three
 * constructors inflate the layout through init, and taps are ignored while no listener is set.
 */
package com.torlevo.ui.photopreviewv2.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbetec.secret.binding.ButtonBarBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.widget2.BaseDialogWidget;

public class PauseAndPlayWidget extends BaseDialogWidget {

    private ButtonBarBaseBinding binding;
    /**
     * At most one listener is held; setOnActionListener replaces it.
     */
    private PauseAndPlayActionListener actionListener;

    public interface PauseAndPlayActionListener {
        void onPlayPauseClicked();
        void onCloseClicked();
    }

    public PauseAndPlayWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public PauseAndPlayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PauseAndPlayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnActionListener(PauseAndPlayActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_pause_and_play, this, true);
        // The close area reports onCloseClicked and does nothing itself.
        binding.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onCloseClicked();
                }
            }
        });
        // The continue area reports onPlayPauseClicked; the widget keeps no play state of its own,
        // so the listener decides whether that means pause or resume.
        binding.continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPlayPauseClicked();
                }
            }
        });
    }
}
