/*
 * Holds no views; its constructor only passes the binding component, the root and the
 * observed-field count to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlainBaseBinding extends ViewDataBinding {

    protected PlainBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
