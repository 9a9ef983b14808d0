/*
 * Base binding that exposes an ImageView and a TextView as public final fields. The constructor
 * stores them once, after ViewDataBinding has received the component, root and observed-field
 * count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractTipsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView tipsClickImageView;
  @NonNull
  public final TextView tipsText;

  protected AbstractTipsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView tipsClickImageView, TextView tipsText) {
    super(bindingComponent, root_, localFieldCount);
    this.tipsClickImageView = tipsClickImageView;
    this.tipsText = tipsText;
  }
}
