/*
 * Links the VIP item layout to VipBaseBinding. It resolves four views by id, stores this binding
 * on the root ConstraintLayout and marks itself dirty. With no variables or observed fields, a
 * rebind does nothing beyond clearing that flag.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class VipBinding extends VipBaseBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // The ids take slots 1 to 4 in the same order as the base parameters, so the casts below read
    // slots 1, 2, 3, 4 in sequence.
    sViewIdMap.put(R.id.imgViewBg, 1);
    sViewIdMap.put(R.id.imgViewDiamond, 2);
    sViewIdMap.put(R.id.txtViewVipType, 3);
    sViewIdMap.put(R.id.txtViewPriceByDay, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  public VipBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is the root in slot 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
  }
  private VipBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
      this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
      // The tag is cleared so that setRootTag can attach this binding to the root view.
      this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Replaced by 1 through invalidateAll in the constructor.
   */
  private long mDirtyBits = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyBits = 1;
    }
    // Schedules executeBindings through ViewDataBinding after the flag is set.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use.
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
        // Resetting to 0 makes hasPendingBindings false; nothing else happens.
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
