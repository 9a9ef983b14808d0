/*
 * Declares the shared view-binding type for a layout whose only bound child is a FrameLayout. A
 * concrete subclass locates that view and passes it to the constructor, which keeps it in a public
 * final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractAdContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    protected AbstractAdContainerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.frameLayout = frameLayout;
    }
}
