/*
 * Connects an email-entry screen's views to typed fields. The public constructor has mapBindings
 * fill a 7-slot array from the root, with slot 0 as the RelativeLayout root and slots 1 to 6 taken
 * from the ID table. The private constructor casts those slots into EmailInputBindingBase's
 * parameter order. A dirty-flag word guarded by synchronized(this) is set by invalidateAll, tested
 * by hasPendingBindings and cleared by executeBindings.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class EmailInputBinding extends com.lanbetec.secret.binding.EmailInputBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the array built by mapBindings. For example, R.id.btnNext goes to
        // slot 6, which becomes nextButton. Every slot must stay below the size 7.
        sViewsWithIds.put(R.id.flClose, 1);
        sViewsWithIds.put(R.id.imgViewClose, 2);
        sViewsWithIds.put(R.id.txtViewTitle, 3);
        sViewsWithIds.put(R.id.flContent, 4);
        sViewsWithIds.put(R.id.emailInputWidget, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EmailInputBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is slot 0 for the root plus six mapped IDs. Passing null for sIncludes means no
        // included layout bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EmailInputBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the Button, comes first because the base constructor takes nextButton first. The
        // 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.torlevo.ui.login.widget.EmailInputWidget) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's plain tag, then setRootTag stores this binding on root so it
        // can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so pending bindings are reported from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so a concurrent clear cannot interleave with this
        // set.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, which is the case from construction until
        // executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only swaps the flags to 0 under the lock. No view is changed.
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
