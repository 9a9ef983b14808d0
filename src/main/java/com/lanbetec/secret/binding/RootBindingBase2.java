/*
 * Base for a binding that exposes no views of its own; it only forwards its arguments to
 * ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RootBindingBase2 extends ViewDataBinding {

    protected RootBindingBase2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
