/*
 * Abstract base that holds two ImageViews, imgViewCover and imgViewPlay, in public final fields; a
 * subclass finds both views and this constructor stores them once ViewDataBinding has the root.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class TwoImageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgViewCover;
  @NonNull
  public final ImageView imgViewPlay;

  protected TwoImageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageView imgViewCover, ImageView imgViewPlay) {
    super(bindingComponent, root, localFieldCount);
    this.imgViewCover = imgViewCover;
    this.imgViewPlay = imgViewPlay;
  }
}
