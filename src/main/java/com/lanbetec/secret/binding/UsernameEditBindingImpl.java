/*
 * Finds the views of a name-editing screen once, passes three of them to the parent constructor,
 * and keeps one dirty flag for the data binding library's rebind cycle. invalidateAll sets the
 * flag and schedules a pass, and executeBindings consumes it by zeroing the flag under the same
 * lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds activity_user_setname: the root carries the tag "layout/activity_user_setname_0", every
 * other view is found by its id.
 */
public class UsernameEditBindingImpl extends UsernameEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
        // Each number is the slot mapBindings fills for that id. For example, R.id.nameInput lands
        // in slot 3, which the private constructor casts to EditText.
        sViewsWithIds.put(R.id.nameInput, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public UsernameEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus three ids. An absent id leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UsernameEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. A view of another type under
        // one of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        // The library checks this before running executeBindings, so it stays true from
        // construction or invalidateAll until a pass zeroes the flag.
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
