/*
 * Concrete binding for a ConstraintLayout root that finds two ImageViews, three TextViews and a
 * FrameLayout by id and passes them to the base fields. mapBindings fills seven slots, with the
 * root at 0 and the ids at 1 to 6 in the order of the static block. With no variables or
 * observable fields, invalidateAll and executeBindings only set and clear the dirty flag that
 * hasPendingBindings reports.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class VipPlanBinding  extends AbstractVipPlanBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Six ids take slots 1 to 6, and the root brings the count to the 7 used below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imgViewBg, 1);
    sViewsWithIds.put(R.id.imgViewDiamond, 2);
    sViewsWithIds.put(R.id.txtViewVipType, 3);
    sViewsWithIds.put(R.id.txtViewPriceByDay, 4);
    sViewsWithIds.put(R.id.txtViewPrice, 5);
    sViewsWithIds.put(R.id.flMostPopularContainer, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public VipPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VipPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order puts the container first, so slot 6 goes to mostPopularContainer. The
    // TextViews are taken in reverse of registration: slot 5 for priceText, slot 4 for
    // priceByDayText and slot 3 for vipTypeText.
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared, then replaced by this binding via setRootTag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Written under this instance's lock; nonzero means a rebind is pending.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Snapshots and zeroes the flag; no bound expressions follow.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    /**
     * Rejects every variable id with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returning false keeps field changes from scheduling a rebind; with a localFieldCount of 0,
     * no fields are observed anyway.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
