/*
 * Holds typed references to the views of a cloud-sync settings screen: a toolbar with back button,
 * three item rows, two setting items, five icon images with five labels, two upload/download
 * progress views and a loading indicator. A subclass looks up these views and passes them to the
 * constructor once, and each field is final, so the view references never change afterwards. The
 * class has no binding logic of its own.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.ui.cloudsync.widget.CustomProgressView;
import com.torlevo.ui.cloudsync.widget.WidgetDownloadUploadProgressView;
import com.torlevo.widget.SettingItemView;

public abstract class CloudSyncSettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final WidgetDownloadUploadProgressView mUploadProgress;
  @NonNull
  public final ImageButton mBackButton;
  @NonNull
  public final ImageView mIconImage1;
  @NonNull
  public final ImageView mIconImage2;
  @NonNull
  public final ImageView mIconImage3;
  @NonNull
  public final ImageView mIconImage4;
  @NonNull
  public final ImageView mIconImage5;
  @NonNull
  public final RelativeLayout mItemLayout1;
  @NonNull
  public final RelativeLayout mItemLayout2;
  @NonNull
  public final RelativeLayout mItemLayout3;
  @NonNull
  public final SettingItemView mSettingItem1;
  @NonNull
  public final SettingItemView mSettingItem2;
  @NonNull
  public final Toolbar mToolbar;
  @NonNull
  public final TextView mLabelText1;
  @NonNull
  public final TextView mLabelText2;
  @NonNull
  public final TextView mLabelText3;
  @NonNull
  public final TextView mLabelText4;
  @NonNull
  public final TextView mLabelText5;
  @NonNull
  public final WidgetDownloadUploadProgressView mDownloadProgress;
  @NonNull
  public final CustomProgressView mLoadingProgress;
  /**
   * All twenty views are matched by position. Several parameters share a type (five ImageViews,
   * five TextViews, three RelativeLayouts, two SettingItemViews, two progress views), so a caller
   * that swaps two of them compiles silently but wires the wrong view to a field. For example,
   * mUploadProgress is the first parameter and mDownloadProgress the nineteenth.
   */
  protected CloudSyncSettingsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       WidgetDownloadUploadProgressView mUploadProgress,
       ImageButton mBackButton,
       ImageView mIconImage1,
       ImageView mIconImage2,
       ImageView mIconImage3,
       ImageView mIconImage4,
       ImageView mIconImage5,
       RelativeLayout mItemLayout1,
       RelativeLayout mItemLayout2,
       RelativeLayout mItemLayout3,
       SettingItemView mSettingItem1,
       SettingItemView mSettingItem2,
       Toolbar mToolbar,
       TextView mLabelText1,
       TextView mLabelText2,
       TextView mLabelText3,
       TextView mLabelText4,
       TextView mLabelText5,
       WidgetDownloadUploadProgressView mDownloadProgress,
       CustomProgressView mLoadingProgress) {
    // localFieldCount goes straight to ViewDataBinding, which sizes its listener slots for
    // observed fields from it. It must be the first statement, before any field is assigned.
    super(bindingComponent, root, localFieldCount);
    this.mUploadProgress = mUploadProgress;
    this.mBackButton = mBackButton;
    this.mIconImage1 = mIconImage1;
    this.mIconImage2 = mIconImage2;
    this.mIconImage3 = mIconImage3;
    this.mIconImage4 = mIconImage4;
    this.mIconImage5 = mIconImage5;
    this.mItemLayout1 = mItemLayout1;
    this.mItemLayout2 = mItemLayout2;
    this.mItemLayout3 = mItemLayout3;
    this.mSettingItem1 = mSettingItem1;
    this.mSettingItem2 = mSettingItem2;
    this.mToolbar = mToolbar;
    this.mLabelText1 = mLabelText1;
    this.mLabelText2 = mLabelText2;
    this.mLabelText3 = mLabelText3;
    this.mLabelText4 = mLabelText4;
    this.mLabelText5 = mLabelText5;
    this.mDownloadProgress = mDownloadProgress;
    this.mLoadingProgress = mLoadingProgress;
  }
}
