/*
 * Links the login-tips layout to LoginTipsBaseBinding. It resolves three views by id, stores this
 * binding on the root ConstraintLayout and starts dirty. Rebinding only clears the flag, since the
 * layout has no variables or observed fields.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class LoginTipsBinding extends LoginTipsBaseBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // The settings image takes slot 1 and the portrait slot 2, the reverse of the base parameter
    // order, so the casts below must pick them by slot.
    sViewIdMap.put(R.id.imgViewSettings, 1);
    sViewIdMap.put(R.id.imgViewPortrait, 2);
    sViewIdMap.put(R.id.txtViewLoginTips, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  public LoginTipsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
  }
  private LoginTipsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (portrait) goes first and slot 1 (settings) second, matching the base constructor's
    // parameters.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
      this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
      // The tag is cleared so that setRootTag can attach this binding to the root view.
      this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts at -1, then becomes 1 in the constructor through invalidateAll.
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
      if (mDirtyBits != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock keeps this reset from interleaving with invalidateAll, which can set the flag again
    // at any time.
    synchronized(this) {
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id; the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
