/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView and a
 * FloatingActionButton, and exposes those two views through the base class fields. The public
 * constructor has ViewDataBinding.mapBindings collect the views into a three-slot array, and the
 * private constructor casts the slots and passes them on. One dirty-flag word, guarded by the
 * instance lock, links invalidateAll(), hasPendingBindings() and executeBindings(). Since
 * setVariable() accepts no variables, a rebind only clears that flag.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class FabListBinding extends FabListBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        FabListBinding.viewsWithIds.put(R.id.rl_directory, 1);
        FabListBinding.viewsWithIds.put(R.id.fBtn, 2);
    }

    /**
     * Starts at -1 (all 64 bits set), but the constructor's final invalidateAll() resets it to 1
     * before the object is handed out.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public FabListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FabListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.support.design.widget.FloatingActionButton) bindings[2], (android.support.v7.widget.RecyclerView) bindings[1]);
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
        // Reads and clears the flags under the lock, so hasPendingBindings() returns false until invalidateAll() sets them
        // again.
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
