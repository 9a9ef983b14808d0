/*
 * Base binding that exposes an icon ImageView and two TextViews as public final fields, so callers
 * reach them without lookups. A subclass locates the views and hands them to the constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractIconTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImageView;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored in the order given, so the subclass alone decides which located view
   * lands in which field.
   */
  protected AbstractIconTextBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView iconImageView, TextView descriptionText, TextView titleText) {
    super(bindingComponent, root_, localFieldCount);
    this.iconImageView = iconImageView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
