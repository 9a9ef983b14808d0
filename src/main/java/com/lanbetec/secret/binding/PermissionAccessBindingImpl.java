/*
 * Binds the permission request layout by letting mapBindings place views into an eight-slot array,
 * then casting each slot into the parent constructor. With no variables or observed fields, a
 * dirty flag is the only state. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PermissionAccessBindingImpl extends PermissionAccessBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids take slots 1 to 7 and the root takes slot 0, so mapBindings is asked for 8.
        // Note that rpiwReadPhoto gets slot 4 even though it is the last widget argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopContent, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.btnAccess, 3);
        sViewsWithIds.put(R.id.rpiwReadPhoto, 4);
        sViewsWithIds.put(R.id.rpiwBackAndStore, 5);
        sViewsWithIds.put(R.id.rpiwIntruder, 6);
        sViewsWithIds.put(R.id.rpiwMore, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding is pending before the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    public PermissionAccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PermissionAccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The widget arguments run slot 5, 6, 7, then 4. This matches the parent's order of
        // back-and-store, intruder, more and then read-photo, not the slot order, so reordering by
        // slot would miswire same-typed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.torlevo.widget2.RequestPermissionItemWidget) bindings[5]
            , (com.torlevo.widget2.RequestPermissionItemWidget) bindings[6]
            , (com.torlevo.widget2.RequestPermissionItemWidget) bindings[7]
            , (com.torlevo.widget2.RequestPermissionItemWidget) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flag inside the lock keeps a concurrent invalidateAll from being
        // lost; it either precedes the read or sets the flag again afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected; the binding has none to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
