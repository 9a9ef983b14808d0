/*
 * Concrete binding for a layout that exposes only its ConstraintLayout root: no ids are mapped and
 * nothing is bound. It clears the root's tag, sets the root tag and marks itself dirty. Each later
 * rebind just clears the flag, so apart from the root tag a rebind changes nothing.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ViewOnlyAltBinding extends ViewOnlyAltBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    // we initialize to -1, to set all dirty flags.
    private long mDirtyFlags = -1L;

    static {
        sIncludes 				= null;
        sViewsWithIds 			= null;
    }

    public ViewOnlyAltBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Both tables are null, so mapBindings returns one slot holding the root, which is read
        // below as a ConstraintLayout.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewOnlyAltBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // This stores the binding as the root's tag, so the binding can later be looked up from
        // the inflated view.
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
        synchronized (this) {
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
        // no one binding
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
