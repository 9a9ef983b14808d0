/*
 * Binds the photo preview layout by letting mapBindings fill a ten-slot array and casting each
 * slot into the parent constructor, including the root from slot 0. No variables or observed
 * fields exist. A dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings consumes it, and hasPendingBindings reports it.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PhotoPreviewBindingImpl extends PhotoPreviewBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids fill slots 1 to 9 and the root uses slot 0, which gives the 10 passed to
        // mapBindings. The two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_pager, 1);
        sViewsWithIds.put(R.id.rlSelector, 2);
        sViewsWithIds.put(R.id.picture_left_back, 3);
        sViewsWithIds.put(R.id.tvTopInfo, 4);
        sViewsWithIds.put(R.id.iv_selected, 5);
        sViewsWithIds.put(R.id.clBottomBar, 6);
        sViewsWithIds.put(R.id.iv_info, 7);
        sViewsWithIds.put(R.id.tvPixInfo, 8);
        sViewsWithIds.put(R.id.tvImgNum, 9);
    }
    /**
     * A nonzero start of -1 marks the binding pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;
    public PhotoPreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhotoPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, goes to the parent's rootLayout parameter, so this class
        // declares no root field of its own. The other arguments follow the parent's order, for
        // example the back icon from slot 3 (picture_left_back).
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.torlevo.ui.index.widget.CustomViewPager) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // This acts on the inherited rootLayout, which the super call has already assigned from
        // slot 0.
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
        // Copying then zeroing the flag under the lock leaves hasPendingBindings false afterwards
        // unless invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
