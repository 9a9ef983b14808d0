/*
 * Binds the intruder screen layout onto SwitchItemBindingBase: five ids are mapped to slots 1 to 5
 * and mapBindings fills a six-slot array. The private constructor passes slots 2, 3, 1, 4 and 5 to
 * the base constructor in that order, while keeping the RelativeLayout root from slot 0 in its own
 * field. Rebinding only clears the dirty flags, as no variables or observed fields exist.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class IntruderBindingImpl extends SwitchItemBindingBase  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTopContainer, 1);
        sViewsWithIds.put(R.id.imgViewIntruder, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.stvIntruderOpenState, 4);
        sViewsWithIds.put(R.id.stvIntruderState, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout topContainer;

    public IntruderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IntruderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, not the slot numbers: the two
        // ImageViews imgViewIntruder and ivBack come first, then the rlTopContainer
        // ConstraintLayout, then the two SettingItemViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.torlevo.widget.SettingItemView) bindings[4]
            , (com.torlevo.widget.SettingItemView) bindings[5]
            );
        // The root is the RelativeLayout in slot 0, distinct from the rlTopContainer
        // ConstraintLayout in slot 1.
        this.topContainer = (android.widget.RelativeLayout) bindings[0];
        this.topContainer.setTag(null);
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
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
