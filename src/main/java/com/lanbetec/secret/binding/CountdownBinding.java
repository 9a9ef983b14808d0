/*
 * Holds five views as public final fields, which CountdownBindingImpl fills once from slots 1 to 5
 * of its bindings array, in the order of the constructor parameters.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of widget_download_uploadprogressview that the callers read, as final fields set once by
 * the constructor of CountdownBindingImpl.
 */
public abstract class CountdownBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAction;
    @NonNull
    public final ImageView imgViewPause;
    @NonNull
    public final ImageView imgViewStart;
    /**
     * A view class from the com.airbnb.lottie library, taken from slot 4 of the subclass's
     * bindings array.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView txtViewRemainTips;

    /**
     * imgViewPause and imgViewStart share the ImageView type, so passing them in swapped order
     * compiles but puts each view in the other field.
     */
    protected CountdownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout flAction, ImageView imgViewPause, ImageView imgViewStart, LottieAnimationView lottieAnimationView, TextView txtViewRemainTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAction = flAction;
        this.imgViewPause = imgViewPause;
        this.imgViewStart = imgViewStart;
        this.lottieAnimationView = lottieAnimationView;
        this.txtViewRemainTips = txtViewRemainTips;
    }
}
