/*
 * Connects a screen with an email display and two password inputs to typed fields. The public
 * constructor has mapBindings fill a 9-slot array, with slot 0 as the RelativeLayout root and
 * slots 1 to 8 from the ID table. The private constructor casts them in
 * PasswordResetDualBindingBase's parameter order. A dirty-flag word guarded by synchronized(this)
 * is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PasswordResetDualBinding extends com.lanbetec.secret.binding.PasswordResetDualBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each ID gets a unique slot below 9. The two password inputs take slots 6 and 7 and
        // become firstPasswordWidget and secondPasswordWidget.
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

    public PasswordResetDualBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root plus eight mapped IDs. A null sIncludes means no included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PasswordResetDualBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, the Button, goes first to match the base order. Slots 6 and 7 share a type, so
        // swapping them would silently swap the first and second password fields.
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
        // Clears the root layout's plain tag, then setRootTag stores this binding on root for
        // later lookup from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so pending work shows from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with executeBindings, so setting and clearing cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero flags mean pending work. The flags start at -1 and become 0 only in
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
        // Resets the flags under the lock. No view is written.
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
