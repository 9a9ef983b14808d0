/*
 * Fills the fields of CardItemBinding, which it extends, with the views of a user-profile card,
 * using a table of thirteen view ids plus the root. Like the other layouts here, it has no
 * variables or observed fields, so rebinding only clears its dirty flag. The public constructor
 * finds the views, the private one hands them to the parent in parameter order, then tags the root
 * and marks the binding dirty.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class UserProfileBinding extends CardItemBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIdMap;

  static {
    // Ids take slots 1 to 13 in the order listed, and the root occupies slot 0.
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.imgViewSettings, 1);
    sViewIdMap.put(R.id.clPortrait, 2);
    sViewIdMap.put(R.id.imgViewPortrait, 3);
    sViewIdMap.put(R.id.llUserInfo, 4);
    sViewIdMap.put(R.id.txtViewUserName, 5);
    sViewIdMap.put(R.id.txtViewEmail, 6);
    sViewIdMap.put(R.id.imgViewVipType, 7);
    sViewIdMap.put(R.id.llFiles, 8);
    sViewIdMap.put(R.id.txtViewCount, 9);
    sViewIdMap.put(R.id.llVipDays, 10);
    sViewIdMap.put(R.id.txtVipDays, 11);
    sViewIdMap.put(R.id.llVipFunctions, 12);
    sViewIdMap.put(R.id.txtVipFunctions, 13);
  }

  public UserProfileBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 14 is the root plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewIdMap));
  }
  private UserProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are passed to the CardItemBinding constructor by position, so the slots appear out of
    // numeric order. For example, slot 3 (portrait image) comes before slot 1 (settings image).
    // Reordering two casts of the same type still compiles but swaps the fields they fill.
    super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.support.v7.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        );
      // rootLayout is a field inherited from the parent. Its tag is cleared so setRootTag can
      // store this binding on the root view.
      this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The constructor's invalidateAll overwrites the -1 with 1.
   */
  private long mDirtyBits = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyBits = 1;
    }
    // Asks ViewDataBinding to schedule executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // A non-zero flag means a rebind is pending.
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
        // Only the flag is reset; no view is written.
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
