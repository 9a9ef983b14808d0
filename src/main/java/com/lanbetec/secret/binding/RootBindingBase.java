/*
 * Abstract ViewDataBinding base that exposes no views and only forwards the component, root view
 * and observed-field count to the library constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RootBindingBase extends ViewDataBinding {

    protected RootBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
