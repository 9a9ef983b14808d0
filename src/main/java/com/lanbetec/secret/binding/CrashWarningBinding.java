/*
 * Binds a layout whose root is a ConstraintLayout with one crash warning widget inside it. The
 * public constructor has mapBindings collect the views into an array, and the private constructor
 * casts them into fields. After that, invalidateAll, hasPendingBindings and executeBindings share
 * a single dirty-flag word, guarded by the instance lock. No variables or observable fields are
 * bound, so a rebind only clears that word.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.torlevo.keepsafe.R;

public class CrashWarningBinding extends CrashWarningBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Registers the widget's view id for slot 1 of the bindings array. Slot 0 always holds the
        // root.
        sViewsWithIds =
                new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crashWarningWidget, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public CrashWarningBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills an array of 2 slots: index 0 is the root layout and index 1 is the
        // view whose id sits in sViewsWithIds.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CrashWarningBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torlevo.ui.crash.CrashWarningWidget) bindings[1]
        );
        // Clears the tag that mapBindings read to locate the root, so the tag is not mistaken for
        // data later.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to its root view so it can be retrieved from that view afterwards.
        setRootTag(root);
        // The initial field value -1L sets every bit. This call narrows it to 0x1, so the binding
        // starts out with one rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under the lock because hasPendingBindings and executeBindings read this
        // word under the same lock, possibly from another thread.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now, so several
        // invalidations in a row cost one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still due. This binding has no included child to
            // consult, so this is the whole check.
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
            // The flags are read and zeroed in one locked step. An invalidateAll that races with
            // this call either lands first and is consumed, or lands after and stays pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
                  }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
