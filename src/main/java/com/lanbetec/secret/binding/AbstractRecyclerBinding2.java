/*
 * Base binding that exposes one RecyclerView as a public final field. The constructor forwards the
 * usual arguments to ViewDataBinding and stores the list view a subclass supplies.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractRecyclerBinding2 extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected AbstractRecyclerBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
