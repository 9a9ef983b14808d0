/*
 * Keeps the single text view of a set-cover layout so a subclass can supply it once at
 * construction.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class SetCoverBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView mCoverText;
  protected SetCoverBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       TextView mCoverText) {
    super(bindingComponent, root, localFieldCount);
    this.mCoverText = mCoverText;
  }
}
