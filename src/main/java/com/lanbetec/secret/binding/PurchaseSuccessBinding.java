/*
 * Concrete binding for a ConstraintLayout root that looks up five views by id, in slot order 1 to
 * 5, and passes them to the base fields. The views are an ImageView, two TextViews, a Button and
 * one more TextView. mapBindings returns six slots and holds the root at slot 0. Because no
 * variables or observable fields exist, a rebind only resets the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class PurchaseSuccessBinding  extends AbstractPurchaseSuccessBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 5 here, plus the root at 0, give the six slots requested below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imgViewTop, 1);
    sViewsWithIds.put(R.id.txtViewPurchaseSuccessTitle, 2);
    sViewsWithIds.put(R.id.txtViewPurchaseSuccessDetail, 3);
    sViewsWithIds.put(R.id.btnLogin, 4);
    sViewsWithIds.put(R.id.txtViewCancel, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PurchaseSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PurchaseSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes loginButton and slot 1 topImageView. Slots 5, 3 and 2 then fill cancelText,
    // detailText and titleText, in that order.
    super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag at 1, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  /**
   * Guarded by this instance's lock in invalidateAll, hasPendingBindings and executeBindings.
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
   * Snapshots and zeroes the flag under the lock; with no bound expressions there is nothing
   * further to apply.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returning false means no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
