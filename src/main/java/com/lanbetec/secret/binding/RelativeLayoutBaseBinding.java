/*
 * Abstract base whose only view is the root itself, a RelativeLayout kept in the public final
 * rootLayout field, so subclasses need no separate root field.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class RelativeLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  protected RelativeLayoutBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
