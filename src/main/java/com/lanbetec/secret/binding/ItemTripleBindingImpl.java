/*
 * Binds the three-row item layout: stvRemember, stvShareTo and stvRecyclerBin get slots 1 to 3,
 * and mapBindings fills a four-slot array with the LinearLayout root at slot 0. The private
 * constructor hands slots 3, 1 and 2 to ItemTripleBinding as the recycler bin, remember and share
 * rows. The root's tag is then cleared and the binding is attached to it and marked dirty;
 * rebinding only resets the flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class ItemTripleBindingImpl extends ItemTripleBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stvRemember, 1);
        sViewsWithIds.put(R.id.stvShareTo, 2);
        sViewsWithIds.put(R.id.stvRecyclerBin, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemTripleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTripleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: recyclerBinItem comes first in the base
        // constructor but its id maps to slot 3, so slot 3 is passed first.
        super(bindingComponent, root, 0
            , (com.torlevo.widget.SettingItemView) bindings[3]
            , (com.torlevo.widget.SettingItemView) bindings[1]
            , (com.torlevo.widget.SettingItemView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
     * Nothing is bound here; clearing the flags is what makes hasPendingBindings return false
     * after a rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
