/*
 * Binds a menu layout of eight ItemWidget rows plus a UserInfoIndicatorWidget and a
 * UserUnLoginWidget. mapBindings fills an 11-slot array, the private constructor casts slots 1 to
 * 10 into MeMenuBindingBase's fields, and slot 0 stays as the root ConstraintLayout. Construction
 * ends with invalidateAll, which sets mDirtyFlags and schedules executeBindings; that pass only
 * clears the flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class MeMenuBinding extends MeMenuBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow layout order, not field order: userUnLoginWidget is slot 1, but its field
        // is the base constructor's last argument.
        sViewsWithIds.put(R.id.userUnLoginWidget, 1);
        sViewsWithIds.put(R.id.userLoginWidget, 2);
        sViewsWithIds.put(R.id.itemWidgetCalc, 3);
        sViewsWithIds.put(R.id.itemWidgetIntruder, 4);
        sViewsWithIds.put(R.id.itemWidgetShake2Close, 5);
        sViewsWithIds.put(R.id.itemWidgetFakepassword, 6);
        sViewsWithIds.put(R.id.itemWidgetRandomPassword, 7);
        sViewsWithIds.put(R.id.itemWidgetFingerprint, 8);
        sViewsWithIds.put(R.id.itemWidgetCloudSync, 9);
        sViewsWithIds.put(R.id.itemWidgetNoad, 10);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public MeMenuBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold ten mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MeMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight arguments share the ItemWidget type, so the compiler cannot catch a swapped index.
        // Each must match its id above; for example, calculatorItem takes slot 3 from
        // itemWidgetCalc.
        super(bindingComponent, root, 0
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[3]
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[9]
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[6]
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[8]
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[4]
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[10]
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[7]
            , (com.torlevo.ui.me2.widget.ItemWidget) bindings[5]
            , (com.torlevo.ui.me2.widget.UserInfoIndicatorWidget) bindings[2]
            , (com.torlevo.ui.me2.widget.UserUnLoginWidget) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root so the library can return it when later given
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
