/*
 * Binds a single-view layout. With no id table, mapBindings fills only slot 0 with the root
 * ConstraintLayout, which is kept in a private field. No variables or observed fields are
 * declared, so invalidateAll only schedules a pass that clears the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class PlainBinding extends PlainBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1L marks the binding as pending from creation; invalidateAll narrows it to 1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public PlainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 holds just the root slot; with sViewIds null, no other view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }

    private PlainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since nothing is observed; onFieldChange below returns false
        // for any input.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Worked case: after construction the flags are 1, so this returns true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewIds = null;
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
