/*
 * Binds a header layout whose root frame holds a linear container with an included title-bar
 * layout, and keeps that included binding in step with its own. The public constructor maps four
 * slots from the inflated tree using the static include and id tables. The private constructor
 * passes the container-id view, the root frame and the included toolbar binding to the parent
 * class, then tags the root and marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flag and then forward to includedToolbar, because
 * this layout has no variables of its own.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torlevo.keepsafe.R;

public class BaseHeaderLayoutBinding extends FrameIncludeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout llContainer;

  public BaseHeaderLayoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root frame at 0, the linear container at 1, the included title bar's binding
    // at 2, and the view carrying the container id at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BaseHeaderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (RelativeLayout) bindings[3], (FrameLayout) bindings[0],
        (ToolbarSortBinding) bindings[2]
        );
    // adContainer is an inherited field filled by the super call; its lookup tag is cleared only
    // after that call returns.
    this.adContainer.setTag(null);
    this.llContainer = (LinearLayout) bindings[1];
    this.llContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // the title bar layout is included into the container at index 1
    sIncludes.setIncludes(1, new String[] {"base_header_title_bar"},
      new int[] {2},
      new int[] {R.layout.base_header_title_bar});
    sViewsWithIds = new SparseIntArray();
    // The id comes from the design support library's resources, not this app's, so a view using
    // that id anywhere in the layout lands in slot 3.
    sViewsWithIds.put(android.support.design.R.id.container, 3);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is the only flag this binding sets. The toolbar's flags live in the included binding,
        // which is invalidated on the next line so both rebind together.
        mDirtyFlags = 2L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here, even when this binding's own
    // flag is already clear.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the included toolbar's pending bindings as part of this pass; this layout has nothing
    // of its own to apply.
    executeBindingsOn(includedToolbar);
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
