/*
 * Declares the binding type for a layout with a FrameLayout and three TextViews, all kept in
 * public final fields. The protected constructor takes them from a subclass in the order
 * container, title, tip, status. The three TextView parameters share a type, so passing them in
 * the wrong order would compile without error.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AbstractStatusTextBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView statusText;

    protected AbstractStatusTextBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, TextView titleText, TextView tipText
        , TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.container = container;
                this.titleText = titleText;
                this.tipText = tipText;
                this.statusText = statusText;
    }
}
