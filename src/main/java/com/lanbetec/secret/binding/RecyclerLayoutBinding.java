/*
 * Concrete binding whose root is a LinearLayout holding one RecyclerView found by id. mapBindings
 * returns a two-slot array, with the root in slot 0 and the list in slot 1, which the private
 * constructor casts and stores. invalidateAll sets the dirty flag and executeBindings clears it;
 * with nothing bound, that is the whole rebind.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torlevo.keepsafe.R;

public class RecyclerLayoutBinding  extends AbstractRecyclerBinding2{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * One id maps to slot 1; the count of 2 below is that slot plus the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rlView, 1);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view with the mapped id that is not a RecyclerView makes this cast throw
    // ClassCastException.
    super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
    );
    // The root must be a LinearLayout; any other root type fails this cast.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Zero means no pending work; invalidateAll sets it to 1 and executeBindings resets it.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
     * Rejects every variable id with false, since none are declared.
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
