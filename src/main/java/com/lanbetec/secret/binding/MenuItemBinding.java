/*
 * Links the menu-item layout to MenuItemBaseBinding. It looks up the icon and text by id, stores
 * this binding on the root ConstraintLayout and marks itself dirty. The layout declares no
 * variables or observed fields, so executeBindings has only the flag to clear.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class MenuItemBinding extends MenuItemBaseBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // ivMenu is slot 1 and tvMenu slot 2; mapBindings puts the root in slot 0.
    sViewIdMap.put(R.id.ivMenu, 1);
    sViewIdMap.put(R.id.tvMenu, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  public MenuItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 is the root plus two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIdMap));
  }
  private MenuItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
      this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
      // The tag is cleared so that setRootTag can store this binding on the root.
      this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Overwritten to 1 by the constructor's invalidateAll, so hasPendingBindings is true right after
   * construction.
   */
  private long mDirtyBits = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyBits = 1;
    }
    // Schedules a rebind through ViewDataBinding, which leads to executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyBits != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag under the lock; no view is written.
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
