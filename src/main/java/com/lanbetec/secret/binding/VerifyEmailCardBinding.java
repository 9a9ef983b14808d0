/*
 * Binds the email verification card layout, whose root is a CardView, to VerifyEmailBaseBinding's
 * six views. mapBindings fills 7 slots from the root, and the private constructor casts them into
 * the parent's fields. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag
 * word, touched only under the instance lock. The layout has no variables or observable fields, so
 * executing bindings only clears that word.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import com.torlevo.keepsafe.R;

public class VerifyEmailCardBinding extends VerifyEmailBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Ids are numbered 1 to 6 in this order, and the private constructor reads the slots by
        // these numbers.
        sViewsWithIds.put(R.id.txtViewTitle, 1);
        sViewsWithIds.put(R.id.imgViewClose, 2);
        sViewsWithIds.put(R.id.txtViewEmail, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
        sViewsWithIds.put(R.id.edtVerifyCode, 5);
        sViewsWithIds.put(R.id.btnVerify, 6);
    }

    // views
    @NonNull
    private final CardView rootCard;
    // runtime
    private long mDirtyFlags = -1L;

    public VerifyEmailCardBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots hold the root card at index 0 and the six mapped ids at indices 1 to 6.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VerifyEmailCardBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The arguments follow the parent's order. For example, btnSend is read from slot 4,
        // btnVerify from slot 6 and edtVerifyCode from slot 5. A mismatched view type fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootCard = (CardView) bindings[0];
        // Clears the tag that mapBindings used to identify the root card.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Narrows the initial -1L to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also hold.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word means invalidateAll has run since the last pass. There is no included
            // binding to consult.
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
            // Reads and zeroes the flags together, so pending state clears exactly once for each
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
                  }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }
}
