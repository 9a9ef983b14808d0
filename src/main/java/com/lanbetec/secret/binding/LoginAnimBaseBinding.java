package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of widget_register that the callers read, as final fields set once by the constructor of
 * LoginAnimBinding.
 */
public abstract class LoginAnimBaseBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;

    protected LoginAnimBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }
}
