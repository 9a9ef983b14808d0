/*
 * Holds a login screen's views as public final fields, each set once by the constructor: an email
 * button, a Facebook LoginButton, a close container, a logo, the app name, the slogan, and an "or"
 * label with its container. A subclass locates the views and passes them in the parameter order
 * below. The arguments are stored in that order, so passing two TextViews in swapped order would
 * compile but put a view in the wrong field. The local field count goes to ViewDataBinding
 * unchanged.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;

public abstract class LoginBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLoginEmail;
    @NonNull
    public final ConstraintLayout clOrContainer;
    @NonNull
    public final LoginButton fbLoginButton;
    @NonNull
    public final FrameLayout flCloseContainer;
    @NonNull
    public final ImageView imgViewLogo;
    @NonNull
    public final TextView txtViewAppName;
    @NonNull
    public final TextView txtViewOr;
    @NonNull
    public final TextView txtViewSlogan;

    protected LoginBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnLoginEmail
        , ConstraintLayout clOrContainer
        , LoginButton fbLoginButton
        , FrameLayout flCloseContainer
        , ImageView imgViewLogo
        , TextView txtViewAppName
        , TextView txtViewOr
        , TextView txtViewSlogan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginEmail = btnLoginEmail;
        this.clOrContainer = clOrContainer;
        this.fbLoginButton = fbLoginButton;
        this.flCloseContainer = flCloseContainer;
        this.imgViewLogo = imgViewLogo;
        this.txtViewAppName = txtViewAppName;
        this.txtViewOr = txtViewOr;
        this.txtViewSlogan = txtViewSlogan;
    }
}
