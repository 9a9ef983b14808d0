/*
 * Builds typed view references for one layout. The public constructor collects an 8-slot array
 * through mapBindings and the static id table, and the private constructor hands seven cast slots
 * to BackupRestoreBindingBase while keeping the root RelativeLayout itself. The binding has no
 * variables, so its rebind cycle only clears a pending flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.SettingItemView;

public class BackupRestoreBinding extends BackupRestoreBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BackupRestoreBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and the seven table ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BackupRestoreBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in numeric order: the SettingItemViews go in as 4, 6, 7, 5, so
        // R.id.stvHostroy, slot 7, lands in hostroyItem and R.id.stvRestore, slot 5, in
        // restoreItem.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (SettingItemView) bindings[4], (SettingItemView) bindings[6], (SettingItemView) bindings[7], (SettingItemView) bindings[5], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // True until executeBindings runs, since invalidateAll always leaves the flag at 1.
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
        sViewsWithIds.put(R.id.rlTopContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.stvBackUp, 4);
        sViewsWithIds.put(R.id.stvRestore, 5);
        sViewsWithIds.put(R.id.stvDelete, 6);
        sViewsWithIds.put(R.id.stvHostroy, 7);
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
