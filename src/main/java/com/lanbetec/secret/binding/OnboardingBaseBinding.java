/*
 * Holds an onboarding screen's views as public final fields. These are a CustomViewPager with a
 * page-indicator container and image, a skip container and label, and three login containers for
 * email, Facebook and Google, each with its image, plus a Facebook LoginButton. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * argument in the field of the same name. A subclass must pass the views in exactly this parameter
 * order. The twelve view parameters are assigned by position and several share a type, so swapping
 * two FrameLayouts would compile but bind the wrong view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.torlevo.ui.login.widget.CustomViewPager;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    @NonNull
    public final LoginButton fbLoginButton;
    @NonNull
    public final FrameLayout flLoginWithEmail;
    @NonNull
    public final FrameLayout flLoginWithFacebook;
    @NonNull
    public final FrameLayout flLoginWithGoogle;
    @NonNull
    public final FrameLayout flSkip;
    @NonNull
    public final FrameLayout frPageIndicator;
    @NonNull
    public final ImageView imgViewEmail;
    @NonNull
    public final ImageView imgViewFacebook;
    @NonNull
    public final ImageView imgViewGoogle;
    @NonNull
    public final ImageView imgViewIndicator;
    @NonNull
    public final TextView txtViewSkip;
    @NonNull
    public final CustomViewPager viewPager;

    protected OnboardingBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LoginButton fbLoginButton
        , FrameLayout flLoginWithEmail
        , FrameLayout flLoginWithFacebook
        , FrameLayout flLoginWithGoogle
        , FrameLayout flSkip
        , FrameLayout frPageIndicator
        , ImageView imgViewEmail
        , ImageView imgViewFacebook
        , ImageView imgViewGoogle
        , ImageView imgViewIndicator
        , TextView txtViewSkip
        , CustomViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbLoginButton = fbLoginButton;
        this.flLoginWithEmail = flLoginWithEmail;
        this.flLoginWithFacebook = flLoginWithFacebook;
        this.flLoginWithGoogle = flLoginWithGoogle;
        this.flSkip = flSkip;
        this.frPageIndicator = frPageIndicator;
        this.imgViewEmail = imgViewEmail;
        this.imgViewFacebook = imgViewFacebook;
        this.imgViewGoogle = imgViewGoogle;
        this.imgViewIndicator = imgViewIndicator;
        this.txtViewSkip = txtViewSkip;
        this.viewPager = viewPager;
    }
}
