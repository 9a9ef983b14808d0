/*
 * Holds the LottieAnimationView reference for AnimationBinding in a public final field, after
 * passing the component, root and local field count to ViewDataBinding; AnimationBinding always
 * passes a count of 0.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBindingBase extends ViewDataBinding {

@NonNull
public final LottieAnimationView animationView;


    protected AnimationBindingBase(android.databinding.DataBindingComponent component,
                                   View root, int localFieldCount,
                                   LottieAnimationView animationView) {
        super(component, root, localFieldCount);

        this.animationView = animationView;
    }
}
