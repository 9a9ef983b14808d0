/*
 * Abstract base with no view fields; it only passes the root and the tracked-field count to
 * ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewOnlyAltBaseBinding extends ViewDataBinding {

    protected ViewOnlyAltBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
