/*
 * Binds the media selector layout by collecting its root and eleven id-tagged views into a
 * twelve-slot array. It casts each slot into MediaSelectorBinding's fields and keeps the root
 * ConstraintLayout privately. Construction tags the root with this binding and marks a rebind as
 * pending. With no variables or observable fields, executeBindings only clears that flag, and
 * setVariable and onFieldChange always return false.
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

public class MediaSelectorBindingImpl extends MediaSelectorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 through 11; each slot index must match a cast in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tbToolbar, 1);
    sViewsWithIds.put(R.id.ibBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.chbSelectAllFlag, 4);
    sViewsWithIds.put(R.id.frCotent, 5);
    sViewsWithIds.put(R.id.flDirectory, 6);
    sViewsWithIds.put(R.id.flMedias, 7);
    sViewsWithIds.put(R.id.viewMask, 8);
    sViewsWithIds.put(R.id.btnHide, 9);
    sViewsWithIds.put(R.id.flSelectDirectoryContainer, 10);
    sViewsWithIds.put(R.id.selectDirectoryWidget, 11);
  }
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Twelve slots: eleven mapped ids plus the root in slot 0.
   */
  public MediaSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 8 (R.id.viewMask) is passed uncast beyond View, and slot 11 is cast to the mediaselector
   * SelectDirectoryWidget. A view of another class at slot 11 would throw a ClassCastException
   * here.
   */
  private MediaSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageButton) bindings[2]
        , (com.torlevo.ui.mediaselector.widget.SelectDirectoryWidget) bindings[11]
        , (android.support.v7.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        );
    // Slot 0 is the root and must be a ConstraintLayout; clearing its tag afterwards leaves the
    // tag free.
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
   * Consumes the flags set by invalidateAll in one locked step; there are no bound expressions to
   * evaluate.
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
