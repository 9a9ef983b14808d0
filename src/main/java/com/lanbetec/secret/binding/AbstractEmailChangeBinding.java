/*
 * Holds the nine views of an email-change screen as final public fields: a toolbar with back
 * control and title, an image, tips and email texts, a gap view and a change button. Values come
 * only through the constructor, which a subclass calls after locating the views in the inflated
 * root, so callers can read every field directly afterwards.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AbstractEmailChangeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button changeButton;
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
    public final android.widget.TextView emailText;
    @NonNull
    public final android.widget.TextView tipsText;
    @NonNull
    public final android.view.View gapView;

    /**
     * Arguments follow field order, not layout order; EmailChangeBinding, for example, passes
     * bindings[9] as changeButton first, so reordering parameters here must be matched in that
     * call.
     */
    protected AbstractEmailChangeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button changeButton
        , android.widget.ImageButton backButton
        , android.widget.ImageView emailImage
        , android.widget.RelativeLayout backContainer
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , android.widget.TextView emailText
        , android.widget.TextView tipsText
        , View gapView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.changeButton = changeButton;
        this.backButton = backButton;
        this.emailImage = emailImage;
        this.backContainer = backContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emailText = emailText;
        this.tipsText = tipsText;
        this.gapView = gapView;
    }
}
