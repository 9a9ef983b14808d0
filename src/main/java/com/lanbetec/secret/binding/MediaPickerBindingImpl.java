/*
 * Binds the media picker layout by collecting its root and eight id-tagged views into a nine-slot
 * array. It casts each slot into MediaPickerBinding's fields in constructor order and keeps the
 * root ConstraintLayout privately. The root is then tagged with this binding, and invalidateAll
 * marks a rebind as pending. No variables or observable fields exist, so a rebind only clears the
 * flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class MediaPickerBindingImpl extends MediaPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 8 for the mapped ids; slot 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tbToolbar, 1);
    sViewsWithIds.put(R.id.ibBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.imgSelectAllFlag, 4);
    sViewsWithIds.put(R.id.frCotent, 5);
    sViewsWithIds.put(R.id.flDirectory, 6);
    sViewsWithIds.put(R.id.flMedias, 7);
    sViewsWithIds.put(R.id.btnHide, 8);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nine slots: eight mapped ids plus the root.
   */
  public MediaPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the base constructor order, not the slot order. For example, slot 8
   * (R.id.btnHide) goes first as hideButton, and slot 1 (R.id.tbToolbar) goes seventh as the
   * Toolbar.
   */
  private MediaPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.support.v7.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The root is kept privately because the base class has no field for it; its tag is cleared
    // once mapping is done.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Takes and resets the dirty flags under the lock, which makes hasPendingBindings return false
   * until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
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
