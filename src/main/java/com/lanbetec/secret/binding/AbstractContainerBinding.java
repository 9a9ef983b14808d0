/*
 * Declares the shared view-binding type for a layout that exposes one RelativeLayout child. A
 * concrete subclass locates the view and hands it to the constructor, which stores it in a public
 * final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AbstractContainerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;

    protected AbstractContainerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.container = container;
    }
}
