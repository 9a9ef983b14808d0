/*
 * Binds a layout with a ConstraintLayout root, a toolbar holding a back button in a container and
 * a title, a TabLayout and a ViewPager. mapBindings gathers them into a seven-slot array. The
 * private constructor casts slots 1 to 6 into the ToolbarTabBinding superclass and keeps slot 0 as
 * its own private root field. There are no variables or observed fields, so the instance-locked
 * dirty flag is the only state: invalidateAll() sets it, hasPendingBindings() reads it and
 * executeBindings() clears it.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class TabbedToolbarBinding extends ToolbarTabBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        TabbedToolbarBinding.viewsWithIds.put(R.id.tbToolbar, 1);
        TabbedToolbarBinding.viewsWithIds.put(R.id.rlBack, 2);
        TabbedToolbarBinding.viewsWithIds.put(R.id.ibBack, 3);
        TabbedToolbarBinding.viewsWithIds.put(R.id.tvTitle, 4);
        TabbedToolbarBinding.viewsWithIds.put(R.id.tabLayout, 5);
        TabbedToolbarBinding.viewsWithIds.put(R.id.viewPager, 6);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public TabbedToolbarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private TabbedToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 3, 2, 5, 1, 4, 6 (ImageButton, RelativeLayout,
        // TabLayout, Toolbar, TextView, ViewPager), matching its parameter list rather than slot
        // order.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[3], (android.widget.RelativeLayout) bindings[2], (android.support.design.widget.TabLayout) bindings[5], (android.support.v7.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[4], (android.support.v4.view.ViewPager) bindings[6]);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports true from here until executeBindings() clears the flags.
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: no variables are accepted, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
