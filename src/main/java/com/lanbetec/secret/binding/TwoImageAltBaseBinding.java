/*
 * Abstract base that holds two ImageViews of a layout, imgView and imgViewPlay, in public final
 * fields; a subclass supplies both views and this constructor stores them after the
 * ViewDataBinding setup.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class TwoImageAltBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;
  @NonNull
  public final ImageView imgViewPlay;

  protected TwoImageAltBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageView imgView, ImageView imgViewPlay) {
    super(bindingComponent, root, localFieldCount);
    this.imgView = imgView;
    this.imgViewPlay = imgViewPlay;
  }
}
