/*
 * Binds a layout that consists only of a ConstraintLayout root and exposes no other views. Because
 * both sIncludes and sViewsWithIds are null, mapBindings returns just the root. The only runtime
 * state is one dirty-flag word, which invalidateAll sets and executeBindings clears under the
 * instance lock.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

public class SimpleBinding2 extends SimpleBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * A null map means no view is looked up by id, so only the tagged root is collected.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public SimpleBinding2(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One slot holds just the root at index 0.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleBinding2(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The parent receives no views; its constructor takes only these three arguments.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag word to 0x1 and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Changed under the lock shared with hasPendingBindings and executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags atomically with respect to invalidateAll.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
                  }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
