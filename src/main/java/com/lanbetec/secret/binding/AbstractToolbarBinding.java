/*
 * Base binding that exposes two ImageViews and a title TextView as public final fields, set once
 * in the constructor from views a subclass has looked up.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImageView;
  @NonNull
  public final ImageView selectAllImageView;
  @NonNull
  public final TextView titleText;

  /**
   * The two ImageView parameters are interchangeable to the compiler, so passing them in the wrong
   * order would swap closeImageView and selectAllImageView without an error.
   */
  protected AbstractToolbarBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView closeImageView, ImageView selectAllImageView, TextView titleText) {
    super(bindingComponent, root_, localFieldCount);
    this.closeImageView = closeImageView;
    this.selectAllImageView = selectAllImageView;
    this.titleText = titleText;
  }
}
