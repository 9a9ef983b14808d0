/*
 * Links a picture-list layout that includes a nested title-bar layout, and keeps the nested
 * binding in step with its own. The static tables tell mapBindings that the view in slot 1
 * contains an include whose binding goes into slot 2, and that three more ids map to slots 3 to 5.
 * Invalidation, the pending check and rebinding are all forwarded to the title-bar binding, so
 * callers drive only this outer binding.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PictureListBinding extends PictureListBaseBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewIdMap;

  static {
    // Six slots: root 0, title container 1, included title bar 2, and the id-mapped views 3 to 5.
    // The include is registered on slot 1, so the binding built from picture_title_bar for the
    // include inside that view lands in slot 2.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"picture_title_bar"}, new int[] {2}, new int[] {R.layout.picture_title_bar});
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.view_status, 3);
    sViewIdMap.put(R.id.picture_recycler, 4);
    sViewIdMap.put(R.id.tv_add, 5);
  }

  public PictureListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
  }
  private PictureListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 here instead of 0, which reserves one local-field slot in
    // ViewDataBinding; onFieldChange still answers false for it.
    super(bindingComponent, root, 1
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (com.lanbetec.secret.binding.AbstractPictureTitleBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[3]
        );
      // The root and the container holding the include are the only views whose tags are cleared
      // before setRootTag stores this binding on the root.
      this.mRootLayout.setTag(null);
      this.mTitleContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyBits = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to 2 rather than 1; any non-zero value makes hasPendingBindings report true.
        mDirtyBits = 2;
    }
    // Invalidating the title bar as well means one call here refreshes both bindings.
    mPictureTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyBits != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts too, so this can return true while this binding's own
    // flag is 0.
    if (mPictureTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
    // Runs the title bar's pending bindings after this flag is cleared; the nested binding keeps
    // its own dirty state.
    executeBindingsOn(mPictureTitleBar);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
