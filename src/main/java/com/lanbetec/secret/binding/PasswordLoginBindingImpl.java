/*
 * Binds the password sign-in card. The public constructor has mapBindings gather the root and
 * eight named views into nine slots, and the private constructor casts the slots in the base
 * class's parameter order, tags the root and schedules a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings coordinate through one dirty-flag field held under the
 * object's lock. The layout has no variables or observed fields, so setVariable and onFieldChange
 * refuse all input.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class PasswordLoginBindingImpl extends PasswordLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final CardView mRootView;

    static {
        // Slot numbers start at 1 because slot 0 is the root; eight IDs here plus the root give
        // the 9 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clClose, 1);
        sViewsWithIds.put(R.id.txtViewLoginTips, 2);
        sViewsWithIds.put(R.id.txtViewEmailTips, 3);
        sViewsWithIds.put(R.id.txtViewEmail, 4);
        sViewsWithIds.put(R.id.txtViewInputpasswordTips, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
        sViewsWithIds.put(R.id.txtViewForgetPassword, 8);
    }

    public PasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each slot with the view whose ID is mapped to it; with no included
        // layouts, sBindingIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sBindingIncludes, sViewsWithIds));
    }

    private PasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: slot 7 (btnLogin) as loginButton, slot 1 as
        // rootLayout, slot 6 as passwordInput, then slots 4, 3, 8, 5 and 2 as the five texts.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Every bit set marks the new binding as pending until invalidateAll replaces it with 0x1.
        this.mDirtyFlags = -1L;
        this.mRootView = (android.support.v7.widget.CardView) bindings[0];
        // Removes the tag mapBindings relied on, then setRootTag records this binding on the root
        // so it can be retrieved from the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a scheduled executeBindings rather than running one now, so several
        // invalidations lead to a single pass.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen under one lock, so a concurrent invalidateAll is either seen
            // here or left pending for the next pass.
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
