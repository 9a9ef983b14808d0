/*
 * Abstract binding for a layout that exposes no views; the constructor only hands its arguments to
 * ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ContainerBinding extends ViewDataBinding {

    protected ContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
