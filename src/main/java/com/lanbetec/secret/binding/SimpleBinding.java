/*
 * Abstract binding for a layout with no exposed views; the constructor just passes its arguments
 * to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SimpleBinding extends ViewDataBinding {

    protected SimpleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
