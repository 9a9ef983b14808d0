/*
 * Binds a layout with a ConstraintLayout root, a toolbar containing a back button in a
 * RelativeLayout and a title, and a FrameLayout content area. mapBindings collects the views into
 * a six-slot array. Slots 1 to 5 are cast and passed to ToolbarFrameBindingBase, and slot 0 is
 * kept privately as the root. The instance-locked dirty flag, set by invalidateAll() and cleared
 * by executeBindings(), is the binding's only state, since no variables are accepted.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class ToolbarFrameBinding extends ToolbarFrameBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        ToolbarFrameBinding.viewsWithIds.put(R.id.tbToolbar, 1);
        ToolbarFrameBinding.viewsWithIds.put(R.id.rlBack, 2);
        ToolbarFrameBinding.viewsWithIds.put(R.id.ibBack, 3);
        ToolbarFrameBinding.viewsWithIds.put(R.id.tvTitle, 4);
        ToolbarFrameBinding.viewsWithIds.put(R.id.flContent, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ToolbarFrameBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ToolbarFrameBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // flContent (slot 5) comes first as contentFrame, followed by slots 3, 2, 1 and 4 in the
        // base's parameter order.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[5], (android.widget.ImageButton) bindings[3], (android.widget.RelativeLayout) bindings[2], (android.support.v7.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock as hasPendingBindings(), so hasPendingBindings() returns false until invalidateAll() runs
        // again.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no change is ever
        // handled.
        return false;
    }
}
