/*
 * Concrete binding for a ConstraintLayout root with one RecyclerView, found by the recyclerView id
 * and built on RecyclerViewBaseBinding. It maps two slots, clears the root's tag, sets the root
 * tag to this binding and then calls invalidateAll. No variables exist, so a rebind pass only
 * resets the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class RecyclerViewBinding2 extends RecyclerViewBaseBinding {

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
        sViewsWithIds 			= new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerViewBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (RecyclerView)bindings[1]
        );
        // The cast requires a ConstraintLayout root; any other root type throws
        // ClassCastException.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
        // The flags are copied and zeroed under the lock. A concurrent invalidateAll therefore
        // either lands before the copy or leaves a fresh nonzero flag for the next pass.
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
