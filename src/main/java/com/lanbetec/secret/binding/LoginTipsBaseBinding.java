/*
 * Holds typed references to a login-tips layout: a portrait image, a settings image and a tips
 * text. A subclass supplies them once at construction.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LoginTipsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mPortraitImage;
  @NonNull
  public final ImageView mSettingsImage;
  @NonNull
  public final TextView mLoginTipsText;
  /**
   * The two ImageViews share a type, so swapping them when calling compiles but exchanges portrait
   * and settings.
   */
  protected LoginTipsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       ImageView mPortraitImage,
       ImageView mSettingsImage,
       TextView mLoginTipsText) {
    super(bindingComponent, root, localFieldCount);
    this.mPortraitImage = mPortraitImage;
    this.mSettingsImage = mSettingsImage;
    this.mLoginTipsText = mLoginTipsText;
  }
}
