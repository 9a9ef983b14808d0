/*
 * Abstract base that stores the layout's PhotoView in the public final previewImage field after
 * handing the root and the tracked-field count to ViewDataBinding; a subclass passes the view in.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.quavetia.commonlibrary.photoview.PhotoView;

public abstract class PhotoViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView previewImage;

  protected PhotoViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , PhotoView previewImage) {
    super(bindingComponent, root, localFieldCount);
    this.previewImage = previewImage;
  }
}
