/*
 * Links the empty-state layout to EmptyStateBaseBinding. It looks up four views by id, stores this
 * binding on the root ConstraintLayout and marks itself dirty. With no variables or observed
 * fields, a rebind only clears the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class EmptyStateBinding extends EmptyStateBaseBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIdMap;

  static {
    // The ids get slots 1 to 4 in the order listed, so txtViewEmpty is slot 1 even though it is
    // the last base parameter; slot 0 is the root.
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.txtViewEmpty, 1);
    sViewIdMap.put(R.id.constraitLayoutEmptyNoPermission, 2);
    sViewIdMap.put(R.id.imgViewCover, 3);
    sViewIdMap.put(R.id.txtViewBigTips, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  public EmptyStateBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
  }
  private EmptyStateBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order: no-permission layout slot 2, cover slot 3, big tips
    // slot 4, and empty text slot 1.
    super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
      this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
      // The tag is cleared so that setRootTag on the next line can store this binding on the root.
      this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The constructor's invalidateAll replaces this -1 with 1 before any caller sees it.
   */
  private long mDirtyBits = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyBits = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag means a rebind is still owed.
      if (mDirtyBits != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        long dirtyFlags = mDirtyBits;
        // Resetting to 0 under the lock is all the rebind does; no view is changed.
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
