/*
 * Builds the view-pager binding from an inflated layout with a RelativeLayout root. The
 * ViewPager's id is given slot 1. mapBindings fills a two-slot array with the root at 0. The
 * private constructor passes the pager to the parent, keeps the root locally, clears its lookup
 * tag, tags the root with this binding and marks it dirty. No variables are bound.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlevo.keepsafe.R;

public class ViewPagerLayoutBindingImpl extends ViewPagerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rlRoot;

    private long mDirtyFlags = -1L;
    public ViewPagerLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root RelativeLayout at 0 and the pager at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPagerLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            );
        this.rlRoot = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag once the slot has been filled.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty as the last step, after all fields are assigned, so a scheduled
        // pass never sees an unset view field.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag suffices because nothing in the layout is bound to data.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock ends the pending state; no view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
