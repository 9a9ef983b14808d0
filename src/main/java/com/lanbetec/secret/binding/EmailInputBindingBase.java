/*
 * Stores the six views of an email-entry screen as public final fields, assigned once by the
 * constructor in the order a subclass passes them. Subclasses such as EmailInputBinding must keep
 * that order, since the only other work is passing the component, root and field count to
 * ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;

public abstract class EmailInputBindingBase extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final com.torlevo.ui.login.widget.EmailInputWidget emailInputWidget;
    @NonNull
    public final android.widget.FrameLayout closeFrame;
    @NonNull
    public final android.widget.LinearLayout contentFrame;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Position decides assignment. Only closeFrame, contentFrame, closeImage and titleText have
     * distinct types here, so the compiler catches most swaps.
     */
    protected EmailInputBindingBase(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button nextButton
        , com.torlevo.ui.login.widget.EmailInputWidget emailInputWidget
        , android.widget.FrameLayout closeFrame
        , android.widget.LinearLayout contentFrame
        , android.widget.ImageView closeImage
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.emailInputWidget = emailInputWidget;
        this.closeFrame = closeFrame;
        this.contentFrame = contentFrame;
        this.closeImage = closeImage;
        this.titleText = titleText;
    }

}
