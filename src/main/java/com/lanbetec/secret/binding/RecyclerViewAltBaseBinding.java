/*
 * Abstract base that exposes a layout's RecyclerView through the public final recyclerView field;
 * a subclass finds the view and this constructor stores it after the ViewDataBinding setup.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerViewAltBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerViewAltBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
