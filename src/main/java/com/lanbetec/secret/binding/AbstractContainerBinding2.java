/*
 * Abstract data-binding base that exposes no view fields and only passes the component, root view
 * and observable-field count on to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractContainerBinding2 extends ViewDataBinding{

    protected AbstractContainerBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
