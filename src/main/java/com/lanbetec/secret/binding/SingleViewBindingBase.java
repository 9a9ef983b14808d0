/*
 * Abstract ViewDataBinding base with no view fields; it only forwards the binding component, root
 * view and observed-field count to the library.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SingleViewBindingBase extends ViewDataBinding {

    protected SingleViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
