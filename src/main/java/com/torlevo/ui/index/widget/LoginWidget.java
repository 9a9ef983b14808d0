/*
 * Inflates a layout that holds a Lottie animation and starts it playing during construction, so it
 * animates from first display with no further calls.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.LoginAnimBaseBinding;
import com.torlevo.keepsafe.R;

public class LoginWidget extends FrameLayout {

    /**
     * Package-private, so other classes in this package can reach the inflated views.
     */
    LoginAnimBaseBinding binding;

    public LoginWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public LoginWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_register, this, true);
        // The image folder is set before the animation is loaded so that images the animation
        // refers to are looked up in this assets folder. Every constructor runs init, so the
        // animation starts however the widget is created.
        binding.lottieView.setImageAssetsFolder("lottie_finger_print");
        binding.lottieView.setAnimation(R.raw.lottie_finger_print);
        binding.lottieView.playAnimation();
    }

}
