/*
 * Binds the share layout: rlTopContainer and stvShareToTIMA take slots 1 and 2, mapBindings fills
 * a three-slot array, and the private constructor hands those slots to ShareToTimaBinding as its
 * RelativeLayout and row. The binding then clears the root's tag, registers itself on the root and
 * sets its dirty flag to request one rebind, which only resets the flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * The RelativeLayout root in slot 0 is kept privately as mboundView0. The base's rootLayout is the
 * rlTopContainer view in slot 1, not the root.
 */
public class ShareToTimaBindingImpl extends ShareToTimaBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTopContainer, 1);
        // Slot numbers here must match the indexes read in the constructor below: slot 2 becomes
        // shareToTimaItem.
        sViewsWithIds.put(R.id.stvShareToTIMA, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ShareToTimaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareToTimaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.torlevo.widget.SettingItemView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call hasPendingBindings reports true until executeBindings clears the flag.
        invalidateAll();
    }

    /**
     * Writes the single flag 0x1 under the lock and then asks the library to schedule
     * executeBindings.
     */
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected with false, as the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
