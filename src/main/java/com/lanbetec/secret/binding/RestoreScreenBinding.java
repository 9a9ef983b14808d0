/*
 * Binds a ConstraintLayout restore screen to RestoreBaseBinding. The public constructor has
 * mapBindings fill a ten-slot array, with the root in slot 0 and the nine views listed in the
 * static table in slots 1 to 9. The private constructor casts each slot and passes it in the base
 * class's parameter order. Nothing is bound to data, so only the dirty flag changes: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class RestoreScreenBinding extends RestoreBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indexes drive the casts below. For example, btnReStore maps to 6, so bindings[6]
        // is cast to Button and stored as btnRestore.
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.flRecyclerView, 5);
        sViewsWithIds.put(R.id.btnReStore, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.flEmptyContainer, 8);
        sViewsWithIds.put(R.id.txtViewEmpTipsTop, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public RestoreScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus nine ids, so the largest index is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RestoreScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 6, 8, 5, 3, 7, 2, 1, 4 and 9, following the base parameters from
        // btnRestore to txtViewEmpTipsTop.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (ImageButton) bindings[3]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag the layout gave the root once mapBindings has matched it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass runs and resets it.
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

    @Override
    protected void executeBindings() {
        // the layout has no bound variables, so only the dirty flags are cleared
        long dirtyFlags;
        // Takes and zeroes the flag under the lock shared with invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
