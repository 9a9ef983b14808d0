/*
 * Binds the user profile item layout, whose root is a ConstraintLayout, to
 * UserProfileBaseBinding's seven views. mapBindings gathers 8 slots, and the private constructor
 * casts each one to the type the parent expects. The only runtime state is the dirty-flag word,
 * guarded by the instance lock, which invalidateAll sets and executeBindings clears. No variables
 * or observable fields are bound.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.torlevo.keepsafe.R;

public class UserProfileItemBinding extends UserProfileBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds =
                new android.util.SparseIntArray();
        // The view with id clPortrait takes slot 1, which the constructor below casts to CardView
        // for cardPortrait.
        sViewsWithIds.put(R.id.clPortrait, 1);
        sViewsWithIds.put(R.id.imgViewPortrait, 2);
        sViewsWithIds.put(R.id.llUsername, 3);
        sViewsWithIds.put(R.id.txtViewUsername, 4);
        sViewsWithIds.put(R.id.imgViewVipType, 5);
        sViewsWithIds.put(R.id.imgViewGetVip, 6);
        sViewsWithIds.put(R.id.txtViewEmail, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public UserProfileItemBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots hold the root at index 0 and the seven mapped ids at indices 1 to 7.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserProfileItemBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The casts follow the parent's order. For example, imgViewGetVip is read from slot 6 and
        // txtViewUsername from slot 4, because those are the numbers given to their ids.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag word to 0x1, so hasPendingBindings returns true until the scheduled rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The instance lock is shared with the pending check and with executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is outstanding. There is no child binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Atomically captures and resets the flags, so later invalidations remain pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
                  }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is always false.
        return false;
    }
}
