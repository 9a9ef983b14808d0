/*
 * Base binding that exposes a FrameLayout, two ImageViews and three TextViews as public final
 * fields. They are assigned in the constructor after ViewDataBinding receives the component, root
 * and observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractVipPlanBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout mostPopularContainer;
  @NonNull
  public final ImageView backgroundImageView;
  @NonNull
  public final ImageView diamondImageView;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView priceByDayText;
  @NonNull
  public final TextView vipTypeText;

  /**
   * Parameters are grouped by type, not by the views' positions under the root. priceText,
   * priceByDayText and vipTypeText share a type, so their order must be kept whenever this
   * signature changes.
   */
  protected AbstractVipPlanBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      FrameLayout mostPopularContainer, ImageView backgroundImageView, ImageView diamondImageView,
      TextView priceText, TextView priceByDayText, TextView vipTypeText) {
    super(bindingComponent, root_, localFieldCount);
    this.mostPopularContainer = mostPopularContainer;
    this.backgroundImageView = backgroundImageView;
    this.diamondImageView = diamondImageView;
    this.priceText = priceText;
    this.priceByDayText = priceByDayText;
    this.vipTypeText = vipTypeText;
  }
}
