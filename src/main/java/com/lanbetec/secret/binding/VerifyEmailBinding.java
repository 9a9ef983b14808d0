/*
 * Collects the views of a layout with email and code input fields into typed references.
 * mapBindings fills 13 slots using the static id table, and the private constructor passes slots 1
 * to 12 to AbstractEmailEditBinding's constructor while keeping the root ConstraintLayout in its
 * own field. setVariable and onFieldChange accept nothing, so the rebind methods only track one
 * pending flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class VerifyEmailBinding extends AbstractEmailEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1L at first, then 1L after the constructor's invalidateAll; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public VerifyEmailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 and R.id.tbToolbar through R.id.btnConfirm at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VerifyEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: slot 12,
        // R.id.btnConfirm, goes first as the Button, then slots 7 and 10, the two EditTexts, and
        // slots 9 and 11 end the call as plain Views.
        super(bindingComponent, root, 0, (Button) bindings[12], (EditText) bindings[7], (EditText) bindings[10], (ImageButton) bindings[3], (ImageView) bindings[5], (RelativeLayout) bindings[2], (Toolbar) bindings[1], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (View) bindings[9], (View) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind then asks the library to schedule executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imgViewEmail, 5);
        sViewsWithIds.put(R.id.txtViewTips, 6);
        sViewsWithIds.put(R.id.edtEmail, 7);
        sViewsWithIds.put(R.id.txtViewSend, 8);
        sViewsWithIds.put(R.id.viewGap, 9);
        sViewsWithIds.put(R.id.edtVerifyCode, 10);
        sViewsWithIds.put(R.id.viewGap1, 11);
        sViewsWithIds.put(R.id.btnConfirm, 12);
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
