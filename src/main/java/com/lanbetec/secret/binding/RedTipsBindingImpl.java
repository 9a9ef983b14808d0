/*
 * Binds a merge layout, which has several top-level views instead of one root, so construction
 * takes the whole roots array. mapBindings fills two slots: the tagged first root, which becomes
 * flContainer, and the view with id txtViewRedTips. Both go straight to RedTipsBinding, so no
 * separate root field is kept.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds the <merge> layout widget_cunstom_float_action_button, built from its array of root views
 * (root 0 tagged "layout/widget_cunstom_float_action_button_0"); the other views are found by id.
 */
public class RedTipsBindingImpl extends RedTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtViewRedTips, 1);
    }
    private long mDirtyFlags = -1L;

    public RedTipsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 2 slots: root 0 plus the one id entry.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private RedTipsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view; an empty array fails here with
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // flContainer is root 0 itself, so this clears the layout tag that mapBindings read from
        // it.
        this.flContainer.setTag(null);
        // The array form of setRootTag stores this binding on each root view, not only on the
        // first.
        setRootTag(roots);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
