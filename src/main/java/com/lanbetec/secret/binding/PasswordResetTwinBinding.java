/*
 * Connects a screen with an email display and two password inputs to typed fields. The public
 * constructor has mapBindings fill a 9-slot array, with slot 0 as the RelativeLayout root and
 * slots 1 to 8 from the ID table. The private constructor casts them in
 * PasswordResetTwinBindingBase's parameter order. invalidateAll sets a dirty-flag word guarded by
 * synchronized(this), hasPendingBindings tests it and executeBindings clears it.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PasswordResetTwinBinding extends com.lanbetec.secret.binding.PasswordResetTwinBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every ID maps to a unique slot below 9. For example, R.id.passwordInputView2 goes to
        // slot 7 and becomes secondPasswordWidget.
        sViewsWithIds.put(R.id.flClose, 1);
        sViewsWithIds.put(R.id.imgViewClose, 2);
        sViewsWithIds.put(R.id.txtViewTitle, 3);
        sViewsWithIds.put(R.id.flContent, 4);
        sViewsWithIds.put(R.id.emailDisplayWidget, 5);
        sViewsWithIds.put(R.id.passwordInputView1, 6);
        sViewsWithIds.put(R.id.passwordInputView2, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PasswordResetTwinBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is slot 0 for the root plus eight mapped IDs. Passing null for sIncludes means no
        // included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PasswordResetTwinBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, the Button, leads because the base takes nextButton first. Slots 6 and 7 have
        // the same type, so swapping them would compile and exchange the two password inputs.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.torlevo.ui.login.widget.EmailDisplayWidget) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.torlevo.ui.login.widget.PasswordInputWidget) bindings[6]
            , (com.torlevo.ui.login.widget.PasswordInputWidget) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's plain tag before setRootTag stores this binding on root for
        // lookup from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so pending work is reported until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards executeBindings, so this set cannot overlap a clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag means pending work. The flags start at -1 and drop to 0 only in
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
        // Zeroes the flags under the lock. No view is touched.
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
