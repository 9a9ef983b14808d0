/*
 * Base binding that exposes twelve views as public final fields: three ImageViews, two
 * FrameLayouts, a RelativeLayout, five TextViews and one plain View. The constructor forwards the
 * component, root and observed-field count to ViewDataBinding, then stores the views unchanged.
 * The fields are therefore set before any subclass code that runs after super returns.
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

public abstract class AbstractSettingItemBinding extends ViewDataBinding {

  /**
   * Despite its name, checkBox is typed as an ImageView, so no checked-state API is available on
   * it.
   */
  @NonNull
  public final ImageView checkBox;
  @NonNull
  public final FrameLayout iconContainer;
  @NonNull
  public final FrameLayout stateContainer;
  @NonNull
  public final ImageView iconImageView;
  @NonNull
  public final ImageView redTipImageView;
  @NonNull
  public final RelativeLayout topContainer;
  @NonNull
  public final TextView settingValueText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView redTipText;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View gapLine;

  /**
   * Five TextView and three ImageView parameters share types, so a misordered argument compiles
   * silently; this order is the only contract linking each view to its field.
   */
  protected AbstractSettingItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView checkBox, FrameLayout iconContainer, FrameLayout stateContainer,
      ImageView iconImageView, ImageView redTipImageView, RelativeLayout topContainer,
      TextView settingValueText, TextView descriptionText, TextView redTipText,
      TextView stateText, TextView titleText, View gapLine) {
    super(bindingComponent, root_, localFieldCount);
    this.checkBox = checkBox;
    this.iconContainer = iconContainer;
    this.stateContainer = stateContainer;
    this.iconImageView = iconImageView;
    this.redTipImageView = redTipImageView;
    this.topContainer = topContainer;
    this.settingValueText = settingValueText;
    this.descriptionText = descriptionText;
    this.redTipText = redTipText;
    this.stateText = stateText;
    this.titleText = titleText;
    this.gapLine = gapLine;
  }
}
