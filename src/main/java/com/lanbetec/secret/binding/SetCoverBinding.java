/*
 * Links the set-cover layout, a root CardView with one text, to SetCoverBaseBinding. It resolves
 * the text by id, stores this binding on the card and starts dirty. The layout has no variables or
 * observed fields, so a rebind only clears the flag.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class SetCoverBinding extends SetCoverBaseBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // txtViewSetAsCover takes slot 1; slot 0 is the root card.
    sViewIdMap.put(R.id.txtViewSetAsCover, 1);
  }

  // views
  @NonNull
  private final CardView mRootCard;

  public SetCoverBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 2 is the root plus one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIdMap));
  }
  private SetCoverBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
      this.mRootCard = (android.support.v7.widget.CardView) bindings[0];
      // The card's tag is cleared so that setRootTag can attach this binding to it.
      this.mRootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The constructor replaces this -1 with 1 through invalidateAll.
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
    // True after construction and after each invalidateAll, until executeBindings resets the flag.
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
        // Clearing the flag is the entire rebind.
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so false comes back for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
