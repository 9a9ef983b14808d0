/*
 * Supplies a base binding type with no view fields. It only passes the component, the root and
 * localFieldCount on to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    protected SimpleBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
