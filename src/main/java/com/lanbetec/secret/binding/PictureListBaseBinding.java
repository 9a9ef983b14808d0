/*
 * Holds typed references to a picture-list layout's views, plus the binding of an included title
 * bar. Unlike the other base classes here, it exposes the root ConstraintLayout as a public field,
 * and it registers the nested binding as its child during construction.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PictureListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mRootLayout;
  @NonNull
  public final AbstractPictureTitleBinding mPictureTitleBar;
  @NonNull
  public final LinearLayout mTitleContainer;
  @NonNull
  public final RecyclerView mPictureRecycler;
  @NonNull
  public final TextView mAddText;
  @NonNull
  public final View mStatusView;
  /**
   * Arguments are positional, and mPictureTitleBar is a binding object, not a View.
   */
  protected PictureListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
       ConstraintLayout mRootLayout,
       AbstractPictureTitleBinding mPictureTitleBar,
       LinearLayout mTitleContainer,
       RecyclerView mPictureRecycler,
       TextView mAddText,
       View mStatusView) {
    super(bindingComponent, root, localFieldCount);
    this.mRootLayout = mRootLayout;
    this.mPictureTitleBar = mPictureTitleBar;
    // Registering the title bar as a contained binding makes this object its parent. The subclass
    // relies on that link when it forwards invalidateAll and executeBindings to it.
    setContainedBinding(mPictureTitleBar);
    this.mTitleContainer = mTitleContainer;
    this.mPictureRecycler = mPictureRecycler;
    this.mAddText = mAddText;
    this.mStatusView = mStatusView;
  }
}
