/*
 * Binds the purchase card layout: a ConstraintLayout root holding a scroll view, background and
 * card images, a close button, a restore text, a list and a buy button, all handed to
 * PurchaseCardBindingBase. ViewDataBinding.mapBindings collects the views into a nine-slot array
 * keyed by viewsWithIds, and the private constructor casts and forwards each slot. The root stays
 * private to this class. The dirty flag, guarded by the instance lock, is set by invalidateAll()
 * at the end of construction and cleared by executeBindings(); with no variables or observed
 * fields, nothing else changes on a rebind.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PurchaseCardBinding extends PurchaseCardBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        PurchaseCardBinding.viewsWithIds.put(R.id.nestScrollView, 1);
        PurchaseCardBinding.viewsWithIds.put(R.id.imgViewBg, 2);
        PurchaseCardBinding.viewsWithIds.put(R.id.imgViewCard, 3);
        PurchaseCardBinding.viewsWithIds.put(R.id.txtViewImportantUser, 4);
        PurchaseCardBinding.viewsWithIds.put(R.id.imgViewClose, 5);
        PurchaseCardBinding.viewsWithIds.put(R.id.tvRestore, 6);
        PurchaseCardBinding.viewsWithIds.put(R.id.recyclerView, 7);
        PurchaseCardBinding.viewsWithIds.put(R.id.btnBuy, 8);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public PurchaseCardBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private PurchaseCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order (8, 2, 3, 5, 1, 7, 6, 4). So slot 8
        // (btnBuy) becomes buyButton, slot 6 (tvRestore) becomes restoreText and slot 4 becomes
        // importantUserText.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[5], (android.support.v4.widget.NestedScrollView) bindings[1], (android.support.v7.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock shared with invalidateAll() and hasPendingBindings().
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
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
