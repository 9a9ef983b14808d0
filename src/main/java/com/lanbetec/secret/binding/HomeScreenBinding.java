/*
 * Exposes the home screen's views as final public fields so callers reach them directly. These
 * include a title bar, a bottom bar with left and right containers, a paged content area, a tips
 * panel, gift and floating widgets, and two Lottie animation views. The class is abstract: a
 * concrete binding locates all 29 views and passes them to the protected constructor in a fixed
 * order. Go by the field types, not the name prefixes, for the widget class: ivAdd holds a
 * FrameLayout, and flLeftContainer and flRightContainer hold RelativeLayouts.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.torlevo.ui.index.widget.CustomViewPager;
import com.torlevo.ui.index.widget.GiftView;
import com.torlevo.ui.index.widget.floatwidget.FloatingWidget;
import com.torlevo.ui.index.widget.floatwidget.FloatingWidgetV2;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backAnimContainer;

  @NonNull
  public final LottieAnimationView backAnimationView;

  /**
   * Root of the layout: HomeScreenBindingImpl fills this from slot 0 of its bindings array, the
   * slot reserved for the root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flFaq;

  @NonNull
  public final FrameLayout flGiftView;

  @NonNull
  public final RelativeLayout flLeftContainer;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final RelativeLayout flRightContainer;

  /**
   * The screen carries two floating widgets of different classes, FloatingWidget and
   * FloatingWidgetV2, each in its own field.
   */
  @NonNull
  public final FloatingWidget floatWidget;

  @NonNull
  public final FloatingWidgetV2 floatWidgetV2;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final FrameLayout ivAdd;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout llRoot;

  /**
   * Second Lottie view, separate from backAnimationView, which sits inside backAnimContainer.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtViewTitle;

  @NonNull
  public final CustomViewPager vpHome;

  /**
   * Many parameters share a type: FrameLayout appears seven times, ImageView five times and
   * TextView four times. Swapping two arguments of the same type still compiles but puts a view in
   * the wrong field. The subclass's argument list must therefore follow this parameter order
   * exactly.
   */
  protected HomeScreenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backAnimContainer, LottieAnimationView backAnimationView,
      ConstraintLayout rootLayout, ConstraintLayout clTips, ConstraintLayout clTitle,
      FrameLayout flAdd, FrameLayout flCamera, FrameLayout flFaq, FrameLayout flGiftView,
      RelativeLayout flLeftContainer, FrameLayout flMore, RelativeLayout flRightContainer,
      FloatingWidget floatWidget, FloatingWidgetV2 floatWidgetV2, GiftView giftView,
      FrameLayout ivAdd, ImageView ivCamera, ImageView ivFaq, ImageView ivLeft, ImageView ivMore,
      RelativeLayout llRoot, LottieAnimationView lottieAnimationView, LinearLayout rlBottom,
      ImageView ivRight, TextView tvTips, TextView txtLeft, TextView txtRight,
      TextView txtViewTitle, CustomViewPager vpHome) {
    // The base class receives the component, root and observed-field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAnimContainer = backAnimContainer;
    this.backAnimationView = backAnimationView;
    this.rootLayout = rootLayout;
    this.clTips = clTips;
    this.clTitle = clTitle;
    this.flAdd = flAdd;
    this.flCamera = flCamera;
    this.flFaq = flFaq;
    this.flGiftView = flGiftView;
    this.flLeftContainer = flLeftContainer;
    this.flMore = flMore;
    this.flRightContainer = flRightContainer;
    this.floatWidget = floatWidget;
    this.floatWidgetV2 = floatWidgetV2;
    this.giftView = giftView;
    this.ivAdd = ivAdd;
    this.ivCamera = ivCamera;
    this.ivFaq = ivFaq;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.llRoot = llRoot;
    this.lottieAnimationView = lottieAnimationView;
    this.rlBottom = rlBottom;
    this.ivRight = ivRight;
    this.tvTips = tvTips;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtViewTitle = txtViewTitle;
    this.vpHome = vpHome;
  }
}
