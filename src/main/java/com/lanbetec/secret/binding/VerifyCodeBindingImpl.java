/*
 * Binds the code-verification card. The public constructor has mapBindings gather the CardView
 * root and eight named views into nine slots, and the private constructor casts them, passes them
 * to the base class in its parameter order, tags the root and schedules a first rebind. A single
 * dirty-flag field, read and written under the object's lock, links invalidateAll,
 * hasPendingBindings and executeBindings. There are no layout variables or observed fields, so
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

public class VerifyCodeBindingImpl extends VerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final CardView mRootView;

    static {
        // Eight IDs take slots 1 to 8 and the root slot 0, which is why 9 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clClose, 1);
        sViewsWithIds.put(R.id.txtViewVerifyEmail, 2);
        sViewsWithIds.put(R.id.txtViewVerifyCodeAlreaySend, 3);
        sViewsWithIds.put(R.id.txtViewEmail, 4);
        sViewsWithIds.put(R.id.txtViewVerifyCodeTips, 5);
        sViewsWithIds.put(R.id.btnSendCode, 6);
        sViewsWithIds.put(R.id.edtCode, 7);
        sViewsWithIds.put(R.id.btnVerify, 8);
    }

    public VerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sBindingIncludes, sViewsWithIds));
    }

    private VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two Buttons come first in base order: slot 6 (btnSendCode) as sendCodeButton and
        // slot 8 (btnVerify) as verifyButton; slot 7 becomes codeInput and slots 4, 3, 5 and 2 the
        // texts.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Every bit set marks the binding as pending until invalidateAll sets the single used bit.
        this.mDirtyFlags = -1L;
        this.mRootView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the tag mapBindings used on the root, then setRootTag stores this binding on the
        // root so it can be found from the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Leaves scheduling of executeBindings to ViewDataBinding, so multiple invalidations
        // before the next pass produce one pass.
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
            // The copy and reset share one lock, so an invalidateAll from another thread is either
            // taken by this pass or kept for the next.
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
