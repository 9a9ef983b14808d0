/*
 * Base binding that holds five view references as public final fields: a Button, an ImageView and
 * three TextViews. They are assigned once in the constructor, from views a subclass has already
 * located.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractPurchaseSuccessBinding extends ViewDataBinding {

  @NonNull
  public final Button loginButton;
  @NonNull
  public final ImageView topImageView;
  @NonNull
  public final TextView cancelText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final TextView titleText;

  /**
   * Three TextView parameters sit in a row, so swapping two still compiles; the caller's argument
   * order alone decides which view becomes cancelText, detailText and titleText.
   */
  protected AbstractPurchaseSuccessBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      Button loginButton, ImageView topImageView, TextView cancelText, TextView detailText,
      TextView titleText) {
    super(bindingComponent, root_, localFieldCount);
    this.loginButton = loginButton;
    this.topImageView = topImageView;
    this.cancelText = cancelText;
    this.detailText = detailText;
    this.titleText = titleText;
  }
}
