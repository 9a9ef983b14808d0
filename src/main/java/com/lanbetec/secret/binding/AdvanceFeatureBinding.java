/*
 * Links the advance-feature layout to the fields of AdvanceFeatureBaseBinding. The public
 * constructor walks the view tree once, the private one casts the found views into the base
 * fields, then the binding marks itself dirty. The layout has no variables and no observable
 * fields, so a rebind only clears the dirty flag, and the remaining overrides just reject input.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class AdvanceFeatureBinding extends AdvanceFeatureBaseBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns: ids go to slots 1 to 5,
   * and slot 0 holds the root.
   */
  private static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.flContainer, 1);
    sViewIdMap.put(R.id.txtViewAdvanceFeature1, 2);
    sViewIdMap.put(R.id.txtViewAdvanceFeature2, 3);
    sViewIdMap.put(R.id.txtViewAdvanceFeature3, 4);
    sViewIdMap.put(R.id.imgViewMedal, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  public AdvanceFeatureBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 covers root slot 0 plus the five mapped ids; mapBindings fills the array before
    // the private constructor casts it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
  }
  private AdvanceFeatureBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the base constructor's parameter order, not numeric order: container slot 1,
    // medal slot 5, then the texts in slots 2, 3 and 4.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
      this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
      // The root's tag is cleared first, so setRootTag can store this binding on the root view.
      this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The -1 from the initializer never survives, because the constructor's invalidateAll call sets
   * it to 1.
   */
  private long mDirtyBits = -1;
  @Override
  public void invalidateAll() {
    // The flag is written under this object's lock, so it cannot interleave with the read and
    // reset in executeBindings.
    synchronized(this) {
        mDirtyBits = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the first executeBindings, and again after each
    // invalidateAll.
    synchronized(this) {
      if (mDirtyBits != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag to 0 under the lock; no view is written, so afterwards
    // hasPendingBindings reports false.
    synchronized(this) {
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
