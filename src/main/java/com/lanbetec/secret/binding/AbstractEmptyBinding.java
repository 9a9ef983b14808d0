/*
 * Base binding that holds no view references and only forwards the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractEmptyBinding extends ViewDataBinding {

  protected AbstractEmptyBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }
}
