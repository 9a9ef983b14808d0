/*
 * Binds the email-sending card layout, whose root is a CardView, to the fields of
 * EmailSendBaseBinding. The public constructor gathers the views with mapBindings, and the private
 * one casts each slot into its field. A single dirty-flag word, changed only under the instance
 * lock, drives invalidateAll, hasPendingBindings and executeBindings. The layout has no variables
 * and no observed fields, so executeBindings only clears that word.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import com.torlevo.keepsafe.R;

public class EmailSendCardBinding extends EmailSendBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 4, and the private constructor reads the slots by
        // these numbers.
        sViewsWithIds.put(R.id.txtViewTitle, 1);
        sViewsWithIds.put(R.id.imgViewClose, 2);
        sViewsWithIds.put(R.id.txtViewEmail, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
    }

    // views
    @NonNull
    private final CardView rootCard;
    // runtime
    private long mDirtyFlags = -1L;

    public EmailSendCardBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Asks for 5 slots: slot 0 is the root card and slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmailSendCardBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, btnSend
        // comes first but is read from slot 4 because R.id.btnSend was put at 4, and txtViewTitle
        // comes last from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootCard = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find the root card.
        this.rootCard.setTag(null);
        setRootTag(root);
        // Replaces the all-bits value -1L with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the locked read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word means invalidateAll has run since the last executeBindings.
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
            // Takes the flags and resets them to zero in one locked step, so hasPendingBindings
            // reports false from here on.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
                  }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so the call always reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the call always returns false and never triggers
        // a rebind.
        return false;
    }
}
