/*
 * Concrete binding that locates six views under a ConstraintLayout root by id and hands them, cast
 * to their types, to the base class fields. mapBindings fills a seven-slot array, with the root in
 * slot 0 and slots 1 to 6 following the ids registered in the static block. invalidateAll marks
 * the binding dirty and requests a rebind. executeBindings later clears the flag, since nothing is
 * bound to variables or observable fields.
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
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class PurchaseFailureBinding  extends AbstractPurchaseFailureBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table read by mapBindings; a slot number at or above the count of 7 passed below
   * would fall outside the array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.viewTransparent, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.txtViewPurchaseFailure, 3);
    sViewsWithIds.put(R.id.btnTryAgain, 4);
    sViewsWithIds.put(R.id.txtViewExit, 5);
    sViewsWithIds.put(R.id.txtViewFeedback, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public PurchaseFailureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PurchaseFailureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: slot 4 goes to
    // tryAgainButton, slot 2 to contentLayout and slot 1 to transparentView. A view of another
    // type at a mapped id makes its cast throw ClassCastException.
    super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's mapping tag is no longer needed once slot 0 has been captured.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Nonzero means bindings are pending; the initial -1 becomes 1 when the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use, so the reader
   * sees a complete long value.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    /**
     * No variables exist, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
