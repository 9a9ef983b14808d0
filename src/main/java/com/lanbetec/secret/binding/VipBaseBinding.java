/*
 * Holds typed references to a VIP item layout: a background image, a diamond image, a type text
 * and a price text. A subclass supplies them once at construction.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class VipBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBackgroundImage;
  @NonNull
  public final ImageView mDiamondImage;
  @NonNull
  public final TextView mVipTypeText;
  @NonNull
  public final TextView mPriceText;
  /**
   * Two ImageViews and two TextViews are matched by position, so swapping a same-typed pair
   * compiles but mislabels the fields.
   */
  protected VipBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       ImageView mBackgroundImage,
       ImageView mDiamondImage,
       TextView mVipTypeText,
       TextView mPriceText) {
    super(bindingComponent, root, localFieldCount);
    this.mBackgroundImage = mBackgroundImage;
    this.mDiamondImage = mDiamondImage;
    this.mVipTypeText = mVipTypeText;
    this.mPriceText = mPriceText;
  }
}
