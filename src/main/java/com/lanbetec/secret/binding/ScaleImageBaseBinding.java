/*
 * Abstract base that stores a layout's SubsamplingScaleImageView as imageView and a plain
 * ImageView as imgViewGif. A subclass finds both views and passes them in, and this constructor
 * only forwards the root and field count to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ScaleImageBaseBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView imageView;
  @NonNull
  public final ImageView imgViewGif;

  protected ScaleImageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , SubsamplingScaleImageView imageView, ImageView imgViewGif) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.imgViewGif = imgViewGif;
  }
}
