/*
 * Keeps the single RecyclerView of a content-list layout so a subclass can fill it in once at
 * construction.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ContentListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mContentList;
  protected ContentListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       RecyclerView mContentList) {
    super(bindingComponent, root, localFieldCount);
    this.mContentList = mContentList;
  }
}
