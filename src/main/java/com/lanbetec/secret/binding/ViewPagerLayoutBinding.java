/*
 * Holds a single non-null reference to a layout's ViewPager, set once by the protected constructor
 * from the view a subclass supplies.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  protected ViewPagerLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
