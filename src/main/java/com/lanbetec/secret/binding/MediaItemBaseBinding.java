/*
 * Abstract holder for a media item layout's named views: two FrameLayouts, three ImageViews, a
 * RelativeLayout and a TextView. A subclass supplies each view from its own lookup, and this
 * constructor stores them in public final fields, so callers reach the views directly.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MediaItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;
  @NonNull
  public final FrameLayout frScroll2View;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imgViewFace;
  @NonNull
  public final ImageView imgViewGuester;
  @NonNull
  public final RelativeLayout llAdParent;
  @NonNull
  public final TextView txtView4LikeUs;

  protected MediaItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , FrameLayout flAdContainer, FrameLayout frScroll2View, ImageView imageView
      , ImageView imgViewFace, ImageView imgViewGuester, RelativeLayout llAdParent
      , TextView txtView4LikeUs) {
    // localFieldCount goes straight to ViewDataBinding; MediaItemBinding passes 0, so no
    // observable fields are tracked.
    super(bindingComponent, root, localFieldCount);
    this.flAdContainer = flAdContainer;
    this.frScroll2View = frScroll2View;
    this.imageView = imageView;
    this.imgViewFace = imgViewFace;
    this.imgViewGuester = imgViewGuester;
    this.llAdParent = llAdParent;
    this.txtView4LikeUs = txtView4LikeUs;
  }
}
