/*
 * Stores the eight views of a two-password screen as public final fields: the next button, email
 * display, close frame and image, content frame, two password inputs and title. The constructor
 * assigns them once, in parameter order, from a subclass such as PasswordResetDualBinding, and
 * passes the component, root and field count to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;

public abstract class PasswordResetDualBindingBase extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final com.torlevo.ui.login.widget.EmailDisplayWidget emailDisplayWidget;
    @NonNull
    public final android.widget.FrameLayout closeFrame;
    @NonNull
    public final android.widget.LinearLayout contentFrame;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final com.torlevo.ui.login.widget.PasswordInputWidget firstPasswordWidget;
    @NonNull
    public final com.torlevo.ui.login.widget.PasswordInputWidget secondPasswordWidget;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Position decides assignment. firstPasswordWidget and secondPasswordWidget share a type, so
     * the compiler cannot catch a swap between them.
     */
    protected PasswordResetDualBindingBase(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button nextButton
        , com.torlevo.ui.login.widget.EmailDisplayWidget emailDisplayWidget
        , android.widget.FrameLayout closeFrame
        , android.widget.LinearLayout contentFrame
        , android.widget.ImageView closeImage
        , com.torlevo.ui.login.widget.PasswordInputWidget firstPasswordWidget
        , com.torlevo.ui.login.widget.PasswordInputWidget secondPasswordWidget
        , android.widget.TextView titleText
    ) {
        // The superclass must be initialised before any field. _localFieldCount sizes its
        // observed-field table, and PasswordResetDualBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.emailDisplayWidget = emailDisplayWidget;
        this.closeFrame = closeFrame;
        this.contentFrame = contentFrame;
        this.closeImage = closeImage;
        this.firstPasswordWidget = firstPasswordWidget;
        this.secondPasswordWidget = secondPasswordWidget;
        this.titleText = titleText;
    }

}
