/*
 * Holds a password screen's views as public final fields. These are a keypad widget, a password
 * indicator widget, a tip label, a dash container, top and middle containers, a forget container
 * with its image, an ad container and a camera container. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, then stores each argument in the
 * same-named field. A subclass must match the parameter order exactly, because the three
 * RelativeLayout parameters and the two FrameLayout parameters each share a type, so a swap would
 * compile and bind the wrong view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.widget.keyboard.WidgetKeyboardInLocker;
import com.torlevo.widget.keyboard.WidgetPasswordIndicator;

public abstract class PasswordBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout cameraContainer;
    @NonNull
    public final ConstraintLayout clPwdDash;
    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final RelativeLayout flForget;
    @NonNull
    public final ImageView imgViewForgot;
    @NonNull
    public final RelativeLayout rlMiddleContainer;
    @NonNull
    public final RelativeLayout rlTopContainer;
    @NonNull
    public final TextView tvPwdTip;
    @NonNull
    public final WidgetKeyboardInLocker widgetKeyboard;
    @NonNull
    public final WidgetPasswordIndicator widgetPasswordIndicator;

    /**
     * Parameters are in alphabetical field order, not layout order, so a subclass must reorder the
     * views it finds to match.
     */
    protected PasswordBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout cameraContainer
        , ConstraintLayout clPwdDash
        , FrameLayout flAdContainer
        , RelativeLayout flForget
        , ImageView imgViewForgot
        , RelativeLayout rlMiddleContainer
        , RelativeLayout rlTopContainer
        , TextView tvPwdTip
        , WidgetKeyboardInLocker widgetKeyboard
        , WidgetPasswordIndicator widgetPasswordIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraContainer = cameraContainer;
        this.clPwdDash = clPwdDash;
        this.flAdContainer = flAdContainer;
        this.flForget = flForget;
        this.imgViewForgot = imgViewForgot;
        this.rlMiddleContainer = rlMiddleContainer;
        this.rlTopContainer = rlTopContainer;
        this.tvPwdTip = tvPwdTip;
        this.widgetKeyboard = widgetKeyboard;
        this.widgetPasswordIndicator = widgetPasswordIndicator;
    }
}
