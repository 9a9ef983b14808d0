/*
 * Abstract binding for a media picker screen. It exposes the toolbar, back button, title,
 * select-all icon, hide button and three frame containers (directory, media and content) as final
 * fields. A subclass supplies the views in constructor order after ViewDataBinding is initialised.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MediaPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button hideButton;

  @NonNull
  public final FrameLayout directoryLayout;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Three FrameLayout parameters sit next to each other, so their order alone decides which
   * container ends up in directoryLayout, mediaLayout and contentLayout.
   */
  protected MediaPickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button hideButton, FrameLayout directoryLayout, FrameLayout mediaLayout,
      FrameLayout contentLayout, ImageButton backButton, ImageView selectAllIcon, Toolbar toolbar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideButton = hideButton;
    this.directoryLayout = directoryLayout;
    this.mediaLayout = mediaLayout;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.selectAllIcon = selectAllIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
