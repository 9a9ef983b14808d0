/*
 * Concrete binding for a ConstraintLayout root whose two ImageViews and one TextView are looked up
 * by id and handed to the base fields. mapBindings fills four slots, with the root at 0 and the
 * registered ids at 1 to 3. invalidateAll sets the dirty flag and requests a rebind.
 * executeBindings clears it, having no variables or observable fields to apply.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class ToolbarBinding  extends AbstractToolbarBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 3 plus the root give the count of 4 used below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imgViewClose, 1);
    sViewsWithIds.put(R.id.txtViewTitle, 2);
    sViewsWithIds.put(R.id.imgViewSeletAll, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes closeImageView and slot 3 selectAllImageView; both are ImageViews, so
    // exchanging the two casts would compile and swap the fields.
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared once slot 0 is captured, then this binding is stored as
    // the root tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 1 after construction, and 0 once executeBindings has run.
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

  /**
   * Clears the flag under the lock; there are no expressions to apply.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returns false, so field changes never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
