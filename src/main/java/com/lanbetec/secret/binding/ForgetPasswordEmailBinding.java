/*
 * Connects a screen showing an email, a password input and a forget-password text to typed fields.
 * The public constructor has mapBindings fill a 9-slot array, with slot 0 as the RelativeLayout
 * root and slots 1 to 8 from the ID table. The private constructor casts those slots into its
 * superclass's parameter order. One dirty-flag word, guarded by synchronized(this), is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class ForgetPasswordEmailBinding extends com.lanbetec.secret.binding.PasswordEntryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each ID gets a unique slot below 9. For example, R.id.txtViewForgetPassword goes to slot
        // 7, which is cast to TextView and passed seventh.
        sViewsWithIds.put(R.id.flClose, 1);
        sViewsWithIds.put(R.id.imgViewClose, 2);
        sViewsWithIds.put(R.id.txtViewTitle, 3);
        sViewsWithIds.put(R.id.flContent, 4);
        sViewsWithIds.put(R.id.emailDisplayWidget, 5);
        sViewsWithIds.put(R.id.passwordInputWidget, 6);
        sViewsWithIds.put(R.id.txtViewForgetPassword, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ForgetPasswordEmailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is slot 0 for the root plus eight mapped IDs. A null sIncludes means no included
        // layout bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ForgetPasswordEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's parameter order decides the sequence: slot 8, the Button, goes first,
        // and slots 7 and 3 are the two TextViews near the end. Their types match, so swapping
        // them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.torlevo.ui.login.widget.EmailDisplayWidget) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.torlevo.ui.login.widget.PasswordInputWidget) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's plain tag. setRootTag then stores this binding on root for
        // later lookup from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so pending bindings show until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with executeBindings, so setting and clearing the flag cannot
        // overlap.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero flags mean work is pending. The flags start at -1 and return to 0 only in
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 under the lock. No view is updated here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
