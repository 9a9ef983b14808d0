/*
 * Holds a verification-code screen's views as public final fields: a next button, a code input
 * widget, an email display widget, a close container with its image, a title label, and a
 * LinearLayout content container. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then assigns each view argument to the field of the same name in
 * the order given. A subclass must pass the views in this parameter order to match the casts it
 * makes.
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

import com.torlevo.ui.login.widget.CodeInputWidget;
import com.torlevo.ui.login.widget.EmailDisplayWidget;

public abstract class VerifyCodeBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;
    @NonNull
    public final CodeInputWidget codeInputWidget;
    @NonNull
    public final EmailDisplayWidget emailDisplayWidget;
    @NonNull
    public final FrameLayout flClose;
    @NonNull
    public final LinearLayout flContent;
    @NonNull
    public final ImageView imgViewClose;
    @NonNull
    public final TextView txtViewTitle;

    /**
     * Each argument is stored exactly as passed, so a view whose runtime type differs from its
     * parameter type fails at the caller's cast rather than here.
     */
    protected VerifyCodeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnNext
        , CodeInputWidget codeInputWidget
        , EmailDisplayWidget emailDisplayWidget
        , FrameLayout flClose
        , LinearLayout flContent
        , ImageView imgViewClose
        , TextView txtViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.codeInputWidget = codeInputWidget;
        this.emailDisplayWidget = emailDisplayWidget;
        this.flClose = flClose;
        this.flContent = flContent;
        this.imgViewClose = imgViewClose;
        this.txtViewTitle = txtViewTitle;
    }
}
