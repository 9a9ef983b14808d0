/*
 * Binds the registration card. The public constructor gets ten slots from mapBindings, the
 * CardView root plus nine named views, and the private constructor casts them, passes them to the
 * base class in its parameter order, tags the root and schedules a first rebind. A dirty-flag
 * field, read and written only under the object's lock, is raised by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings. With no layout variables or observed fields,
 * setVariable and onFieldChange return false.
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

public class RegisterBindingImpl extends RegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final CardView mRootView;

    static {
        // Nine IDs take slots 1 to 9 and the root takes slot 0, giving the 10 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clClose, 1);
        sViewsWithIds.put(R.id.txtViewLoginTips, 2);
        sViewsWithIds.put(R.id.txtViewEmailTips, 3);
        sViewsWithIds.put(R.id.txtViewEmail, 4);
        sViewsWithIds.put(R.id.txtViewInputpasswordTips, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
        sViewsWithIds.put(R.id.txtViewConfirmpasswordTips, 7);
        sViewsWithIds.put(R.id.edtPasswordConfirm, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
    }

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sBindingIncludes, sViewsWithIds));
    }

    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order, not slot order: slot 9 (btnLogin) first as the Button, slot 1 as
        // the ConstraintLayout, slots 6 and 8 as the two inputs, then slots 7, 4, 3, 5 and 2 as
        // the texts.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Starts with all bits set so the binding counts as pending; invalidateAll then sets the
        // single used bit.
        this.mDirtyFlags = -1L;
        this.mRootView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the tag mapBindings used on the root, then setRootTag stores this binding on the
        // root view so it can be looked up from there.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands scheduling to ViewDataBinding so executeBindings runs later, once, for any number
        // of invalidations before it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still owed, including the -1L set at construction.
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
            // Taking a copy and zeroing in one locked block keeps an invalidation from another
            // thread from being dropped.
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
