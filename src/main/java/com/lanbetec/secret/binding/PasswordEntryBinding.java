/*
 * Holds a password entry screen's views as public final fields: a next button, an email display
 * widget, a password input widget, a back image, hint and tip labels, and a FrameLayout and a
 * LinearLayout container. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores each view argument in its field in the order given. The
 * two TextView parameters, hint before tip, are assigned by position, so a caller that swaps them
 * compiles but shows the texts in the wrong views.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.ui.login.widget.EmailDisplayWidget;
import com.torlevo.ui.login.widget.PasswordInputWidget;

public abstract class PasswordEntryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;
    @NonNull
    public final EmailDisplayWidget emailDisplayWidget;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final ImageView imgViewBack;
    @NonNull
    public final PasswordInputWidget passwordInputWidget;
    @NonNull
    public final TextView txtViewHint;
    @NonNull
    public final TextView txtViewTip;

    /**
     * Callers must pass views whose runtime types match these parameters, since each one is stored
     * without any further check.
     */
    protected PasswordEntryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnNext
        , EmailDisplayWidget emailDisplayWidget
        , FrameLayout flContainer
        , LinearLayout llContainer
        , ImageView imgViewBack
        , PasswordInputWidget passwordInputWidget
        , TextView txtViewHint
        , TextView txtViewTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.emailDisplayWidget = emailDisplayWidget;
        this.flContainer = flContainer;
        this.llContainer = llContainer;
        this.imgViewBack = imgViewBack;
        this.passwordInputWidget = passwordInputWidget;
        this.txtViewHint = txtViewHint;
        this.txtViewTip = txtViewTip;
    }
}
