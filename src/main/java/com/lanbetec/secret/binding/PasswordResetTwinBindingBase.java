/*
 * Stores the eight views of a two-password screen as public final fields: the next button, email
 * display, close frame and image, content frame, two password inputs and title. The constructor
 * assigns them once, in parameter order, from a subclass such as PasswordResetTwinBinding, and
 * passes the component, root and field count to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;

public abstract class PasswordResetTwinBindingBase extends android.databinding.ViewDataBinding {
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
     * Assignment follows position only. The two PasswordInputWidget parameters share a type, so a
     * swapped pair would compile unnoticed.
     */
    protected PasswordResetTwinBindingBase(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button nextButton
        , com.torlevo.ui.login.widget.EmailDisplayWidget emailDisplayWidget
        , android.widget.FrameLayout closeFrame
        , android.widget.LinearLayout contentFrame
        , android.widget.ImageView closeImage
        , com.torlevo.ui.login.widget.PasswordInputWidget firstPasswordWidget
        , com.torlevo.ui.login.widget.PasswordInputWidget secondPasswordWidget
        , android.widget.TextView titleText
    ) {
        // ViewDataBinding is initialised first. _localFieldCount sizes its observed-field table,
        // and PasswordResetTwinBinding passes 0.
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
