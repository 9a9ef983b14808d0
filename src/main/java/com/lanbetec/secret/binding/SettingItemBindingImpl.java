/*
 * Binds a settings row layout whose root is itself a ConstraintLayout. The public constructor asks
 * mapBindings for nine slots, and the private constructor passes them, cast, to the base class,
 * clears the root's tag, tags the root with this binding and schedules a first rebind.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field guarded by the
 * object's lock. The layout has no variables or observed fields, so setVariable and onFieldChange
 * decline everything.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class SettingItemBindingImpl extends SettingItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 0x1 is used; any non-zero value means a rebind is owed.
     */
    private long mDirtyFlags;

    static {
        // Eight IDs fill slots 1 to 8; slot 0 is the root, so mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgViewIcon, 1);
        sViewsWithIds.put(R.id.flAction, 2);
        sViewsWithIds.put(R.id.imgViewMore, 3);
        sViewsWithIds.put(R.id.imgViewSwitch, 4);
        sViewsWithIds.put(R.id.flRedAlert, 5);
        sViewsWithIds.put(R.id.imgViewRedAlert, 6);
        sViewsWithIds.put(R.id.txtViewTitle, 7);
        sViewsWithIds.put(R.id.txtViewDescription, 8);
    }

    public SettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sBindingIncludes, sViewsWithIds));
    }

    private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the card bindings, slot 0 is passed on as rootLayout rather than kept in a
        // separate field; the rest follow base order, for example slot 2 (flAction) then slot 5
        // (flRedAlert) as the two FrameLayouts.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.mDirtyFlags = -1L;
        // rootLayout is assigned only by the super call, so this line must follow it; clearing the
        // tag removes the marker mapBindings used before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Leaves it to ViewDataBinding to schedule executeBindings, so repeated invalidations
        // coalesce into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means hasPendingBindings reads false after a pass
            // unless another invalidation arrived since.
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
