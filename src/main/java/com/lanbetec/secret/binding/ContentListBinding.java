/*
 * Links a content-list layout, a root RelativeLayout holding one RecyclerView, to
 * ContentListBaseBinding. The constructor resolves the view once, tags the root with this binding
 * and marks itself dirty. A rebind only clears that flag, because the layout has no variables or
 * observed fields.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlevo.keepsafe.R;

public class ContentListBinding extends ContentListBaseBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    // rvContent goes to slot 1, and mapBindings places the root in slot 0.
    sViewIdMap.put(R.id.rvContent, 1);
  }

  // views
  @NonNull
  private final RelativeLayout mRootLayout;

  public ContentListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 2 is the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIdMap));
  }
  private ContentListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[1]
        );
      // The root is cast to RelativeLayout here, and its tag is cleared so setRootTag can attach
      // this binding to it.
      this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
      this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The initializer's -1 is overwritten with 1 by the invalidateAll call in the constructor.
   */
  private long mDirtyBits = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyBits = 1;
    }
    // Asks ViewDataBinding to schedule a rebind, which later calls executeBindings.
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
    // Clearing the flag is the whole rebind; hasPendingBindings turns false afterwards.
    synchronized(this) {
        long dirtyFlags = mDirtyBits;
        mDirtyBits = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id because the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
