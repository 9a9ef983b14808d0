/*
 * Binds a home layout to the views DirectoryPagerBinding takes: seven view ids map to slots 1 to
 * 7, mapBindings fills an eight-slot array, and the private constructor casts each slot before
 * passing it on. The root ConstraintLayout sits in slot 0 and is kept privately. No variables or
 * observable fields are bound, so the rebind requested at construction only clears the dirty
 * flags.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class HomeBinding2 extends DirectoryPagerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.torlevo.keepsafe.R.id.imgViewCamera, 2);
        sViewsWithIds.put(com.torlevo.keepsafe.R.id.tabLayout, 3);
        sViewsWithIds.put(com.torlevo.keepsafe.R.id.btnHide, 4);
        sViewsWithIds.put(com.torlevo.keepsafe.R.id.flSelectDirectoryContainer, 5);
        sViewsWithIds.put(com.torlevo.keepsafe.R.id.selectDirectoryWidget, 6);
        sViewsWithIds.put(com.torlevo.keepsafe.R.id.viewPager, 7);
    }

    public HomeBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the order DirectoryPagerBinding's constructor expects, such as bindings[4]
        // (btnHide) as a Button first and bindings[7] (viewPager) as a ViewPager last; a view of
        // another type in that slot fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (com.torlevo.activity.album.widget.SelectDirectoryWidget) bindings[6]
                , (android.support.design.widget.TabLayout) bindings[3]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.support.v4.view.ViewPager) bindings[7]
                );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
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
