/*
 * Abstract base for a layout with a single named PhotoView; a subclass finds the view and this
 * constructor keeps it in the public final photoView field after the ViewDataBinding setup.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.quavetia.commonlibrary.photoview.PhotoView;

public abstract class PhotoViewAltBaseBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  protected PhotoViewAltBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , PhotoView photoView) {
    super(bindingComponent, root, localFieldCount);
    this.photoView = photoView;
  }
}
