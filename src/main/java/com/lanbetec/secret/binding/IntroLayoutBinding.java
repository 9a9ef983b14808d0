/*
 * Holds non-null references to seven views of an intro layout: a start button, two ImageViews,
 * three TextViews and a FixTouchEventExceptionViewPager. The protected constructor stores each
 * view a subclass passes into its final field, taking them in the order of its parameters.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.widget.FixTouchEventExceptionViewPager;

public abstract class IntroLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imgViewIcon;

  @NonNull
  public final ImageView imgViewBigIcon;

  @NonNull
  public final TextView txtViewAppName;

  @NonNull
  public final TextView txtViewPrivicy;

  @NonNull
  public final TextView txtViewSlogan;

  @NonNull
  public final FixTouchEventExceptionViewPager viewPager;

  /**
   * The two ImageView parameters go icon first and big icon second. Swapping them compiles but
   * binds each field to the other image.
   */
  protected IntroLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnStart, ImageView imgViewIcon, ImageView imgViewBigIcon,
      TextView txtViewAppName, TextView txtViewPrivicy, TextView txtViewSlogan,
      FixTouchEventExceptionViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.imgViewIcon = imgViewIcon;
    this.imgViewBigIcon = imgViewBigIcon;
    this.txtViewAppName = txtViewAppName;
    this.txtViewPrivicy = txtViewPrivicy;
    this.txtViewSlogan = txtViewSlogan;
    this.viewPager = viewPager;
  }
}
