/*
 * Embeds a transfer-progress panel in a FrameLayout by inflating a layout that holds a Lottie
 * animation, a description text and an action area with start and pause images. Callers pick the
 * download or upload animation, toggle the action area, and swap which image shows to match the
 * transfer state. Taps arrive through one listener. Both play methods share one started flag, so
 * whichever runs first fixes the animation for the life of this view.
 */
package com.torlevo.ui.cloudsync.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.CountdownBinding;
import com.torlevo.keepsafe.R;

public class WidgetDownloadUploadProgressView extends FrameLayout {

    CountdownBinding binding;
    /**
     * Optional; taps on either image are ignored while it is null.
     */
    DownloadUploadActionListener actionListener;
    /**
     * Set by either play method and never cleared here, so after the first play every later play
     * call does nothing. For example, playUploadAnimation after playDownloadAnimation keeps the
     * download animation.
     */
    private boolean animationStarted = false;

    public WidgetDownloadUploadProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public WidgetDownloadUploadProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetDownloadUploadProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_download_uploadprogressview, this, true);
        //add listener
        binding.imgViewPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause image taps are reported as the primary action, start image taps as the
                // secondary one.
                if(actionListener != null){
                    actionListener.onPrimaryClick();
                }
            }
        });
        binding.imgViewStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onSecondaryClick();
                }
            }
        });
    }

    public void playDownloadAnimation() {
        if (!animationStarted) {
            // The folder is set before the animation so that images the animation refers to are
            // looked up in that assets folder when it loads.
            binding.lottieAnimationView.setImageAssetsFolder("lottie_downloading_anim");
            binding.lottieAnimationView.setAnimation(R.raw.lottie_download_anim);
            binding.lottieAnimationView.playAnimation();
            animationStarted = true;
        }
    }

    public void playUploadAnimation() {
        if (!animationStarted) {
            binding.lottieAnimationView.setImageAssetsFolder("lottie_uploading_anim");
            binding.lottieAnimationView.setAnimation(R.raw.lottie_uploading_anim);
            binding.lottieAnimationView.playAnimation();
            animationStarted = true;
        }
    }

    public void setOnActionListener(DownloadUploadActionListener listener){
        actionListener = listener;
    }

    public void setActionVisible(boolean visible){
        binding.flAction.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setActionState(boolean started){
        // Exactly one image is visible: true shows pause while the transfer runs, false shows
        // start.
        if (started){
            binding.imgViewStart.setVisibility(GONE);
            binding.imgViewPause.setVisibility(VISIBLE);
        }else {
            binding.imgViewStart.setVisibility(VISIBLE);
            binding.imgViewPause.setVisibility(GONE);
        }
    }

    public void setDescription(String description) {
        binding.txtViewRemainTips.setText(description);
    }

    public interface DownloadUploadActionListener{
        void onPrimaryClick();
        void onSecondaryClick();
    }
}
