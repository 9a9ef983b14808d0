/*
 * Holds typed references to an empty-state layout: a no-permission container, a cover image, a
 * large tips text and an empty-message text. A subclass finds these views and passes them to the
 * constructor once.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mNoPermissionLayout;
  @NonNull
  public final ImageView mCoverImage;
  @NonNull
  public final TextView mBigTipsText;
  @NonNull
  public final TextView mEmptyText;
  /**
   * Arguments are taken by position; the two TextViews share a type, so swapping them compiles but
   * exchanges mBigTipsText and mEmptyText.
   */
  protected EmptyStateBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       ConstraintLayout mNoPermissionLayout,
       ImageView mCoverImage,
       TextView mBigTipsText,
       TextView mEmptyText) {
    super(bindingComponent, root, localFieldCount);
    this.mNoPermissionLayout = mNoPermissionLayout;
    this.mCoverImage = mCoverImage;
    this.mBigTipsText = mBigTipsText;
    this.mEmptyText = mEmptyText;
  }
}
