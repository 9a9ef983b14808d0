/*
 * Holds the twelve views of an email-entry screen as final public fields: a toolbar with back
 * control and title, an image, two edit texts with a submit button, subtitle and tips texts, and
 * gap and separator views. No binding logic lives here; each field is set once by the constructor
 * and only read afterwards.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractEmailEditBinding extends ViewDataBinding {

    /**
     * NonNull records the contract that a subclass passes a view for every field, so callers read
     * these without a null check.
     */
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText firstEditText;
    @NonNull
    public final android.widget.EditText secondEditText;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageView emailImage;
    @NonNull
    public final android.widget.RelativeLayout backContainer;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView tipsText;
    @NonNull
    public final android.view.View gapView;
    @NonNull
    public final android.view.View separatorView;

    /**
     * Base-class arguments come first, then the views in field order; swapping two arguments of
     * the same type, such as the two EditTexts or the two plain Views, would still compile and
     * silently exchange them.
     */
    protected AbstractEmailEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button submitButton
        , android.widget.EditText firstEditText
        , android.widget.EditText secondEditText
        , android.widget.ImageButton backButton
        , android.widget.ImageView emailImage
        , android.widget.RelativeLayout backContainer
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView tipsText
        , android.view.View gapView
        , android.view.View separatorView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.backButton = backButton;
        this.emailImage = emailImage;
        this.backContainer = backContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipsText = tipsText;
        this.gapView = gapView;
        this.separatorView = separatorView;
    }
}
