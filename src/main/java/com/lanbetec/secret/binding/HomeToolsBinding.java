/*
 * Builds a HomeToolsBindingBase from an inflated layout. mapBindings fills a 6-slot array, and the
 * private constructor casts slots 1 to 5 to the widget types of the base fields while keeping slot
 * 0 as the root ConstraintLayout. invalidateAll then marks the binding dirty and schedules a
 * rebind. mDirtyFlags is the only mutable state.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class HomeToolsBinding extends HomeToolsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // hotToolGridWidget takes slot 5 here, and slot 5 becomes hotToolsGrid below, so ids and
        // casts must be renumbered together.
        sViewsWithIds.put(R.id.unLoginWidget, 1);
        sViewsWithIds.put(R.id.userLoginIndicatorWidget, 2);
        sViewsWithIds.put(R.id.vipFunctionCloudSync, 3);
        sViewsWithIds.put(R.id.vipFunctionNoAd, 4);
        sViewsWithIds.put(R.id.hotToolGridWidget, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public HomeToolsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeToolsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both VIPFunctionWidget arguments share a type, so only slots 3 and 4 tell
        // vipCloudSyncItem apart from vipNoAdItem.
        super(bindingComponent, root, 0
            , (com.torlevo.ui.me3.HotToolsGridWidget) bindings[5]
            , (com.torlevo.ui.me3.UnLoginWidget) bindings[1]
            , (com.torlevo.ui.me3.UserLoginIndicatorWidget) bindings[2]
            , (com.torlevo.ui.me3.VIPFunctionWidget) bindings[3]
            , (com.torlevo.ui.me3.VIPFunctionWidget) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does, and it is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
