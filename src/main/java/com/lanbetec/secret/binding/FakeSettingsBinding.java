/*
 * Maps a small settings layout to typed fields. mapBindings fills six slots from the view tree
 * using the static id table, and the private constructor casts slots 1 to 5 into
 * FakeSettingsBindingBase's fields while keeping slot 0, the root, locally. No variables exist, so
 * a rebind does nothing beyond resetting the dirty flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.SettingItemView;

public class FakeSettingsBinding extends FakeSettingsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FakeSettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FakeSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.settingResetFake maps to slot 5 and R.id.stvChangePassword to slot 4, which is why
        // bindings[5] precedes bindings[4] to match the base constructor's resetFakeItem,
        // changePasswordItem order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (SettingItemView) bindings[3], (SettingItemView) bindings[5], (SettingItemView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopContent, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.settingFakeSwitch, 3);
        sViewsWithIds.put(R.id.stvChangePassword, 4);
        sViewsWithIds.put(R.id.settingResetFake, 5);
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
