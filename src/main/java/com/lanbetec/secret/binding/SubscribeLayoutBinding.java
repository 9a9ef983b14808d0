/*
 * Holds non-null references to fifteen views of a subscription layout. These include toolbar
 * parts, a RelativeLayout container, content and error containers, and a view pager with a
 * page-indicator image. The rest are a MedalItemView and a VIPButton with its FrameLayout
 * container and a VIPItemsView. The protected constructor takes the views in one fixed order and
 * stores each into a final field. That parameter order is the contract a subclass has to follow.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.ui.subscribe.widget.MedalItemView;
import com.torlevo.ui.subscribe.widget.VIPButton;
import com.torlevo.ui.subscribe.widget.VIPItemsView;
import com.torlevo.widget.FixTouchEventExceptionViewPager;

public abstract class SubscribeLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id topContainer, not from an id matching the field
   * name.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imgPageIndicator;

  @NonNull
  public final MedalItemView medalItemView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout topContentContainer;

  @NonNull
  public final FrameLayout topErrorContainer;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixTouchEventExceptionViewPager viewPager;

  @NonNull
  public final FrameLayout vipBtnContainer;

  @NonNull
  public final VIPButton vipButton;

  @NonNull
  public final VIPItemsView vipItemsView;

  /**
   * Two RelativeLayouts, three FrameLayouts and two TextViews share types in this list. An
   * argument-order slip therefore still compiles, so keep each argument aligned with its parameter
   * name.
   */
  protected SubscribeLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContainer, ImageButton ibBack,
      ImageView imgPageIndicator, MedalItemView medalItemView, RelativeLayout rlBack,
      Toolbar tbToolbar, FrameLayout flContent, LinearLayout topContentContainer,
      FrameLayout topErrorContainer, TextView tvRestore, TextView tvTitle,
      FixTouchEventExceptionViewPager viewPager, FrameLayout vipBtnContainer, VIPButton vipButton,
      VIPItemsView vipItemsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
    this.ibBack = ibBack;
    this.imgPageIndicator = imgPageIndicator;
    this.medalItemView = medalItemView;
    this.rlBack = rlBack;
    this.tbToolbar = tbToolbar;
    this.flContent = flContent;
    this.topContentContainer = topContentContainer;
    this.topErrorContainer = topErrorContainer;
    this.tvRestore = tvRestore;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.vipBtnContainer = vipBtnContainer;
    this.vipButton = vipButton;
    this.vipItemsView = vipItemsView;
  }
}
