/*
 * Abstract binding for a media selector screen. It exposes the toolbar, back button, title,
 * select-all checkbox, hide button, a mask view, a directory-selection widget and four frame
 * containers as final fields. A subclass supplies the views in constructor order after
 * ViewDataBinding is initialised. Its SelectDirectoryWidget comes from the mediaselector widget
 * package, not the album package that DirectoryPagerBinding uses, so the import decides which
 * class these fields hold.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torlevo.ui.mediaselector.widget.SelectDirectoryWidget;

public abstract class MediaSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Button hideButton;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final FrameLayout directoryLayout;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final FrameLayout selectDirectoryContainer;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SelectDirectoryWidget selectDirectoryWidget;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  /**
   * Four FrameLayout parameters follow one another. A subclass that swaps them still compiles but
   * fills the wrong container fields.
   */
  protected MediaSelectorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button hideButton, CheckBox selectAllCheckBox, FrameLayout directoryLayout,
      FrameLayout mediaLayout, FrameLayout selectDirectoryContainer, FrameLayout contentLayout,
      ImageButton backButton, SelectDirectoryWidget selectDirectoryWidget, Toolbar toolbar,
      TextView titleText, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideButton = hideButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.directoryLayout = directoryLayout;
    this.mediaLayout = mediaLayout;
    this.selectDirectoryContainer = selectDirectoryContainer;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.selectDirectoryWidget = selectDirectoryWidget;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewMask = viewMask;
  }
}
